// Stand-in for the maker's house-ad library (com.adsmanager.prelaxadsp, not served): a plain house-ad
// dialog whose Close button (id android.R.id.closeButton) calls the close listener.
package com.adsmanager.prelaxadsp.InterstitialAdsDesign;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

public class D08InterstitialAds extends Dialog {

    private InterstitialAdsListener.OnCloseListener onCloseListener;

    public D08InterstitialAds(Context context) {
        super(context);
        setTitle("Ad");
        Button close = new Button(context);
        close.setId(android.R.id.closeButton);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCloseListener != null) {
                    onCloseListener.onClick();
                }
            }
        });
        setContentView(close);
    }

    public void setAnimationEnable(boolean animationEnable) {
        getWindow().setWindowAnimations(animationEnable ? android.R.style.Animation_Dialog : 0);
    }

    public void setOnCloseListener(InterstitialAdsListener.OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }
}
