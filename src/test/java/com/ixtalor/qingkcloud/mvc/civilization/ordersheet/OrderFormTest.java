/*
 * Drives CitizenOrderAddActivity under Robolectric against the OrderServer that ServerTestBase
 * starts on port 18089 before each test. Most tests open the form through openForm, which waits
 * for the order types and organizations to load. They then act through the activity's bound views
 * and read results from its fields, toasts, dialogs and started activities. Replies arrive on
 * other threads, so steps that reach the server end with await or a main-looper idle. The private
 * helpers drive the option picker, the time dialog and the confirm dialog.
 */
package com.ixtalor.qingkcloud.mvc.civilization.ordersheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixtalor.qingkcloud.web.WebActivity;
import com.qingk.redrsfeoowcpsfabwtobdecouoascwpx.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import butterknife.Unbinder;

public class OrderFormTest extends ServerTestBase {

    @Test
    public void opensWithTitleAndBoundViewsAndUnbindsOnce() throws Exception {
        CitizenOrderAddActivity activity = openForm();
        assertEquals("我要点单", activity.getActionBar().getTitle());
        assertEquals("请输入地址", activity.tvAddressChoose.getText().toString());
        // After unbind the bound fields are cleared, so troubleEdit reads null, and a second
        // unbind on the same binder throws IllegalStateException.
        Unbinder unbinder = new CitizenOrderAddActivity_ViewBinding(activity);
        unbinder.unbind();
        assertNull(activity.troubleEdit);
        assertThrows(IllegalStateException.class, unbinder::unbind);
    }

    @Test
    public void loadsOrderTypesAndOrganizationsAsBeans() throws Exception {
        CitizenOrderAddActivity activity = openForm();
        // openForm has already waited for three entries in each list, so index 1 is the second
        // entry of each.
        assertEquals("邻里纠纷", activity.orderTypeList.get(1).getItemsName());
        assertEquals("2", activity.orderTypeList.get(1).getItemsValue());
        assertEquals("102", activity.organizationMenuInfoList.get(1).getId());
    }

    @Test
    public void requestFailuresGiveTheReplyCodeOrMinusOne() throws Exception {
        Map<String, String> map = form("model", "civilized/order", "method", "details", "orderId", "99");
        // The server answers this details request with reply code 404, which reaches onFailure
        // unchanged; once the server is stopped no reply comes and the code is -1.
        assertEquals(404, send(map));
        server.stop();
        assertEquals(-1, send(map));
        // Built without openForm, whose wait for three list entries would fail with no server.
        // With empty lists, tapping the type field only toasts and no picker is created.
        CitizenOrderAddActivity activity = Robolectric.buildActivity(CitizenOrderAddActivity.class).setup().get();
        activity.orderTypeTv.performClick();
        assertEquals("暂无可选项", ShadowToast.getTextOfLatestToast());
        assertNull(activity.pvCustomOptions);
    }

    @Test
    public void listPickerSetsTypeAndOrganizationAndCancelKeepsThem() throws Exception {
        CitizenOrderAddActivity activity = openForm();
        // Type index 1 gives 邻里纠纷 with value 2, and organization index 2 gives 志愿者协会 with id 103.
        // The later cancel at index 0 must leave both untouched.
        pick(activity, activity.orderTypeTv, 1, R.id.confirm_tv);
        pick(activity, activity.teamChooseTv, 2, R.id.confirm_tv);
        pick(activity, activity.orderTypeTv, 0, R.id.cancel_tv);
        assertEquals("邻里纠纷", activity.orderTypeTv.getText().toString());
        assertEquals("2", activity.orderType);
        assertEquals("志愿者协会", activity.teamChooseTv.getText().toString());
        assertEquals("103", activity.orgId);
    }

    @Test
    public void timePickerShowsThePickedTimes() throws Exception {
        CitizenOrderAddActivity activity = openForm();
        // Values go to the dialog's NumberPickers in view order as year, month, day, hour and
        // minute, so 2027, 2, 14, 9, 5 shows as 2027-02-14 09:05.
        pickTime(activity.startTimeTv, 2027, 2, 14, 9, 5);
        pickTime(activity.endTimeTv, 2027, 3, 5, 18, 45);
        assertEquals("2027-02-14 09:05", activity.startTimeTv.getText().toString());
        assertEquals("2027-03-05 18:45", activity.endTimeTv.getText().toString());
    }

