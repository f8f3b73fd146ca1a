package testing;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.utils.SekehUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test host: opens screens as the system does, taps, types and lets the stand-in answer. */
public final class ScreenSteps {
    private ScreenSteps() {
    }

    /**
     * Taps a home-grid tile of target: routes it as the grid does (from an activity standing in
     * for the home screen) and opens the screen it starts.
     */
    public static Activity menu(String target, String title) {
        clicksEnabled();
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GetMenusModel.Menu menu = new GetMenusModel.Menu("INTERNAL", target);
        menu.title = title;
        new SekehUtils().navigateToMenu(home, menu, home, null);
        return next(home);
    }

    /**
     * ButterKnife's click filter turns taps back on through a handler post; a test's looper is
     * reset before that post runs, so the next test starts with taps off, as no device would.
     */
    private static void clicksEnabled() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Creates and shows the activity an intent names. */
    public static Activity open(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen that from started last. */
    public static Activity next(Activity from) {
        Intent intent = null;
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
            if (intent == null && i.getComponent() != null) intent = i;
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        return open(intent);
    }

    /** Opens the screen that from started for a result, lets pick choose, and hands the result back. */
    public static void pick(Activity from, java.util.function.Consumer<Activity> pick) {
        ShadowActivity.IntentForResult asked = null;
        for (ShadowActivity.IntentForResult i; (i = shadowOf(from).getNextStartedActivityForResult()) != null; )
            if (asked == null && i.requestCode >= 0) asked = i;
        assertNotNull(asked);
        Activity picker = open(asked.intent);
        pick.accept(picker);
        waitFor(picker::isFinishing);
        shadowOf(from).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle(50);
    }

    /** Fills the payment step's card fields, expiry as its picker sets it, taps pay; returns the receipt screen. */
    public static Activity payByCard(Activity pay, String pan, String pin2, String cvv2, String expiry) {
        type(pay.findViewById(com.gallaren.eskeef.R.id.card_number), pan);
        type(pay.findViewById(com.gallaren.eskeef.R.id.editViewSecPin), pin2);
        type(pay.findViewById(com.gallaren.eskeef.R.id.editViewCvv2), cvv2);
        ((TextView) pay.findViewById(com.gallaren.eskeef.R.id.editViewYear)).setText(expiry);
        pay.findViewById(com.gallaren.eskeef.R.id.paycard).performClick();
        waitFor(pay::isFinishing);
        return next(pay);
    }

    /** Taps the row at position of list, once it shows rows. */
    public static void tapRow(RecyclerView list, int position) {
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > position);
        View row = list.getChildAt(position);
        if (!row.performClick() && row instanceof ViewGroup) ((ViewGroup) row).getChildAt(0).performClick();
        idle(50);
    }

    public static void type(View field, String text) {
        for (char c : text.toCharArray()) ((EditText) field).append(String.valueOf(c));
    }

    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) idle(50);
        assertTrue(condition.getAsBoolean());
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** True once some text on the screen or its dialogs contains part. */
    public static boolean shows(Activity activity, String part) {
        for (String t : texts(activity)) if (t.contains(part)) return true;
        return false;
    }

    /** Texts shown by the activity, its dialogs and its snackbars. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        if (activity instanceof FragmentActivity)
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments())
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null)
                    collect(((DialogFragment) f).getDialog().getWindow().getDecorView(), out);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) collect(d.getWindow().getDecorView(), out);
        return out;
    }

    /** Taps the button of the dialog fragment shown last (a date picker's confirm). */
    public static void confirmDialog(FragmentActivity activity) {
        List<Fragment> fs = activity.getSupportFragmentManager().getFragments();
        DialogFragment d = (DialogFragment) fs.get(fs.size() - 1);
        List<View> buttons = new ArrayList<>();
        find(d.getDialog().getWindow().getDecorView(), android.widget.Button.class, buttons);
        buttons.get(buttons.size() - 1).performClick();
        idle(50);
    }

    /** Taps row position of the list in the bottom sheet shown last (a list picker), then its OK. */
    public static void pickFromSheet(FragmentActivity activity, int position) {
        idle(50);
        List<Fragment> fs = activity.getSupportFragmentManager().getFragments();
        DialogFragment d = (DialogFragment) fs.get(fs.size() - 1);
        List<View> lists = new ArrayList<>();
        find(d.getDialog().getWindow().getDecorView(), RecyclerView.class, lists);
        tapRow((RecyclerView) lists.get(0), position);
        View ok = d.getDialog().findViewById(com.gallaren.eskeef.R.id.ok);
        if (ok != null) ok.performClick();
        idle(50);
    }

    public static void find(View v, Class<?> kind, List<View> out) {
        if (kind.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), kind, out);
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
