/*
 * Starts the activity the package manager resolves for the launcher intent, then follows each
 * screen the current one starts until one stays. It prints the application class, the final
 * screen's class and its visible texts. Robolectric builds every screen with setup, and the main
 * looper is advanced between steps so timers and server answers can run.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import testing.BankHost;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches the app the way Android's launcher does, against the bank's stand-in, and
 * prints the first screen (activity and visible texts).
 * mvn -B -ntp test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void launch() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Takes the first launcher match. An app with no launcher activity fails here with an
        // index error.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        launcher.setClassName(app, info.activityInfo.name);
        Activity screen = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        // follow the screens the app starts until one stays
        for (int i = 0; i < 20; i++) {
            // Each round advances the looper 500 ms, so the walk gives up after 20 rounds (10 s of
            // app time) and prints whatever screen was opened last.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Stops only when nothing was started and the screen is not finishing. A finishing
            // screen that has started nothing yet gets another round.
            if (next == null && !screen.isFinishing()) break;
            // Only intents started by the current screen are read, so each newly built screen
            // becomes the one watched.
            if (next != null) screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Screen: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View v) {
        // A view that is not VISIBLE is skipped along with all of its children.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // An empty field prints its hint in brackets instead, two spaces indented like the
            // texts.
            if (t.getText().length() > 0) System.out.println("  " + t.getText());
            else if (t.getHint() != null) System.out.println("  [" + t.getHint() + "]");
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}
