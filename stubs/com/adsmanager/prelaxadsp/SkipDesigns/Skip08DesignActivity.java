// Stand-in for the maker's house-ad library (com.adsmanager.prelaxadsp, not served): the skip design
// is a plain Skip button that calls the listener set with setOnSkipClickListener.
package com.adsmanager.prelaxadsp.SkipDesigns;

import android.content.Context;
import android.view.View;
import android.widget.Button;

public class Skip08DesignActivity {

    private SkipListener.OnSkipListener onSkipListener;

    public View SkipDesignInit(Context context) {
        Button skip = new Button(context);
        skip.setText("Skip");
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSkipListener != null) {
                    onSkipListener.onClick();
                }
            }
        });
        return skip;
    }

    public void setOnSkipClickListener(SkipListener.OnSkipListener onSkipListener) {
        this.onSkipListener = onSkipListener;
    }
}
