/*
 * Registers, under a view type chosen by the caller, a platform-view factory that creates one
 * WebView per Flutter view with JavaScript enabled. Each WebView loads the url from the creation
 * map once, at creation. Disposing the platform view destroys its WebView.
 */
package com.milevo.downward.grant.nativeview.plugin;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

/**
 * Platform view that shows the page at the creation parameter "url".
 */
public final class XwViewPlugin {

    public static void registerWith(String viewType, FlutterEngine flutterEngine) {
        flutterEngine.getPlatformViewsController().getRegistry().registerViewFactory(viewType,
                new PlatformViewFactory(StandardMessageCodec.INSTANCE) {
                    @Override
                    public PlatformView create(Context context, int viewId, Object args) {
                        // The WebView is built on the context the factory receives.
                        final WebView webView = new WebView(context);
                        webView.getSettings().setJavaScriptEnabled(true);
                        // The creation args must be a map with a String under "url".
                        webView.loadUrl((String) ((Map<?, ?>) args).get("url"));
                        return new PlatformView() {
                            @Override
                            public View getView() {
                                return webView;
                            }

                            @Override
                            public void dispose() {
                                // After destroy, the WebView must not be used again, so every new
                                // platform view gets a new one from create.
                                webView.destroy();
                            }
                        };
                    }
                });
    }
}
