/*
 * Tests the sales management screen: the default week of orders and its totals, date-range
 * filtering with paging, a single row's delivery note, and an order document built from chosen
 * rows. openSales logs in, opens the screen and stores it in sales. list, rows and row read the
 * RecyclerView afresh on each call, and pick drives the date picker dialog. file clicks a document
 * button, then downloads the URL carried by the started intent, so the bytes come from the server
 * and not from the screen.
 */
package com.cydenex.material.sales;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;

import com.cydenex.material.AppTest;
import com.cydenex.material.R;
import com.cydenex.material.ui.home.activity.OrderFormActivity;
import com.cydenex.material.ui.home.activity.SalesManagementActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Sales management (home tile 销售管理) and the documents made from its rows (OrderFormActivity). */
@Config(qualifiers = "h2000dp")
public class SalesManagementTest extends AppTest {
    /**
     * Set by openSales, which each test calls first.
     */
    private SalesManagementActivity sales;

    /** Logs in, opens the tile and waits for the default week (orders 1019–1024, finished 1–6 days ago). */
    private void openSales() {
        click(login(), R.id.salesManagement);
        sales = next(SalesManagementActivity.class);
        // rows() returns 0 while the adapter is unset, so this wait can poll before the list is
        // built.
        waitUntil("the week's rows", () -> rows() == 6);
    }

    private RecyclerView list() {
        return sales.findViewById(R.id.recyclerView);
    }

    private int rows() {
        RecyclerView list = list();
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Row i as the list's adapter binds it. */
    @SuppressWarnings("unchecked")
    private View row(int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list().getAdapter();
        // Builds a fresh holder of view type 0 and binds position i to it, so any row can be read
        // or clicked through its bound listeners even when it is not laid out; the view is not
        // attached to the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list(), 0);
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    private String createTime(int i) {
        return text(row(i), R.id.createTime);
    }

    /** Picks a date in the picker opened by the given field; null cancels. */
    private void pick(int field, LocalDate date) {
        click(sales, field);
        Dialog picker = ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so a LocalDate month of 3 is passed as 2. With null the
        // date is left untouched and the dialog is cancelled.
        if (date != null) {
            ((DatePicker) picker.findViewById(R.id.widget_picker_date))
                    .updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        }
        click(picker.findViewById(date == null ? R.id.widget_picker_cancel : R.id.widget_picker_submit));
    }

    /** The file behind the link the document screen opens for this button. */
    private static byte[] file(OrderFormActivity form, int button) throws Exception {
        click(form, button);
        // The started activity's data string is the document URL; when the server no longer has
        // the file, openStream throws FileNotFoundException, which the delete test relies on.
        try (InputStream in = new URL(shadowOf(form).getNextStartedActivity().getDataString()).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void weekTotalsRowsAndRefresh() {
        openSales();
        settle();
        assertEquals(6, rows());
        assertEquals("157300.00", text(sales, R.id.orderAmount));
        assertEquals("6", text(sales, R.id.orderCount));
        assertEquals(LocalDate.now().minusDays(7).toString(), text(sales, R.id.startTime_time));
        ((SmartRefreshLayout) sales.findViewById(R.id.mRefreshLayout)).autoRefresh();
        settle();
        assertEquals(6, rows());
    }

    @Test
    public void datesChooseTheRowsAndLoadMoreFollows() {
        openSales();
        // Cancelling the picker leaves the seven-days-back start date unchanged.
        pick(R.id.startTime, null);
        assertEquals(LocalDate.now().minusDays(7).toString(), text(sales, R.id.startTime_time));
        pick(R.id.startTime, LocalDate.now().minusDays(30));
        waitUntil("eleven orders", () -> "11".equals(text(sales, R.id.orderCount)));
        assertEquals("272155.00", text(sales, R.id.orderAmount));
        // Eleven orders match the 30-day range, but only 10 rows are loaded, one page.
        assertEquals(10, rows());
        list().scrollToPosition(9);
        waitUntil("the second page", () -> rows() == 11);
        Set<String> times = new HashSet<>();
        for (int i = 0; i < 11; i++) {
            times.add(createTime(i));
        }
        // Eleven distinct creation times show that the second page added the remaining order
        // without repeating one from the first page.
        assertEquals(11, times.size());
        // An end date ten days back narrows the range to the five orders between it and the start
        // date.
        pick(R.id.endTime, LocalDate.now().minusDays(10));
        waitUntil("five older orders", () -> "5".equals(text(sales, R.id.orderCount)) && rows() == 5);
    }

    @Test
    public void deliveryNoteOfOneRowIsShownAndDeleted() throws Exception {
        openSales();
        click(row(0).findViewById(R.id.deliveryNote));
        OrderFormActivity form = next(OrderFormActivity.class);
        assertEquals("配送清单", text(form, R.id.tv_title));
        assertEquals("配送单", text(form, R.id.name));
        // ISO_8859_1 maps each byte to one character, so the first four bytes compare with "%PDF"
        // unchanged.
        assertTrue(new String(file(form, R.id.pdf), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        // Kept to reopen the same screen after the deletion finishes this one.
        Intent again = form.getIntent();
        click(form, R.id.delete);
        confirm(null);
        assertToast("删除成功");
        assertTrue(form.isFinishing());
        try {
            // The same button on the finishing screen now leads to a URL the server no longer
            // serves.
            file(form, R.id.pdf);
            fail("the deleted note is still served");
        } catch (FileNotFoundException expected) {
            // gone
        }
        // The same screen a second time: the server has no note left for that order.
        form = open(OrderFormActivity.class, again);
        click(form, R.id.delete);
        confirm(null);
        assertToast("该订单没有配送单");
        // When there is no note to delete, the screen stays open.
        assertFalse(form.isFinishing());
    }

    @Test
    public void chosenRowsMakeAnOrderPdfWithItsTitle() throws Exception {
        openSales();
        click(sales, R.id.ok);
        click(sales, R.id.ok2);
        assertToast("请选择订单！");
        // Row 1 chosen, then 全选 flips every row: all but row 1 are chosen.
        click(row(1).findViewById(R.id.choose_bn));
        click(sales, R.id.tv_right);
        click(sales, R.id.ok2);
        // The name entered here becomes the document's name on screen and its PDF title.
        confirm("本周出货");
        OrderFormActivity form = next(OrderFormActivity.class);
        assertEquals("出货单", text(form, R.id.tv_title));
        assertEquals("本周出货", text(form, R.id.name));
        // Unlike the delivery note, a document built from chosen rows offers no delete.
        assertEquals(View.GONE, form.findViewById(R.id.delete).getVisibility());
        try (PDDocument pdf = PDDocument.load(file(form, R.id.pdf))) {
            assertEquals("Order list: 本周出货", pdf.getDocumentInformation().getTitle());
        }
        String csv = new String(file(form, R.id.excel), StandardCharsets.UTF_8);
        // Six rows minus the unchosen row 1 leaves five orders, plus a header line, split on CRLF.
        assertEquals("a header and the five chosen orders' items", 6, csv.split("\r\n").length);
        // Drops the first five characters of row 1's creation time before searching, so the
        // unchosen order must not appear in the CSV even in that shorter form.
        assertFalse(csv.contains(createTime(1).substring(5)));
    }
}
