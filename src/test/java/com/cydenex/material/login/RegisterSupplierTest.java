/*
 * Registers a new supplier from the login screen and follows the application until approval, and
 * holds the check, code, pick and pictures helpers that the other login tests call. The form is
 * filled one field at a time in the order ok complains, the map and photo pickers are answered
 * with results, and the first complete submit is refused for its code. MallServer is then read for
 * the stored status and location, and setting the status to 1 lets the same login reach
 * MainActivity.
 */
package com.cydenex.material.login;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cydenex.material.AppTest;
import com.cydenex.material.MainActivity;
import com.cydenex.material.R;
import com.cydenex.material.ui.home.activity.LocateSurroundingActivity;
import com.cydenex.material.ui.login.activity.LoginActivity;
import com.cydenex.material.ui.login.activity.SupplierActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import mallserver.MallServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterSupplierTest extends AppTest {
    private static final String PHONE = "13900000009";

    @Test
    public void registersFromTheLoginScreenAndLogsInOnceApproved() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        click(login, R.id.registered);
        SupplierActivity s = next(SupplierActivity.class);
        assertEquals("注册", text(s, R.id.tv_title));
        ViewGroup tags = s.findViewById(R.id.tabLayout);
        waitUntil("supplier types", () -> tags.getChildCount() == 5);
        // The first tag starts selected; tapping the third toasts its name and moves the selection
        // there.
        assertTrue(tags.getChildAt(0).isSelected());
        click(tags.getChildAt(2));
        assertEquals("木材", toast());
        assertTrue(tags.getChildAt(2).isSelected() && !tags.getChildAt(0).isSelected());

        // The code button refuses until a contact phone is entered, before any form field is
        // filled.
        click(s, R.id.to_obtain);
        assertEquals("输入联系电话", toast());
        check(s, "输入供应商名称", R.id.supplierName, "绍兴宏达五金有限公司");
        check(s, "输入供应商简称", R.id.nickname, "宏达五金");
        check(s, "输入联系电话", R.id.supplierPhone, PHONE);
        check(s, "输入验证码", R.id.supplierCode, "000000");
        check(s, "输入密码", R.id.password, "654321");
        check(s, "输入确认密码", R.id.password_ok, "65432");
        check(s, "输入的密码不一致", R.id.password_ok, "654321");
        check(s, "输入联系人", R.id.supplierContact, "王涛");
        check(s, "输入联系地址", R.id.supplierDetailedAddress, "柯桥区五金城5号");
        // the place picked on the map (LocateAddressTest) fills in the address and gives the location
        click(s, R.id.positioning);
        // The map result arrives as if from LocateSurroundingActivity with its RESULT_CODE; the
        // latitude and longitude strings are later read back from the stored record as lat and
        // lng.
        shadowOf(s).receiveResult(new Intent(s, LocateSurroundingActivity.class), LocateSurroundingActivity.RESULT_CODE,
                new Intent().putExtra("latitude", "30.09").putExtra("longitude", "120.49").putExtra("province", "浙江省")
                        .putExtra("city", "绍兴市").putExtra("region", "柯桥区").putExtra("cityAddress", "五金城5号"));
        check(s, "输入联系邮箱", R.id.supplierEmail, "hongda@example.com");
        check(s, "输入主营业务", R.id.supplierBusiness, "五金、紧固件");
        click(s, R.id.ok);
        // Once every text field passes, ok checks the licence grid and then the other-photos grid.
        assertEquals("选择营业执照", toast());
        pick(s, R.id.recycler, 1);
        click(s, R.id.ok);
        assertEquals("选择其他相关照片", toast());
        pick(s, R.id.recycler2, 1);
        pick(s, R.id.recycler2, 1);
        click(s, R.id.ok);
        // Only now does the form reach the server, which refuses the code; the code MallServer
        // sent is then fetched and typed.
        assertToast("验证码错误");
        type(s, R.id.supplierCode, code(s, PHONE));
        click(s, R.id.ok);
        assertToast("提交成功");
        // On success the fl view hides and the ll view shows.
        assertEquals(View.GONE, s.findViewById(R.id.fl).getVisibility());
        assertEquals(View.VISIBLE, s.findViewById(R.id.ll).getVisibility());
        assertEquals(0, MallServer.supplierStatus(PHONE));
        JsonObject stored = MallServer.supplier(PHONE);
        assertEquals("30.09 120.49", stored.get("lat").getAsString() + " " + stored.get("lng").getAsString());

        logIn(PHONE, "654321");
        SupplierActivity review = next(SupplierActivity.class);
        assertEquals("审核中", text(review, R.id.title));
        assertEquals("王涛", text(review, R.id.supplierContact));
        assertEquals("浙江省绍兴市柯桥区五金城5号", text(review, R.id.supplierDetailedAddress));
        assertEquals("hongda@example.com", text(review, R.id.supplierEmail));
        assertEquals(1, pictures(review.findViewById(R.id.recycler)));
        assertEquals(2, pictures(review.findViewById(R.id.recycler2)));
        // Status 1 approves the account, so the same login now goes to MainActivity.
        MallServer.setSupplierStatus(PHONE, 1);
        logIn(PHONE, "654321");
        next(MainActivity.class);
    }

    /** Taps the form's ok, expects this check's toast, then fills the field it asks for. */
    static void check(Activity screen, String toast, int field, String text) {
        click(screen, R.id.ok);
        assertEquals(toast, toast());
        type(screen, field, text);
    }

    /** Taps the code button, waits for its countdown and returns the code the server sent. */
    static String code(Activity screen, String phone) {
        click(screen, R.id.to_obtain);
        // The button reads 60秒 and is disabled once its countdown starts; only then is the code
        // for this phone read from MallServer.
        waitUntil("code countdown", () -> text(screen, R.id.to_obtain).equals("60秒"));
        assertFalse(screen.findViewById(R.id.to_obtain).isEnabled());
        return MallServer.authCode(phone);
    }

    /** Taps the add cell of a photo grid and answers the picker with this many images; waits for their uploads. */
    static void pick(Activity screen, int grid, int count) throws Exception {
        RecyclerView recycler = screen.findViewById(grid);
        int before = pictures(recycler);
        // The grid's last child is the add cell, whose fiv view opens the picker.
        click(recycler.getChildAt(recycler.getChildCount() - 1).findViewById(R.id.fiv));
        ShadowActivity.IntentForResult r = shadowOf(screen).getNextStartedActivityForResult();
        Intent data = new Intent();
        for (int i = 0; i < count; i++) {
            File f = File.createTempFile("photo", ".png");
            // Each file holds the PNG signature plus i, so the images picked in one call differ in
            // content.
            Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
            ClipData.Item item = new ClipData.Item(Uri.fromFile(f));
            // The first item creates the ClipData and later ones are added to it, so all images
            // come back as one multi-select result; a count of 0 sends an intent with no ClipData.
            if (i == 0) {
                data.setClipData(new ClipData("", new String[]{"image/png"}, item));
            } else {
                data.getClipData().addItem(item);
            }
        }
        shadowOf(screen).receiveResult(r.intent, Activity.RESULT_OK, data);
        // The grid grows as uploads finish, so the wait is for before + count pictures, e.g. 0 + 1
        // after the first licence.
        waitUntil("uploads", () -> pictures(recycler) == before + count);
    }

    /** Pictures shown in a photo grid (its add cell, view type 1, left out). */
    static int pictures(RecyclerView grid) {
        RecyclerView.Adapter<?> a = grid.getAdapter();
        int n = a.getItemCount();
        // A grid of 3 items ending in the add cell counts 2, one whose last item is a picture
        // counts 3, and an empty adapter counts 0.
        return n > 0 && a.getItemViewType(n - 1) == 1 ? n - 1 : n;
    }
}
