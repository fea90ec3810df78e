// Stand-in for Flutter's PlatformView (the host, which no registry serves).
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void dispose();
}
