// Stand-in for the Kuaishou ad network's full-screen activity, which comes with that network's SDK.
package com.kwad.sdk.api.proxy;

import android.app.Activity;

public class BaseProxyActivity extends Activity {
}
