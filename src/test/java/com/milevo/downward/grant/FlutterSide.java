/*
 * Test helper that stands in for the Dart side under Robolectric. It builds MainActivity,
 * dispatches MethodCalls straight into that engine's DartExecutor with an Answer as the result,
 * and creates platform views through the registered factories. startNext builds the next activity
 * the app asked to start. run advances the main looper by a given time, which is how callers let
 * delayed work and ad callbacks complete.
 */
package com.milevo.downward.grant;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.milevo.downward.grant.nativeview.adv.AdvPluginChannel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformViewFactory;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays Flutter's part under Robolectric: builds MainActivity as the host does, sends calls over
 * the ad channel as the Dart side, and lets Android start the screens that they ask for.
 */
public class FlutterSide {
    public final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * Read from this activity's engine, so calls reach the handlers registered on that engine.
     */
    public final DartExecutor dart = activity.getFlutterEngine().getDartExecutor();

    /** What a call answered; done stays false until it answers. */
    public static class Answer implements MethodChannel.Result {
        /**
         * Set by success, error and notImplemented alike.
         */
        public boolean done;
        public boolean notImplemented;
        /**
         * Holds the success result, or "code: message" text for an error.
         */
        public Object value;

        @Override
        public void success(Object result) {
            done = true;
            value = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            done = true;
            // Errors are kept as "code: message" text; the details are dropped.
            value = errorCode + ": " + errorMessage;
        }

        @Override
        public void notImplemented() {
            // Sets both flags and leaves value null, so toString prints "null".
            done = notImplemented = true;
        }

        /** The answer as text, a map's keys in order. */
        @Override
        public String toString() {
            if (!done) return "(no answer yet)";
            // A TreeMap sorts the keys, so a PostStatus map always prints as ad_source, ecpm,
            // is_click, postid.
            return String.valueOf(value instanceof Map ? new TreeMap<>((Map<?, ?>) value) : value);
        }
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        // Pairs are read two at a time, and a later duplicate key wins. An odd count throws on
        // reading past the last key, and a non-String key throws on the cast.
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    public Answer call(String channel, String method, Object... keysAndValues) {
        Answer answer = new Answer();
        // When dispatch returns false no handler took the call. Done stays false, so toString
        // still prints "(no answer yet)" instead of "no handler".
        if (!dart.dispatch(channel, new MethodCall(method, map(keysAndValues)), answer)) answer.value = "no handler";
        return answer;
    }

    public Answer callAdv(String method, Object... keysAndValues) {
        return call(AdvPluginChannel.CHANNEL, method, keysAndValues);
    }

    /** The view of a platform view that the Dart side creates with these parameters. */
    public View createView(String viewType, Object... keysAndValues) {
        PlatformViewFactory factory = activity.getFlutterEngine().getPlatformViewsController().getRegistry().getFactory(viewType);
        // Every view gets id 1, and the factory receives the MainActivity as its context.
        return factory.create(activity, 1, map(keysAndValues)).getView();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T startNext() {
        // Takes the next intent from the application's queue of started activities.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // Builds the named class with that intent and runs it through setup, so its onCreate
            // sees the intent.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // An intent that names a class not on the classpath fails the test.
            throw new IllegalStateException(e);
        }
    }

    public static void run(long millis) {
        // Runs each main-looper task that falls due within the given time while the clock moves
        // forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
