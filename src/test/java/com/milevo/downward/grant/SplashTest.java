package com.milevo.downward.grant;

import android.view.KeyEvent;
import android.view.ViewGroup;

import com.anythink.core.api.ATSDK;
import com.milevo.downward.grant.nativeview.adv.view.activity.AdvSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final FlutterSide flutter = new FlutterSide();

    private static int shown(AdvSplashActivity screen) {
        return ((ViewGroup) screen.findViewById(R.id.ad_container)).getChildCount();
    }

    @Test
    public void splashShowsInItsContainerAndBackDoesNotLeaveIt() {
        FlutterSide.Answer answer = flutter.callAdv("startScreen", "id", "s1", "scene", "9");
        AdvSplashActivity screen = flutter.startNext();
        FlutterSide.run(1000);
        assertEquals(1, shown(screen));
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back during the splash must not finish the screen.
        assertFalse(screen.isFinishing());
        // 16000 ms passes the 500 ms fill plus the 15000 ms show, so the dismissal has answered.
        FlutterSide.run(15000);
        assertEquals("{ad_source=null, ecpm=0, is_click=0, postid=s1}", answer.toString());
    }

    @Test
    public void emptyIdAnswersNull() {
        FlutterSide.Answer answer = flutter.callAdv("startScreen", "id", "");
        flutter.startNext();
        FlutterSide.run(1000);
        assertEquals("null", answer.toString());
    }

    @Test
    public void splashLoadedAfterItsScreenTimedOutIsShownAtOnceByTheNext() {
        long requestMillis = ATSDK.requestMillis;
        ATSDK.requestMillis = 6000;
        try {
            FlutterSide.Answer late = flutter.callAdv("startScreen", "id", "s1");
            flutter.startNext();
            // The fill now comes at 6000 ms; by 5500 ms the screen is expected to have answered
            // null without it, and the next 1000 ms lets the late fill arrive.
            FlutterSide.run(5500);
            assertEquals("null", late.toString());
            FlutterSide.run(1000);
        } finally {
            // requestMillis is a shared static, so it is put back even when an assertion fails,
            // keeping later tests at 500 ms.
            ATSDK.requestMillis = requestMillis;
        }
        FlutterSide.Answer answer = flutter.callAdv("startScreen", "id", "s2");
        AdvSplashActivity screen = flutter.startNext();
        // No time is run before this check, so the view must come from the fill kept from the
        // timed-out screen rather than a new 500 ms request.
        assertEquals(1, shown(screen));
        FlutterSide.run(15000);
        assertTrue(answer.toString().endsWith("postid=s2}"));
    }
}
