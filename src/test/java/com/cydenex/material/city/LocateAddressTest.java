/*
 * Checks the map screen reached from supplier registration and from confirm receipt, both through
 * openMap(), which taps the caller's positioning button and opens the started intent. The
 * registration test types a search, waits for the error toast from the place search, and then
 * clears the field. It finally feeds a chosen place back to the registration screen as a result
 * and checks the address line built from it.
 */
package com.cydenex.material.city;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.amap.api.maps.MapView;
import com.cydenex.material.AppTest;
import com.cydenex.material.R;
import com.cydenex.material.ui.home.activity.ConfirmReceiptActivity;
import com.cydenex.material.ui.home.activity.LocateSurroundingActivity;
import com.cydenex.material.ui.login.activity.LoginActivity;
import com.cydenex.material.ui.login.activity.SupplierActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The map screen opens from registration and from confirm receipt; its places and tips come from
 * AMap's own servers, which no machine here reaches, so the job stops at their error.
 */
public class LocateAddressTest extends AppTest {

    @Test
    public void registrationOpensTheMapWhoseSearchStopsAtAMapsServers() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        click(login, R.id.registered);
        SupplierActivity s = next(SupplierActivity.class);
        LocateSurroundingActivity map = openMap(s);
        assertEquals("定位地址", text(map, R.id.tv_title));
        // The map view has created its map object.
        assertNotNull(((MapView) map.findViewById(R.id.map_view)).getMap());
        type(map, R.id.edit, "建材市场");
        assertEquals("搜索", text(map, R.id.search_tv));
        // While text is typed, the button reads 搜索 and the ll block is hidden; clearing the field
        // brings back 取消 and shows the block.
        assertEquals(View.GONE, map.findViewById(R.id.ll).getVisibility());
        click(map, R.id.search_ll);
        // The place search fails at the remote service, and its toast starting with 错误码 : shows
        // the request was sent.
        waitUntil("AMap's error", () -> toast() != null && toast().startsWith("错误码 :"));
        type(map, R.id.edit, "");
        assertEquals("取消", text(map, R.id.search_tv));
        assertEquals(View.VISIBLE, map.findViewById(R.id.ll).getVisibility());

        // the answer a tapped place gives fills the address field
        shadowOf(s).receiveResult(new Intent(s, LocateSurroundingActivity.class), LocateSurroundingActivity.RESULT_CODE,
                new Intent().putExtra("latitude", "30.37").putExtra("longitude", "120.03").putExtra("province", "浙江省")
                        .putExtra("city", "杭州市").putExtra("region", "余杭区").putExtra("cityAddress", "良渚街道建材市场"));
        // The address line joins province, city, region and cityAddress in that order; latitude
        // and longitude do not appear in it.
        assertEquals("浙江省杭州市余杭区良渚街道建材市场", text(s, R.id.supplierDetailedAddress));
    }

    @Test
    public void confirmReceiptOpensTheMap() {
        login();
        // The screen is opened for order 1021 after login, and only the start of the map is
        // checked.
        openMap(open(ConfirmReceiptActivity.class, new Intent().putExtra("orderId", "1021")));
    }

    /** Taps the screen's positioning button; the map screen is started for its result. */
    static LocateSurroundingActivity openMap(Activity caller) {
        click(caller, R.id.positioning);
        ShadowActivity.IntentForResult r = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(LocateSurroundingActivity.class.getName(), r.intent.getComponent().getClassName());
        // The map is started for a result with request code 1000.
        assertEquals(1000, r.requestCode);
        return open(LocateSurroundingActivity.class, r.intent);
    }
}
