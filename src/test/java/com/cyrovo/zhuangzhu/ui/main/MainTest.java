/*
 * Checks the station list that opens after sign-in, and log out. stationListInThreeGroups adds
 * stations straight into the test server's state with addStation and checks when the list shows
 * them: after a pull to refresh, not after a return to the screen within 5 s, and after one later
 * than that. The rows are read once layout has made the RecyclerView build them, and the group
 * titles come from header, which binds the adapter's header holder for a row position.
 * logoutReturnsToSignIn confirms the log-out dialog and follows the intent to the sign-in screen.
 */
package com.cyrovo.zhuangzhu.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrovo.zhuangzhu.App;
import com.cyrovo.zhuangzhu.R;
import com.cyrovo.zhuangzhu.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The station list after sign-in, and log out. */
public class MainTest extends ScreenTest {
    /**
     * Kept as a field so the test can take the main screen through pause, stop, restart and
     * resume.
     */
    private ActivityController<? extends Activity> controller;

    @Test
    public void stationListInThreeGroups() throws Exception {
        controller = signIn();
        Activity main = controller.get();
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.recycler_view);
        // The list is laid out before it is read each time, since a RecyclerView only builds rows
        // during layout.
        waitUntil(() -> texts(layout(list)).contains("科技园充电站"));
        // the entry row, then each group newest first; the build group shows no badge
        assertEquals("桩主申请\n提交新的建站&运营申请\n"
                + "滨海大道充电站\n上线：2016-04-01\n管理：8个车位\n维护中\n"
                + "科技园充电站\n上线：2016-01-01\n管理：12个车位\n"
                + "翠竹小区私桩\n上线：2016-02-01\n管理：2个车位\n网络异常\n"
                + "机场东停车场（建设中）\n管理：20个车位\n", texts(list));
        // Row 0 is the entry row, rows 1 and 2 are the first group, row 3 the second and row 4 the
        // third, so these positions open each group.
        assertEquals("已联网站点（2）", header(list, 1));
        assertEquals("未联网站点（1）", header(list, 3));
        assertEquals("未上线站点（1）", header(list, 4));

        // pull to refresh shows a station the server has added since
        addStation("homeData", "s202", "南山公寓私桩", 1467331200000L);
        View swipe = main.findViewById(R.id.swipe_refresh_layout);
        pull(swipe);
        waitUntil(() -> texts(layout(list)).contains("南山公寓私桩"));
        // A station added to "homeData" joins the 未联网 group, whose count goes from 1 to 2.
        assertEquals("未联网站点（2）", header(list, 3));

        // coming back within 5 s keeps the list; after longer it reloads
        addStation("buildData", "s302", "前海停车楼（建设中）", 0);
        // A full stop and restart that comes back within 5 s must not reload the list.
        controller.pause().stop().restart().start().resume();
        Thread.sleep(300);
        idle();
        assertTrue(!texts(layout(list)).contains("前海停车楼"));
        controller.pause().stop();
        // 5200 ms is past the 5 s limit, so this return reloads the list.
        Thread.sleep(5200);
        controller.restart().start().resume();
        waitUntil(() -> texts(layout(list)).contains("前海停车楼（建设中）"));
        // With two rows in each group, the third group holds rows 5 and 6, and row 6 belongs to
        // it.
        assertEquals("未上线站点（2）", header(list, 6));
    }

    @Test
    public void logoutReturnsToSignIn() throws Exception {
        controller = signIn();
        Activity main = controller.get();
        find(main.getWindow().getDecorView(), "退出登录").performClick();
        idle();
        View submit = ShadowDialog.getLatestDialog().findViewById(R.id.submit);
        // The dialog asks before logging out; its submit button confirms.
        assertEquals("确定要退出当前账号吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        submit.performClick();
        idle();
        assertTrue(main.isFinishing());
        assertNull(App.getInstance().getToken());
        // Log out clears both the token and the current user in the App.
        assertNull(App.getInstance().getCurrentUser());

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("com.cyrovo.zhuangzhu.ui.login.LoginFragment", next.getStringExtra("fragment_name"));
        // The sign-in screen runs as a LoginFragment inside MainActivity, named by the intent's
        // fragment_name extra.
        Activity login = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // the account of the last sign-in is filled in
        assertEquals("13800138000", ((EditText) login.findViewById(R.id.user_name)).getText().toString());
    }

    @SuppressWarnings("unchecked")
    private void addStation(String group, String id, String name, long onlineTime) {
        // Builds a station with the same keys as the server's other station entries; an onlineTime
        // of 0 is passed for the station under construction.
        Map<String, Object> station = new LinkedHashMap<String, Object>();
        station.put("id", id);
        station.put("name", name);
        station.put("abnormal", 0);
        station.put("image", java.util.Collections.singletonMap("filename", ""));
        station.put("quantity", 4);
        station.put("onlineTime", onlineTime);
        Map<String, Map<String, List<Map<String, Object>>>> stations =
                (Map<String, Map<String, List<Map<String, Object>>>>) server.state.get("stations");
        // Stations are grouped per user id; 10001 is the account that signIn uses.
        stations.get("10001").get(group).add(station);
    }


    /** The group header that the list draws above the row at this position. */
    private static String header(RecyclerView list, int position) {
        MainAdapter adapter = (MainAdapter) list.getAdapter();
        // Creates and binds the header holder directly instead of reading what the list has drawn.
        RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(list);
        adapter.onBindHeaderViewHolder(holder, position);
        return ((TextView) holder.itemView).getText().toString();
    }


    private static View layout(View view) {
        // A tall fixed size of 720 by 2000 makes the RecyclerView build enough rows for texts to
        // see the whole list.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 2000);
        return view;
    }

}
