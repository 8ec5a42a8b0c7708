/*
 * Drives the account information screen after login and checks the changes it makes against the
 * profile the server has saved, which is read back through the app's own API. The @Before step
 * logs in, taps the account tile and waits for the shop name, so every test starts on a loaded
 * AccountInformationActivity held in the field. Tests then open the screens it leads to: the
 * avatar picker, the shop name, the shop introduction, the logout dialog and the agreement pages.
 * They compare what the screen, a toast and saved() show afterwards. One test holds the MallServer
 * class lock so that an image is deleted while its upload is still unanswered.
 */
package com.cydenex.material.account;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.PopupWindow;

import androidx.test.platform.app.InstrumentationRegistry;

import com.cydenex.material.AppTest;
import com.cydenex.material.H52Activity;
import com.cydenex.material.R;
import com.cydenex.material.net.HttpRequest;
import com.cydenex.material.spCache.UserInfoManager;
import com.cydenex.material.ui.home.activity.AccountInformationActivity;
import com.cydenex.material.ui.home.activity.ShopIntroductionActivity;
import com.cydenex.material.ui.home.activity.ShopNameActivity;
import com.cydenex.material.ui.login.activity.LoginActivity;
import com.cydenex.material.ui.login.bean.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import mallserver.MallServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account screen and the screens it opens. */
public class AccountTest extends AppTest {
    /**
     * Set by account() before each test; it is the screen every test starts from.
     */
    private AccountInformationActivity account;

    @Before
    public void account() {
        click(login(), R.id.accountInformation);
        account = next(AccountInformationActivity.class);
        // The wait on the name means the profile request has answered before any test reads the
        // screen.
        waitUntil("account", () -> text(account, R.id.name).equals("鑫源建材"));
    }

    /**
     * Blocks on the first emission of getInfo, so assertions see what the server stored, not what
     * the screen shows.
     */
    private static UserBean.DataBean saved() {
        return HttpRequest.getApiService().getInfo().blockingFirst().getData();
    }

    @Test
    public void showsTheAccountInformation() {
        assertEquals("十年建材供应经验，现货充足，杭州市区当天送达。", text(account, R.id.introduction));
        assertEquals("鑫源建材", UserInfoManager.getUserInfo().getData().getNickname());
    }

    @Test
    public void changesTheAvatar() throws IOException {
        click(account, R.id.pic_ll);
        // The avatar choices appear as a popup window, taken as the latest one the application has
        // shown.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(pop.getContentView().findViewById(R.id.tv_album));
        // pickImage returns the file handed to the screen; its bytes are compared below with what
        // the logo URL serves.
        File file = pickImage(account, new byte[]{1, 2, 3});
        assertToast("成功");
        String logo = saved().getLogo();
        // The saved logo is a URL, and its content must equal the picked file byte for byte.
        try (InputStream in = new URL(logo).openStream()) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void renamesTheShop() {
        click(account, R.id.shopName);
        ShopNameActivity shopName = next(ShopNameActivity.class);
        // Confirming with an empty name is refused with a toast before anything is saved.
        click(shopName, R.id.ok);
        assertToast("请输入名称");
        type(shopName, R.id.name, "鑫源建材旗舰店");
        click(shopName, R.id.ok);
        assertToast("成功");
        assertTrue(shopName.isFinishing());
        // The account screen is resumed by hand, and the wait below shows it reloading the profile
        // with the new name.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(account);
        waitUntil("new name", () -> text(account, R.id.name).equals("鑫源建材旗舰店"));
    }

    @Test
    public void editsTheShopIntroductionAndItsImages() throws IOException {
        click(account, R.id.shopIntroduction);
        ShopIntroductionActivity intro = next(ShopIntroductionActivity.class);
        assertEquals("十年建材供应经验，现货充足，杭州市区当天送达。", text(intro, R.id.content));
        // The introduction starts with one image of the three allowed.
        assertEquals("图片1/3", text(intro, R.id.imgNum));
        RecyclerView grid = intro.findViewById(R.id.recyclerview);
        // Each of the two picks goes through the grid's last cell, filling the two free slots.
        for (int i = 0; i < 2; i++) {
            click(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.fiv));
            pickImage(intro, new byte[]{(byte) i});
        }
        // Uploads answer later, so the counter reaching 图片3/3 is the sign that both returned.
        waitUntil("uploads", () -> text(intro, R.id.imgNum).equals("图片3/3"));
        settle();
        type(intro, R.id.content, "钢材现货");
        click(intro, R.id.ok);
        assertToast("成功");
        assertTrue(intro.isFinishing());
        UserBean.DataBean saved = saved();
        assertEquals("钢材现货", saved.getContent());
        String[] images = saved.getOtherImages().split(",");
        // There are three distinct entries: the seeded image plus both uploads, with none saved
        // twice.
        assertEquals(3, new HashSet<>(Arrays.asList(images)).size());
        // The seeded image stays first, ahead of the new ones.
        assertTrue(images[0], images[0].endsWith("/files/goods.png"));
    }

    @Test
    public void anImageDeletedBeforeItsUploadReturnsIsNotSaved() throws IOException {
        click(account, R.id.shopIntroduction);
        ShopIntroductionActivity intro = next(ShopIntroductionActivity.class);
        RecyclerView grid = intro.findViewById(R.id.recyclerview);
        // Cell 1 is the one after the seeded image.
        click(grid.getChildAt(1).findViewById(R.id.fiv));
        synchronized (MallServer.class) {   // no answer while held: deleted before its upload returns
            pickImage(intro, new byte[]{1});
            click(row(grid, 1).findViewById(R.id.iv_del));
        }
        // Once the lock is released, the late upload reply arrives, and it must not bring the
        // deleted image back.
        settle();
        click(intro, R.id.ok);
        assertToast("成功");
        String[] images = saved().getOtherImages().split(",");
        // Only the seeded image is saved.
        assertEquals(1, images.length);
        assertTrue(images[0], images[0].endsWith("/files/goods.png"));
    }

    @Test
    public void logsOut() {
        click(account, R.id.exit);
        assertEquals("是否确认退出登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm(null);
        next(LoginActivity.class);
        // After confirming, the login screen opens and the stored token is gone.
        assertNull(UserInfoManager.getUserToken());
    }

    @Test
    public void opensTheAgreements() {
        // Each agreement link opens H52Activity with its own page loaded into the web view.
        click(account, R.id.user_agreement);
        assertEquals("http://shop.example/yhxy/", shadowOf((WebView) next(H52Activity.class).findViewById(R.id.web_view)).getLastLoadedUrl());
        click(account, R.id.privacy_agreement);
        assertEquals("http://shop.example/ysxy/", shadowOf((WebView) next(H52Activity.class).findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
