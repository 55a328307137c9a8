/*
 * Launches the app as a launcher would, from the manifest's launch intent, prints the visible view
 * tree of the first screen, and fails unless that launcher activity is Splash_Activity.
 */
package garbedor.applock.security.app.locker;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import garbedor.applock.security.app.locker.Splash.Activity.Splash_Activity;

/* Starts the app in its host: the manifest's launcher activity, launched under Robolectric, and prints the
   screen it shows. Run it with: mvn -B test -Dtest=StartApp */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class comes from the manifest's launch intent and is loaded by name, so the
        // test follows the manifest rather than a fixed class.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + launcher.getName());
        // Printing starts at the content frame, leaving out the window decor around it.
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
        assertEquals(Splash_Activity.class, launcher);
    }

    /**
     * Walks the tree depth-first, adding two spaces of indent per level. Each line is the simple
     * class name, then #id when the view has an id, then the quoted text for a TextView; a view
     * that is not VISIBLE prints nothing, and its children are skipped with it.
     */
    private static void print(View view, String indent) {
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (view.getVisibility() == View.VISIBLE) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
