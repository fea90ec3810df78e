// Stand-in for the AnyThink SDK's ATAdInfo (an ad service that is not rebuilt here).
package com.anythink.core.api;

public class ATAdInfo {
    public double getEcpm() {
        return 1.5;
    }
}
