/*
 * Shows one order's details, looked up by the "orderID" intent extra. initView reads that id and,
 * only when the network check passes, shows a loading view over parentLayout. initData passes the
 * civilized/order "details" parameters to HttpRequest, together with a TypeToken type for
 * BeanWorldRequestBean<CitizenOrderBean>. Both callbacks remove the loading view, but only
 * onSuccess fills the screen through showDetails, which turns the order status code into a
 * coloured label.
 */
package com.ixtalor.qingkcloud.mvc.civilization.ordersheet;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.qingk.redrsfeoowcpsfabwtobdecouoascwpx.R;
import com.ixtalor.qingkcloud.bean.BeanWorldRequestBean;
import com.ixtalor.qingkcloud.bean.CitizenOrderBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.commonview.RoundImageView;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.http.HttpCallback;
import com.ixtalor.qingkcloud.http.HttpRequest;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class CitizenOrderDetailsActivity extends BaseActivity {
    private static final String TAGS = "CitizenOrderDetailsActivity";
    RelativeLayout parentLayout;
    RoundImageView citizenImg;
    TextView nameTxt;
    TextView timeTxt;
    TextView typeTxt;
    TextView contentTxt;
    TextView addressTxt;
    TextView serverTimeTxt;
    Button statusBtn;
    /**
     * Stays null if the intent lacks the "orderID" extra, and is passed on unchanged as the
     * orderId parameter.
     */
    private String orderID;

    @Override
    protected String setTitle() {
        return "点单详情";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_citizenorder_details;
    }

    @Override
    public void initView() {
        getIntentData();
        // The loading view is shown only when online. Both request callbacks call
        // cancelLoadingView, so it never stays up after a reply.
        if(CommonUtils.isNetOk(this)){
            showLoadingView(true,parentLayout);
        }
    }

    @Override
    public void initData() {
        getOrderDetails();
    }

    private void getIntentData() {
        if (getIntent() != null) {
            orderID = getIntent().getStringExtra("orderID");
            PrintLog.printDebug(TAGS, "获取orderID" + orderID);
        }
    }

    @Override
    public void onClick(View view) {

    }


    /**
     * 点单详情请求
     * <p>
     * -------请求参数说明
     * <p>
     * orderId 订单id
     */
    private void getOrderDetails() {

        Map<String, String> map = new HashMap<>();
        map.put("model", "civilized/order");
        map.put("method", "details");
        map.put("orderId", orderID);
        // The anonymous TypeToken subclass keeps the generic argument
        // BeanWorldRequestBean<CitizenOrderBean> at runtime, which a plain class literal cannot
        // express because of type erasure.
        Type type = new TypeToken<BeanWorldRequestBean<CitizenOrderBean>>() {
        }.getType();

        new HttpRequest<CitizenOrderBean>(map.get("method"), true, true, map, CitizenOrderDetailsActivity.this, CitizenOrderBean.class, type).send(new HttpCallback<CitizenOrderBean>() {
            @Override
            public void onSuccess(CitizenOrderBean citizenOrderBean) {
                CommonUtils.cancelLoadingView(parentLayout);
                showDetails(citizenOrderBean);
            }

            @Override
            public void onFailure(int failureCode) {
                CommonUtils.cancelLoadingView(parentLayout);
            }
        });
    }


    /**
     * 详情内容展示
     */
    final void showDetails(CitizenOrderBean citizenOrderBean) {
        // A null bean leaves every view exactly as the layout defines it.
        if (citizenOrderBean != null) {
            //头像
            CommonUtils.setUserHeadImg(CitizenOrderDetailsActivity.this, citizenImg, citizenOrderBean.getCustomerImg());
            nameTxt.setText(citizenOrderBean.getCustomerName());
            timeTxt.setText(citizenOrderBean.getOrderTime());
            typeTxt.setText(citizenOrderBean.getOrderType());
            contentTxt.setText(citizenOrderBean.getOrderContent());
            addressTxt.setText(citizenOrderBean.getOrderAddress());
            String startTime = citizenOrderBean.getServiceBeginTime();//开始时间
            String endTime = citizenOrderBean.getServiceEndTime();//结束时间
            serverTimeTxt.setText(CommonUtils.getTimeDuration(startTime,endTime));
            // 状态：1、2 待接单，3 已接单，4 已完成，5 已失效
            String status = citizenOrderBean.getOrderStatus();
            // Codes "1" and "2" share the waiting label. An unknown code leaves the button's text
            // and background unchanged.
            switch (status) {
                case "1":
                case "2":
                    statusBtn.setBackgroundResource(R.drawable.shape_violet_corner_bg);
                    statusBtn.setText("待接单");
                    break;
                case "3":
                    // 已接单 蓝色
                    statusBtn.setBackgroundResource(R.drawable.shape_blue_corner_bg);
                    statusBtn.setText("已接单");
                    break;
                case "4":
                    statusBtn.setBackgroundResource(R.drawable.shape_green_corner_bg);
                    statusBtn.setText("已完成");
                    break;
                case "5":
                    statusBtn.setBackgroundResource(R.drawable.shape_gray_corner_bg);
                    statusBtn.setText("已失效");
                    break;
                default:
                    break;
            }
            // Padding is set after the background because setting a background resource can
            // replace the view's padding with the drawable's. It runs for every status, including
            // unknown ones.
            statusBtn.setPadding(30, 10, 30, 10);

        }

    }
}
