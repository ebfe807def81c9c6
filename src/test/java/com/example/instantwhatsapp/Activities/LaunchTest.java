/*
 * Finds the launcher activity the way the system does, from the package manager's launch intent,
 * and starts it through Robolectric. It then prints the activity's view tree and checks that the
 * country picker, the number field and the three buttons are visible. print walks the tree depth
 * first, printing one line per view.
 */
package com.example.instantwhatsapp.Activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.instantwhatsapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does, from the manifest's launcher entry, and prints the screen
 * that opens. The README's start command runs this class alone.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherEntryOpensTheMainScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass fails with ClassCastException if the launcher entry names a class that is not
        // an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() makes the window visible, as a real launch would, before the tree is printed.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();

        System.out.println("Started " + launcher.getSimpleName() + ": " + activity.getTitle());
        print(activity.findViewById(android.R.id.content), "  ");
        for (int id : new int[] {R.id.ccp, R.id.numberInput, R.id.btnWhatspp, R.id.btn_WhatsappB, R.id.historybtn}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
    }

    private static void print(View view, String indent) {
        // Only views with an id get a # name. TextView subclasses such as buttons and text fields
        // also print their quoted text, and each level down adds two spaces of indent.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
