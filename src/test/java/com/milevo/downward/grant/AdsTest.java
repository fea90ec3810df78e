/*
 * Robolectric tests that tap TestActivity's buttons by position and then check the dialogs,
 * started activities, ad views and log lines that follow. One test instead builds two ad platform
 * views through FlutterSide. Each tap advances the main looper by one second, so the callbacks it
 * triggers have run before the checks.
 */
package com.milevo.downward.grant;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerView;
import com.anythink.nativead.api.ATNativeAdView;
import com.milevo.downward.grant.nativeview.adv.view.activity.AdvSplashActivity;
import com.milevo.downward.grant.nativeview.adv.view.activity.TestActivity;
import com.milevo.downward.grant.nativeview.plugin.MQViewPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * JUnit makes a new test instance per method, so each test gets its own set-up TestActivity.
     */
    private final TestActivity screen = Robolectric.buildActivity(TestActivity.class).setup().get();

    /** Taps the test screen's button at this place in its layout. */
    private void tap(int button) {
        // The buttons are children of the first child of the content frame, indexed in layout
        // order.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        buttons.getChildAt(button).performClick();
        FlutterSide.run(1000);
    }

    @Test
    public void interstitialLoadsThenShows() {
        tap(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Runs fifteen more seconds of looper time, by which point the dialog is expected to be
        // gone.
        FlutterSide.run(15000);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void testScreenShowsRewardAndStartsSplash() {
        // Button 0 is expected to show a dialog, and button 2 to start AdvSplashActivity.
        tap(0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tap(2);
        Intent splash = shadowOf(screen).getNextStartedActivity();
        assertEquals(AdvSplashActivity.class.getName(), splash.getComponent().getClassName());
    }

    @Test
    public void streamFillsAndBannerWithoutPostIdReportsItsErrorAndStaysEmpty() {
        // One tap of button 3 loads both views. The stream fills, while the banner is expected to
        // log error code 40000 and stay empty.
        tap(3);
        ViewGroup stream = screen.findViewById(R.id.adv_stream);
        assertTrue(stream.getChildAt(0) instanceof ATNativeAdView);
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.adv_banner)).getChildCount());
        assertTrue(ShadowLog.getLogsForTag("ExpressAdvView").toString().contains("onError-->code:40000"));
    }

    @Test
    public void mqViewHoldsABannerAndAnotherSourceLoadsNothing() {
        FlutterSide flutter = new FlutterSide();
        // The test relies on source "8" matching AD_SOURCE_TO and type "3" matching
        // AD_TYPE_BANNER.
        ViewGroup banner = (ViewGroup) flutter.createView(MQViewPlugin.VIEW_TYPE, "adWidth", 320,
                "adType", "3", "adSource", "8", "adPost", "b1");
        // Differs from the first view only in source "1", so it must stay empty even after the
        // looper runs.
        ViewGroup other = (ViewGroup) flutter.createView(MQViewPlugin.VIEW_TYPE, "adWidth", 320,
                "adType", "3", "adSource", "1", "adPost", "b1");
        FlutterSide.run(1000);
        assertTrue(banner.getChildAt(0) instanceof ATBannerView);
        assertEquals(0, other.getChildCount());
    }
}
