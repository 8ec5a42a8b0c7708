package com.cydenex.material;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cydenex.material.spCache.UserInfoManager;
import com.cydenex.material.ui.login.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import cn.droidlover.xdroidmvp.net.XApi;
import okhttp3.OkHttpClient;

import mallserver.MallServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: points both base URLs at the backend stand-in, reloads its seed before each
 * test, and drives screens the way a user does (type, tap, follow the screen the app opens).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The seed account that login() uses.
     */
    public static final String SUPPLIER = "13800000001";
    public static final String PASSWORD = "123456";

    static {
        String url = MallServer.start();
        System.setProperty("api.base.url", url);
        System.setProperty("api.base.urls", url);
    }

    @Before
    public void resetServer() {
        // Each test starts from the seed data.
        MallServer.reset();
        // The app keeps the login in static fields, which outlive a test's application.
        UserInfoManager.delectUserToken();
        UserInfoManager.delectUserInfo();
        // Granted so permission checks pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Lets the test's last requests finish, so none reaches the next test's fresh server state. */
    @After
    public void finishRequests() {
        settle();
    }

    /** Waits until no request of the app has run for half a second. */
    public static void settle() {
        // The running-call count is read from the client behind the base-URL Retrofit.
        OkHttpClient client = (OkHttpClient) XApi.getInstance()
                .getRetrofit(System.getProperty("api.base.url"), true).callFactory();
        // An array, so the lambda can move the mark.
        long[] quietSince = {System.currentTimeMillis()};
        waitUntil("requests to finish", () -> {
            if (client.dispatcher().runningCallsCount() > 0) {
                quietSince[0] = System.currentTimeMillis();
            }
            // Example: if the last call ends at t=1000 ms, this returns true after t=1500 ms.
            return System.currentTimeMillis() - quietSince[0] > 500;
        });
    }

    /** Runs the main looper until the condition holds (network replies arrive from other threads). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // Gives up after 15 s. fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Runs the tasks that network threads have posted to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                // Gives background threads time between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for the app to start the given screen and brings it up. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> screen) {
        Intent[] started = new Intent[1];
        waitUntil(screen.getSimpleName(), () -> {
            // getNextStartedActivity consumes each intent, so other screens started while waiting
            // are dropped.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null
                    && intent.getComponent().getClassName().equals(screen.getName())) {
                started[0] = intent;
            }
            return started[0] != null;
        });
        return open(screen, started[0]);
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start, resume and visible.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        // Runs the click handler, then whatever it posted to the main thread.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Does not run the main looper.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The row at this adapter position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        // The view holder exists only after a layout pass, hence the wait.
        list.scrollToPosition(position);
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lays the view out as the next frame does, without running the main looper (so no reply comes in). */
    public static void frame(View view) {
        // Re-measures at the current size, so pending view changes show up before any reply is let
        // in.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /** Types the input, if any, into the latest dialog's field (util.DialogUtil) and taps its 确定. */
    public static void confirm(String input) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (input != null) {
            ((EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).setText(input);
        }
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Answers the image picker the screen started with a new file holding these bytes; returns the file. */
    public static File pickImage(Activity screen, byte[] bytes) throws IOException {
        File file = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        Files.write(file.toPath(), bytes);
        // Consumes the latest started-for-result intent and answers it.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        return file;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for this toast text. */
    public static void assertToast(String expected) {
        // The assertion after the wait repeats the comparison so a failure shows both texts.
        waitUntil("toast " + expected, () -> expected.equals(toast()));
        assertEquals(expected, toast());
    }

    /** Logs in on the login form as a user does; the caller follows the screen it leads to. */
    public static void logIn(String mobile, String password) {
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.username, mobile);
        type(login, R.id.password, password);
        // A click toggles the checkbox, so this expects the form to open unchecked.
        click(login, R.id.checkbox);
        click(login, R.id.ok);
    }

    /** Logs in as the approved seed supplier and returns the home screen it reaches. */
    public static MainActivity login() {
        logIn(SUPPLIER, PASSWORD);
        return next(MainActivity.class);
    }
}
