/*
 * Walks the password reset screens: a full two-step reset, a refused code, the route from
 * change-password to the reset screen, and the registration form's checks and code button. It
 * reuses check and code from RegisterSupplierTest, so each required field is filled only after the
 * form has refused without it. A completed reset is proved by the old password failing and the new
 * one reaching MainActivity.
 */
package com.cydenex.material.login;

import android.content.Intent;
import android.os.Looper;

import com.cydenex.material.AppTest;
import com.cydenex.material.MainActivity;
import com.cydenex.material.R;
import com.cydenex.material.ui.home.activity.AccountInformationActivity;
import com.cydenex.material.ui.login.activity.ChangePasswordActivity;
import com.cydenex.material.ui.login.activity.ForgotPasswordActivity;
import com.cydenex.material.ui.login.activity.ForgotPasswordsActivity;
import com.cydenex.material.ui.login.activity.LoginActivity;
import com.cydenex.material.ui.login.activity.RegisteredActivity;

import org.junit.Test;

import java.time.Duration;

import static com.cydenex.material.login.RegisterSupplierTest.check;
import static com.cydenex.material.login.RegisterSupplierTest.code;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ForgotPasswordTest extends AppTest {

    @Test
    public void newPasswordLogsInAndTheOldOneNoLonger() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        click(login, R.id.forgotPassword);
        ForgotPasswordActivity step1 = next(ForgotPasswordActivity.class);
        assertEquals("忘记密码", text(step1, R.id.tv_title));
        click(step1, R.id.to_obtain);
        assertEquals("输入手机号码", toast());
        // The form asks for the phone before the code, so the checks must come in this order.
        check(step1, "输入手机号", R.id.mobile_phone, SUPPLIER);
        check(step1, "输入验证码", R.id.code, code(step1, SUPPLIER));
        click(step1, R.id.ok);
        ForgotPasswordsActivity step2 = next(ForgotPasswordsActivity.class);
        check(step2, "输入密码", R.id.password, "abc789");
        // A shorter confirmation first draws the mismatch toast; the matching one then lets ok
        // through.
        check(step2, "输入确认密码", R.id.password_ok, "abc78");
        check(step2, "输入密码不一致", R.id.password_ok, "abc789");
        click(step2, R.id.ok);
        // Saving returns to LoginActivity and closes step 2.
        next(LoginActivity.class);
        assertTrue(step2.isFinishing());

        logIn(SUPPLIER, PASSWORD);
        assertToast("账号或密码错误");
        logIn(SUPPLIER, "abc789");
        next(MainActivity.class);
    }

    @Test
    public void wrongCodeIsRefused() {
        // Step 2 is opened directly with a code the server refuses, so no password change happens
        // and the old password still logs in afterwards.
        ForgotPasswordsActivity step2 = open(ForgotPasswordsActivity.class, new Intent()
                .putExtra("mobile_phone", SUPPLIER).putExtra("code", "000000"));
        type(step2, R.id.password, "abc789");
        type(step2, R.id.password_ok, "abc789");
        click(step2, R.id.ok);
        assertToast("验证码错误");
        logIn(SUPPLIER, PASSWORD);
        next(MainActivity.class);
    }

    @Test
    public void changePasswordLeadsToForgotPassword() {
        click(login(), R.id.accountInformation);
        click(next(AccountInformationActivity.class), R.id.changePassword);
        ChangePasswordActivity change = next(ChangePasswordActivity.class);
        assertEquals("修改密码", text(change, R.id.tv_title));
        assertEquals("忘记密码", text(change, R.id.tv_right));
        click(change, R.id.tv_right);
        next(ForgotPasswordActivity.class);
    }

    @Test
    public void registeredFormOnlyChecksItsFieldsAndSendsACode() {
        RegisteredActivity r = open(RegisteredActivity.class, new Intent());
        click(r, R.id.to_obtain);
        assertEquals("输入手机号码", toast());
        check(r, "输入手机号", R.id.mobile_phone, "13900000008");
        check(r, "输入验证码", R.id.Verification_code, code(r, "13900000008"));
        click(r, R.id.ok);
        assertEquals("请阅读并同意《用户协议》以及《隐私协议》", toast());
        // Idling 61 s outlasts the 60-second countdown started by code, after which the button
        // shows its label again and is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(r, R.id.to_obtain));
        assertTrue(r.findViewById(R.id.to_obtain).isEnabled());
        // Ticking the agreement box lets ok pass its checks, yet no activity is started.
        click(r, R.id.checkbox);
        click(r, R.id.ok);
        assertNull(shadowOf(r).getNextStartedActivity());
        // a number typed with its country code reaches the server as typed
        type(r, R.id.mobile_phone, "+86 139 0000 0008");
        // A non-null code means MallServer stored it under the string exactly as typed, spaces and
        // country code included.
        assertNotNull(code(r, "+86 139 0000 0008"));
    }
}
