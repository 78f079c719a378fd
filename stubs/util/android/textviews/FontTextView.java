// Stand-in for util.android.textviews.FontTextView, an outside view class that is not served: a plain
// TextView that layouts can inflate.
package util.android.textviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FontTextView extends TextView {

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
