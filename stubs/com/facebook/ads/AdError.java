// Stand-in for the Facebook Audience Network AdError (an ad service, not rebuilt here).
package com.facebook.ads;

public class AdError {

    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
