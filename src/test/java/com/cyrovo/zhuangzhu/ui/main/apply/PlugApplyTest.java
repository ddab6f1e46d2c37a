/*
 * Drives the new-station application through its screens against the test server and checks what
 * the server stores. The main test grants location permission and sets the device position through
 * static fields of the location client. It then signs in, follows the list into the map, searches
 * and picks a place, fills the form and reads the stored application back from server.state. A
 * second test checks where the map camera stays when the location client reports an error. A third
 * hosts the form fragment directly to check how input is refused. Static fields set here outlive
 * the test, so the test that sets an error code restores it.
 */
package com.cyrovo.zhuangzhu.ui.main.apply;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.cyrovo.zhuangzhu.R;
import com.cyrovo.zhuangzhu.ui.BaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The new-station application, from the station list's first row to the stored application. */
public class PlugApplyTest extends ApplyScreens {

    @Test
    public void applyFromStationList() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The position is set before the map opens, so it is in place for the map's first address
        // lookup.
        AMapLocationClient.deviceLatitude = 39.9087;
        AMapLocationClient.deviceLongitude = 116.4597;
        final Activity list = signIn().get();
        // The entry appears only once the list has loaded, so it is polled for rather than looked
        // up once.
        waitUntil(() -> list.findViewById(R.id.layout_request_for_charger) != null);
        click(list.findViewById(R.id.layout_request_for_charger));

        // the map centres on the device and names the place
        final Activity map = follow(list).get();
        final TextView address = (TextView) map.findViewById(R.id.address);
        // The address is read only after submit is enabled, the test's signal that the map has
        // finished resolving its position.
        waitUntil(() -> map.findViewById(R.id.submit).isEnabled());
        assertEquals("北京市朝阳区建国门外大街1号", address.getText().toString());

        // search within the city and 2 km, pick a place: the map moves there
        click(map.findViewById(R.id.search));
        EditText query = (EditText) map.findViewById(R.id.edit_query);
        query.setText("停车场");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final RecyclerView results = (RecyclerView) map.findViewById(R.id.recycler_view);
        waitUntil(() -> results.getAdapter().getItemCount() > 0);
        // Rows are attached only after a layout pass, and row() below scans attached children
        // only, so the list is laid out first.
        layout(results);
        assertEquals(10, ((SearchAddressAdapter) results.getAdapter()).getDataCount());
        // Both names must be absent from the shown rows, so a place outside the limits that slips
        // through the filter fails here.
        assertTrue(!texts(results).contains("王府井停车场") && !texts(results).contains("招商局大厦停车场"));
        click(row(results, "嘉里中心停车场"));
        // Picking a row is asynchronous: the test waits until submit is enabled again and the
        // address has switched to the picked place's street.
        waitUntil(() -> map.findViewById(R.id.submit).isEnabled()
                && address.getText().toString().endsWith("光华路1号"));
        // The search box is gone from the hierarchy once a place is picked, so findViewById gives
        // null.
        assertEquals(null, map.findViewById(R.id.edit_query));
        click(map.findViewById(R.id.submit));

