/*
 * Covers the statement management screen and the bill flows it leads to, against seeded server
 * data. These flows are the unreconciled and reconciled tabs, refresh and paging, a bill's PDF and
 * push, bill details, and generating a bill or a delivery note from chosen orders. Helpers chain
 * the navigation: statements() logs in and opens the screen, tab() waits for a tab's list to show
 * rows, and chooseOrders() walks from the generate button through customer and project choice to
 * the order choice screen. billEachFinishedOrder() changes server state through the app's own
 * ApiService, so later screens see every finished order billed.
 */
package com.cydenex.material.bill;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydenex.material.AppTest;
import com.cydenex.material.R;
import com.cydenex.material.net.ApiService;
import com.cydenex.material.net.HttpRequest;
import com.cydenex.material.ui.home.activity.BillingDetailsActivity;
import com.cydenex.material.ui.home.activity.ChooseOrderActivity;
import com.cydenex.material.ui.home.activity.GenerateOrderActivity;
import com.cydenex.material.ui.home.activity.GeneratedBillsActivity;
import com.cydenex.material.ui.home.activity.OrderDetailsActivity;
import com.cydenex.material.ui.home.activity.OrderFormActivity;
import com.cydenex.material.ui.home.activity.SelectProjectActivity;
import com.cydenex.material.ui.home.activity.StatementManagementActivity;
import com.cydenex.material.ui.home.activity.SuccessfulGenerationActivity;
import com.cydenex.material.util.RxJavaBodyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Statements and bills (jobs §6): bill lists, pushing, details, PDFs and generating a bill. */
public class BillsTest extends AppTest {

    /**
     * Logs in, taps the statement tile and returns the screen that was started next.
     */
    private static StatementManagementActivity statements() {
        click(login(), R.id.statementManagement);
        return next(StatementManagementActivity.class);
    }

    /** The bill list of a tab (0 未对账, 1 已对账) once it shows rows. */
    private static RecyclerView tab(StatementManagementActivity screen, int tab) {
        ViewPager pager = screen.findViewById(R.id.viewPager);
        // The page is the view of the fragment that the pager's adapter returns for the tab index.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // Rows appear only after the tab's request answers, so this wait comes before any row is
        // read.
        waitUntil("bills of tab " + tab, () -> list.getChildCount() > 0);
        return list;
    }

    /** 生成账单 → first customer (张建国) → first project (滨江花园二期) with this bill title. */
    private static ChooseOrderActivity chooseOrders(String title) {
        click(statements(), R.id.tv_right);
        RecyclerView customers = next(GenerateOrderActivity.class).findViewById(R.id.recycler_view);
        // The seed has three customers; the first is checked by name before it is tapped.
        waitUntil("customers", () -> customers.getChildCount() == 3);
        assertEquals("张建国", text(row(customers, 0), R.id.name));
        click(row(customers, 0));
        RecyclerView projects = next(SelectProjectActivity.class).findViewById(R.id.recycler_view);
        waitUntil("projects", () -> projects.getChildCount() == 2);
        assertEquals("共2个订单", text(row(projects, 0), R.id.orderCount));
        click(row(projects, 0));
        // The project tap asks for a bill title, which is answered with the given one.
        confirm(title);
        ChooseOrderActivity choose = next(ChooseOrderActivity.class);
        RecyclerView orders = choose.findViewById(R.id.recyclerview);
        // Both conditions must hold: rows are laid out and both of the project's orders are in the
        // adapter.
        waitUntil("orders", () -> orders.getChildCount() > 0 && orders.getAdapter().getItemCount() == 2);
        return choose;
    }

    /** Through the app's own API: signs the three orders awaiting it, then bills each finished order alone. */
    private static void billEachFinishedOrder() {
        // Each call blocks on its reply, so the server state has changed before the test goes on.
        ApiService api = HttpRequest.getApiService();
        // Signing comes first because the billing loop below includes these three ids.
        for (long id : new long[]{1016, 1017, 1018}) {
            api.getUpdateSign(RxJavaBodyUtils.getRequestBody(Collections.singletonMap("orderId", id))).blockingFirst();
        }
        // Each request carries a one-element list, so every order gets a bill of its own. Ten new
        // bills plus the seeded one make eleven, the count that the second page reaches below.
        for (long id : new long[]{1016, 1017, 1018, 1019, 1020, 1021, 1022, 1023, 1024, 1029}) {
            api.getCreateOrderBill(RxJavaBodyUtils.getRequestBody(
                    Collections.singletonMap("orderIds", Collections.singletonList(id)))).blockingFirst();
        }
    }

