/*
 * Method-channel handler that register binds to an engine's Dart executor under the name given at
 * construction, which defaults to CHANNEL. Every incoming call is answered notImplemented.
 * Subclasses pass their own channel name through the protected constructor.
 */
package com.milevo.downward.grant.nativeview.plugin;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Method channel that the Flutter side may call; no method is handled natively yet.
 */
public class JLChannel implements MethodChannel.MethodCallHandler {
    public static final String CHANNEL = "com.lele.jl.channel";
    private final String mName;

    public JLChannel() {
        this(CHANNEL);
    }

    protected JLChannel(String name) {
        this.mName = name;
    }

    public void register(FlutterEngine flutterEngine) {
        new MethodChannel(flutterEngine.getDartExecutor(), mName).setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        result.notImplemented();
    }
}
