/*
 * Checks the home dashboard after login: the fan count and introduction dialog, pull-to-refresh
 * picking up an order shipped on the server, how order counters are capped and defaulted, and the
 * two-press back exit. The @Before method logs in and settles, so every test begins on the
 * MainActivity kept in main. texts flattens the dialog's view tree into one string so its name and
 * introduction can be searched together.
 */
package com.cydenex.material.home;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydenex.material.AppTest;
import com.cydenex.material.MainActivity;
import com.cydenex.material.R;
import com.cydenex.material.net.HttpRequest;
import com.cydenex.material.ui.home.bean.HomeBean;
import com.cydenex.material.util.RxJavaBodyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home dashboard: its figures, the introduction dialog, refreshing and leaving (each tile's test starts from it). */
public class HomeTest extends AppTest {
    private MainActivity main;

    @Before
    public void home() {
        main = login();
        settle();
    }

    @Test
    public void showsFansViewsAndTheIntroductionDialog() {
        assertEquals("粉丝：128", text(main, R.id.fansCount));
        click(main, R.id.supplyContent);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        String texts = texts(dialog.getWindow().getDecorView());
        assertTrue(texts, texts.contains("鑫源建材") && texts.contains("十年建材供应经验，现货充足，杭州市区当天送达。"));
    }

    @Test
    public void pullToRefreshShowsTheCurrentCounters() {
        // An order is shipped elsewhere (through the app's own API), so only a reload shows it.
        Map<String, Object> order = new HashMap<>();
        order.put("orderId", 1001);
        order.put("deliveryCompany", "");
        order.put("deliverySn", "");
        // Before this, home shows 12 new orders and 3 awaiting receipt (as LoginTest asserts);
        // shipping order 1001 moves one across, so the refreshed counters must read 11 and 4.
        assertEquals(200, HttpRequest.getApiService().getDelivery(RxJavaBodyUtils.getRequestBody(order)).blockingFirst().getStatus());
        ((SmartRefreshLayout) main.findViewById(R.id.mRefreshLayout)).autoRefresh();
        waitUntil("new counters", () -> text(main, R.id.newOrderCount).equals("11"));
        assertEquals("4", text(main, R.id.preReceiveOrderCount));
    }

    @Test
    public void countersOver999ShowAs999PlusAndMissingOnesAsZero() {
        // The bean goes straight to getHomeContent with no server call: 1000 is above the cap and
        // shows as 999+, 999 shows as is, and the empty signing count and the never-set closed
        // count both show 0.
        HomeBean.DataBean counts = new HomeBean.DataBean();
        counts.setNewOrderCount("1000");
        counts.setPreReceiveOrderCount("999");
        counts.setPreSignOrderCount("");
        main.getHomeContent(counts);
        assertEquals("999+ 999 0 0", text(main, R.id.newOrderCount) + " " + text(main, R.id.preReceiveOrderCount) + " "
                + text(main, R.id.preSignOrderCount) + " " + text(main, R.id.closedOrderCount));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws InterruptedException {
        main.onBackPressed();
        assertToast("再按一次退出程序");
        // Waiting 2.1 s puts the next press outside the two-second window, so it must toast again
        // instead of finishing; the reset clears the first toast so the second check sees a new
        // one.
        Thread.sleep(2100);
        ShadowToast.reset();
        main.onBackPressed();
        assertToast("再按一次退出程序");
        assertFalse(main.isFinishing());
        // This press follows the last one at once, inside the window, so the screen finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Gathers the text of every TextView below view, depth first, one per line; a view that is
     * neither a TextView nor a ViewGroup gives an empty string.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