    @Test
    public void statementTabsRefreshAndMorePages() {
        StatementManagementActivity screen = statements();
        RecyclerView open = tab(screen, 0);
        assertEquals(1, open.getAdapter().getItemCount());
        assertEquals("滨江花园二期对账单", text(row(open, 0), R.id.name));
        assertEquals("张建国  13900000101", text(row(open, 0), R.id.userName));
        assertEquals("推送账单", text(row(open, 0), R.id.pushName));
        RecyclerView reconciled = tab(screen, 1);
        assertEquals("临平安置房项目对账单", text(row(reconciled, 0), R.id.name));
        assertEquals("已对账", text(row(reconciled, 0), R.id.pushName));

        billEachFinishedOrder();
        ((SmartRefreshLayout) ((View) open.getParent())).autoRefresh();
        // One frame after the refresh starts, the old rows are already gone.
        frame(open);
        assertEquals("rows gone until the reply", 0, open.getChildCount());
        // A page holds ten bills, so the first reply fills ten of the eleven.
        waitUntil("first page", () -> open.getAdapter().getItemCount() == 10);
        // Scrolling to the last row asks for the next page, which adds the one remaining bill.
        open.scrollToPosition(9);
        waitUntil("second page", () -> open.getAdapter().getItemCount() == 11);
        // canScrollVertically(-1) being true means the list did not jump back to the top when the
        // page was appended.
        assertTrue("the list stays scrolled down", open.canScrollVertically(-1));
        // every finished order is billed now: no customer is left to bill
        click(screen, R.id.tv_right);
        GenerateOrderActivity customers = next(GenerateOrderActivity.class);
        // With no customer left, the empty view ll is shown instead of the list.
        waitUntil("empty view", () -> customers.findViewById(R.id.ll).getVisibility() == View.VISIBLE);
        // one more order finished: a refresh lists its customer
        ApiService api = HttpRequest.getApiService();
        // The two calls on order 1013 leave one more finished, unbilled order, whose customer the
        // refresh must list.
        api.getOrderUpdateCancel(1013).blockingFirst();
        api.getUpdateSign(RxJavaBodyUtils.getRequestBody(Collections.singletonMap("orderId", 1013L))).blockingFirst();
        ((SmartRefreshLayout) customers.findViewById(R.id.mRefreshLayout)).autoRefresh();
        RecyclerView list = customers.findViewById(R.id.recycler_view);
        // The list becomes visible with that single customer, and the empty view is hidden again.
        waitUntil("the customer", () -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 1);
        assertEquals(View.GONE, customers.findViewById(R.id.ll).getVisibility());
    }

