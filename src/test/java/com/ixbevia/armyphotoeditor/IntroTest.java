/*
 * Robolectric tests of the intro pages. On first launch FirstPage stays open, and its next button
 * stores 0 under "first" in my_pref and moves to SecondPage. A later launch forwards straight to
 * SplashActivity. SecondPage's next button opens SplashActivity and finishes the page.
 */
package com.ixbevia.armyphotoeditor;

import static com.ixbevia.armyphotoeditor.AppTestSupport.app;
import static com.ixbevia.armyphotoeditor.AppTestSupport.component;
import static com.ixbevia.armyphotoeditor.AppTestSupport.nextStartedComponent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    @Test
    public void firstLaunchShowsIntroAndNextOpensSecondPage_laterLaunchGoesToSplash() {
        FirstPage first = Robolectric.buildActivity(FirstPage.class).setup().get();
        assertFalse(first.isFinishing());
        assertEquals(null, nextStartedComponent());

        first.findViewById(R.id.btn_next).performClick();
        // The default of 1 means this passes only if the click actually wrote 0.
        assertEquals(0, app().getSharedPreferences("my_pref", 0).getInt("first", 1));
        assertEquals(component(SecondPage.class), nextStartedComponent());
        assertTrue(first.isFinishing());

        // The preference written above persists within the test, so this launch forwards at once
        // and finishes.
        FirstPage later = Robolectric.buildActivity(FirstPage.class).setup().get();
        assertEquals(component(SplashActivity.class), nextStartedComponent());
        assertTrue(later.isFinishing());
    }

    @Test
    public void secondPageNextOpensSplash() {
        SecondPage second = Robolectric.buildActivity(SecondPage.class).setup().get();
        second.findViewById(R.id.btn_next).performClick();
        assertEquals(component(SplashActivity.class), nextStartedComponent());
        assertTrue(second.isFinishing());
    }
}
