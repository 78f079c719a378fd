// Stand-in for the Facebook SDK's AppEventsLogger (an analytics service, not rebuilt here).
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {

    /** No Facebook server is reachable, so no app event is logged. */
    public static void activateApp(Context context) {
    }
}