    @Test
    public void recreatedStatementScreenListsTheBillsOfItsTab() {
        login();
        // Built with type 1 and then recreated, the screen must still open on the reconciled tab
        // and fill it.
        StatementManagementActivity screen = Robolectric.buildActivity(StatementManagementActivity.class,
                new Intent().putExtra("type", 1)).setup().recreate().get();
        RecyclerView[] list = new RecyclerView[1];
        waitUntil("bills of tab 1", () -> {
            // After recreation the page is found by the tag FragmentPagerAdapter gives its
            // fragments, android:switcher:<pager id>:<position>.
            Fragment page = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":1");
            // The fragment or its view may still be missing while the screen restores, and either
            // being null just keeps the wait going.
            list[0] = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recycler_view);
            return list[0] != null && list[0].getChildCount() > 0;
        });
        assertEquals("已对账", text(row(list[0], 0), R.id.pushName));
    }

    @Test
    public void pdfAndPushOfABill() throws Exception {
        StatementManagementActivity screen = statements();
        click(row(tab(screen, 0), 0).findViewById(R.id.see));
        OrderFormActivity form = next(OrderFormActivity.class);
        assertEquals("账单", text(form, R.id.tv_title));
        // For a bill the excel button is hidden, so only the PDF is offered.
        assertEquals(View.GONE, form.findViewById(R.id.excel).getVisibility());
        click(form, R.id.pdf);
        // The PDF tap starts a viewing intent whose data is the file's URL, which is opened here.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try (InputStream pdf = new URL(view.getDataString()).openStream()) {
            // A PDF file starts with the four ASCII bytes %PDF.
            assertEquals("%PDF", new String(pdf.readNBytes(4), "US-ASCII"));
        }

        // The tab is looked up again after the form screen, and its first row's push button is
        // tapped.
        click(row(tab(screen, 0), 0).findViewById(R.id.push));
        confirm(null);
        // Pushing asks for confirmation first; once it is accepted, the success screen opens with
        // the bill's detail.
        assertToast("账单推送成功");
        SuccessfulGenerationActivity pushed = next(SuccessfulGenerationActivity.class);
        waitUntil("bill detail", () -> text(pushed, R.id.name).equals("滨江花园二期对账单"));
        assertEquals("2个订单，共2件商品", text(pushed, R.id.content));
        assertEquals("滨江花园二期", text(pushed, R.id.note));
        // a pushed bill cannot be pushed again
        click(pushed, R.id.ok);
        assertToast("账单已推送");
        // The refused second push leaves the screen open.
        assertFalse(pushed.isFinishing());
    }

    @Test
    public void billDetailsAndAnOrderFromThem() {
        // The first row of tab 1 is the seeded reconciled bill.
        click(row(tab(statements(), 1), 0));
        BillingDetailsActivity details = next(BillingDetailsActivity.class);
        waitUntil("bill detail", () -> text(details, R.id.name).equals("临平安置房项目对账单"));
        assertEquals("已对账", text(details, R.id.tv_right));
        assertEquals("李明  13900000102", text(details, R.id.userName));
        RecyclerView orders = details.findViewById(R.id.recyclerview);
        // The bill holds two orders, and each row nests a list of that order's items.
        assertEquals(2, orders.getAdapter().getItemCount());
        // The first item of the first order opens that order's details, with its id passed as a
        // string extra.
        click(row(row(orders, 0).<RecyclerView>findViewById(R.id.recyclerview), 0).findViewById(R.id.items));
        assertEquals("1027", next(OrderDetailsActivity.class).getIntent().getStringExtra("orderId"));
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void generateABillAndFindItUnreconciled() {
        ChooseOrderActivity choose = chooseOrders("五月账单");
        assertEquals("五月账单", text(choose, R.id.itemName));
        // The header counts the project's two orders.
        assertEquals("2个订单", text(choose, R.id.content));
        // a tick, then a pull to refresh: the rows go at once and come back unticked, with nothing chosen
        RecyclerView orders = choose.findViewById(R.id.recyclerview);
        click(row(orders, 0).findViewById(R.id.choose_bn));
        ((SmartRefreshLayout) choose.findViewById(R.id.mRefreshLayout)).autoRefresh();
        frame(orders);
        // Right after the refresh starts, the list is empty.
        assertEquals(0, orders.getChildCount());
        waitUntil("orders again", () -> orders.getChildCount() > 0 && orders.getAdapter().getItemCount() == 2);
        click(choose, R.id.ok);
        // Saving with no order ticked is refused.
        assertToast("请选择要生成的订单");
        // The earlier tick was dropped by the refresh, so this single tick chooses exactly one
        // order, giving the 1个订单 bill checked below.
        click(row(orders, 0).findViewById(R.id.choose_bn));
        click(choose, R.id.ok);
        assertToast("账单已生成");
        StatementManagementActivity statements = next(StatementManagementActivity.class);
        // Generating returns to the statement screen on the unreconciled tab, position 0.
        assertEquals(0, statements.<ViewPager>findViewById(R.id.viewPager).getCurrentItem());
        RecyclerView open = tab(statements, 0);
        // The new bill shows first.
        assertEquals("五月账单", text(row(open, 0), R.id.name));
        assertEquals("1个订单", text(row(open, 0), R.id.content));
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void deliveryNoteFromTheChoiceScreen() {
        ChooseOrderActivity choose = chooseOrders("五月账单");
        // A row's delivery note button asks for a note title.
        click(row(choose.findViewById(R.id.recyclerview), 0).findViewById(R.id.deliveryNote));
        confirm("一号楼配送单");
        assertToast("配送单已生成");
        OrderFormActivity form = next(OrderFormActivity.class);
        assertEquals("配送清单", text(form, R.id.tv_title));
        assertEquals("一号楼配送单", text(form, R.id.name));
        // The delivery note form hides its delete button.
        assertEquals(View.GONE, form.findViewById(R.id.delete).getVisibility());
    }

    @Test
    public void generatedBillsOpensAsAnEmptyScreen() {
        // Opening with an empty intent must not finish the screen.
        assertFalse(open(GeneratedBillsActivity.class, new Intent()).isFinishing());
    }
}
