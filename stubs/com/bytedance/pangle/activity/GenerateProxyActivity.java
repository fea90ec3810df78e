// Stand-in for the ByteDance ad network's full-screen activity, which comes with that network's SDK.
package com.bytedance.pangle.activity;

import android.app.Activity;

public class GenerateProxyActivity extends Activity {
}