    /** The host's geocoder, answering with the addresses that the test sets. */
    @Implements(Geocoder.class)
    public static class GeocoderShadow {
        /**
         * Static, so every test that installs this shadow shares it; the address test sets it
         * before the click that reads it.
         */
        static List<Address> addresses;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Ignores the coordinates and the count and returns the list as set, which is null
            // until a test assigns it.
            return addresses;
        }
    }

    @Test
    @Config(shadows = GeocoderShadow.class)
    public void addressChoiceNeedsPermissionAndGpsThenFillsTheForm() throws Exception {
        // Stage one: without the location permission, a click only toasts and starts nothing.
        CitizenOrderAddActivity activity = openForm();
        activity.tvAddressChoose.performClick();
        assertEquals("无法定位，请进入设置开启定位权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Stage two: with the permission but both GPS and network providers off, a dialog offers
        // the location settings. Accepting starts them for a result, and a canceled result toasts
        // a warning.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        activity.tvAddressChoose.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals("取消GPS高精度定位，会导致定位失败！", ShadowToast.getTextOfLatestToast());

        // Stage three: GPS is on with a last known fix and the shadow geocoder returns two
        // addresses. The chooser lists both, and picking the second finishes it with a result.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(30.25);
        location.setLongitude(120.15);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        GeocoderShadow.addresses = Arrays.asList(address("一号路1号", 30.1), address("二号路2号", 30.2));
        activity.tvAddressChoose.performClick();
        Intent choose = shadowOf(activity).getNextStartedActivityForResult().intent;
        AddressChooseActivity chooser = Robolectric.buildActivity(AddressChooseActivity.class, choose).setup().get();
        ListView list = chooser.findViewById(R.id.address_list);
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).performItemClick(1);
        assertTrue(chooser.isFinishing());
        // The chooser's result code and intent are handed to the form through receiveResult.
        shadowOf(activity).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("二号路2号", activity.tvAddressChoose.getText().toString());
    }

    @Test
    public void contentIsCappedAndEachCheckToastsItsFault() throws Exception {
        CitizenOrderAddActivity activity = openForm();
        // 250 characters are cut to 200; the counter shows 200/200 and the limit toast appears.
        activity.troubleEdit.setText("问".repeat(250));
        assertEquals(200, activity.troubleEdit.length());
        assertEquals("200/200", activity.contentLengthTv.getText().toString());
        assertEquals("输入已达上限", ShadowToast.getTextOfLatestToast());
        // From here each confirm stops at the first failing check, so the fields are fixed one at
        // a time in the order the checks run. A single space counts as no text.
        activity.troubleEdit.setText(" ");
        confirmToasts(activity, "请输入您遇到的问题");
        activity.troubleEdit.setText("路灯坏了");
        confirmToasts(activity, "请选择点单类型");
        pick(activity, activity.orderTypeTv, 0, R.id.confirm_tv);
        confirmToasts(activity, "请选择单位");
        pick(activity, activity.teamChooseTv, 0, R.id.confirm_tv);
        confirmToasts(activity, "请选择服务开始时间");
        // With both times set, the cross-day check (the 5th against the 6th) fires before the
        // end-before-start check (09:00 against 09:30).
        activity.startTimeTv.setText("2027-03-05 09:30");
        confirmToasts(activity, "请选择服务结束时间");
        activity.endTimeTv.setText("2027-03-06 10:00");
        confirmToasts(activity, "起止时间不能跨天，请重新选择时间");
        activity.endTimeTv.setText("2027-03-05 09:00");
        confirmToasts(activity, "结束时间不能早于开始时间，请重新选择时间");
        activity.endTimeTv.setText("2027-03-05 10:00");
        activity.nameEdit.setText("Wang");
        confirmToasts(activity, "请输入正确的中文姓名");
        // A middle dot between Chinese characters passes the name check, so the next fault
        // reported is the phone.
        activity.nameEdit.setText("王·小明");
        confirmToasts(activity, "请输入正确的手机号");
        activity.phoneTv.setText("13800000000");
        confirmToasts(activity, "请输入正确的地址信息");
        // With the house number filled, the remaining fault is tvAddressChoose, still unset.
        activity.addressEdit.setText("3号楼");
        confirmToasts(activity, "请输入地址");
    }

    @Test
    public void confirmedOrderReachesTheServerOrReenablesTheButton() throws Exception {
        // The phone is never typed in this test, and the expected orderPersonPhone matches the
        // stored userName.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("userName", "13800000000").putString("user_customerId", "c1").commit();
        CitizenOrderAddActivity activity = openForm();
        activity.troubleEdit.setText("路灯坏了");
        pick(activity, activity.orderTypeTv, 1, R.id.confirm_tv);
        pick(activity, activity.teamChooseTv, 0, R.id.confirm_tv);
        activity.startTimeTv.setText("2027-03-05 09:30");
        activity.endTimeTv.setText("2027-03-05 10:00");
        activity.nameEdit.setText("王小明");
        activity.addressEdit.setText("3号楼");
        // Feeds a location result straight to onActivityResult with request code 10, supplying the
        // address and coordinates without the chooser.
        activity.onActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("address", "二号路2号")
                .putExtra("longitude", "120.15").putExtra("latitude", "30.25"));

        // With the server down the submit fails: the confirm button becomes clickable again and a
        // failure toast shows.
        server.stop();
        confirm(activity);
        await(() -> activity.tvConfrim.isClickable());
        assertEquals("操作失败，请确认后重新尝试", ShadowToast.getTextOfLatestToast());

        // The new server uses the same port as before, and the base class stops whichever instance
        // the field holds after the test.
        server = new server.OrderServer(18089);
        confirm(activity);
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Map<String, String> sent = form("orderContent", "路灯坏了", "customerId", "c1", "orderType", "2", "orgId", "101",
                "orderStartTime", "2027-03-05 09:30", "orderEndTime", "2027-03-05 10:00", "orderPersonName", "王小明",
                "orderPersonPhone", "13800000000", "orderAddress", "二号路2号", "houseNo", "3号楼",
                "longitude", "120.15", "latitude", "30.25");
        // containsAll lets the stored order carry fields beyond those checked. orgId 101 is
        // organization index 0, and orderType 2 is type index 1.
        assertTrue(server.orders.get(0).entrySet().containsAll(sent.entrySet()));
    }

    @Test
    public void checkOpensTheServersOrganizationList() throws Exception {
        CitizenOrderAddActivity activity = openForm();
        activity.checkTv.performClick();
        // The started intent is replayed into a real WebActivity so its WebView's last loaded URL
        // can be read.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        String url = shadowOf(views(web.getWindow().getDecorView(), WebView.class).get(0)).getLastLoadedUrl();
        assertEquals(activity.getString(R.string.server_url) + "organizationlist", url);
        // The page is fetched straight from the server to check that it names all three
        // organizations.
        String page = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page.contains("社区服务中心") && page.contains("街道文明办") && page.contains("志愿者协会"));
    }

    private static void pick(CitizenOrderAddActivity activity, TextView view, int index, int button) {
        view.performClick();
        // The view from pvCustomOptions.e() is searched for its first NumberPicker. The null
        // parent asserted afterwards shows that the pressed button closed the picker.
        View picker = activity.pvCustomOptions.e();
        views(picker, NumberPicker.class).get(0).setValue(index);
        picker.findViewById(button).performClick();
        assertNull(picker.getParent());
    }

    private static void pickTime(TextView view, int... values) {
        view.performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int i = 0; i < values.length; i++) {
            views(dialog, NumberPicker.class).get(i).setValue(values[i]);
        }
        // Every TextView whose text is 确定 is clicked; after that the dialog must no longer be
        // showing.
        for (TextView button : views(dialog, TextView.class)) {
            if ("确定".contentEquals(button.getText())) {
                button.performClick();
            }
        }
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    private static void confirmToasts(CitizenOrderAddActivity activity, String toast) {
        activity.tvConfrim.performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void confirm(CitizenOrderAddActivity activity) {
        activity.tvConfrim.performClick();
        // Confirm first asks in an alert; accepting it and idling the main looper runs the queued
        // submit.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Address address(String line, double latitude) {
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, line);
        address.setLatitude(latitude);
        address.setLongitude(120.1);
        return address;
    }
}
