/*
 * Robolectric tests of SkipActivity's two ways on. With an empty house-ad store it starts
 * StartActivity during setup. With a record it shows a view in the native banner container, and
 * clicking that view starts StartActivity.
 */
package com.ixbevia.armyphotoeditor;

import static com.ixbevia.armyphotoeditor.AppTestSupport.addHouseAdRecord;
import static com.ixbevia.armyphotoeditor.AppTestSupport.component;
import static com.ixbevia.armyphotoeditor.AppTestSupport.nextStartedComponent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkipTest {

    @Test
    public void withoutHouseAdsOpensStartAtOnce() {
        Robolectric.buildActivity(SkipActivity.class).setup();
        assertEquals(component(StartActivity.class), nextStartedComponent());
    }

    @Test
    public void withHouseAdsSkipViewOpensStart() {
        addHouseAdRecord();
        SkipActivity skip = Robolectric.buildActivity(SkipActivity.class).setup().get();
        assertNull(nextStartedComponent());
        LinearLayout container = skip.findViewById(R.id.native_banner_ad_container);
        // Exactly one child fills the container, and clicking that view is what moves on.
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        assertEquals(component(StartActivity.class), nextStartedComponent());
    }
}
