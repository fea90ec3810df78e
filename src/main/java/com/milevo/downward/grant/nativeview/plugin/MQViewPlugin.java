/*
 * Registers a platform-view factory under VIEW_TYPE that builds one ExpressAdvView per Flutter
 * view, sets it from the creation map and starts its load at once. The view is built on the
 * activity passed to registerWith, not on the context the factory receives. dispose only removes
 * the view's children.
 */
package com.milevo.downward.grant.nativeview.plugin;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.milevo.downward.grant.nativeview.adv.view.widget.ExpressAdvView;

import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

/**
 * Platform view that shows a stream or banner ad, set from the creation parameters adWidth,
 * adType, adSource and adPost.
 */
public final class MQViewPlugin {
    public static final String VIEW_TYPE = "com.lele.adv.view";

    public static void registerWith(final Activity activity, FlutterEngine flutterEngine) {
        flutterEngine.getPlatformViewsController().getRegistry().registerViewFactory(VIEW_TYPE,
                new PlatformViewFactory(StandardMessageCodec.INSTANCE) {
                    @Override
                    public PlatformView create(Context context, int viewId, Object args) {
                        // StandardMessageCodec decodes the creation args into a map. The three
                        // string values may be absent and then arrive as null, which leaves the
                        // view empty.
                        Map<?, ?> params = (Map<?, ?>) args;
                        final ExpressAdvView advView = new ExpressAdvView(activity);
                        // Read as a Number because the codec can deliver an Integer or a Long; a
                        // missing adWidth throws here.
                        advView.setAdWidth(((Number) params.get("adWidth")).intValue());
                        advView.setAdType((String) params.get("adType"));
                        advView.setAdSource((String) params.get("adSource"));
                        advView.setAdPost((String) params.get("adPost"));
                        // The load starts before Flutter attaches the view, and results land in
                        // advView whenever they arrive.
                        advView.loadAd();
                        return new PlatformView() {
                            @Override
                            public View getView() {
                                return advView;
                            }

                            @Override
                            public void dispose() {
                                // Drops the ad view so that a disposed platform view no longer
                                // holds it.
                                advView.removeAllViews();
                            }
                        };
                    }
                });
    }
}
