package testing;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test host for the e-cheque and wallet jobs: opens screens as the system does and waits on the stand-in. */
public final class Screens {
    private Screens() {
    }

    /** Creates and shows the activity an intent names, as the system does. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A open(Intent intent) {
        try {
            return (A) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <A extends Activity> A open(Class<A> type) {
        return open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type));
    }

    /** The intent the screen started last (newest first), null if none. */
    public static Intent started(Activity from) {
        Intent intent = null;
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
            if (intent == null && i.getComponent() != null) intent = i;
        return intent;
    }

    /** Opens the screen that from started last, waiting for it to be started. */
    public static <A extends Activity> A next(Activity from) {
        Intent[] found = new Intent[1];
        waitFor(() -> found[0] != null || (found[0] = started(from)) != null);
        return open(found[0]);
    }

    public static void tap(Activity activity, int id) {
        View v = activity.findViewById(id);
        assertNotNull("view " + id, v);
        v.performClick();
        idle(50);
    }

    /** Taps the shown view (on the screen or its latest dialog) whose text is text. */
    public static void tapText(Activity activity, String text) {
        View[] found = new View[1];
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        waitFor(() -> (found[0] = withText(activity.getWindow().getDecorView(), text)) != null
                || d != null && d.isShowing() && (found[0] = withText(d.getWindow().getDecorView(), text)) != null);
        found[0].performClick();
        idle(50);
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** The view with this id in the fragment dialog (bottom sheet) the screen shows, waiting for it. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V inDialog(FragmentActivity activity, int id) {
        View[] found = new View[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments())
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                        && (found[0] = ((DialogFragment) f).getDialog().findViewById(id)) != null) return true;
            return false;
        });
        return (V) found[0];
    }

    /** Types one key at a time, as the keyboard does, so the field's own formatting runs. */
    public static void type(TextView field, String text) {
        assertNotNull(field);
        field.requestFocus();
        for (char c : text.toCharArray()) field.append(String.valueOf(c));
    }

    /** Runs the main looper while the stand-in answers on its own threads. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) idle(50);
        assertTrue(condition.getAsBoolean());
    }

    /** Waits until the screen (or one of its dialogs) shows a text holding part. */
    public static void waitForText(Activity activity, String part) {
        for (int i = 0; i < 200 && !shows(activity, part); i++) idle(50);
        assertTrue("shows " + part + " in " + texts(activity), shows(activity, part));
    }

    public static boolean shows(Activity activity, String part) {
        for (String t : texts(activity)) if (t.contains(part)) return true;
        return false;
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Texts shown by the activity and by its dialogs (fragment dialogs and plain ones). */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        if (activity instanceof FragmentActivity)
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null)
                    collect(((DialogFragment) f).getDialog().getWindow().getDecorView(), out);
                else if (f.getView() != null && !(f.getView().getParent() != null)) collect(f.getView(), out);
            }
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getWindow() != null) collect(d.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
