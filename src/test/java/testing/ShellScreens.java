package testing;

import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;

import static org.junit.Assert.assertNotNull;

/** Test host steps of the app-shell jobs: taps inside one view tree (a drawer, a list row). */
public final class ShellScreens extends Screens {
    private ShellScreens() {
    }

    /** Taps the first view (or its clickable parent) under root whose text is text. */
    public static void tapText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle(50);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }
}
