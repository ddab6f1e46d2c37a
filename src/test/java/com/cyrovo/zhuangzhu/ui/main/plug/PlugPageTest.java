/*
 * Tests a station's page and its detail, parking, order and statistics tabs against the records
 * held in server.state. Each test signs in once through tapped, which keeps the main screen in a
 * field, then taps a station row and builds the started page with start. Tabs are reached through
 * tab, which finds the pager's fragment by its switcher tag. Their lists are read as text after
 * layout gives them a fixed width and a tall height. Expected totals, pages and first rows are
 * computed from the server's records, sorted newest first by records, so changing those records
 * changes the expected results.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.cyrovo.zhuangzhu.R;
import com.cyrovo.zhuangzhu.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A station's page, opened from the station list, and its four tabs. */
public class PlugPageTest extends ScreenTest {
    /**
     * The main screen after sign-in, kept so later taps in the same test reuse it instead of
     * signing in again; null until the first tap.
     */
    private Activity main;

    @Test
    public void networkedStationHasFourTabs() throws Exception {
        Activity page = open("科技园充电站");
        View indicator = page.findViewById(R.id.indicator);
        assertEquals("详情\n车位\n订单\n统计\n", texts(indicator));
        assertTrue(texts(page.getWindow().getDecorView()).contains("科技园充电站\n"));
        click(indicator, "统计");
        // Tabs count from 0, so the fourth, statistics, is item 3.
        assertEquals(3, ((ViewPager) page.findViewById(R.id.pager)).getCurrentItem());
        // a station that is not networked has only its detail
        assertEquals("详情\n", texts(open("翠竹小区私桩").findViewById(R.id.indicator)));
        // a page opened on a given tab shows that tab
        Activity orders = start(tapped("科技园充电站").putExtra("page", 2));
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void detailTabAndMapShowTheStation() throws Exception {
        Activity page = open("科技园充电站");
        final View detail = tab(page, 0).getView();
        // The detail loads asynchronously, so its address is awaited before the rest of the text
        // is checked.
        waitUntil(() -> texts(detail).contains("深圳市南山区科技园科苑路15号"));
        assertTrue(texts(detail).contains("充电费：1.00元/度\n服务费：0.50元/度\n停车费：前2小时免费\n0755-86001234\n"
                + "对外开放，全部车型\n周一至周日 00:00-24:00\n"));
        assertCamera(((TextureMapView) detail.findViewById(R.id.map)).getMap());

        detail.findViewById(R.id.btn_guide).performClick();
        // The guide button starts a map screen; its intent is taken from the page and built so its
        // map can be checked the same way as the detail's.
        Activity map = start(shadowOf(page).getNextStartedActivity());
        assertTrue(texts(map.getWindow().getDecorView()).contains("深圳市南山区科技园科苑路15号\n"));
        assertCamera(((TextureMapView) map.findViewById(R.id.map)).getMap());
    }

    @Test
    public void parkingTabShowsAreasAndReadings() throws Exception {
        Activity page = open("科技园充电站");
        click(page.findViewById(R.id.indicator), "车位");
        final PageFragmentParking parking = (PageFragmentParking) tab(page, 1);
        // layout returns the view, so the fragment is laid out and read in one step; the row
        // appears once the readings have loaded.
        waitUntil(() -> texts(layout(parking.getView())).contains("A01号直流桩"));
        assertTrue(texts(parking.mFancyCoverFlow).contains("A区\n3个车位\n"));
        assertTrue(texts(parking.mRecyclerView).startsWith("A01\n充电中\nA01号直流桩\n380.5V\n62.3A\n18.6度\n"));

        // Selecting the second area switches the list to that area's points, which the wait
        // detects through the B02 row.
        parking.mFancyCoverFlow.setSelection(1);
        waitUntil(() -> texts(layout(parking.getView())).contains("B02"));
        // An offline point shows a notice instead of voltage, current and energy.
        assertEquals("B01\n离线\nB01号交流桩\n设备未联网，无实时数据\nB02\n充电中\nB02号交流桩\n220.1V\n31.8A\n6.4度\n",
                texts(parking.mRecyclerView));
        // Tapping the second row, B02, opens a dialog that repeats its readings with labels.
        parking.mRecyclerView.getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("B02号交流桩\n电压：\n220.1V\n电流：\n31.8A\n电量：\n6.4度\n", texts(dialog.getWindow().getDecorView()));
    }

    @Test
    public void ordersTabPagesAndOpensAnOrder() throws Exception {
        Activity page = open("科技园充电站");
        click(page.findViewById(R.id.indicator), "订单");
        final PageFragmentOrder orders = (PageFragmentOrder) tab(page, 2);
        waitUntil(() -> orders.chargeRecords.size() == 10);
        // records sorts the server's records newest first, the order the tab shows, so index 0 is
        // the expected first row.
        List<Map<String, Object>> records = records("s101");
        assertEquals(records.get(0).get("id"), orders.chargeRecords.get(0).getId());
        layout(orders.getView());
        // The row text is built from the same record, so the check covers the formats of the date
        // range, paid status, space, fee, energy and duration rather than fixed values.
        assertEquals(String.format("%s - %s\n已支付\n%s\n￥%s\n电量：%s度\n时长：%s\n", records.get(0).get("startTime"),
                records.get(0).get("endTime"), records.get(0).get("parkNo"), records.get(0).get("fee"),
                records.get(0).get("electricity"), records.get(0).get("timeDesc")), texts(orders.mRecyclerView.getChildAt(0)));

        orders.mRecyclerView.getChildAt(0).performClick();
        final Activity detail = start(shadowOf(page).getNextStartedActivity());
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains(String.valueOf(records.get(0).get("id"))));
        assertTrue(texts(detail.getWindow().getDecorView()).contains(String.format("充电时长\n%s\n电量\n%s度\n用户来源\n微信\n用户昵称\n%s\n充电站\n科技园充电站\n车位\n%s\n",
                records.get(0).get("timeDesc"), records.get(0).get("electricity"), records.get(0).get("userName"), records.get(0).get("parkNo"))));

        // The station has 23 records, so one more page gives 10 + 10 = 20 and a second adds the
        // last 3. An item count of 23 then shows no footer row is left.
        loadMore(orders.mRecyclerView);
        waitUntil(() -> orders.chargeRecords.size() == 20 && !orders.loading);
        loadMore(orders.mRecyclerView);
        waitUntil(() -> orders.chargeRecords.size() == 23 && !orders.loading);
        assertEquals(records.get(22).get("id"), orders.chargeRecords.get(22).getId());
        assertEquals(23, orders.mRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void statisticsTabAddsUpTheRecords() throws Exception {
        Activity page = open("科技园充电站");
        click(page.findViewById(R.id.indicator), "统计");
        final PageFragmentStatistic statistic = (PageFragmentStatistic) tab(page, 3);
        // Eleven rows make a full first page: one total row followed by ten months.
        waitUntil(() -> statistic.statistics.size() == 11);
        // Totals are summed from the raw record strings with BigDecimal, so no rounding enters the
        // expected values.
        BigDecimal fee = BigDecimal.ZERO, elec = BigDecimal.ZERO;
        for (Map<String, Object> record : records("s101")) {
            fee = fee.add(new BigDecimal((String) record.get("fee")));
            elec = elec.add(new BigDecimal((String) record.get("electricity")));
        }
        layout(statistic.getView());
        // The first row shows the fee total, the count of 23 records and the energy total.
        assertEquals("￥" + fee + "\n23次\n" + elec + "度\n", texts(statistic.mRecyclerView.getChildAt(0)));
        SimpleDateFormat month = new SimpleDateFormat("yyyy-MM");
        // The current month is computed in the Asia/Shanghai zone, so the check does not depend on
        // the zone the test runs in.
        month.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        assertTrue(texts(statistic.mRecyclerView.getChildAt(1)).startsWith(month.format(new Date()) + "（本月）\n"));

        loadMore(statistic.mRecyclerView);
        // A second page brings the months to twelve, which makes 13 rows with the total row.
        waitUntil(() -> statistic.statistics.size() == 13 && !statistic.loading);
        assertEquals(13, statistic.mRecyclerView.getAdapter().getItemCount());
        int num = 0;
        BigDecimal monthFees = BigDecimal.ZERO;
        // Skipping the total row, the twelve months must add up to the same 23 records and fee
        // total. BigDecimal equals also compares scale, so the month fees must sum with the same
        // number of decimals as the total.
        for (PlugApi.Statistic row : statistic.statistics.subList(1, 13)) {
            num += row.getNum();
            monthFees = monthFees.add(new BigDecimal(row.getFee()));
        }
        assertEquals(23, num);
        assertEquals(fee, monthFees);
    }

    @Test
    public void stationWithoutRecordsShowsZeroTotals() throws Exception {
        // records returns the stored list itself, so clearing it empties the server's records for
        // the station.
        records("s101").clear();
        Activity page = open("科技园充电站");
        click(page.findViewById(R.id.indicator), "统计");
        final PageFragmentStatistic statistic = (PageFragmentStatistic) tab(page, 3);
        // With no records, only the total row exists.
        waitUntil(() -> statistic.statistics.size() == 1 && !statistic.loading);
        layout(statistic.getView());
        assertEquals("￥0.00\n0次\n0.0度\n", texts(statistic.mRecyclerView));
    }

    @Test
    public void refreshWithNoRecordsLeftEmptiesTheOrders() throws Exception {
        Activity page = open("科技园充电站");
        click(page.findViewById(R.id.indicator), "订单");
        final PageFragmentOrder orders = (PageFragmentOrder) tab(page, 2);
        waitUntil(() -> orders.chargeRecords.size() == 10);
        // Records are cleared after the first page is shown. Pulling to refresh then reloads from
        // the empty list, which empties the adapter and shows the empty view.
        records("s101").clear();
        pull(orders.mSwipeRefreshLayout);
        waitUntil(() -> !orders.loading);
        assertEquals(0, orders.mRecyclerView.getAdapter().getItemCount());
        assertEquals("暂无订单，点击刷新\n", texts(orders.mEmpty));
    }

    @Test
    public void nineMonthsAreOnePageAndNoAreasShowTheEmptyView() throws Exception {
        // The parking tab shows its empty view. The statistics fill ten rows, the total and nine
        // months, which is fewer than a full page, so there is no footer and the item count equals
        // the rows.
        Activity page = open("滨海大道充电站");
        final PageFragmentParking parking = (PageFragmentParking) tab(page, 1);
        waitUntil(() -> !parking.loading);
        assertEquals("暂无车位信息\n", texts(parking.mEmpty));
        click(page.findViewById(R.id.indicator), "统计");
        final PageFragmentStatistic statistic = (PageFragmentStatistic) tab(page, 3);
        waitUntil(() -> statistic.statistics.size() == 10 && !statistic.loading);
        assertEquals(10, statistic.mRecyclerView.getAdapter().getItemCount());
    }

    // ---- helpers ----

    /** Signs in (once), taps the station in the list and returns its page. */
    private Activity open(final String station) throws Exception {
        return start(tapped(station));
    }

    /** Signs in (once), taps the station in the list and returns the intent of its page. */
    private Intent tapped(final String station) throws Exception {
        // Sign-in runs only on the first call in a test; later calls reuse main.
        if (main == null) {
            final Activity login = launch();
            ((EditText) login.findViewById(R.id.user_name)).setText("13800138000");
            ((EditText) login.findViewById(R.id.password)).setText("abc12345");
            login.findViewById(R.id.btnLogin).performClick();
            // Login starts the main screen only after the server accepts the credentials, so the
            // started intent is polled for.
            waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
            main = start(shadowOf(login).getNextStartedActivity());
        }
        final View list = main.findViewById(R.id.recycler_view);
        // The list is laid out on each check because rows attach only after a layout pass.
        waitUntil(() -> texts(layout(list)).contains(station));
        click(list, station);
        // Returns the intent the tap started without building its activity, so callers can add
        // extras first.
        return shadowOf(main).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) throws Exception {
        // The activity class is read from the intent's component and built through setup. The
        // activity is then laid out and idled so its first work has run.
        Activity activity = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        layout(activity.getWindow().getDecorView());
        idle();
        return activity;
    }

    /** The tab fragment at that position of the station page. */
    private static Fragment tab(Activity page, int position) {
        // The page is laid out and idled first so the pager creates its fragments.
        layout(page.getWindow().getDecorView());
        idle();
        for (Fragment fragment : ((FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PlugPageFragment) {
                // FragmentPagerAdapter tags the fragments it adds as android:switcher: followed by
                // the pager id and position, so this finds a tab without touching the adapter; it
                // gives null if that tab has not been created.
                return fragment.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
            }
        }
        throw new AssertionError("no station page");
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> records(String station) {
        // The stored list itself is sorted in place, newest start first, so tests that change it
        // change what the server returns.
        List<Map<String, Object>> records = ((Map<String, Map<String, List<Map<String, Object>>>>) server.state.get("plug")).get(station).get("records");
        records.sort((a, b) -> Long.compare(((Number) b.get("start")).longValue(), ((Number) a.get("start")).longValue()));
        return records;
    }

    /** Shows the end of the list and taps its footer. */
    private static void loadMore(RecyclerView list) {
        // The footer is attached only when the list is scrolled to its end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        click(list, "点击加载更多");
    }


    /** Clicks the (clickable) view that holds the text, under root. */
    private static void click(View root, String text) {
        View found = find(layout(root), text);
        // The text is often on a child view, so the search climbs to the first clickable ancestor,
        // which handles the tap.
        while (found != null && !found.isClickable()) {
            found = (View) found.getParent();
        }
        // A miss throws, so the test fails with the missing text named.
        if (found == null) {
            throw new AssertionError("no " + text);
        }
        found.performClick();
        idle();
    }


    private static void assertCamera(AMap map) {
        // Both maps open at zoom 15 with a single marker, and the camera and the marker sit on the
        // same point.
        assertEquals(15f, map.getCameraPosition().zoom, 0);
        assertEquals(1, map.getMapScreenMarkers().size());
        for (LatLng at : new LatLng[]{map.getCameraPosition().target, map.getMapScreenMarkers().get(0).getPosition()}) {
            assertEquals(22.540503, at.latitude, 1e-9);
            assertEquals(113.934528, at.longitude, 1e-9);
        }
    }

    private static View layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getRootView() == view ? 1280 : 2400, View.MeasureSpec.EXACTLY));
        // The view keeps its current left and top, so laying out a child does not move it; the
        // view is returned for chaining.
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + 720, view.getTop() + view.getMeasuredHeight());
        return view;
    }
}
