// Stand-in for the maker's house-ad library (com.adsmanager.prelaxadsp, not served).
package com.adsmanager.prelaxadsp.SkipDesigns;

public interface SkipListener {

    interface OnSkipListener {
        void onClick();
    }
}
