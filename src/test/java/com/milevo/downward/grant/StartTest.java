/*
 * Checks that starting the main activity shares its engine with App and registers each channel and
 * platform view factory the Dart side uses.
 */
package com.milevo.downward.grant;

import android.webkit.WebView;

import com.milevo.downward.grant.nativeview.plugin.ChannelMethod;
import com.milevo.downward.grant.nativeview.plugin.JLChannel;
import com.milevo.downward.grant.nativeview.plugin.MQViewPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final FlutterSide flutter = new FlutterSide();

    @Test
    public void mainActivityKeepsItsEngineInAppAndRegistersEverything() {
        // The activity's engine must be the one App hands out.
        assertSame(flutter.activity.getFlutterEngine(), App.getInstance().getFlutterEngine());
        // An unknown method on each channel is expected to answer notImplemented.
        assertTrue(flutter.callAdv("nothing").notImplemented);
        assertTrue(flutter.call(JLChannel.CHANNEL, "nothing").notImplemented);
        assertTrue(flutter.call(ChannelMethod.CHANNEL, "nothing").notImplemented);
        assertNotNull(flutter.createView(MQViewPlugin.VIEW_TYPE, "adWidth", 320));
    }

    @Test
    public void webViewShowsItsUrl() {
        WebView webView = (WebView) flutter.createView("com.lele.web.view", "url", "https://example.com/");
        // The url creation argument must be the page the WebView loads.
        assertEquals("https://example.com/", shadowOf(webView).getLastLoadedUrl());
    }
}
