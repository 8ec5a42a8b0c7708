/*
 * Exercises the supplier's orders through OrderActivity, whose ViewPager holds one list page per
 * order state, and OrderDetailsActivity, checking each action against the orders stored in
 * MallServer. Most tests log in and open the list from a home tile with orders, find a tab's
 * RecyclerView with list, which waits for the pager's fragment and its first rows, and act on rows
 * through row, confirm and shown. details opens an order by id and waits until its number has
 * loaded. Shipping, receipt and signing move orders between tabs and change the home counters, and
 * receipt photos are fetched back from the server to check what was sent.
 */
package com.cydenex.material.order;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydenex.material.AppTest;
import com.cydenex.material.MainActivity;
import com.cydenex.material.R;
import com.cydenex.material.ui.home.activity.ConfirmReceiptActivity;
import com.cydenex.material.ui.home.activity.OrderActivity;
import com.cydenex.material.ui.home.activity.OrderDetailsActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

import cn.sharesdk.framework.Platform;
import mallserver.MallServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order jobs: the list by state from the home tiles, its actions, the details screen, receipt with photos, sharing. */
public class OrderTest extends AppTest {
    /**
     * The expected strings in the details test give one flag per id in this order.
     */
    private static final int[] ACTIONS = {R.id.share, R.id.modifyPrice, R.id.delivery, R.id.confirmGoods, R.id.signature,
            R.id.modifyNumber};

    @Test
    public void eachHomeTileOpensItsStateTab() {
        MainActivity main = login();
        int[] tiles = {R.id.order, R.id.order1, R.id.order2, R.id.order3, R.id.order4, R.id.order5};
        String[] labels = {"已下单", "已下单", "待收货", "待签收", "已完成", "已取消"};
        for (int i = 0; i < tiles.length; i++) {
            click(main, tiles[i]);
            OrderActivity orders = next(OrderActivity.class);
            // Tiles 0 and 1 both open the first tab and each later tile i opens tab i - 1; e.g.
            // order3 (i = 3) opens tab 2, whose first row reads 待签收.
            int tab = Math.max(i - 1, 0);
            assertEquals(tab, ((ViewPager) orders.findViewById(R.id.viewPager)).getCurrentItem());
            assertEquals(labels[i], text(row(list(orders, tab), 0), R.id.state));
        }
    }

    @Test
    public void listLoadsMorePagesRefreshesAndSwitchesTabs() {
        OrderActivity orders = orders(R.id.order);
        RecyclerView list = list(orders, 0);
        // A page holds 10 orders; scrolling to row 9 loads the next page, which adds the last 2.
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        waitUntil("second page", () -> list.getAdapter().getItemCount() == 12);
        refresh(list);
        // Right after the refresh starts the list is empty until the reply comes, and then the
        // first page alone is back.
        frame(list);
        assertEquals("rows gone until the reply", 0, list.getChildCount());
        waitUntil("first page again", () -> list.getAdapter().getItemCount() == 10);
        // Tabs tapped in turn: the pager lets the first page's view go and rebuilds it on coming back.
        for (int tab = 1; tab <= 4; tab++) {
            tab(orders, tab);
        }
        assertEquals("已取消", text(row(list(orders, 4), 0), R.id.state));
        assertEquals(2, list(orders, 4).getAdapter().getItemCount());
        // Going back to tab 0 gives a rebuilt list, so it is looked up again and must load its 10
        // rows anew.
        RecyclerView back = list(tab(orders, 0), 0);
        waitUntil("orders of the tab again", () -> back.getAdapter().getItemCount() == 10);
    }

