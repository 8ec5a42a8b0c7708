package com.cydenex.material;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (mvn test -Dtest=StartApp): the host's part only. Robolectric creates App and
 * launches WelcomeActivity with its permissions granted, lets its 3-second delay pass and brings up
 * each screen the app starts. With -Dlogin=mobile/password it then logs in on the login form as a
 * user would. It prints the visible texts of the screen reached and saves it to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // The host part only: the app itself decides which screen follows.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Advances the looper clock by 3 s, so the splash delay passes without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity screen = follow(null);
        String login = System.getProperty("login", "");
        // The value is split at the first '/', so the password may contain '/'.
        if (login.contains("/")) {
            type(screen, R.id.username, login.substring(0, login.indexOf('/')));
            type(screen, R.id.password, login.substring(login.indexOf('/') + 1));
            click(screen, R.id.checkbox);
            click(screen, R.id.ok);
            screen = follow(screen);
        }
        System.out.println("Screen reached: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
        View root = screen.getWindow().getDecorView();
        // The qualifiers fix the screen at 360x640 dp at xhdpi, i.e. 720x1280 px. createBitmap
        // throws on a zero size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    /** Brings up the screens the app starts, until none follows; returns the last one. */
    private static Activity follow(Activity current) throws Exception {
        // Stops once 3 s of real time pass with no new screen. Each new screen restarts the 3 s.
        long quiet = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < quiet) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                Class<? extends Activity> screen =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                current = open(screen, intent);
                quiet = System.currentTimeMillis() + 3000;
            }
            Thread.sleep(20);
        }
        return current;
    }

    private static void print(View view) {
        // Hidden views and their whole subtree are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty field prints its hint in brackets instead.
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                text = "[" + ((EditText) view).getHint() + "]";
            }
            if (text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
