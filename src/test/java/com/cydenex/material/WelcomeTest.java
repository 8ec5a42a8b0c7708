package com.cydenex.material;

import android.os.Looper;
import android.widget.EditText;

import com.cydenex.material.ui.login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WelcomeTest extends AppTest {

    @Test
    public void splashOpensTheLoginFormAfterThreeSeconds() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(welcome).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LoginActivity login = next(LoginActivity.class);
        assertEquals("输入帐号", ((EditText) login.findViewById(R.id.username)).getHint().toString());
        assertTrue(welcome.isFinishing());
    }
}
