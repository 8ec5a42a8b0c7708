/*
 * Drives LoginActivity through refused inputs and wrong credentials, a successful login that
 * reaches home and survives an app restart, and a server reply that ends the session. After
 * MallServer.reset the account screen's request is answered as unauthorized, which must close both
 * open screens, drop the token and leave LoginActivity open.
 */
package com.cydenex.material.login;

import android.content.Intent;
import android.os.Looper;

import com.cydenex.material.AppTest;
import com.cydenex.material.MainActivity;
import com.cydenex.material.R;
import com.cydenex.material.WelcomeActivity;
import com.cydenex.material.spCache.UserInfoManager;
import com.cydenex.material.ui.home.activity.AccountInformationActivity;
import com.cydenex.material.ui.login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import mallserver.MallServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in, staying logged in and being logged out by the server. */
public class LoginTest extends AppTest {

    @Test
    public void formChecksItsInputsAndShowsTheServersRefusal() {
        logIn("", PASSWORD);
        assertToast("输入帐号");
        logIn(SUPPLIER, "");
        assertToast("输入密码");
        // Opened directly so the agreement box stays unticked; filling both fields then shows the
        // agreement toast.
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.username, SUPPLIER);
        type(login, R.id.password, PASSWORD);
        click(login, R.id.ok);
        assertToast("请阅读并同意《用户协议》以及《隐私协议》");
        logIn(SUPPLIER, "654321");
        assertToast("账号或密码错误");
        assertNull(UserInfoManager.getUserToken());
    }

    @Test
    public void approvedSupplierReachesHomeAndStaysLoggedInOnTheNextStart() {
        MainActivity main = login();
        settle();
        assertEquals("鑫源建材", text(main, R.id.supplyName));
        assertEquals("十年建材供应经验，现货充足，杭州市区当天送达。", text(main, R.id.supplyContent));
        // Counter order here is new, awaiting receipt, awaiting signing, finished, closed.
        assertEquals("12 3 3 11 2", text(main, R.id.newOrderCount) + " " + text(main, R.id.preReceiveOrderCount) + " "
                + text(main, R.id.preSignOrderCount) + " " + text(main, R.id.finishedOrderCount) + " "
                + text(main, R.id.closedOrderCount));
        assertEquals("登录成功", toast());

        // A fresh start from WelcomeActivity: after its 3 s are idled it opens LoginActivity,
        // which finds the saved login and goes straight on to MainActivity, finishing itself.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        LoginActivity login = next(LoginActivity.class);
        next(MainActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void unauthorizedReplyLogsOut() {
        MainActivity main = login();
        MallServer.reset();
        click(main, R.id.accountInformation);
        AccountInformationActivity account = next(AccountInformationActivity.class);
        waitUntil("screens closed", () -> main.isFinishing() && account.isFinishing());
        assertNull(UserInfoManager.getUserToken());
        assertFalse(next(LoginActivity.class).isFinishing());
    }
}
