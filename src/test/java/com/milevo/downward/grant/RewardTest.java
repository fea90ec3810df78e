package com.milevo.downward.grant;

import android.view.View;
import android.widget.TextView;

import com.milevo.downward.grant.nativeview.adv.manager.TipsUtils;
import com.milevo.downward.grant.nativeview.adv.view.activity.RewardVideoActivity;
import com.qq.e.ads.ADActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.flutter.plugin.common.MethodCall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RewardTest {
    private final FlutterSide flutter = new FlutterSide();

    /**
     * Method names the Dart side was sent, oldest first, as DartExecutor records them.
     */
    private List<String> callbacks() {
        List<String> methods = new ArrayList<>();
        for (MethodCall call : flutter.dart.sentToDart) methods.add(call.method);
        return methods;
    }

    @Test
    public void rewardRepeatsTheSceneToastAndAnswersItsPostStatus() {
        flutter.callAdv("setTips", "offon", "1", "show_second", "2", "vip_txt", "VIP");
        FlutterSide.Answer answer = flutter.callAdv("startReward", "id", "r1", "scene", "1");
        flutter.startNext();
        FlutterSide.run(1000);
        assertEquals("VIP", ShadowToast.getTextOfLatestToast());
        FlutterSide.run(5000);
        assertEquals(2, ShadowToast.shownToastCount());
        FlutterSide.run(15000);
        assertEquals("[onSuccess, onShow, onRewardVerify]", callbacks().toString());
        assertEquals("{ad_source=8, ecpm=1.5, is_click=0, postid=r1}", answer.toString());
        // ShadowToast counts add up within a test, so 3 means one more toast after the answer
        // came.
        FlutterSide.run(10000);
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void emptyIdShowsTheErrorAndItsCloseAnswersNull() {
        FlutterSide.Answer answer = flutter.callAdv("startReward", "id", "", "scene", "1");
        RewardVideoActivity screen = flutter.startNext();
        TextView close = screen.findViewById(R.id.tv_close);
        // No time has been run since startNext, yet the close button and onError are expected
        // already.
        assertEquals(View.VISIBLE, close.getVisibility());
        assertEquals("[onError]", callbacks().toString());
        close.performClick();
        assertTrue(answer.done);
        // Closing the error screen completes the call with a null value.
        assertNull(answer.value);
    }

    @Test
    public void windowTipGoesOnTheNetworkActivityAfterItsDelayAndOffAtClose() {
        flutter.callAdv("setTips", "offon", "1", "vip_txt", "VIP", "offon_window", "1",
                "toast_window_permission", "Allow", "toast_window_permission_delayed", "2");
        flutter.callAdv("startReward", "id", "r1", "scene", "1", "window_scene", 1);
        flutter.startNext();
        // The tip is looked for on this network activity's window, not on the reward screen.
        View decor = Robolectric.buildActivity(ADActivity.class).setup().get().getWindow().getDecorView();
        // The tip must be absent at 2000 ms and present by 3000 ms, and no toast may show while
        // the window tip is used.
        FlutterSide.run(2000);
        assertNull(decor.findViewById(R.id.reward_tips));
        FlutterSide.run(1000);
        assertEquals("Allow", ((TextView) decor.findViewById(R.id.reward_tips)).getText().toString());
        assertEquals(0, ShadowToast.shownToastCount());
        // 18000 ms passes the 500 ms request and the 15000 ms show, by which the tip is expected
        // off the window.
        FlutterSide.run(15000);
        assertNull(decor.findViewById(R.id.reward_tips));
    }

    @Test
    public void sceneToastNeedsOffonAndACustomTipEndsWithHideToast() {
        TipsUtils tips = TipsUtils.getInstance();
        flutter.callAdv("setTips", "offon", "0", "vip_txt", "VIP");
        // With offon "0" this asks for a toast and none may show.
        tips.showToast("1");
        assertEquals(0, ShadowToast.shownToastCount());
        flutter.callAdv("setTips", "offon", "1", "show_second", "0", "vip_txt", "VIP");
        tips.showTips("Custom");
        FlutterSide.run(5000);
        assertEquals(2, ShadowToast.shownToastCount());
        tips.hideToast();
        tips.showToast("1");
        FlutterSide.run(3000);
        // Counts are cumulative, so 4 means two toasts after hideToast, the latest being the scene
        // text again.
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals("VIP", ShadowToast.getTextOfLatestToast());
        tips.hideToast();
    }
}
