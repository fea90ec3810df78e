/*
 * Hosts the Flutter UI and, once its engine is configured, stores that engine in the app-wide
 * singleton and registers this app's native channels and view plugins on it.
 */
package com.milevo.downward.grant;

import android.os.Bundle;

import com.milevo.downward.grant.nativeview.adv.AdvPluginChannel;
import com.milevo.downward.grant.nativeview.plugin.ChannelMethod;
import com.milevo.downward.grant.nativeview.plugin.JLChannel;
import com.milevo.downward.grant.nativeview.plugin.MQViewPlugin;
import com.milevo.downward.grant.nativeview.plugin.XwViewPlugin;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

public class MainActivity extends FlutterActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * FlutterActivity calls this with the engine it will run, and the super call registers the
   * generated plugins before the custom registrations below.
   */
  @Override
  public void configureFlutterEngine(FlutterEngine flutterEngine) {
    //保存flutter 引擎
    super.configureFlutterEngine(flutterEngine);
    App.getInstance().setFlutterEngine(flutterEngine);
    AdvPluginChannel.getInstance().register(this, flutterEngine);
    new JLChannel().register(flutterEngine);
    new ChannelMethod().register(flutterEngine);
    MQViewPlugin.registerWith(this,getFlutterEngine());
    XwViewPlugin.registerWith("com.lele.web.view",getFlutterEngine());

  }
}
