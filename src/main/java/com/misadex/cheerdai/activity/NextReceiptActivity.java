/*
 * Collects invoice details and submits them together with the token, amount and account id passed
 * in the launching intent. The details are a company title, recipient, phone, a
 * province/city/district chosen in a picker, and a street address. On init it requests an address
 * tree, flattens it into three parallel nested name lists, and builds the picker only once those
 * lists are complete. Commit checks the fields in order, shows a progress dialog and uploads. On
 * success it returns RESULT_OK with isSuccess to the caller and finishes. Analytics page start and
 * end calls bracket the screen's visible time.
 */
package com.misadex.cheerdai.activity;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.umeng.analytics.MobclickAgent;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.dialog.CommitDialog;
import com.misadex.cheerdai.entity.City;
import com.misadex.cheerdai.entity.District;
import com.misadex.cheerdai.entity.Province;
import com.misadex.cheerdai.entity.Result;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.net.ReceiptNet;
import com.misadex.cheerdai.util.ActivityManager;
import com.misadex.cheerdai.util.DialogUtils;
import com.misadex.cheerdai.util.StatusBarColorUtils;
import com.misadex.cheerdai.util.Testing;
import com.misadex.cheerdai.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NextReceiptActivity extends BaseActivity {


    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rl_close)
    RelativeLayout rlClose;
    @InjectView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @InjectView(R.id.btn_commit)
    Button btnCommit;
    @InjectView(R.id.vMarker)
    View vMarker;
    @InjectView(R.id.et_companyName)
    EditText etCompanyName;
    @InjectView(R.id.tv_content)
    TextView tvContent;
    @InjectView(R.id.tv_money)
    TextView tvMoney;
    @InjectView(R.id.et_name)
    EditText etName;
    @InjectView(R.id.et_phone)
    EditText etPhone;
    @InjectView(R.id.tv_addressHint)
    TextView tvAddressHint;
    @InjectView(R.id.tv_province)
    TextView tvProvince;
    @InjectView(R.id.tv_city)
    TextView tvCity;
    @InjectView(R.id.tv_district)
    TextView tvDistrict;
    @InjectView(R.id.rl_down1)
    RelativeLayout rlDown1;
    @InjectView(R.id.rl_down)
    RelativeLayout rlDown;
    @InjectView(R.id.et_address)
    EditText etAddress;

    /**
     * Stays null until parseData finishes, and onClick checks for that before showing it.
     */
    private OptionsPickerView placeOptions;
    /**
     * 省
     */
    private ArrayList<String> provinceNames;
    /**
     * 城市
     */
    private ArrayList<ArrayList<String>> cityNames;
    /**
     * 地区
     */
    private ArrayList<ArrayList<ArrayList<String>>> districtNames;
    /**
     * cityName, districtName and cityDistrictNames are scratch lists that parseData replaces on
     * each loop pass. Afterwards they still point at the last province's and last city's lists.
     */
    private ArrayList<String> cityName;
    private ArrayList<String> districtName;
    private ArrayList<ArrayList<String>> cityDistrictNames;
    /**
     * token, money and accountId come from the intent in getMessage and are passed unchanged to
     * uploadReceipt.
     */
    private String token;
    private String money;
    private String accountId;


    @Override
    public void setLayout() {
        setContentView(R.layout.activity_next_receipt);
        StatusBarColorUtils.setColor(this, getResources().getColor(R.color.transparent));
    }

    @Override
    protected void initView() {
        rlClose.setVisibility(View.VISIBLE);
        rlLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        tvTitle.setText("发票");
        // getMessage has to run before any commit, since the upload reads token, money and
        // accountId.
        getMessage();
        // The request completes asynchronously, so the region picker is unavailable until
        // onSuccess has parsed the data.
        getAddressNet();
    }

    private void getMessage() {
        token = getIntent().getStringExtra("token");
        money = getIntent().getStringExtra("money");
        tvMoney.setText(money);
        accountId = getIntent().getStringExtra("id");
    }

    private void getAddressNet() {
        ReceiptNet.getAddressRequest(context, new CallBack<Result>() {
            @Override
            public void onSuccess(Result data) {
                parseData(data);
            }

            @Override
            public void onError(int code, String msg) {
                // On failure only a toast is shown, the picker is never built, and tapping the
                // region row keeps showing the loading message.
                ToastUtils.showShortToast(context, msg);
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.rl_close, R.id.btn_commit, R.id.rl_down})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_close:
                ActivityManager.getInstance().exit();
                break;
            case R.id.btn_commit:
                String companyName = etCompanyName.getText().toString();
                String name = etName.getText().toString();
                String phone = etPhone.getText().toString();
                String address = etAddress.getText().toString();
                String province = tvProvince.getText().toString();
                String city = tvCity.getText().toString();
                String district = tvDistrict.getText().toString();
                // The invoice content is fixed, not entered by the user.
                String content = "信息费";
                // When a field fails the check, isNotNull has already shown that field's toast, so
                // nothing is sent.
                if (isNotNull(companyName, name, phone, province, city, district, address)) {
                    // For example, province P, city C and district D give "P,C,D".
                    String location = province + "," + city + "," + district;
                    // The dialog goes to uploadData so both network callbacks can dismiss it.
                    final CommitDialog dialog = DialogUtils.uploadDialog(this, "开票中...");
                    uploadData(companyName, content, name, phone, location, address, dialog);
                }
                break;
            case R.id.rl_down:
                //隐藏键盘
                final InputMethodManager imm = (InputMethodManager) getSystemService(
                        INPUT_METHOD_SERVICE);
                // Hides the keyboard so it does not cover the picker.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                if (placeOptions != null)
                    placeOptions.show();
                else
                    ToastUtils.showShortToast(context, "正在加载地址，请稍后...");
                break;
        }
    }

    private boolean isNotNull(String companyName, String name, String phone, String province, String
            city, String district, String address) {
        // Fields are checked in a fixed order and only the first one Testing.isEmpty flags
        // produces a toast. Province, city and district share one message.
        boolean isNotNull = false;
        if (Testing.isEmpty(companyName))
            ToastUtils.showShortToast(context, "公司抬头不能为空");
        else if (Testing.isEmpty(name))
            ToastUtils.showShortToast(context, "收件人不能为空");
        else if (Testing.isEmpty(phone))
            ToastUtils.showShortToast(context, "联系电话不能为空");
        else if (Testing.isEmpty(province))
            ToastUtils.showShortToast(context, "所在地不能为空");
        else if (Testing.isEmpty(city))
            ToastUtils.showShortToast(context, "所在地不能为空");
        else if (Testing.isEmpty(district))
            ToastUtils.showShortToast(context, "所在地不能为空");
        else if (Testing.isEmpty(address))
            ToastUtils.showShortToast(context, "详细地址不能为空");
        else isNotNull = true;
        return isNotNull;
    }

    private void uploadData(String companyName, String content, String name, String phone, String
            location, String address, final CommitDialog dialog) {
        ReceiptNet.uploadReceipt(context, token, companyName, content, name, phone, location,
                address, money, accountId, new CallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        dialog.dismiss();
                        ToastUtils.showShortToast(context, "提交成功，请耐心等待");
                        // Calls the activity's own no-argument setResult(), which reports success
                        // and closes the screen.
                        setResult();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        dialog.dismiss();
                        ToastUtils.showShortToast(context, msg);
                    }
                });

    }

    private void parseData(Result data) {
        // data.getData() holds a JSON array of provinces. Each province's city value, and each
        // city's district value, is itself JSON that is parsed again below.
        List<Province> provinces = JSON.parseArray(data.getData(), Province.class);
        provinceNames = new ArrayList<>();
        cityNames = new ArrayList<>();
        districtNames = new ArrayList<>();
        // The loops build index-aligned lists: provinceNames[i], cityNames[i][j] and
        // districtNames[i][j][k]. For example, one province P1 whose cities are C1 with districts
        // [D1, null, D2] and C2 with none gives [P1], [[C1, C2]] and [[[D1, D2], []]].
        for (int i = 0; i < provinces.size(); i++) {
            provinceNames.add(provinces.get(i).getName());
            List<City> cities = JSON.parseArray(provinces.get(i).getCity(), City.class);
            cityName = new ArrayList<>();
            cityDistrictNames = new ArrayList<>();
            for (int j = 0; j < cities.size(); j++) {
                cityName.add(cities.get(j).getName());
                List<District> districts = JSON.parseArray(cities.get(j).getDistrict(),
                        District.class);
                // District entries with a null name are dropped, so k indexes the filtered list.
                // Each city starts a list of its own, so a city without a district list gets an
                // empty one and not the previous city's.
                districtName = new ArrayList<>();
                if (districts != null) {
                    for (int k = 0; k < districts.size(); k++) {
                        if (districts.get(k).getName() != null)
                            districtName.add(districts.get(k).getName());
                    }
                }
                // This list is added even when empty, so the district index j stays aligned with
                // cityName.
                cityDistrictNames.add(districtName);
            }
            cityNames.add(cityName);
            districtNames.add(cityDistrictNames);
        }
        // The picker is built only after all three lists are complete, so no partial data is
        // shown.
        setLocation();

    }

    void setLocation() {
        placeOptions = new OptionsPickerView(context);
        // The final true links the three columns, so the city and district columns follow the
        // selected province and city.
        placeOptions.setPicker(provinceNames, cityNames, districtNames, true);
        placeOptions.setTitle("选择城市");
        placeOptions.setCyclic(false, false, false);
        // Starts the picker at the first province.
        placeOptions.setSelectOptions(0);
        placeOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Once a region is chosen, the placeholder hint and vMarker are hidden.
                tvAddressHint.setVisibility(View.INVISIBLE);
                // The picker's indices are used directly on the same lists given to setPicker. A
                // city without districts leaves the district empty.
                tvProvince.setText(provinceNames.get(options1));
                tvCity.setText(cityNames.get(options1).get(option2));
                ArrayList<String> districts = districtNames.get(options1).get(option2);
                tvDistrict.setText(districts.isEmpty() ? "" : districts.get(options3));
                vMarker.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends isSuccess=true with RESULT_OK to whichever activity started this one, then closes. The
     * intent's ReceiptActivity component only labels the result data.
     */
    void setResult() {
        Intent intent = new Intent(this, ReceiptActivity.class);
        intent.putExtra("isSuccess", true);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    protected void initData() {
        super.initData();
        // This page-start and resume pair is matched by the page-end and pause pair in onPause.
        MobclickAgent.onPageStart("发票界面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("发票界面");
        MobclickAgent.onPause(this);
    }
}
