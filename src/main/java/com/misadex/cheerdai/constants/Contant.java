/*
 * Collects, as static string constants, every server endpoint the app calls. Each URL is formed by
 * appending a path such as Public/login or Seek/resCar to one shared base. A WeChat app id sits
 * alongside them and is set directly, not derived from the base. All values are fixed when the
 * class is first loaded, so callers only read them and never need an instance.
 */
package com.misadex.cheerdai.constants;

/**
 * main_url is read from the system property "cheerdai.api" when the class loads (default: the
 * production address), and every endpoint below is built from it.
 */
public class Contant {
    /**
     * Read once, during class initialization. Setting the cheerdai.api property after any code has
     * touched Contant changes nothing, because the fields below are already concatenated by then.
     * The base must end with a slash, since paths are appended with no separator: a value ending
     * in api.php would make LOGIN_URL end in api.phpPublic/login.
     */
    public static final String main_url = System.getProperty("cheerdai.api", "https://api.carreport.example/api.php/");
    public static final String APP_UPDATE_URL = main_url + "Public/getVersion";//更新日志
    public static final String WXPAY_URL = main_url + "Wxpay/get_wxpay_prepay";//微信
    public static final String ALIPAY_URL = main_url + "Alipay/get_alipay_order";//支付宝
    public static final String LOGIN_URL = main_url + "Public/login";//登录
    public static final String REGISTER_URL = main_url + "Public/register";// 注册
    public static final String CODE_VERTION = main_url + "Public/sendCode";//验证码
    public static final String MINE_URL = main_url + "Personal/userInfo";//我的信息
    public static final String RANK_HINT_URL = main_url + "Public/getuserrank";//个人等级
    public static final String TOTAL_MONEY = main_url + "Fastseek/getcarformdata";//累计查询
    public static final String ONE_KEY_CHECK_SETTING_URL = main_url + "Fastseek/setting";//一键查询设置
    public static final String ONE_KEY_CHECK_SETTING_ALTER_URL = main_url + "Fastseek/modifySetting";//一键查询设置编辑
    public static final String ACCOUT_URL = main_url + "Personal/account";//账户
    public static final String ADDRESS_URL = main_url + "Public/get_place";//获取地址
    public static final String BINDPHONE_URL = main_url + "Personal/ModifyPhone"; //修改手机号
    public static final String VERIFICATION_URL = main_url + "Personal/YzPhone"; //验证手机
    public static final String FEEDBACK_URL = main_url + "Personal/suggest";//意见反馈
    /**
     * These Seek/... constants, together with CAR_DATA_URL, EXTRA_MONEY and CLGZ_ADDRESS_URL,
     * repeat the same prefix as literal text. Changing that prefix means editing each line,
     * because no separate constant holds it.
     */
    public static final String CLGZ_URL = main_url + "Seek/resCarCompute";//车辆估值
    public static final String WZCX_URL = main_url + "Seek/resCarPeccancy";//违章查询
    public static final String ZDSG_URL = main_url + "Seek/resCarAccident";//重大事故
    public static final String BYJL_URL = main_url + "Seek/resCarMaintain";//保养记录
    public static final String DYZT_URL = main_url + "Seek/resCarPledge";//抵押状态
    public static final String CLXX_URL = main_url + "Seek/resCarInfo";//车辆信息
    public static final String CXSJ_URL=main_url+"Seek/resCarForm";
    public static final String MESSAGE_CENTER_URL = main_url + "Personal/message";// 消息中心
    public static final String MESSAGE_DETAILS_URL = main_url + "Personal/messageDetails";//消息详情
    public static final String MESSAGE_DELETE_URL = main_url + "Personal/DelMessage";//删除消息
    public static final String CAR_DATA_URL = main_url + "Seek/resCar";// 报告数据
    public static final String RECEIPT_URL = main_url + "Receipt/addReceipt";// 收据
    public static final String RECEIPT_HISTORY_URL = main_url + "Receipt/receiptRecord";//记录历史
    public static final String RECEIPT_LIST_URL = main_url + "Receipt/receiptList";// 收据列表
    public static final String RECEIPT_HISTORY_DETAILS_URL = main_url + "Receipt/receiptDetails";// 记录历史详情
    public static final String REPORT_LIST_URL = main_url + "Report/reportList";// 报告列表
    public static final String SINGLE_REPORT_LIST_URL = main_url + "Report/plateNumberReport";//报告车牌号列表
    public static final String REPORT_DETAILS = main_url + "Report/reportDetails";// 报告列表详情
    public static final String DELETE_REPORT = main_url + "Report/DelReport";// 删除报告
    public static final String CLGZ_ADDRESS_URL = main_url + "Seek/computePlace";//车辆估值 获取地址
    public static final String EXTRA_MONEY = main_url + "Seek/verAccount";// 余额校验
    /**
     * Unlike the URLs, APP_ID does not depend on main_url, so the cheerdai.api property leaves it
     * unchanged.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";//微信APP_ID
}
