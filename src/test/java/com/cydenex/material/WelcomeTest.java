/*
 * Checks two startup behaviors: the splash screen opens the login form only once three seconds
 * have passed, and the app's HTTP client gives up with a timeout on a server that accepts
 * connections but never replies.
 */
package com.cydenex.material;

import android.os.Looper;
import android.widget.EditText;

import com.cydenex.material.ui.login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.time.Duration;

import cn.droidlover.xdroidmvp.net.XApi;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WelcomeTest extends AppTest {

    @Test
    public void splashOpensTheLoginFormAfterThreeSeconds() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Two seconds in, nothing has started yet; one more second crosses the three-second mark,
        // after which the login screen must follow and the splash must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(welcome).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LoginActivity login = next(LoginActivity.class);
        assertEquals("输入帐号", ((EditText) login.findViewById(R.id.username)).getHint().toString());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void requestToAServerThatNeverAnswersEndsInATimeout() throws IOException {
        // Port 0 picks a free port on loopback; the socket is never accepted or read, so the
        // client connects but no response ever arrives.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            OkHttpClient client = (OkHttpClient) XApi.getInstance()
                    .getRetrofit(System.getProperty("api.base.url"), true).callFactory();
            IOException[] error = new IOException[1];
            client.newCall(new Request.Builder().url("http://" + InetAddress.getLoopbackAddress().getHostAddress()
                    + ":" + silent.getLocalPort() + "/supply/info").build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    error[0] = e;
                }

                @Override
                public void onResponse(Call call, Response response) {
                }
            });
            // waitUntil fails after 15 seconds, so the client's timeout must be shorter than that
            // for the assertion to be reached.
            waitUntil("the request to fail", () -> error[0] != null);
            assertTrue(error[0] instanceof SocketTimeoutException);
        }
    }
}