    @Test
    public void recreatedOrderScreenListsTheStateOfItsTab() {
        login();
        // Recreation keeps the type extra 4, so the rebuilt pager must open on the cancelled tab
        // and list its orders.
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("type", 4))
                .setup().recreate().get();
        assertEquals("已取消", text(row(list(orders, 4), 0), R.id.state));
    }

    @Test
    public void listPricesShipsReceivesAndChangesSignedQuantity() {
        OrderActivity orders = orders(R.id.order);
        RecyclerView list = list(orders, 0);
        // Row 0 is order 1002, matched by its create time; once it ships, order 1001 moves up to
        // row 0.
        assertEquals(created(1002), text(row(list, 0), R.id.createTime));
        click(row(list, 0).findViewById(R.id.modifyPrice));
        // A price of 88.5 is shown with two decimals as ￥88.50.
        confirm("88.5");
        waitUntil("new price", () -> "￥88.50".equals(text(row(list, 0), R.id.productPrice)));
        click(row(list, 0).findViewById(R.id.delivery));
        confirm(null);
        shown("配送单已生成");
        waitUntil("order left the tab", () -> created(1001).equals(text(row(list, 0), R.id.createTime)));
        // The receive tab must be refreshed to list the order just shipped.
        RecyclerView received = refresh(list(tab(orders, 1), 1));
        waitUntil("shipped order listed", () -> created(1002).equals(text(row(received, 0), R.id.createTime)));
        click(row(received, 0).findViewById(R.id.confirmGoods));
        confirm(null);
        shown("确认收货成功");
        // Tab 3 lists finished orders; its first row is order 1019, whose first item's
        // signQuantity is then read back.
        click(row(list(tab(orders, 3), 3), 0).findViewById(R.id.modifyNumber));
        confirm("9");
        shown("签收数量已修改");
        assertEquals("9", item(1019).get("signQuantity").getAsString());
        MainActivity home = open(MainActivity.class, new Intent());
        // From 12 new, 3 awaiting receipt and 3 awaiting signing, one shipment and one receipt
        // give 11, 3 + 1 - 1 = 3 and 3 + 1 = 4.
        waitUntil("home counters", () -> text(home, R.id.newOrderCount).equals("11")
                && text(home, R.id.preReceiveOrderCount).equals("3") && text(home, R.id.preSignOrderCount).equals("4"));
    }

    @Test
    public void detailsPricesShipsReceivesAndChangesSignedQuantity() {
        OrderActivity orders = orders(R.id.order);
        // Row 1 of the first tab is order 1001, whose stored status is checked after receipt.
        click(row(list(orders, 0), 1).findViewById(R.id.items));
        OrderDetailsActivity details = loaded(next(OrderDetailsActivity.class));
        click(details, R.id.modifyPrice);
        confirm("4100");
        // 4100 is the new unit price; at 20 units (shown as x20) the total is 4100 × 20 = 82000.
        waitUntil("new total", () -> text(details, R.id.totalAmount).equals("¥82000.00"));
        click(details, R.id.delivery);
        confirm(null);
        waitUntil("shipped", () -> text(details, R.id.state).equals("待收货"));
        click(details, R.id.confirmGoods);
        confirm(null);
        shown("确认收货成功");
        assertEquals(View.GONE, details.findViewById(R.id.confirmGoods).getVisibility());
        // Status 2 follows receipt; signing in the receipt tests gives 3.
        assertEquals(2, MallServer.order(1001).get("status").getAsInt());
        OrderDetailsActivity finished = details(1019);
        click(finished, R.id.modifyNumber);
        // A decimal quantity is accepted and stored exactly as typed, 9.5.
        confirm("9.5");
        shown("签收数量已修改");
        assertEquals("9.5", item(1019).get("signQuantity").getAsString());
    }

    @Test
    public void detailsShowEveryFieldTheActionsOfTheStateAndGoBack() {
        login();
        OrderDetailsActivity details = details(1001);
        JsonObject order = MallServer.order(1001);
        // The order number and the three times come from MallServer's record rather than fixed
        // text.
        String[] expected = {"张建国", "13900000101", "浙江省 杭州市 滨江区 江南大道588号项目部", "¥84000.00", "电子发票", "月结",
                "滨江花园二期", order.get("orderSn").getAsString(), order.get("createTime").getAsString(),
                order.get("presetTime").getAsString(), "请上午送达"};
        int[] ids = {R.id.receiverName, R.id.receiverPhone, R.id.address, R.id.totalAmount, R.id.invoiceStatus,
                R.id.payTypeName, R.id.projectName, R.id.orderSn, R.id.createTime, R.id.presetTime, R.id.note};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], text(details, ids[i]));
        }
        assertEquals("x20", text(details, R.id.productQuantity));
        // Each string is state, state name, then the ACTIONS flags: an order awaiting shipment
        // offers share, price and ship (111000), a finished one share and signed quantity
        // (100001).
        String[] states = {"待发货 待买家确认付款 111000", "待收货 买家已付款，待发货 100100", "待签收 已发货，待买家确认签收 100010",
                "已完成 买家已签收，订单已完成 100001"};
        long[] orderIds = {1001, 1013, 1016, 1019};
        for (int i = 0; i < states.length; i++) {
            assertEquals(states[i], actions(details(orderIds[i])));
        }
        // Order 1030's whole action bar, the ll view, is hidden.
        assertEquals(View.GONE, details(1030).findViewById(R.id.ll).getVisibility());
        click(details, R.id.rl_left);
        assertTrue(details.isFinishing());
    }

    @Test
    public void shareSendsTheOrderFromTheListAndTheDetails() {
        OrderActivity orders = orders(R.id.order);
        click(row(list(orders, 0), 0).findViewById(R.id.share));
        Platform.ShareParams shared = Platform.getLastShare().getShareParams();
        assertEquals("临平安置房项目", shared.getTitle());
        assertEquals("P.O 42.5 普通硅酸盐水泥 50kg 200袋", shared.getText());
        // The list and the details screen share links on different hosts, both keyed by orderId;
        // the image is the first item's productPic.
        assertEquals("http://mall.example/h5/#/?orderId=1002", shared.getUrl());
        assertEquals(item(1002).get("productPic").getAsString(), shared.getImageUrl());
        click(details(1002), R.id.share);
        assertEquals("http://shop.example/h5/#/?orderId=1002", Platform.getLastShare().getShareParams().getUrl());
    }

    @Test
    public void receiptChecksItsFieldsUploadsThreePhotoGroupsAndFinishesTheOrder() throws Exception {
        OrderActivity orders = orders(R.id.order3);
        // order3 opens tab 2, awaiting signing; its first row is order 1016, whose record is read
        // after signing.
        click(row(list(orders, 2), 0).findViewById(R.id.signature));
        ConfirmReceiptActivity receipt = next(ConfirmReceiptActivity.class);
        int[] fields = {R.id.receiverName, R.id.receiverPhone, R.id.detailAddress, R.id.productQuantity};
        String[] prefilled = {"赵工", "13900000111", "浙江省 杭州市 西湖区 文一西路1000号", "10"};
        String[] checks = {"输入收货人", "输入联系人", "输入地址", "输入送达量"};
        for (int i = 0; i < fields.length; i++) {
            assertEquals(prefilled[i], text(receipt, fields[i]));
            // One field at a time is emptied, its toast checked and its value restored, so the
            // toasts arrive in field order.
            type(receipt, fields[i], "");
            click(receipt, R.id.ok);
            assertToast(checks[i]);
            type(receipt, fields[i], prefilled[i]);
        }
        type(receipt, R.id.productQuantity, "9");
        // recycler is listed twice to add two delivery-note photos; image bytes 0 to 3 tell the
        // four photos apart.
        int[] grids = {R.id.recycler, R.id.recycler, R.id.recycler2, R.id.recycler3};
        for (int i = 0; i < grids.length; i++) {
            RecyclerView grid = receipt.findViewById(grids[i]);
            // The add cell sits at the last position, so after a pick the item count is added + 2:
            // one more picture with the add cell still last.
            int added = grid.getAdapter().getItemCount() - 1;
            click(grid.findViewHolderForAdapterPosition(added).itemView.findViewById(R.id.fiv));
            pickImage(receipt, new byte[]{(byte) i});
            settle();
            assertEquals(added + 2, grid.getAdapter().getItemCount());
        }
        // A third delivery-note photo, then the first one deleted before the uploads come back.
        RecyclerView grid = receipt.findViewById(R.id.recycler);
        // With photos 0 and 1 in recycler, position 2 is its add cell; this adds photo 4, then
        // photo 0 is deleted.
        click(grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.fiv));
        pickImage(receipt, new byte[]{4});
        frame(grid);
        click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del));
        settle();
        click(receipt, R.id.ok);
        shown("成功签收");
        // After signing from the list, the order screen reopens on tab 3, finished.
        assertEquals(3, ((ViewPager) next(OrderActivity.class).findViewById(R.id.viewPager)).getCurrentItem());
        JsonObject signed = MallServer.order(1016);
        assertEquals(3, signed.get("status").getAsInt());
        JsonObject r = signed.getAsJsonObject("receipt");
        assertEquals("赵工 13900000111 9", r.get("receiverName").getAsString() + " " + r.get("mobile").getAsString() + " "
                + r.get("actualDeliveredQuantity").getAsString());
        String photos = r.get("deliveryNoteUrl").getAsString() + "," + r.get("localUrl").getAsString() + ","
                + r.getAsJsonArray("otherUrlList").get(0).getAsString();
        // Exactly four comma-separated parts: two delivery notes and the local photo as file URLs
        // on the local server, then the first other photo.
        assertTrue(photos, photos.matches("(http://127\\.0\\.0\\.1:\\d+/files/[^,]+,){3}[^,]+"));
        // the delivery notes sent are the two photos left, in their order
        String[] notes = r.get("deliveryNoteUrl").getAsString().split(",");
        byte[][] left = {{1}, {4}};
        for (int i = 0; i < left.length; i++) {
            // Each note URL is fetched and must return the one byte its photo was made from.
            try (InputStream in = new URL(notes[i]).openStream()) {
                assertArrayEquals(left[i], in.readAllBytes());
            }
        }
    }

    @Test
    public void signingFromTheDetailsReturnsToThemWithSigningHidden() {
        login();
        OrderDetailsActivity details = details(1016);
        click(details, R.id.signature);
        ConfirmReceiptActivity receipt = next(ConfirmReceiptActivity.class);
        // The prefilled fields pass as they are; the receipt closes back to the details with
        // signing hidden and, unlike from the list, starts no screen.
        click(receipt, R.id.ok);
        waitUntil("receipt closed", receipt::isFinishing);
        assertEquals(View.GONE, details.findViewById(R.id.signature).getVisibility());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(3, MallServer.order(1016).get("status").getAsInt());
    }

    @Test
    public void staleListActionsGetTheServersRefusal() {
        OrderActivity orders = orders(R.id.order);
        RecyclerView list = list(orders, 0);
        // This row view is kept while order 1002 ships from the details screen, so its buttons
        // still offer actions the server now refuses.
        View stale = row(list, 0);
        OrderDetailsActivity details = details(1002);
        click(details, R.id.delivery);
        confirm(null);
        waitUntil("shipped elsewhere", () -> text(details, R.id.state).equals("待收货"));
        click(stale.findViewById(R.id.delivery));
        confirm(null);
        assertToast("订单不是待发货状态");
        click(stale.findViewById(R.id.modifyPrice));
        confirm("1");
        assertToast("订单已发货，不能修改价格");
        assertEquals("", item(1002).get("productLastPrice").getAsString());
    }

    /** Logs in and opens the order screen from this home tile. */
    private static OrderActivity orders(int tile) {
        click(login(), tile);
        return next(OrderActivity.class);
    }

    /**
     * Returns the same screen so calls can chain, as in list(tab(orders, 1), 1).
     */
    private static OrderActivity tab(OrderActivity orders, int tab) {
        ((TabLayout) orders.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        return orders;
    }

    /** The list of the tab's page once it shows orders. */
    private static RecyclerView list(OrderActivity orders, int tab) {
        // A one-element array lets the lambda hand the found list out.
        RecyclerView[] list = new RecyclerView[1];
        waitUntil("tab " + tab, () -> {
            // The tag format is FragmentPagerAdapter's, android:switcher:<pager id>:<position>;
            // the page or its view is null while the pager has not built it or has let it go.
            Fragment page = orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab);
            list[0] = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recycler_view);
            // An empty adapter counts as not ready, so callers get a list whose rows have loaded.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
        });
        return list[0];
    }

    /** Pull to refresh (the stand-in's pull and autoRefresh call the same listener). */
    private static RecyclerView refresh(RecyclerView list) {
        ((SmartRefreshLayout) list.getParent()).autoRefresh();
        return list;
    }

    private static String created(long orderId) {
        // Rows show this prefix before the stored create time, so this text identifies an order's
        // row.
        return "下单时间：" + MallServer.order(orderId).get("createTime").getAsString();
    }

    private static JsonObject item(long orderId) {
        // Item checks use the first entry of the order's orderItemList.
        return MallServer.order(orderId).getAsJsonArray("orderItemList").get(0).getAsJsonObject();
    }

    private static OrderDetailsActivity details(long orderId) {
        // The order id travels as a String extra.
        return loaded(open(OrderDetailsActivity.class, new Intent().putExtra("orderId", String.valueOf(orderId))));
    }

    private static OrderDetailsActivity loaded(OrderDetailsActivity details) {
        // The order number stays empty until the details reply fills the screen.
        waitUntil("order details", () -> !text(details, R.id.orderSn).isEmpty());
        return details;
    }

    /** The state texts and, for each action (share, price, ship, receive, sign, signed quantity), 1 if shown. */
    private static String actions(OrderDetailsActivity details) {
        StringBuilder shown = new StringBuilder(text(details, R.id.state) + " " + text(details, R.id.state_name) + " ");
        for (int id : ACTIONS) {
            shown.append(details.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0);
        }
        return shown.toString();
    }

    /** Waits until this toast has been shown (a reload may toast over it at once). */
    private static void shown(String toast) {
        waitUntil("toast " + toast, () -> ShadowToast.showedToast(toast));
    }
}
