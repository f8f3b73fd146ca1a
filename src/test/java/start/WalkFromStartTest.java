package start;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import testing.BankHost;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.*;

/**
 * The start on a phone of 360 by 740 dp, by touch: sign-in (phone, SMS code) to home, the first grid
 * tile (card balance) and its form, the wallet card, and home's drawer and an item of it. Each control
 * touched has a size, lies on the screen, and a touch at its centre reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class WalkFromStartTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void signInAndHomeAreReachedByTouch() {
        Activity splash = open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(PACKAGE, "com.gallaren.sekeh.activities.SplashActivity"));
        waitFor(splash::isFinishing);
        Activity login = next(splash);
        touch(login.findViewById(R.id.phone_btn));
        type(login, R.id.phone_btn, PHONE);
        touch(login.findViewById(R.id.buttonNextFinal));
        Activity ask = next(login); // the phone-state permission, which the system denies
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        ShadowActivity.IntentForResult[] token = new ShadowActivity.IntentForResult[1];
        ComponentName tokenScreen = new ComponentName(PACKAGE, "com.gallaren.sekeh.activities.TokenActivity");
        waitFor(login, () -> token[0] != null && tokenScreen.equals(token[0].intent.getComponent())
                || (token[0] = shadowOf(login).getNextStartedActivityForResult()) != null && tokenScreen.equals(token[0].intent.getComponent()));
        Intent asked = token[0].intent;

        Activity code = open(asked);
        waitFor(() -> code.findViewById(R.id.text_Code).isShown());
        touch(code.findViewById(R.id.text_Code));
        type(code, R.id.text_Code, host.server.lastSmsCode(PHONE));
        touch(code.findViewById(R.id.buttonNextFinal));
        waitFor(code, code::isFinishing);
        shadowOf(login).receiveResult(asked, shadowOf(code).getResultCode(), shadowOf(code).getResultIntent());
        Activity again = next(login);
        waitFor(again::isFinishing);
        Activity home = next(again);
        RecyclerView grid = home.findViewById(R.id.rclMenus);
        waitFor(() -> grid != null && grid.getChildCount() > 0);
        waitFor(() -> base.ActivityCleaner.disposable == null);

        touch(grid.getChildAt(0));
        Activity balance = next(home);
        touch(balance.findViewById(R.id.editViewSourceCard));
        touch(balance.findViewById(R.id.pay));
        touch(home.findViewById(R.id.card_option));
        next(home);
        touch(home.findViewById(R.id.btn_menu));
        RecyclerView drawer = home.findViewById(R.id.right_drawer);
        frames(drawer);
        touch(drawer.getChildAt(0));
        next(home);
    }

    /** Draws the window as the display's frames do for 400 ms: the drawer slides in or out. */
    private static void frames(View v) {
        android.graphics.Canvas screen = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                v.getRootView().getWidth(), v.getRootView().getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 25; i++) {
            v.getRootView().draw(screen);
            idle(16);
        }
    }

    /** A finger on the centre of v, through the window as the system delivers it. */
    private static void touch(View v) {
        String name = v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
        assertTrue(name + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View window = v.getRootView();
        assertTrue(name + " at " + at[0] + "," + at[1] + " lies off the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + v.getWidth() <= window.getWidth() && at[1] + v.getHeight() <= window.getHeight());
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(150); // a tap in a scrolling list presses its row after the tap timeout
        boolean reached = v.isPressed() || v instanceof EditText && v.hasFocus();
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle(50);
        assertTrue("a touch on " + name + " does not reach it", reached);
    }
}
