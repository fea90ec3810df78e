// Stand-in for the Tencent ad network's full-screen activity, which comes with that network's SDK.
package com.qq.e.ads;

import android.app.Activity;

public class ADActivity extends Activity {
}