        // the form: street pre-filled, the rest typed in
        final Activity form = follow(map).get();
        assertEquals("光华路1号", ((EditText) form.findViewById(R.id.detail_address)).getText().toString());
        assertEquals("北京市 北京市 朝阳区", ((TextView) form.findViewById(R.id.address)).getText().toString());
        // The charger quantity starts at 1; two taps on plus make it 3, the quantity asserted in
        // the stored application.
        click(form.findViewById(R.id.plus));
        click(form.findViewById(R.id.plus));
        type(form, R.id.other_address, "B2层");
        type(form, R.id.carTypeEdt, "特斯拉");
        type(form, R.id.otherNeedEdt, "快充");
        type(form, R.id.nameEdt, "王工");
        type(form, R.id.mailEdt, "wang@voltgrid.example");
        type(form, R.id.phoneEdt, "13912345678");
        click(form.findViewById(R.id.submitBtn));
        // Both the dialog and its message view are awaited, since the dialog can exist before its
        // message view is found in it.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.message) != null);
        assertEquals("您的桩主申请已提交成功",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        assertEquals(1, applications().size());

        // The stored coordinates are the picked place's, not the device position set at the start,
        // which shows the pick moved the submitted location.
        Map<String, String> stored = applications().get(0);
        assertEquals("13800138000", stored.get("account"));
        assertEquals("10001", stored.get("uid"));
        assertEquals(39.914, Double.parseDouble(stored.get("lat")), 1e-9);
        assertEquals(116.457, Double.parseDouble(stored.get("lng")), 1e-9);
        assertEquals("北京市", stored.get("province"));
        assertEquals("朝阳区", stored.get("district"));
        assertEquals("光华路1号", stored.get("address"));
        assertEquals("B2层", stored.get("addressExt"));
        assertEquals("3", stored.get("quantity"));
        assertEquals("特斯拉", stored.get("carType"));
        assertEquals("快充", stored.get("areaOtherRequirement"));
        assertEquals("王工", stored.get("username"));
        assertEquals("wang@voltgrid.example", stored.get("email"));
        assertEquals("13912345678", stored.get("phone"));
    }

    @Test
    public void failedFixLeavesTheMapWhereItIs() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The error code makes the location client report a failure; the finally block restores 0
        // because the field is static and would otherwise carry into later tests.
        AMapLocationClient.deviceErrorCode = 4;
        try {
            Activity list = signIn().get();
            waitUntil(() -> list.findViewById(R.id.layout_request_for_charger) != null);
            click(list.findViewById(R.id.layout_request_for_charger));
            Activity map = follow(list).get();
            // idle lets the map process its pending work, including the failed location request,
            // before the camera is read.
            idle();
            LatLng target = ((TextureMapView) map.findViewById(R.id.map)).getMap().getCameraPosition().target;
            // With no location result, the camera is expected at this fixed position rather than
            // at the device's.
            assertEquals(39.90923, target.latitude, 1e-9);
            assertEquals(116.397428, target.longitude, 1e-9);
        } finally {
            AMapLocationClient.deviceErrorCode = 0;
        }
    }

    @Test
    public void wrongInputIsRefused() throws Exception {
        // Only the sign-in is needed here; the form is opened directly, so no list or map step
        // runs.
        signIn();
        Bundle args = new Bundle();
        args.putDouble("lat", 39.9087);
        args.putDouble("lng", 116.4597);
        args.putString("province", "北京市");
        args.putString("city", "北京市");
        args.putString("district", "朝阳区");
        args.putString("road", "建国门外大街1号");
        // The extras carry the place that the map would otherwise pass on, and fragment_name tells
        // BaseActivity to show the application form.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtras(args)
                .putExtra("fragment_name", PlugApplyFragment.class.getCanonicalName());
        Activity form = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        type(form, R.id.nameEdt, "王工");
        // The mail has nothing after the domain name, which the form refuses with a toast, so
        // nothing reaches the server.
        type(form, R.id.mailEdt, "wang@voltgrid");
        type(form, R.id.phoneEdt, "13800138000");
        click(form.findViewById(R.id.submitBtn));
        assertEquals("邮箱地址不正确", toast());
        assertTrue(applications().isEmpty());

        // Eleven digits typed into the space count are capped: a toast reports the limit and the
        // field is rewritten to 99.
        type(form, R.id.park_num_count, "12345678901");
        assertEquals("车位数量最多为99", toast());
        assertEquals("99", ((TextView) form.findViewById(R.id.park_num_count)).getText().toString());
    }

    /**
     * Matches the title followed by a newline at the start of a row's text, so a title that is
     * only the start of another row's title does not match. Only attached children are searched,
     * which is why the list is laid out first. A miss lists every shown text so it is easy to
     * read.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).startsWith(title + "\n")) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(title + " not in\n" + texts(list));
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, String>> applications() {
        return (List<Map<String, String>>) server.state.get("applications");
    }
}
