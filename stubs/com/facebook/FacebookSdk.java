// Stand-in for the Facebook SDK's FacebookSdk (an ad and analytics service, not rebuilt here).
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    /** No Facebook server is reachable, so there is nothing to set up. */
    public static void sdkInitialize(Context context) {
    }
}
