/*
 * Finds the package's launch activity through the package manager, builds it with Robolectric from
 * that same intent, and prints the visible view tree depth-first. The intent has to be resolved
 * first, because both the activity class and the extras it starts with come from it.
 */
package com.belrofen.nofapcounter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, run by the README's start command and left out of the tests: it does the host's part,
 * starting the manifest's launcher activity as Android would, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class CounterAppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager answers from the manifest's launcher entry; with no such entry this
        // is null and the next line throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // decor view already holds the inflated layout when it is printed.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is INVISIBLE or GONE is skipped along with everything under it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Button is tested before TextView because Button is a TextView; in the other order a
        // button would print as plain text with no brackets.
        if (view instanceof Button) {
            System.out.println("[button " + ((Button) view).getText() + "]");
        } else if (view instanceof ImageButton) {
            // An ImageButton has no text, so its content description is used as its label.
            System.out.println("[button " + view.getContentDescription() + "]");
        } else if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            // Other leaf views, such as a plain ImageView, fall through every branch and print
            // nothing.
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
