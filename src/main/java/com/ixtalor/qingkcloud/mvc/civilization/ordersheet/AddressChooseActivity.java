/*
 * Lists the addresses that the Geocoder gives for the device's last known location. Tapping one
 * returns it with its coordinates ("address", "longitude", "latitude") as RESULT_OK.
 */
package com.ixtalor.qingkcloud.mvc.civilization.ordersheet;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.qingk.redrsfeoowcpsfabwtobdecouoascwpx.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AddressChooseActivity extends BaseActivity {
    /**
     * Starts empty and is replaced by the Geocoder's list. initData builds one row per entry in
     * order, so a row's position indexes this list.
     */
    private List<Address> addresses = new ArrayList<>();

    @Override
    protected String setTitle() {
        return "选择地址";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_choose;
    }

    @Override
    public void initView() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Uses the GPS provider's last fix first and the network provider's as a fallback. With
        // neither, the list stays empty.
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location != null) {
            try {
                // Asks for at most 10 addresses in the Chinese locale. A failed lookup is logged
                // and leaves the list empty.
                List<Address> found = new Geocoder(this, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 10);
                // A null answer keeps the empty list, so initData can always loop over addresses.
                if (found != null) {
                    addresses = found;
                }
            } catch (Exception e) {
                PrintLog.printDebug("AddressChooseActivity", "no address: " + e);
            }
        }
    }

    @Override
    public void initData() {
        List<String> lines = new ArrayList<>();
        for (Address address : addresses) {
            // Only the first address line of each entry is shown, and it is what a tap returns.
            lines.add(address.getAddressLine(0));
        }
        ListView list = findViewById(R.id.address_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Address address = addresses.get(position);
            // The address is the tapped row's own text. The coordinates go back as strings, so a
            // latitude of 30.2 arrives as "30.2".
            setResult(RESULT_OK, new Intent().putExtra("address", lines.get(position))
                    .putExtra("longitude", String.valueOf(address.getLongitude()))
                    .putExtra("latitude", String.valueOf(address.getLatitude())));
            // finish hands RESULT_OK and this intent back to the activity that started the
            // chooser.
            finish();
        });
    }

    @Override
    public void onClick(View v) {
    }
}
