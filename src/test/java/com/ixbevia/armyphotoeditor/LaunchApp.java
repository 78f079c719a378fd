package com.ixbevia.armyphotoeditor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app's launcher activity, FirstPage, under Robolectric (the app's host here) and prints
 * what its screen shows. Not one of the tests: run it with -Dtest=LaunchApp (see the README).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() {
        Activity activity = Robolectric.buildActivity(FirstPage.class).setup().get();
        System.out.println("Started " + activity.getClass().getSimpleName() + ", showing:");
        print(activity.findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + id + " " + view.getClass().getName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
