package com.gallaren.sekeh.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job login-phone-otp: phone number, SMS code, home grid; and its two refusals. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    private static final String PHONE = "09121234567";
    private static final String PACKAGE = "com.gallaren.eskeef";
    private static final String SPLASH = "com.gallaren.sekeh.activities.SplashActivity";
    private static final String LOGIN = "com.gallaren.sekeh.activities.LoginActivity";
    private static final String TOKEN = "com.gallaren.sekeh.activities.TokenActivity";
    private static final String HOME = "com.gallaren.sekeh.activities.home.HomeActivity";

    @Rule
    public BankHost host = new BankHost();

    @Test
    public void phoneAndSmsCodeLeadToHomeGrid() {
        FragmentActivity login = login();
        Intent tokenIntent = submitPhone(login, PHONE);
        FragmentActivity token = (FragmentActivity) open(tokenIntent);

        // the operator delivers the SMS the stand-in sent; TokenActivity reads it and verifies
        String code = host.server.lastSmsCode(PHONE);
        assertNotNull(code);
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{smsDeliverPdu("98300741", "Your code: " + code + "\nSekeh")})
                .putExtra("format", "3gpp");
        token.sendBroadcast(sms);
        waitFor(token::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(token).getResultCode());

        // the result goes back to LoginActivity, which saves the number and restarts the splash
        shadowOf(login).receiveResult(tokenIntent, shadowOf(token).getResultCode(), shadowOf(token).getResultIntent());
        Activity splash = next(login);
        assertEquals(SPLASH, splash.getClass().getName());
        waitFor(splash::isFinishing);
        Activity home = next(splash);
        assertEquals(HOME, home.getClass().getName());
        waitFor(() -> gridItems(home) > 0);
    }

    @Test
    public void wrongCodeShowsTheMessageAndStays() {
        FragmentActivity login = login();
        Intent tokenIntent = submitPhone(login, PHONE);
        FragmentActivity token = (FragmentActivity) open(tokenIntent);
        idle(300);
        String wrong = host.server.lastSmsCode(PHONE).equals("11111") ? "22222" : "11111";
        ((EditText) token.findViewById(R.id.text_Code)).setText(wrong);
        token.findViewById(R.id.buttonNextFinal).performClick();
        waitFor(() -> texts(token).contains("The activation code is wrong"));
        assertFalse(token.isFinishing());
    }

    @Test
    public void mistypedPhoneShowsTheMessageAndStays() {
        FragmentActivity login = login();
        type(login.findViewById(R.id.phone_btn), "0812345678");
        tapNext(login);
        waitFor(() -> texts(login).contains(login.getString(R.string.activity_contact_error1)));
        assertFalse(login.isFinishing());
        assertTrue(host.server.requests().isEmpty());
    }

    /** A first start: the launcher opens the splash, which finds no phone and opens the login. */
    private static FragmentActivity login() {
        Activity first = open(new Intent().setClassName(PACKAGE, SPLASH));
        waitFor(first::isFinishing);
        FragmentActivity login = (FragmentActivity) next(first);
        assertEquals(LOGIN, login.getClass().getName());
        return login;
    }

    /** Types the number, taps Next and returns the intent that opens TokenActivity for a result. */
    private static Intent submitPhone(Activity login, String phone) {
        type(login.findViewById(R.id.phone_btn), phone);
        tapNext(login);
        Intent[] token = new Intent[1];
        waitFor(() -> {
            for (ShadowActivity.IntentForResult i; token[0] == null
                    && (i = shadowOf(login).getNextStartedActivityForResult()) != null; )
                if (new ComponentName(PACKAGE, TOKEN).equals(i.intent.getComponent())) token[0] = i.intent;
            return token[0] != null;
        });
        return token[0];
    }

    /**
     * Next asks for the phone-state permission through Dexter's screen; the system answers it as
     * it does for a permission the manifest does not declare: denied.
     */
    private static void tapNext(Activity login) {
        login.findViewById(R.id.buttonNextFinal).performClick();
        Activity ask = next(login);
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle(100);
    }

    /** Types one key at a time, as the keyboard does, so the field's own formatting runs. */
    private static void type(EditText field, String text) {
        for (char c : text.toCharArray()) field.append(String.valueOf(c));
    }

    /** Opens the screen that from started last, as the system does. */
    private static Activity next(Activity from) {
        Intent intent = null;
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) // newest first
            if (intent == null && i.getComponent() != null) intent = i;
        assertNotNull(intent);
        return open(intent);
    }

    /** Creates and shows the activity an intent names, as the system does. */
    private static Activity open(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Tiles the home grid shows (laid out), from the menus the server sent. */
    private static int gridItems(Activity home) {
        RecyclerView grid = home.findViewById(R.id.rclMenus);
        return grid == null || grid.getAdapter() == null ? 0 : grid.getChildCount();
    }

    /** Runs the main looper while the stand-in answers on its own threads. */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) idle(50);
        assertTrue(condition.getAsBoolean());
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Texts shown by the activity and by its dialogs. */
    private static List<String> texts(FragmentActivity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null)
                collect(((DialogFragment) f).getDialog().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** A GSM SMS-DELIVER PDU (no SMSC, UCS-2 text), as the radio hands it to the platform. */
    private static byte[] smsDeliverPdu(String sender, String body) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00);                 // no SMSC address
        pdu.write(0x04);                 // SMS-DELIVER, no more messages
        pdu.write(sender.length());      // address length in digits
        pdu.write(0x81);                 // national numbering
        String digits = sender.length() % 2 == 0 ? sender : sender + "F";
        for (int i = 0; i < digits.length(); i += 2)
            pdu.write(Character.digit(digits.charAt(i + 1), 16) << 4 | Character.digit(digits.charAt(i), 16));
        pdu.write(0x00);                 // protocol id
        pdu.write(0x08);                 // UCS-2
        pdu.write(new byte[]{0x52, 0x21, 0x51, 0x21, 0x43, 0x00, 0x00}, 0, 7); // time stamp
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(text.length);
        pdu.write(text, 0, text.length);
        return pdu.toByteArray();
    }
}
