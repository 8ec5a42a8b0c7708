/*
 * Drives the inquiry list and its details screen from the logged-in home page, and checks paging,
 * the call button and the quote dialog against the test server's data. Each test begins with
 * inquiries(), which stores the list's RecyclerView in rows. details(position) then clicks a row
 * of rows and returns the details activity that click started, and quoted reads views from the
 * first quote listed there. The quote test walks the dialog's checks in field order, then the code
 * countdown, and then a successful submission.
 */
package com.cydenex.material.quote;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydenex.material.AppTest;
import com.cydenex.material.R;
import com.cydenex.material.ui.home.activity.BjActivity;
import com.cydenex.material.ui.home.activity.BjDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import mallserver.MallServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 报价单: the inquiry list, an inquiry's details, calling the buyer and quoting. */
public class QuotationTest extends AppTest {
    /**
     * Set only by inquiries(), so each test calls that before details(), which clicks rows of this
     * list.
     */
    private RecyclerView rows;

    /** Home tile 报价单 → the inquiry list (newest first: 3002, 3001, 3004, 3003 ...) with its first page. */
    private void inquiries() {
        click(login(), R.id.baojiadan);
        rows = next(BjActivity.class).findViewById(R.id.recycler_view);
        // The adapter is checked for null first because the first page arrives asynchronously, and
        // reading the count of an unset adapter would throw.
        waitUntil("first page", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
    }

    /**
     * Position follows the adapter order noted above, so 0 is 3002, 1 is 3001 and 3 is 3003.
     */
    private BjDetailsActivity details(int position) {
        click(row(rows, position));
        return next(BjDetailsActivity.class);
    }

    /** The text of a view in the first quote listed on the details. */
    private static String quoted(BjDetailsActivity details, int id) {
        return text(row(details.findViewById(R.id.recyclerView), 0), id);
    }

    private static void set(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void listPagesAndOpensAnInquiryWithMyQuote() {
        inquiries();
        // Scrolling to the tenth row, the last of the first page, makes the list fetch the next
        // page; a count of 12 means that page held two inquiries.
        rows.scrollToPosition(9);
        waitUntil("second page", () -> rows.getAdapter().getItemCount() == 12);
        BjDetailsActivity details = details(0);
        assertEquals("P.O 42.5 水泥", text(details, R.id.productName));
        assertEquals("5000袋", text(details, R.id.needAmount));
        assertEquals("李明", text(details, R.id.contact));
        assertTrue(text(details, R.id.date).contains(" 至 "));
        assertEquals("28", quoted(details, R.id.price));
        // bj hidden and bj_no shown mean the logged-in supplier has already quoted on 3002, so the
        // price 28 above is that quote.
        assertEquals(View.GONE, details.findViewById(R.id.bj).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.bj_no).getVisibility());
    }

    @Test
    public void callsTheBuyerOrSaysThereIsNoNumber() {
        inquiries();
        BjDetailsActivity noNumber = details(3);
        click(noNumber, R.id.callPhone);
        assertToast("无联系号码");
        // No started activity shows that the toast replaced the dial intent.
        assertNull(shadowOf(noNumber).getNextStartedActivity());
        BjDetailsActivity details = details(0);
        // The wait for bj to hide means the details have loaded; clicking earlier would take the
        // no-number path, as the last step of this test shows.
        waitUntil("quotes", () -> details.findViewById(R.id.bj).getVisibility() == View.GONE);
        click(details, R.id.callPhone);
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000102", dial.getDataString());
        // Clears the toasts shown so far, so the check below can only pass on a toast from this
        // click.
        ShadowToast.reset();
        synchronized (MallServer.class) {   // no answer while held: 拨打 before the inquiry arrives
            // Opens the details directly with the extras the screen reads, for 3002, which has a
            // number, so the toast can only come from data not yet loaded.
            click(open(BjDetailsActivity.class, new Intent().putExtra("type", 1).putExtra("id", "3002")), R.id.callPhone);
        }
        assertToast("无联系号码");
    }

    @Test
    public void aQuoteNeedsEveryFieldAndTheRightCodeThenShowsOnTheDetails() {
        inquiries();
        BjDetailsActivity details = details(1);     // 3001: quoted by another supplier only
        assertEquals(View.VISIBLE, details.findViewById(R.id.bj).getVisibility());
        click(details, R.id.bj);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView button = dialog.findViewById(R.id.to_obtain);
        // Asking for a code with the phone field empty gives the phone prompt.
        click(button);
        assertToast("输入手机号码");
        // Each pair holds the toast for an empty field and a value that fills it, in the same
        // order as fields. Every ok click fails on the first field still empty. The first pass,
        // with all fields empty, toasts for monthPrice; the loop then fills it, and the next click
        // toasts for price, and so on.
        String[][] checks = {{"请输入月结价金额", "4300"}, {"请输入现金价金额", "4200"}, {"请输入预付款价金额", "4150"},
                {"请输入手机号码", SUPPLIER}};
        int[] fields = {R.id.monthPrice, R.id.price, R.id.prepay, R.id.supplyMobile};
        for (int i = 0; i < fields.length; i++) {
            click(dialog.findViewById(R.id.ok));
            assertToast(checks[i][0]);
            set(dialog, fields[i], checks[i][1]);
        }
        click(dialog.findViewById(R.id.ok));
        assertToast("请输入验证码");

        click(button);
        // A valid phone starts a 60-second countdown that disables the button.
        waitUntil("countdown", () -> "60秒".equals(button.getText().toString()));
        assertFalse(button.isEnabled());
        // The server's code for this phone, with "1" appended, is a wrong one.
        String code = MallServer.authCode(SUPPLIER);
        set(dialog, R.id.code, code + "1");
        click(dialog.findViewById(R.id.ok));
        assertToast("请输入正确验证码");
        // Advancing the main looper by 61 seconds runs the countdown past zero, which restores the
        // button's text and enables it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());

        set(dialog, R.id.code, code);
        set(dialog, R.id.note, "含税");
        click(dialog.findViewById(R.id.ok));
        assertToast("报价成功！");
        assertFalse(dialog.isShowing());
        // After success, the first listed quote is the new one, with this supplier's prices and
        // name, and bj hides as it does for 3002.
        assertEquals("4300", quoted(details, R.id.monthPrice));
        assertEquals("4200", quoted(details, R.id.price));
        assertEquals("4150", quoted(details, R.id.prepay));
        assertEquals("鑫源建材", quoted(details, R.id.name));
        assertEquals(View.GONE, details.findViewById(R.id.bj).getVisibility());
    }
}
