/*
 * A printed walkthrough of the ad channel. Each play sends one call; if it is not answered at
 * once, it builds the screen the call started and ticks the looper one second at a time. After 20
 * seconds without an answer it taps the close view and prints the answer, which may still be
 * pending.
 */
package com.milevo.downward.grant;

import android.app.Activity;

import com.milevo.downward.grant.nativeview.adv.constants.AdConstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import io.flutter.plugin.common.MethodCall;

/**
 * The start command: MainActivity as Flutter starts it, then the Dart side's calls on the ad
 * channel, printing each answer, each callback that comes back and each toast, second by second.
 * Run with: mvn -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    private FlutterSide flutter;
    /**
     * The count of toasts already printed, kept across plays so each toast is printed once.
     */
    private int toasts;

    @Test
    public void run() {
        flutter = new FlutterSide();
        play("setTips", "offon", "1", "show_second", "2", "vip_txt", "Watch to the end to unlock VIP");
        play("startReward", "id", AdConstance.AD_REWARD, "scene", AdConstance.VIDEO_SCENE_VIP, "window_scene", 0);
        // Empty id and no window_scene, which the channel parses to 0.
        play("startReward", "id", "", "scene", AdConstance.VIDEO_SCENE_VIP);
        play("startScreen", "id", AdConstance.AD_SPLASH, "scene", AdConstance.VIDEO_SCENE_CACHE);
    }

    private void play(String method, Object... arguments) {
        System.out.println("Dart -> " + method + " " + Arrays.toString(arguments));
        FlutterSide.Answer answer = flutter.callAdv(method, arguments);
        // Only a pending call is treated as having started a screen; if none was started,
        // startNext has no intent to build from.
        Activity screen = answer.done ? null : flutter.startNext();
        // Stops once the answer arrives, or after 20 one-second ticks.
        for (int second = 1; !answer.done && second <= 20; second++) {
            FlutterSide.run(1000);
            for (MethodCall call : flutter.dart.sentToDart) System.out.println("  " + second + " s, callback: " + call);
            // Cleared on each tick, so every callback prints once, tagged with the second it
            // arrived in.
            flutter.dart.sentToDart.clear();
            for (; toasts < ShadowToast.shownToastCount(); toasts++) {
                System.out.println("  " + second + " s, toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
        if (!answer.done) {
            System.out.println("  the user taps close");
            // Closing the screen is what ends a call that waited out the loop.
            screen.findViewById(R.id.tv_close).performClick();
        }
        System.out.println("  answer: " + answer);
    }
}
