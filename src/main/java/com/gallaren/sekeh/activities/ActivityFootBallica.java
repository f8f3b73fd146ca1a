/*
 * Lets the user charge an account tied to a mobile number by entering a number and an amount, then
 * hands a Footballica payment model to PaymentCardNumberActivity. The number can be typed, filled
 * from the user's own number in AppPreferences, or picked from contacts. The contact icon asks for
 * READ_CONTACTS through Dexter and ContactPermissionListener, which on grant starts the system
 * picker under REQUEST_CODE_PICK_CONTACT. onActivityResult then reads that contact's numbers and
 * either fills the field or offers a chooser. A CARDS result fills the field from a MostUsedModel,
 * and any other OK result closes the screen.
 */
package com.gallaren.sekeh.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.footballica.Footballica;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.PermissionUtils;
import com.gallaren.sekeh.utils.ThousandSeparatorWatcher;
import com.karumi.dexter.Dexter;

import app.validation.NonEmptyRegexValidator;
import app.validation.ValidationException;

import app.charity.extras.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.browser.customtabs.CustomTabsIntent;

import app.transaction.TransactionType2;

@Deprecated
public class ActivityFootBallica extends AppCompatActivity {


    /**
     * Tapping this icon starts the READ_CONTACTS permission check in requestContactPermission.
     */
    @BindView(R.id.contact)
    ImageView contact;
    @BindView(R.id.phone_btn)
    EditText editTextPhoneNumber;
    @BindView(R.id.credit)
    EditText credit;
    String amount = "0";
    @BindView(R.id.buttonNext)
    RelativeLayout buttonNext;
    @BindView(R.id.rial)
    TextView rial;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.btn_faq)
    ImageButton btnFaq;
    /**
     * Not annotated for ButterKnife, so it is looked up by id in onCreate instead.
     */
    ListView chargeList;
    RelativeLayout linearLayout;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.imageButtonMyPhone)
    View imageButtonMyPhone;
    /**
     * Holds this activity once onCreate runs, and is used as the Intent source in submitCharge.
     */
    Context context;
    /**
     * The TransactionType2 the caller passed under "code", forwarded unchanged to
     * PaymentCardNumberActivity; it is null when the extra is absent.
     */
    TransactionType2 requestCode;
    /**
     * Shared warning bar for validation and contact errors, created with this activity at field
     * initialisation.
     */
    BpSnackBar snackBar = new BpSnackBar(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_footballica);
        // ADJUST_PAN pans the window so the focused field stays visible over the keyboard instead
        // of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Must follow setContentView and come before any @BindView field is touched, since those
        // fields stay null until bound.
        ButterKnife.bind(this);

        Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect, and
        // the translucent flag is cleared so the colour is not overridden.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));

        context = this;
        requestCode = (TransactionType2) getIntent().getSerializableExtra("code");

        chargeList = findViewById(R.id.charge_list);
        linearLayout = findViewById(R.id.linearLayout2);
        linearLayout.setVisibility(View.VISIBLE);

        // The watcher inserts thousand separators as the user types, which is why submitCharge
        // strips commas before parsing the amount.
        credit.addTextChangedListener(new ThousandSeparatorWatcher(credit));

        mainTitle.setText(getString(R.string.footballicaCharge));
        btnFaq.setVisibility(View.VISIBLE);
        btnFaq.setOnClickListener(this::openFaq);
        btnBack.setOnClickListener(this::closeScreen);
        // The rial unit label is visible only while the amount field has focus.
        credit.setOnFocusChangeListener(this::toggleRialVisibility);
        imageButtonMyPhone.setOnClickListener(this::fillMyPhoneNumber);
        contact.setOnClickListener(this::requestContactPermission);
        buttonNext.setOnClickListener(this::submitCharge);



    }

    private void openFaq(View view) {
        try {
            // Opens a fixed help page in a Custom Tab whose toolbars use the primary colour; any
            // exception is swallowed, so a failed launch leaves the tap doing nothing.
            Uri uri = Uri.parse("http://charge-faq.example/");
            CustomTabsIntent.Builder intent = new CustomTabsIntent.Builder();
            intent.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
            intent.setSecondaryToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));


            intent.build().launchUrl(this, uri);
        } catch (Exception e) {

        }
    }


    //CLOSE
    private void closeScreen(View view) {
        finish();
    }


    private void toggleRialVisibility(View v, boolean hasFocus) {
        rial.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
    }


    //GET MY OWN CELL PHONE NUMBER
    private void fillMyPhoneNumber(View view) {
        // The stored own number is normalized to the local 09 form, and the cursor is then moved
        // to the end of the text.
        editTextPhoneNumber.setText(FormatUtils.normalizeMobileTo09(AppPreferences.getPhoneNumber(getApplicationContext())));
        editTextPhoneNumber.setSelection(editTextPhoneNumber.getText().length());
    }

    //PERMISSION
    private void requestContactPermission(View view) {
        // check() starts the Dexter request, and the grant or denial arrives in
        // ContactPermissionListener rather than in this activity.
        Dexter.withContext(this)
                .withPermission(Manifest.permission.READ_CONTACTS)
                .withListener(new ContactPermissionListener(this))
                .check();
    }

    private void submitCharge(View view) {
        // Checks run in order: phone pattern, then empty or "0" amount, then the 1000 minimum, and
        // each failure shows a warning and stops.
        String phoneNumber = FormatUtils.normalizeMobileTo09(editTextPhoneNumber.getText().toString());
        String amountText = FormatUtils.removeCommas(credit.getText().toString());

        try {
            NonEmptyRegexValidator mobileValidator = new NonEmptyRegexValidator(
                    getString(R.string.mobile_error));
            // Accepted prefixes are +989, 989, 09 or 00989 followed by nine digits; for example,
            // "09121234567" is "09" plus nine digits.
            mobileValidator.setPattern("(\\+989|989|09|00989)[0-9]{9}").validate(phoneNumber);
        } catch (ValidationException e) {
            new BpSnackBar(this).showBpSnackbarWarning(e.getMessage());
            return;
        }

        // This catches a blank field or exactly "0" before parsing, but "00" gets past it, parses
        // to 0 and falls into the under-1000 warning below.
        if (TextUtils.isEmpty(amountText) || amountText.equals("0")) {
            snackBar.showBpSnackbarWarning(getString(R.string.enter_amount));
            return;
        }

        // For example, "1,500" becomes "1500" after removeCommas, so it passes this check, while
        // "999" is rejected.
        if (Long.parseLong(amountText) < 1000) {
            snackBar.showBpSnackbarWarning(getString(R.string.text_below_1000));
            return;
        }

        // The Footballica model receives the normalized number, but additionalData.mobileNumber
        // takes the field text exactly as typed.
        PaymentTransactionModel data = new Footballica(amountText, phoneNumber);
        data.additionalData.title = getString(R.string.footballicaCharge);
        data.additionalData.trnsactionType = TransactionType2.CHARGE_FOOTBALICA.name();
        data.additionalData.mobileNumber = editTextPhoneNumber.getText().toString();
        data.additionalData.name = getString(R.string.footballicaCharge);

        Intent intent = new Intent(context, PaymentCardNumberActivity.class);
        intent.putExtra("code", requestCode);
        intent.putExtra(RequestParams.ParamKey.REQUESTDATA.toString(), data);
        startActivityForResult(intent, TransactionType2.CHARGE_FOOTBALICA.getValue());
    }


    // Turns +98 / 0098 prefixed numbers into the local 09 form; returns "" for anything else.
    private String normalizePhone(String input) {
        // Dashes and spaces are removed first, so "+98 912-123-4567" becomes "+989121234567" and
        // then "09121234567"; "98912…" without a plus matches no branch and yields "".
        String cleaned = input.replace("-", "").replace(" ", "");
        if (cleaned.startsWith("0098")) {
            return "0" + cleaned.substring(4);
        }
        if (cleaned.startsWith("+98")) {
            return "0" + cleaned.substring(3);
        }
        if (cleaned.startsWith("09")) {
            return cleaned;
        }
        return "";
    }

    /**
     * Static wrapper that delegates to the given activity's normalizePhone, and is called from the
     * chooser dialog's click lambda.
     */
    private static String formatPhoneFromContact(ActivityFootBallica activity, String phoneNumber) {
        return activity.normalizePhone(phoneNumber);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only RESULT_OK is handled; a cancelled or failed result leaves the screen unchanged.
        switch (resultCode) {
            case RESULT_OK:

                switch (TransactionType2.getByValue(requestCode)) {

                    case REQUEST_CODE_PICK_CONTACT:
                        Cursor cursor = null;
                        String phoneNumber = "";
                        List<String> allNumbers = new ArrayList<String>();

                        try {
                            Uri result = data.getData();
                            String id = result.getLastPathSegment();
                            // Selects every Phone row whose CONTACT_ID equals the last path
                            // segment of the picked contact's URI, and collects each Phone.DATA
                            // value.
                            cursor = getContentResolver().query(Phone.CONTENT_URI,
                                    null, Phone.CONTACT_ID + "=?", new String[]{id},
                                    null);
                            int phoneIdx = cursor.getColumnIndex(Phone.DATA);
                            if (cursor.moveToFirst()) {
                                while (cursor.isAfterLast() == false) {
                                    phoneNumber = cursor.getString(phoneIdx);
                                    allNumbers.add(phoneNumber);
                                    cursor.moveToNext();
                                }
                            }
                        } catch (Exception e) {
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }

                            // The chooser and single-number handling live in finally, so they run
                            // even after a query failure.
                            final CharSequence[] items = allNumbers.toArray(new String[allNumbers.size()]);
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setItems(items, (dialog, item) -> {

                                String number = items[item].toString();
                                String formatNumber = formatPhoneFromContact(ActivityFootBallica.this, number);

                                // A choice is accepted only if it normalizes to exactly 11
                                // characters, such as "09121234567"; anything else shows
                                // activity_contact_error1.
                                if (!formatNumber.equalsIgnoreCase("") && formatNumber.replace(" ", "").length() == 11) {
                                    editTextPhoneNumber.setText(formatNumber);
                                    editTextPhoneNumber.setSelection(editTextPhoneNumber.getText().toString().length());
                                } else {
                                    snackBar.showBpSnackbarWarning(getString(R.string.activity_contact_error1));
                                }
                            });
                            AlertDialog alert = builder.create();
                            // With zero or one number, phoneNumber holds the only number read or
                            // stays "", which normalizes to "" and shows the no-number warning.
                            if (allNumbers.size() > 1) {
                                alert.show();
                            } else {

                                String phoneNumberSingle = normalizePhone(phoneNumber);

                                if (!phoneNumberSingle.equalsIgnoreCase("")) {
                                    // For example, "0912123" normalizes but has only 7 characters,
                                    // so the contact error is shown instead of filling the field.
                                    if (phoneNumberSingle.replace(" ", "").length() == 11) {
                                        editTextPhoneNumber.setText(phoneNumberSingle);
                                        editTextPhoneNumber.setSelection(editTextPhoneNumber.getText().toString().length());
                                    } else {
                                        snackBar.showBpSnackbarWarning(getString(R.string.activity_contact_error1));
                                    }
                                } else {
                                    snackBar.showBpSnackbarWarning(getString(R.string.activity_contact_noNumber));
                                }
                            }
                        }
                        break;
                    case CARDS:
                        // The favourite entry comes back under the FAVORITEPACKAGE key, and its
                        // value is normalized; a number in an unrecognized form becomes "" and
                        // clears the field.
                        MostUsedModel mostUsedModel = (MostUsedModel) data.getSerializableExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue());
                        String mobile = mostUsedModel.value;
                        editTextPhoneNumber.setText(normalizePhone(mobile));
                        editTextPhoneNumber.setSelection(editTextPhoneNumber.getText().toString().length());
                        break;
                    // Any other request type returned with RESULT_OK, as resolved by
                    // TransactionType2.getByValue, closes this screen.
                    default:
                        finish();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionUtils.hasPermission(Manifest.permission.READ_CONTACTS, getApplicationContext())) {
            Intent contactPickIntent = new Intent(Intent.ACTION_PICK).setType
                    (ContactsContract.Contacts.CONTENT_TYPE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
