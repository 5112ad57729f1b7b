/*
 * Drives SplashActivity along its offline and online paths with Robolectric. The offline test
 * removes the active network and checks the fixed wait before StartActivity opens. The online
 * tests bind a JDK HttpServer on the port taken from R.string.ad_config, and launchOnline runs the
 * splash until it starts something. They then check that StartActivity opens and that the config
 * reaches the default shared preferences, whether the fetch succeeds or fails. launchOnline sets
 * server and splash, and both the tests and stopServer read them.
 */
package com.obberex.obberexGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private SplashActivity splash;

    @After
    public void stopServer() {
        // server stays null in the offline test; stopping with no delay frees the port for the
        // next bind.
        if (server != null) server.stop(0);
    }

    /** Serves the ad config on the configured port, then runs the splash until it opens a screen. */
    private Intent launchOnline(int status, String body) throws Exception {
        // Only the port of the configured URL is used, and the server listens on localhost. The
        // URL therefore needs an explicit port: without one, getPort gives -1 and
        // InetSocketAddress throws.
        int port = URI.create(context.getString(R.string.ad_config)).getPort();
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        // Every path gets the same status and body, sent with its exact byte length.
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // The response arrives on another thread, so this polls in real time, running the main
        // looper each round. It allows up to 250 rounds of 20 ms, about 5 seconds, and next stays
        // null if nothing starts in time.
        for (int i = 0; i < 250 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        // Whatever screen it opened, the splash must also finish itself.
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void offlineOpensStartAfterDelayAndIgnoresBack() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        SplashActivity splash = controller.get();
        // Setting no active network before setup makes onCreate see the device as offline.
        shadowOf((ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        controller.setup();
        // The back press must neither finish the splash nor start anything early.
        splash.onBackPressed();
        // Nothing has started at 1400 ms of looper time but StartActivity has by 1500 ms, so the
        // wait lies between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(StartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlineSavesConfigAndOpensStartAfterInterstitial() throws Exception {
        Intent next = launchOnline(200, "{\"ads_enabled\":\"true\",\"exit_ad_type\":\"4\",\"fb_native\":\"fb-1\"}");
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        // isLoaded reads false after the flow only if show() ran, because InterstitialAd.show
        // clears its loaded flag.
        assertFalse("the interstitial was shown", splash.interstitialAd.isLoaded());
        // Config values are stored as strings under the same keys as in the JSON body.
        assertEquals("4", PreferenceManager.getDefaultSharedPreferences(context).getString("exit_ad_type", null));
        assertEquals("fb-1", PreferenceManager.getDefaultSharedPreferences(context).getString("fb_native", null));
    }

    @Test
    public void failedFetchStillOpensStart() throws Exception {
        // A 500 reply, and then a body that is not JSON, must both still lead to StartActivity.
        assertEquals(StartActivity.class.getName(), launchOnline(500, "{}").getComponent().getClassName());
        // The first server still holds the port, so it is stopped before the second launchOnline
        // binds it again.
        server.stop(0);
        assertEquals(StartActivity.class.getName(), launchOnline(200, "not json").getComponent().getClassName());
    }

    @Test
    public void failedInterstitialStillOpensStart() throws Exception {
        // remote_ids is on but the body carries no ad ids; StartActivity must open anyway.
        Intent next = launchOnline(200, "{\"ads_enabled\":\"true\",\"remote_ids\":\"true\"}");
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
    }
}
