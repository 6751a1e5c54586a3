/*
 * Collects an order form and submits it: the problem text, an order type, an organization, a
 * service window that must stay within one day, a Chinese name, the stored phone number, a house
 * number and a picked address. initData reads customerId and loads the order-type and organization
 * lists that the list picker later shows. The time pickers and onActivityResult write into the
 * shared order* fields and the matching TextViews. Tapping confirm runs getAddInfo, which re-reads
 * every value from the views and validates it through checkInputInfo. After that, a reused
 * TipDialog asks for confirmation before addOrderRequest sends the parameter map. The address
 * comes from AddressChooseActivity, which is opened only after the location permission and GPS
 * checks pass.
 */
package com.ixtalor.qingkcloud.mvc.civilization.ordersheet;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qingk.redrsfeoowcpsfabwtobdecouoascwpx.R;
import com.ixtalor.qingkcloud.bean.OrderTypeInfoBean;
import com.ixtalor.qingkcloud.bean.OrganizationMenuInfoBean;
import com.ixtalor.qingkcloud.general.appmanage.AppContext;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.commonview.dialog.TipDialog;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GpsUtil;
import com.ixtalor.qingkcloud.helper.PermissionHelper;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.http.HttpCallback;
import com.ixtalor.qingkcloud.http.HttpRequest;
import com.ixtalor.qingkcloud.web.WebPageOpener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CitizenOrderAddActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Kept as a string because it is used two ways: contentWatcher parses it as the length limit
     * and also appends it unchanged to the counter text.
     */
    private static final String MAX_CONTENT = "200";
    private static final String MAX_ADDRESS = "50";
    /**
     * Request code for AddressChooseActivity. onActivityResult takes the address and coordinates
     * only from results that carry this code; 102 is used separately for the GPS settings screen.
     */
    private static final int LOCATION_REQUEST_CODE = 10;
    private static final String TAG = "CitizenOrderAddActivity";
    /**
     * These view fields have no access modifier so that CitizenOrderAddActivity_ViewBinding, in
     * the same package, can assign them directly. They are null before binding and after unbind.
     */
    EditText troubleEdit;
    TextView contentLengthTv;
    TextView orderTypeTv;
    TextView teamChooseTv;
    TextView checkTv;
    TextView startTimeTv;
    TextView endTimeTv;
    EditText nameEdit;
    TextView phoneTv;
    EditText addressEdit;
    TextView tvConfrim;
    TextView tvAddressChoose;
    private com.bigkoo.pickerview.f.j pvTime; //自定义控件-选择时间
    com.bigkoo.pickerview.f.h pvCustomOptions; //自定义控件-选择列表
    /**
     * Both lists start empty and are replaced wholesale by the callbacks started in initData.
     * Until a callback succeeds they stay empty, and the picker is not opened for an empty list.
     */
    List<OrderTypeInfoBean> orderTypeList = new ArrayList<>();
    List<OrganizationMenuInfoBean> organizationMenuInfoList = new ArrayList<>();
    int statusColor;
    /**
     * orderType and orgId are written only in the list picker's selection callback. They hold
     * getItemsValue and getId, not the displayed names, and stay null until the user picks an
     * entry.
     */
    String orderType;
    private String customerId;
    String orgId;
    TipDialog tipDialog;
    /**
     * These fields are filled by getAddInfo just before validation and read by addOrderRequest.
     * longitude and latitude are set only by a successful result from AddressChooseActivity, so
     * they stay null until an address is picked.
     */
    private String orderContent, orderStartTime, orderEndTime, orderName, orderPhone, orderAddress,houseNo, longitude, latitude;

    @Override
    protected String setTitle() {
        return "我要点单";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_citizenorder_add;
    }

    @Override
    public void initView() {
        // The theme colour is cached in statusColor so that both pickers built later use the same
        // colour as checkTv.
        statusColor = AppContext.getInstance().getStatusColor();
        checkTv.setTextColor(statusColor);
        tvConfrim.setBackgroundResource(R.drawable.login_button_clickable);
        CommonUtils.setThemeButtonViewBackground(this, tvConfrim);
        tvConfrim.setEnabled(true);
        // The phone number is not typed: it comes from the stored "userName" preference.
        // getAddInfo never re-reads it, so orderPhone keeps this value for submission.
        orderPhone = SharedPreUtils.getPreStringInfo(this, "userName");
        phoneTv.setText(orderPhone);
        PrintLog.printDebug(TAG,"orderPhone"+orderPhone+"phoneTv"+phoneTv);
        orderTypeTv.setOnClickListener(this);
        teamChooseTv.setOnClickListener(this);
        checkTv.setOnClickListener(this);
        startTimeTv.setOnClickListener(this);
        endTimeTv.setOnClickListener(this);
        tvConfrim.setOnClickListener(this);
        tvAddressChoose.setOnClickListener(this);
        // The watcher caps the problem text at MAX_CONTENT characters and keeps the counter up to
        // date.
        troubleEdit.addTextChangedListener(contentWatcher);
        new PermissionHelper(this).request(null, com.yanzhenjie.permission.e.h.a_2.d);
    }


    @Override
    public void initData() {
        // customerId is read from preferences before anything can be submitted. The two list loads
        // start one after the other without waiting, so either may finish first.
        customerId = SharedPreUtils.getPreStringInfo(this, "user_customerId");
        getOrgMenuList();
        getOrderTypeList();
    }

    @Override
    public void onClick(View v) {
        // Every click closes the soft keyboard before acting, including clicks that only open a
        // picker.
        hideSoftKeyBoard();
        switch (v.getId()) {
            case R.id.orderType_tv://点单类型
                initCustomOptionPicker(1);
                break;
            case R.id.teamChoose_tv://单位

                initCustomOptionPicker(2);
                break;
            case R.id.check_tv://查询单位
                WebPageOpener.open(CitizenOrderAddActivity.this, "organizationlist", null, true);
                break;
            case R.id.startTimeChoose_tv://选择开始时间
                showTimeDialg(startTimeTv);
                break;
            case R.id.endTimeChoose_tv://选择结束时间
                showTimeDialg(endTimeTv);
                break;
            case R.id.tv_confirm://提交，
                // getAddInfo both refreshes the order* fields and validates them. On false it has
                // already shown a toast, so the click simply ends.
                if (!getAddInfo()) {
                    return;
                }
                // The confirmation dialog is built once and then reused. Its callback calls
                // addOrderRequest, which reads the fields only at confirm time, so confirming
                // after an edit sends the updated values.
                if (tipDialog == null) {
                    tipDialog = new TipDialog.Builder().setContent("请保证信息真实性，确认发布此信息吗？")
                            .setConfirmColor(AppContext.getInstance().getStatusColor()).setCallback(new TipDialog.Builder.Callback() {
                                @Override
                                public void confirm() {
                                    addOrderRequest();
                                }
                            }).bulid(CitizenOrderAddActivity.this);
                }
                tipDialog.show();
                break;
            case R.id.tv_address_choose:
                // Choosing an address first goes through the permission and GPS checks; only after
                // both pass is AddressChooseActivity opened.
                checkLocationPermission();
                break;
            default:
                break;
        }
    }

    /**
     * 获取订单类型列表
     */
    private void getOrderTypeList() {
        // Requests the option items of itemsType "23" under programType. onSuccess replaces
        // orderTypeList with the returned list; a failure keeps whatever list was there, which on
        // first load is empty.
        Map<String, String> map = new HashMap<>();
        map.put("model", "programType");
        map.put("method", "selectOption");
        map.put("itemsType", "23");
        new HttpRequest<List<OrderTypeInfoBean>>(map, CitizenOrderAddActivity.this).send(new HttpCallback<List<OrderTypeInfoBean>>() {
            @Override
            public void onSuccess(List<OrderTypeInfoBean> bean) {
                orderTypeList = bean;
            }

            @Override
            public void onFailure(int failureCode) {
            }
        });
    }

    private void getOrgMenuList() {
        // Works the same way for the organization menu: onSuccess replaces
        // organizationMenuInfoList, and a failure leaves it unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("model", "civilized/org");
        map.put("method", "menuList");
        new HttpRequest<List<OrganizationMenuInfoBean>>(map, CitizenOrderAddActivity.this).send(new HttpCallback<List<OrganizationMenuInfoBean>>() {
            @Override
            public void onSuccess(List<OrganizationMenuInfoBean> bean) {
                organizationMenuInfoList = bean;
            }

            @Override
            public void onFailure(int failureCode) {

            }
        });
    }


    /**
     * 提交点单数据
     */
    final void addOrderRequest() {
        // 【解决重复提交】
        tvConfrim.setClickable(false);
        // The confirm button was made unclickable just above and becomes clickable again only in
        // onFailure. On success the activity returns RESULT_OK to its caller and finishes, so the
        // button never needs re-enabling.
        Map<String, String> map = new HashMap<>();
        map.put("model", "civilized/order");
        map.put("method", "add");
        // All values come from the last getAddInfo call: orderAddress is the displayed text of
        // tvAddressChoose and houseNo is the detail typed into addressEdit.
        map.put("orderContent", orderContent);
        map.put("customerId", customerId);
        map.put("orderType", orderType);
        map.put("orgId", orgId);
        map.put("orderStartTime", orderStartTime);
        map.put("orderEndTime", orderEndTime);
        map.put("orderPersonName", orderName);
        map.put("orderPersonPhone", orderPhone);
        map.put("orderAddress", orderAddress);
        map.put("houseNo", houseNo);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        new HttpRequest<Object>(map, CitizenOrderAddActivity.this).send(map, new HttpCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int failureCode) {
                tvConfrim.setClickable(true);
                Toast.makeText(CitizenOrderAddActivity.this, "操作失败，请确认后重新尝试", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 信息检查（非空说明）
     */

    private boolean checkInputInfo() {
        /*
        orderContent 需要编辑框检查
        起始时间在下面校验
        OrderPersonName
        OrderPersonPhone
        OrderAddress
         */
        if (CommonUtils.checkIsNull(this, troubleEdit, null)) {
            // The checks run in on-screen order and stop at the first failure, so only one toast
            // is ever shown; every failure returns false to getAddInfo.
            Toast.makeText(this, "请输入您遇到的问题", Toast.LENGTH_SHORT).show();
            return false;
        }
        // 检查点单类型选择
        if (!checkTimeOrType(orderTypeTv)) {
            return false;
        }
        // 检查单位选择
        if (orgId == null) {
            Toast.makeText(this, "请选择单位", Toast.LENGTH_SHORT).show();
            return false;
        }


        // 检查开始时间
        if (!checkTimeOrType(startTimeTv)) {
            return false;
        }
        // 检查结束时间
        if (!checkTimeOrType(endTimeTv)) {
            return false;
        }
        // 检查时间跨天问题
        if (!orderStartTime.substring(0, 10).equals(orderEndTime.substring(0, 10))) {
            // Reached when the first ten characters differ, which are the yyyy-MM-dd part of the
            // yyyy-MM-dd HH:mm text, so the start and end fall on different days. This comparison
            // relies on the two time checks above having already rejected the placeholders: they
            // are only four characters long, and substring(0, 10) would throw on them.
            Toast.makeText(this, "起止时间不能跨天，请重新选择时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        // 检查结束时间早于开始时间（同一天内，HH:mm 按文本比较即可）
        if (orderEndTime.compareTo(orderStartTime) < 0) {
            Toast.makeText(this, "结束时间不能早于开始时间，请重新选择时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        // 检查输入中文姓名
        if (!CommonUtils.checkUserName(nameEdit)) {
            Toast.makeText(this, "请输入正确的中文姓名", Toast.LENGTH_SHORT).show();
            return false;
        }
        // 检查电话
        if (CommonUtils.checkIsNull(this, phoneTv, null)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        // 检查地址
        if (CommonUtils.checkIsNull(this, addressEdit, null)) {
            Toast.makeText(this, "请输入正确的地址信息", Toast.LENGTH_SHORT).show();
            return false;
        }
        String tvAddressStr = tvAddressChoose.getText().toString().trim();
        // Comparing with this placeholder text is how the code tells that no location was picked;
        // addressEdit, checked above, holds only the house-number detail.
        if ("请输入地址".equals(tvAddressStr)) {
            Toast.makeText(this, "请输入地址", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 获取编辑框输入内容，并做判断处理
     */
    private boolean getAddInfo() {

        // Values are re-read from the views instead of taken from the picker callbacks, so
        // orderStartTime, orderEndTime and orderAddress always match what is displayed.
        orderContent = getTextStr(troubleEdit);
        orderStartTime = getTextStr(startTimeTv);
        orderEndTime = getTextStr(endTimeTv);
        orderName = getTextStr(nameEdit);
        orderAddress = getTextStr(tvAddressChoose);
        houseNo = getTextStr(addressEdit);
        // 设置检查
        if (!checkInputInfo()) {
            return false;
        }
        return true;
    }

    private String getTextStr(TextView view) {
        if (view == null) {
            return "";
        }
        // Trims the text and then removes every CR and LF, so a multi-line problem text "a\nb"
        // becomes "ab". A null view yields "" instead of throwing.
        return view.getText().toString().trim().replaceAll("\r|\n", "");
    }

    /**
     * 对TextView的判断是否选择 Time
     */
    private boolean checkTimeOrType(TextView timeTv) {
        // The placeholder text decides which toast appears: "开始时间" and "结束时间" are the unset start
        // and end texts, and "请选择" is the unset order type. Any other text, including a real time,
        // passes.
        String temp = timeTv.getText().toString();
        if ("开始时间".equals(temp)) {
            Toast.makeText(this, "请选择服务开始时间", Toast.LENGTH_SHORT).show();
            return false;
        } else if ("结束时间".equals(temp)) {
            Toast.makeText(this, "请选择服务结束时间", Toast.LENGTH_SHORT).show();
            return false;
        } else if ("请选择".equals(temp)) {
            Toast.makeText(this, "请选择点单类型", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    /**
     * 选择框-单位，点单类型 （自定义控件）
     */

    private void initCustomOptionPicker(final int type) {
        // 1:点单类型选择，2:单位
        final TextView chooseTv = (type==1)? orderTypeTv : teamChooseTv;
        if ((type == 1 ? orderTypeList : organizationMenuInfoList).isEmpty()) {
            Toast.makeText(this, "暂无可选项", Toast.LENGTH_SHORT).show();
            return;
        }
        // A new picker is built on every tap with a loaded list. Type 1 binds orderTypeList to
        // orderTypeTv; any other type binds organizationMenuInfoList to teamChooseTv.
        com.bigkoo.pickerview.b.a_2 optionsBuilder = new com.bigkoo.pickerview.b.a_2(this, new com.bigkoo.pickerview.d.d_2() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                switch (type){
                    case 1:
                        // options1 indexes the same list that is handed to the picker below. For
                        // example, choosing index 2 of the order types shows item 2's getItemsName
                        // and stores its getItemsValue in orderType for submission.
                        chooseTv.setText(orderTypeList.get(options1).getItemsName());
                        orderType = orderTypeList.get(options1).getItemsValue();
                        break;
                    case 2:
                        chooseTv.setText(organizationMenuInfoList.get(options1).getName());
                        orgId = organizationMenuInfoList.get(options1).getId();
                        break;
                }


            }
        });
        optionsBuilder.c(statusColor);
        optionsBuilder.b(statusColor);
        optionsBuilder.a(R.layout.pickerview_custom_options, new com.bigkoo.pickerview.d.a_2() {
            @Override
            public void customLayout(View v) {
                final TextView cancel_tv = v.findViewById(R.id.cancel_tv);
                final TextView confirm_tv = v.findViewById(R.id.confirm_tv);
                cancel_tv.setTypeface(CommonUtils.getLeftIconFont(getApplicationContext()));
                confirm_tv.setTypeface(CommonUtils.getLeftIconFont(getApplicationContext()));
                cancel_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both buttons read the pvCustomOptions field only when clicked, and by
                        // then it holds the picker assigned further down.
                        pvCustomOptions.dismiss();
                    }
                });
                confirm_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only confirm calls returnData, which delivers the choice to
                        // onOptionsSelect above. Cancel just dismisses and keeps the earlier
                        // choice.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });
            }
        });
        pvCustomOptions = optionsBuilder.a();
        //设置选择的三级单位,不联动
        if (type == 1) {
            // Only the first level is filled, so options2 and options3 in the selection callback
            // are never used.
            pvCustomOptions.a(orderTypeList);
        } else {
            pvCustomOptions.a(organizationMenuInfoList);
        }
        Dialog mDialog = pvCustomOptions.d();
        if (mDialog != null) {

            // In dialog mode the picker is stretched to full width at the bottom with no side
            // margins, and gets a bottom animation and a light dim. All of this is skipped when
            // d() returns null.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomOptions.e().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.BottomPopAnim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);//设置灰度
            }
        }
        pvCustomOptions.l();

    }


    /**
     * 选择框-日期（自定义控件）
     */
    private void showTimeDialg(final TextView textView) {

        //时间选择器
        com.bigkoo.pickerview.b.b_2 build = new com.bigkoo.pickerview.b.b_2(this, new com.bigkoo.pickerview.d.f() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // 时间转换为API接收的格式
                String selectTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
                // The view id decides which field is set. The view then shows the same string, so
                // getAddInfo later re-reads an identical value.
                switch (textView.getId()) {
                    case R.id.startTimeChoose_tv:
                        orderStartTime = selectTime;

                        break;
                    case R.id.endTimeChoose_tv:
                        orderEndTime = selectTime;
                        break;
                }
                textView.setText(selectTime);
            }
        });
        build.a(new com.bigkoo.pickerview.d.e() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        });
        build.a(new boolean[]{true, true, true, true, true, false})
                .b(true)
                .d(statusColor)
                .b(statusColor)
                .a(new com.bigkoo.pickerview.d.e() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                });
        // Each tap builds a new time picker and replaces pvTime with it.
        pvTime = build.a();
        Dialog mDialog = pvTime.d();
        // Applies the same bottom, full-width window settings as the option picker.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);

        params.leftMargin = 0;
        params.rightMargin = 0;
        pvTime.e().setLayoutParams(params);

        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.BottomPopAnim);//修改动画样式
            dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            dialogWindow.setDimAmount(0.1f);//设置灰度
        }
        pvTime.l();


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理选择定位返回地址
        if (resultCode== RESULT_OK && requestCode==LOCATION_REQUEST_CODE && data!=null){
            orderAddress = data.getStringExtra("address");
            tvAddressChoose.setText(orderAddress);
            longitude = data.getStringExtra("longitude");
            latitude = data.getStringExtra("latitude");
        }
        // 从GPS设置页返回
        if(requestCode==102){
            if (GpsUtil.isGpsOPen(this)) {
                Toast.makeText(this, "获取GPS定位权限成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "取消GPS高精度定位，会导致定位失败！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void checkLocationPermission() {
        // The flow runs in three steps: location permission, then GPS, then the address picker.
        // Each step that is not satisfied stops the flow with a toast or a dialog.
        if (!com.yanzhenjie.permission.b_2.b(AppContext.getInstance(), "android.permission.ACCESS_FINE_LOCATION")) {
            if (com.yanzhenjie.permission.b_2.a(AppContext.getInstance(), "android.permission.ACCESS_FINE_LOCATION")) {
                Toast.makeText(this, "无法定位，请进入设置开启定位权限", Toast.LENGTH_SHORT).show();
            } else {
                // The first callback calls this method again, so once the permission check passes
                // the flow continues into the GPS check. The second callback only shows the
                // settings toast.
                com.yanzhenjie.permission.b_2.a(AppContext.getInstance()).a().a("android.permission.ACCESS_FINE_LOCATION")
                        .a(permissions -> checkLocationPermission())
                        .b(permissions -> Toast.makeText(CitizenOrderAddActivity.this, "无法定位，请进入设置开启定位权限", Toast.LENGTH_SHORT).show())
                        .start();
            }
        } else {
            //检查GPS开启
            if(!GpsUtil.isGpsOPen(this)){
                // With GPS off, the dialog offers the settings screen, opened with request code
                // 102, or cancel. setCancelable(false) forces one of the two buttons.
                new AlertDialog.Builder(this)
                        .setTitle("设置GPS定位")
                        .setMessage("请选择\"高精确度\"模式")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, 102);
                            }
                        })
                        .setCancelable(false)
                        .show();
            }else{
                intoAddressChoose();
            }

        }
    }

    private void intoAddressChoose() {
        // The picked address comes back in onActivityResult under LOCATION_REQUEST_CODE.
        startActivityForResult(new Intent(this,AddressChooseActivity.class),LOCATION_REQUEST_CODE);
    }

    TextWatcher contentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // 限制输入字数并显示当前字数
            int maxLength = Integer.parseInt(MAX_CONTENT);
            // Pasting 250 characters deletes positions 200 to 249. The delete calls
            // afterTextChanged again, where the length is now 200, so nothing more is deleted.
            if (s.length() > maxLength) {
                s.delete(maxLength, s.length());
                Toast.makeText(CitizenOrderAddActivity.this, "输入已达上限", Toast.LENGTH_SHORT).show();
            }
            // The counter is updated on every change, so after such a trim it reads 200/200.
            contentLengthTv.setText(s.length() + "/" + MAX_CONTENT);
        }
    };


}
