/*
 * Preset of the title-and-message dialog: the constructor stores a fixed title and the terms text,
 * which the parent's onCreateView later shows.
 */
package com.misadex.cheerdai.dialog;

/**
 * 类描述：用户协议，可滚动的协议正文与一个关闭按钮
 */
public class ProtocolDialog extends ZDSGDialog {

    /**
     * Blank lines (\n\n) separate the sections so the message view shows them as paragraphs.
     */
    private static final String PROTOCOL = "一、服务内容\n"
            + "本应用根据您输入的车牌号等信息，为您查询车辆信息、违章、抵押、事故、估值、保养维修等记录，并生成查车报告。\n\n"
            + "二、费用\n"
            + "各项查询按页面标示的价格从账户余额中扣费，会员享受相应折扣；查询结果已返回的，费用不予退还。\n\n"
            + "三、结果说明\n"
            + "报告数据来自第三方机构，仅供参考，不作为车辆状况的最终依据，请您以实地看车和专业检测为准。\n\n"
            + "四、隐私\n"
            + "我们仅为提供查询服务使用您的手机号与查询记录，不会向无关第三方提供。\n\n"
            + "使用本服务即表示您已阅读并同意以上条款。";

    public ProtocolDialog() {
        setTitle("用户协议");
        setMessage(PROTOCOL);
    }
}
