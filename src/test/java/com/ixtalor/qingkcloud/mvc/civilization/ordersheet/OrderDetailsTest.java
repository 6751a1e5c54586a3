/*
 * Robolectric tests for the order details screen, run against the test server. One adds an order
 * through the server and checks every field the screen shows for it. The other opens an order that
 * does not exist, then feeds showDetails one bean per status code to check each label and
 * background. Both open the screen with an orderID extra and wait for its loading view to go
 * before reading any view.
 */
package com.ixtalor.qingkcloud.mvc.civilization.ordersheet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.CitizenOrderBean;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.qingk.redrsfeoowcpsfabwtobdecouoascwpx.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OrderDetailsTest extends ServerTestBase {

    /**
     * Reading the views before the LOADING_TAG view has left parentLayout could see fields that
     * are not yet filled.
     */
    private static CitizenOrderDetailsActivity open(String orderId) throws InterruptedException {
        CitizenOrderDetailsActivity activity = Robolectric.buildActivity(CitizenOrderDetailsActivity.class,
                new Intent().putExtra("orderID", orderId)).setup().get();
        await(() -> activity.parentLayout.findViewWithTag(CommonUtils.LOADING_TAG) == null);
        return activity;
    }

    @Test
    public void showsAnAddedOrder() throws Exception {
        // The first send must succeed with code 200 before the screen is opened.
        assertEquals(200, send(form("model", "civilized/order", "method", "add", "customerId", "c1", "orderType", "3",
                "orderContent", "路灯坏了", "orderAddress", "二号路2号",
                "orderStartTime", "2027-03-05 09:30", "orderEndTime", "2027-03-05 11:00")));

        // The order just added is opened as id "1".
        CitizenOrderDetailsActivity activity = open("1");
        assertEquals("点单详情", activity.getActionBar().getTitle());
        assertEquals("张三", activity.nameTxt.getText().toString());
        assertEquals("志愿服务", activity.typeTxt.getText().toString());
        assertEquals("路灯坏了", activity.contentTxt.getText().toString());
        assertEquals("二号路2号", activity.addressTxt.getText().toString());
        // Start and end fall on the same day, so getTimeDuration drops the end's date: "2027-03-05
        // 09:30" + "-" + "11:00".
        assertEquals("2027-03-05 09:30-11:00", activity.serverTimeTxt.getText().toString());
        assertEquals("待接单", activity.statusBtn.getText().toString());
        // The order time is set by the server, so it is compared with the server's stored order
        // and not with a literal.
        assertEquals(server.orders.get(0).get("orderTime"), activity.timeTxt.getText().toString());
        // The picture arrives on a background thread, so the test waits until the drawable holds a
        // 64-pixel-wide bitmap instead of the placeholder.
        await(() -> ((BitmapDrawable) activity.citizenImg.getDrawable()).getBitmap().getWidth() == 64);
    }

    @Test
    public void eachStatusHasItsLabelAndUnknownOrdersLeaveTheLayout() throws Exception {
        // Id "99" matches no order, so the name stays empty, and the same screen is then reused
        // for showDetails.
        CitizenOrderDetailsActivity activity = open("99");
        assertEquals("", activity.nameTxt.getText().toString());
        // Triples of status code, expected label and expected background: codes 1 and 2 share 待接单,
        // and 5 and 6 share 已失效.
        Object[] statuses = {"1", "待接单", R.drawable.shape_violet_corner_bg, "2", "待接单", R.drawable.shape_violet_corner_bg,
                "3", "已接单", R.drawable.shape_blue_corner_bg, "4", "已完成", R.drawable.shape_green_corner_bg,
                "5", "已失效", R.drawable.shape_gray_corner_bg, "6", "已失效", R.drawable.shape_gray_corner_bg};
        for (int i = 0; i < statuses.length; i += 3) {
            // The bean is built with Gson because CitizenOrderBean has no setters.
            activity.showDetails(new Gson().fromJson("{\"orderStatus\":\"" + statuses[i]
                    + "\",\"serviceBeginTime\":\"2027-03-05 09:30\",\"serviceEndTime\":\"2027-03-06 11:00\"}", CitizenOrderBean.class));
            assertEquals(statuses[i + 1], activity.statusBtn.getText().toString());
            assertEquals(statuses[i + 2], shadowOf(activity.statusBtn.getBackground()).getCreatedFromResId());
        }
        // The beans' times lie on different days, so both full times are kept.
        assertEquals("2027-03-05 09:30-2027-03-06 11:00", activity.serverTimeTxt.getText().toString());
        // No bean carried a picture URL, so the picture is still the placeholder resource.
        assertEquals(R.drawable.head_placeholder, shadowOf(activity.citizenImg.getDrawable()).getCreatedFromResId());
    }
}
