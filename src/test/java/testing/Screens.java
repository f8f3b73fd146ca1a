package testing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gallaren.eskeef.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test host steps every job test shares: the app's start to its home screen, a home-grid tile or
 * drawer item opened through the app's own routing, screens opened as the system does, taps and
 * typing as the user does, the payment step, and the main looper run while the stand-in answers.
 */
public class Screens {
    public static final String PACKAGE = "com.gallaren.eskeef";
    public static final String PHONE = "09121234567";
    public static final String PAN = "6037991234567893";
    public static final String PIN2 = "12345";
    public static final String CVV2 = "321";
    public static final String EXPIRY = "1405/12";

    protected Screens() {
    }

    /** Signs phone in and runs the start chain (the splash loads config and menus) to the home screen. */
    public static FragmentActivity home(BankHost host, String phone) {
        Session.signIn(host, phone);
        return home();
    }

    /** Starts the app from the launcher for the signed-in user and waits for home's grid. */
    public static FragmentActivity home() {
        Activity splash = open(new Intent(Intent.ACTION_MAIN).setClassName(PACKAGE,
                "com.gallaren.sekeh.activities.SplashActivity"));
        waitFor(splash::isFinishing);
        FragmentActivity home = (FragmentActivity) next(splash);
        waitFor(() -> {
            RecyclerView grid = home.findViewById(R.id.rclMenus);
            return grid != null && grid.getAdapter() != null && grid.getChildCount() > 0;
        });
        // home's own requests end first: the app keeps one static handle for the newest request
        // (base.ActivityCleaner), which an older request's end would dispose, as a user waits for
        // home to load before tapping
        waitFor(() -> base.ActivityCleaner.disposable == null);
        return home;
    }

    /** Starts the app to home and taps the grid tile of menu key; returns the screen it opens. */
    public static Activity menu(String key) {
        return menu(home(), key);
    }

