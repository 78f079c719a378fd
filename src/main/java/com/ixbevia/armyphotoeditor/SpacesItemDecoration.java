/*
 * Gives each RecyclerView item half the configured space on every side and pads the RecyclerView
 * by the same half. Neighbouring items therefore sit a full space apart, and edge items sit a full
 * space from the border.
 */
package com.ixbevia.armyphotoeditor;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int halfSpace;

    public SpacesItemDecoration(int space) {
        // Integer division: a space of 9 gives halfSpace 4.
        this.halfSpace = space / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {

        // Comparing the left padding first means setPadding runs only while it still differs, not
        // for every item. Turning off clipToPadding lets items scroll through the padding.
        if (parent.getPaddingLeft() != halfSpace) {
            parent.setPadding(halfSpace, halfSpace, halfSpace, halfSpace);
            parent.setClipToPadding(false);
        }
        outRect.top = halfSpace;
        outRect.bottom = halfSpace;
        outRect.left = halfSpace;
        outRect.right = halfSpace;
    }
}
