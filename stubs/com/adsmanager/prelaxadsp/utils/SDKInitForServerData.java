// Stand-in for the maker's house-ad library (com.adsmanager.prelaxadsp, not served): it would fetch the
// house-ad records of this app from the maker's server, which is not reachable here.
package com.adsmanager.prelaxadsp.utils;

import android.content.Context;

public class SDKInitForServerData {

    public SDKInitForServerData(Context context, String packageName, String appId) {
    }
}
