/*
 * Application subclass that stores itself in a static field when created, then sets the AnyThink
 * SDK's channel and initialises the SDK with the app id and key. It also holds a FlutterEngine
 * that other code sets and reads.
 */
package com.milevo.downward.grant;

import android.app.Application;
import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.milevo.downward.grant.nativeview.adv.constants.AdConstance;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Application that starts the ad SDK and holds the Flutter engine for the native side.
 */
public class App extends Application {
    private static App mInstance;
    private FlutterEngine mFlutterEngine;

    public static App getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set before the SDK starts, so getInstance already works inside init.
        // AdTopManager builds its reward, interstitial and splash objects from this instance's
        // context.
        mInstance = this;
        ATSDK.setChannel(AdConstance.CHANNEL);
        ATSDK.init(this, AdConstance.TO_APP_ID, AdConstance.TO_APP_KEY);
    }

    public Context getContext() {
        return getApplicationContext();
    }

    public FlutterEngine getFlutterEngine() {
        return mFlutterEngine;
    }

    /**
     * Holds only the last engine set; the field is null until the first call.
     */
    public void setFlutterEngine(FlutterEngine flutterEngine) {
        this.mFlutterEngine = flutterEngine;
    }
}