    /**
     * Scrolls the grid of the tab home shows from its top, a page at a time as a user does, to the
     * tile whose target is menu key, taps it (MenuAdapter's checks and routing run) and returns the
     * screen it opens.
     */
    public static Activity menu(Activity home, String key) {
        ViewPager pager = home.findViewById(R.id.viewpager);
        RecyclerView grid = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem())
                .requireView().findViewById(R.id.rclMenus);
        grid.scrollToPosition(0);
        idle(50);
        for (int pages = grid.getAdapter().getItemCount(); pages > 0 && grid.findViewWithTag(key) == null
                && grid.canScrollVertically(1); pages--) {
            grid.scrollBy(0, grid.getHeight());
            idle(50);
        }
        View tile = grid.findViewWithTag(key);
        assertNotNull("home's grid shows no tile " + key, tile);
        click(tile);
        return next(home);
    }

    /** Starts the app to home and opens its wallet card; returns the wallet screen once loaded. */
    public static <A extends Activity> A wallet() {
        return wallet(home());
    }

    /** Taps home's wallet card (card_option); returns the wallet screen once its wallet has loaded. */
    public static <A extends Activity> A wallet(Activity home) {
        tap(home, R.id.card_option);
        A wallet = next(home);
        waitFor(wallet, () -> wallet.findViewById(R.id.btn_faq).getVisibility() == View.VISIBLE);
        return wallet;
    }

    /** Opens home's drawer, taps its item of that title and opens the screen it starts. */
    public static Activity drawer(Activity home, int title) {
        home.findViewById(R.id.btn_menu).performClick();
        idle(300);
        RecyclerView items = home.findViewById(R.id.right_drawer);
        String text = home.getString(title);
        for (int i = 0; i < items.getAdapter().getItemCount() && withText(items, text, false) == null; i++) {
            items.scrollToPosition(i);
            idle(50);
        }
        click(withText(items, text, false));
        return next(home);
    }

    /** Creates and shows the activity an intent names, as the system does, and lets it load. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A open(Intent intent) {
        clicksEnabled();
        try {
            A a = (A) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            idle(50);
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <A extends Activity> A open(Class<A> type) {
        return open(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * ButterKnife's click filter turns taps back on through a handler post; a test's looper is
     * reset before that post runs, so the next test would start with taps off, as no device would.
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

    /** The newest intent naming a component that from has started since last asked, null if none. */
    public static Intent started(Activity from) {
        Intent intent = null;
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
            if (intent == null && i.getComponent() != null) intent = i;
        return intent;
    }

    /** Opens the screen from starts (waiting for it), as the system does. */
    public static <A extends Activity> A next(Activity from) {
        Intent[] found = new Intent[1];
        for (int n = 0; n < 200 && (found[0] = started(from)) == null; n++) idle(50);
        assertNotNull(from.getClass().getSimpleName() + " started nothing; it shows " + texts(from), found[0]);
        return open(found[0]);
    }

    /** Opens the screen from started for a result, lets choose act on it, and hands its result back. */
    public static void pick(Activity from, Consumer<Activity> choose) {
        ShadowActivity.IntentForResult asked = null;
        for (ShadowActivity.IntentForResult i; (i = shadowOf(from).getNextStartedActivityForResult()) != null; )
            if (asked == null && i.requestCode >= 0) asked = i;
        assertNotNull(asked);
        Activity picker = open(asked.intent);
        choose.accept(picker);
        waitFor(picker::isFinishing);
        shadowOf(from).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle(50);
    }

    /** Fills the payment step with the test card, expiry as its picker sets it, taps pay; returns the receipt. */
    public static Activity payByCard(Activity payment) {
        return payByCard(payment, PAN, PIN2, CVV2, EXPIRY);
    }

    public static Activity payByCard(Activity payment, String pan, String pin2, String cvv2, String expiry) {
        type(payment.findViewById(R.id.card_number), pan);
        type(payment.findViewById(R.id.editViewSecPin), pin2);
        type(payment.findViewById(R.id.editViewCvv2), cvv2);
        ((TextView) payment.findViewById(R.id.editViewYear)).setText(expiry);
        payment.findViewById(R.id.paycard).performClick();
        waitFor(payment, payment::isFinishing);
        return next(payment);
    }

    public static void tap(Activity activity, int id) {
        View v = activity.findViewById(id);
        assertNotNull("view " + activity.getResources().getResourceEntryName(id), v);
        v.performClick();
        idle(50);
    }

    /** Taps the shown view whose text is text (else one containing it; newest dialog first), or the clickable row holding it. */
    public static void tapText(Activity activity, String text) {
        View[] found = new View[1];
        waitFor(activity, () -> {
            List<View> roots = roots(activity);
            for (int r = roots.size() - 1; r >= 0 && found[0] == null; r--) found[0] = withText(roots.get(r), text, true);
            for (int r = roots.size() - 1; r >= 0 && found[0] == null; r--) found[0] = holding(roots.get(r), text);
            return found[0] != null;
        });
        click(found[0]);
    }

    private static void click(View v) {
        assertNotNull(v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle(50);
    }

    private static View withText(View v, String text, boolean shown) {
        if (v instanceof TextView && (!shown || v.isShown()) && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), text, shown);
                if (f != null) return f;
            }
        return null;
    }

    private static View holding(View v, String part) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(part)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = holding(((ViewGroup) v).getChildAt(i), part);
                if (f != null) return f;
            }
        return null;
    }

    /** Waits for list to show rows and taps the one at position. */
    public static void tapRow(RecyclerView list, int position) {
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > position);
        View row = list.getChildAt(position);
        if (!row.performClick() && row instanceof ViewGroup) ((ViewGroup) row).getChildAt(0).performClick();
        idle(50);
    }

    /** The view with this id in the dialog fragment (bottom sheet) the screen shows, waiting for it. */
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

    /** Taps the last button of the dialog fragment shown last (a date picker's confirm). */
    public static void confirmDialog(FragmentActivity activity) {
        List<View> buttons = new ArrayList<>();
        find(lastDialog(activity).getDialog().getWindow().getDecorView(), android.widget.Button.class, buttons);
        buttons.get(buttons.size() - 1).performClick();
        idle(50);
    }

    /** Waits for a list picker, taps row position of the list in the bottom sheet shown last, then its OK. */
    public static void pickFromSheet(FragmentActivity activity, int position) {
        waitFor(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        idle(50);
        Dialog d = lastDialog(activity).getDialog();
        List<View> lists = new ArrayList<>();
        find(d.getWindow().getDecorView(), RecyclerView.class, lists);
        tapRow((RecyclerView) lists.get(0), position);
        View ok = d.findViewById(R.id.ok);
        if (ok != null) ok.performClick();
        idle(50);
    }

    private static DialogFragment lastDialog(FragmentActivity activity) {
        List<Fragment> fs = activity.getSupportFragmentManager().getFragments();
        return (DialogFragment) fs.get(fs.size() - 1);
    }

    public static void find(View v, Class<?> kind, List<View> out) {
        if (kind.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), kind, out);
    }

    /** The data binding of the screen's content view. */
    @SuppressWarnings("unchecked")
    public static <B extends androidx.databinding.ViewDataBinding> B binding(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (B) androidx.databinding.DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** Types one key at a time, as the keyboard does, so the field's own formatting runs. */
    public static void type(View field, String text) {
        assertNotNull(field);
        field.requestFocus();
        for (char c : text.toCharArray()) ((TextView) field).append(String.valueOf(c));
    }

    public static void type(Activity activity, int id, String text) {
        type(activity.findViewById(id), text);
    }

    /** Runs the main looper while the stand-in answers on its own threads. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) idle(50);
        assertTrue(condition.getAsBoolean());
    }

    /** As waitFor; a failure names what the screen shows. */
    public static void waitFor(Activity screen, BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) idle(50);
        assertTrue(screen.getClass().getSimpleName() + " shows " + texts(screen), condition.getAsBoolean());
    }

    /** Waits until the screen (or a dialog over it) shows a text holding part. */
    public static void waitForText(Activity activity, String part) {
        waitFor(activity, () -> shows(activity, part));
    }

    /** Lets requests in flight finish. */
    public static void settle() {
        for (int i = 0; i < 8; i++) idle(50);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static boolean shows(Activity activity, String part) {
        for (String t : texts(activity)) if (t.contains(part)) return true;
        return false;
    }

    /** Texts shown by the activity, its dialog fragments and its dialogs. */
    public static List<String> texts(Activity activity) {
        List<View> views = new ArrayList<>();
        for (View root : roots(activity)) find(root, TextView.class, views);
        List<String> out = new ArrayList<>();
        for (View v : views) if (v.isShown()) out.add(((TextView) v).getText().toString());
        return out;
    }

    private static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        if (activity instanceof FragmentActivity)
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments())
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null)
                    roots.add(((DialogFragment) f).getDialog().getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.getWindow() != null && !roots.contains(d.getWindow().getDecorView()))
                roots.add(d.getWindow().getDecorView());
        return roots;
    }

    /** The paths the app sent to the stand-in, in order. */
    public static List<String> paths(BankHost host) {
        List<String> out = new ArrayList<>();
        for (stubserver.BankServer.Recorded r : host.server.requests()) out.add(r.path);
        return out;
    }
}
