/*
 * Collects a mobile number and an amount, checks both, and starts a payment screen with a charge
 * request built from them. The number can be typed, filled from the number saved in preferences,
 * picked from a contact or returned as a favorite. Picked and favorite numbers go through
 * normalizeMobileNumber, which turns the accepted prefixes into a leading 0 form. onCreate wires
 * the views and listeners, and submitCharge validates the input and launches the payment screen.
 * onActivityResult maps the request code through TransactionType2 and either fills the number
 * field or closes the screen.
 */
package com.gallaren.sekeh.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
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
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.model.snapp.Snapp;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.PermissionUtils;
import com.gallaren.sekeh.utils.ThousandSeparatorWatcher;

import app.ui.MessageDialog;

import app.validation.NonEmptyRegexValidator;
import app.validation.ValidationException;

import app.charity.extras.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.transaction.TransactionType2;

/**
 * Bound views are assigned by ActivitySnap_ViewBinding when ButterKnife.bind runs in onCreate;
 * chargeList and layout2 carry no binding annotation and are looked up by hand there.
 */
@Deprecated
public class ActivitySnap extends AppCompatActivity {

    @BindView(R.id.btn_back)
    ImageButton buttonClose;

    @BindView(R.id.main_title)
    TextView textViewTitle;

    @BindView(R.id.btn_faq)
    ImageButton buttonFaq;

    @BindView(R.id.imageButtonMyPhone)
    View imageButtonMyPhone;

    @BindView(R.id.contact)
    ImageView contact;

    String chargeType = "";

    String lastAmount = "0";

    @BindView(R.id.phone_btn)
    EditText editTextPhoneNumber;

    @BindView(R.id.credit)
    EditText credit;

    @BindView(R.id.buttonNext)
    RelativeLayout buttonNext;

    @BindView(R.id.rial)
    TextView rial;

    ListView chargeList;

    /**
     * Created with this when the activity object is constructed, before onCreate. Most checks use
     * this shared warning bar, though a phone validation failure builds its own.
     */
    BpSnackBar snackBar=new BpSnackBar(this);

    RelativeLayout layout2;

    /**
     * Set to this in onCreate and used as the Intent context in submitCharge, so it is null until
     * onCreate has run.
     */
    Context context;

    /**
     * Returns the number in 09 form, or an empty string when the prefix is not recognized; the
     * length is not checked here, and callers test for 11 characters. Dashes and spaces are
     * removed first, so "+98 912-345-6789" becomes "+989123456789" and then "09123456789".
     * "98912..." without a leading + or 00 becomes empty.
     */
    private String normalizeMobileNumber(String number) {
        number = number.replace("" + "-", "").replace(" ", "");

        // 0098 and +98 are tested before 09, and each is replaced by a single 0. A number that
        // already starts with 09 falls into the empty branch and is kept as it is, and any other
        // start clears the number.
        if (number.startsWith("0098"))
            number = "0" + number.substring(4);
        else if (number.startsWith("+98"))
            number = "0" + number.substring(3);

        else if (number.startsWith("09"))
            ;
        else
            number = "";

        return number;
    }

    /**
     * Fills the phone field with the number saved in AppPreferences, after
     * FormatUtils.normalizeMobileTo09, and puts the cursor at the end of the text.
     */
    private void fillSavedPhoneNumber(View view) {
        editTextPhoneNumber.setText(FormatUtils.normalizeMobileTo09(AppPreferences.getPhoneNumber(getApplicationContext())));
        editTextPhoneNumber.setSelection(editTextPhoneNumber.getText().length());
    }

    /**
     * Checks the phone first and then the amount, and stops with a warning at the first failure.
     * When both pass, it builds a Snapp request and starts PaymentCardNumberActivity for a result.
     */
    private void submitCharge(View view) {
        String phone = editTextPhoneNumber.getText().toString();
        // The phone is converted with FormatUtils.normalizeMobileTo989 before validation, and this
        // converted form is what the Snapp request receives.
        phone = FormatUtils.normalizeMobileTo989(phone);
        // Commas added by ThousandSeparatorWatcher are stripped so the amount can be parsed as a
        // plain number, e.g. "50,000" becomes "50000".
        String amount = FormatUtils.removeCommas(credit.getText().toString());
        try {
            NonEmptyRegexValidator validator = new NonEmptyRegexValidator(getString(R.string.mobile_error));
            // One of the prefixes +989, 989, 09 or 00989, followed by nine digits, e.g.
            // 989123456789.
            String pattern = "(\\+989|989|09|00989)[0-9]{9}";
            validator.setPattern(pattern);
            validator.validate(phone);
        } catch (ValidationException ex) {
            new BpSnackBar(this).showBpSnackbarWarning(ex.getMessage());
            return;
        }
        // Empty and "0" are rejected before Long.parseLong is reached, because parseLong throws
        // NumberFormatException on an empty string.
        if (TextUtils.isEmpty(amount) || amount.equals("0")) {
            snackBar.showBpSnackbarWarning(getString(R.string.enter_amount));
            return;
        }
        // Amounts below RequestParams.counter are refused with the below-minimum message.
        if (Long.parseLong(amount) < RequestParams.counter) {
            snackBar.showBpSnackbarWarning(getString(R.string.text_below_1000));
            return;
        }

        PaymentTransactionModel request = new Snapp(amount, phone);
        request.additionalData.title = getString(R.string.snappCharge);
        request.additionalData.trnsactionType = TransactionType2.CHARGE_SNAPP.name();
        // The Snapp constructor gets the converted phone, but mobileNumber takes the raw text of
        // the field, so the two can differ in prefix.
        request.additionalData.mobileNumber = editTextPhoneNumber.getText().toString();
        request.additionalData.name = getString(R.string.snappCharge);
        Intent intent = new Intent(context, PaymentCardNumberActivity.class);
        // The "code" extra this activity received is passed on unchanged to the payment screen.
        intent.putExtra("code", getIntent().getSerializableExtra("code"));
        intent.putExtra(RequestParams.ParamKey.REQUESTDATA.toString(), request);
        // The request code is the CHARGE_SNAPP value, and onActivityResult turns it back into a
        // TransactionType2 through getByValue.
        startActivityForResult(intent, TransactionType2.CHARGE_SNAPP.getValue());
    }

    /**
     * Only RESULT_OK results are handled; a cancelled contact pick, favorite choice or payment
     * leaves the screen as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (TransactionType2.getByValue(requestCode)) {
                // The last path segment of the picked contact URI is used as the contact id, and
                // every phone row of that contact is queried. phones collects all of the numbers,
                // and phone ends up holding the last one read.
                case REQUEST_CODE_PICK_CONTACT:
                    List<String> phones = new ArrayList();
                    Cursor cursor = null;
                    String phone = "";
                    try {
                        Uri result = data.getData();
                        String id = Objects.requireNonNull(result).getLastPathSegment();
                        cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                                new String[]{id}, null);

                        // If the query or the reading fails, the catch keeps the numbers already
                        // read, and the finally block below still decides what to show.
                        int indexPhones = Objects.requireNonNull(cursor).getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                        if (cursor.moveToFirst())
                            while (!cursor.isAfterLast()) {
                                String phn = cursor.getString(indexPhones);
                                phone = phn;
                                phones.add(phn);
                                cursor.moveToNext();
                            }
                    } catch (Exception e) {
                        // go on with the numbers read so far
                    } finally {
                        // The cursor is closed before the dialog work, even when the query threw.
                        if (cursor != null) {
                            cursor.close();
                        }

                        // The chooser dialog is built every time, but it is shown only when more
                        // than one number was found.
                        final CharSequence[] items = phones.toArray(new String[0]);
                        AlertDialog.Builder build = new AlertDialog.Builder(this);
                        build.setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int item) {
                                String mobileNumber = items[item].toString();
                                // A number chosen in the dialog is normalized the same way as a
                                // single number and must come out at 11 characters, such as
                                // 09123456789; otherwise the error warning is shown.
                                mobileNumber = normalizeForContact(ActivitySnap.this, mobileNumber);
                                if (mobileNumber.equalsIgnoreCase(""))
                                    snackBar.showBpSnackbarWarning(getString(R.string.activity_contact_error1));
                                else if (mobileNumber.replace(" ", "").length() != 11)
                                    snackBar.showBpSnackbarWarning(getString(R.string.activity_contact_error1));
                                else {

                                    editTextPhoneNumber.setText(mobileNumber);
                                    editTextPhoneNumber.setSelection(editTextPhoneNumber.getText().toString().length());
                                }
                            }
                        });
                        AlertDialog alert = build.create();

                        if (phones.size() > 1) {
                            alert.show();
                        } else {
                            // With no numbers, phone is still empty, normalizes to empty and gives
                            // the no-number warning. A single number is normalized and accepted
                            // only at 11 characters.
                            phone = normalizeMobileNumber(phone);
                            if (phone.equalsIgnoreCase(""))
                                snackBar.showBpSnackbarWarning(getString(R.string.activity_contact_noNumber));
                            else if (phone.replace(" ", "").length() == 11) {
                                editTextPhoneNumber.setText(phone);
                                editTextPhoneNumber.setSelection(editTextPhoneNumber.getText().toString().length());
                            } else
                                snackBar.showBpSnackbarWarning(getString(R.string.activity_contact_error1));
                        }
                    }
                    break;
                // A favorite comes back as a MostUsedModel under the FAVORITEPACKAGE key. Its
                // value is normalized, so a value with an unrecognized prefix leaves the field
                // empty.
                case CARDS:
                    MostUsedModel model1 = (MostUsedModel) data.getSerializableExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue());
                    String value = model1.value;
                    editTextPhoneNumber.setText(normalizeMobileNumber(value));
                    editTextPhoneNumber.setSelection(editTextPhoneNumber.getText().toString().length());
                    break;
                // Any other type closes this activity, so a successful result from any request
                // other than the contact pick or the favorites ends the screen.
                default:
                    finish();
                    break;
            }
        }
    }

    /**
     * setContentView has to run before ButterKnife.bind and findViewById, since both look up views
     * in the inflated layout. Every listener below is attached after binding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_snap);
        // ADJUST_PAN pans the window rather than resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        {
            Window window = this.getWindow();
            // Drawing the system bar backgrounds and clearing the translucent flag are both needed
            // for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.colorStatus));
        }
        context = this;
        chargeList = (ListView) findViewById(R.id.charge_list);
        layout2 = (RelativeLayout) findViewById(R.id.linearLayout2);

        layout2.setVisibility(View.VISIBLE);
        chargeType = "101";

        // The watcher inserts thousands separators as the user types, which is why submitCharge
        // removes commas before parsing.
        credit.addTextChangedListener(new ThousandSeparatorWatcher(credit));
        textViewTitle.setText(getString(R.string.snappCharge));
        // The FAQ button is hidden, but its listener is still attached and shows the guide message
        // if the button becomes visible.
        buttonFaq.setVisibility(View.GONE);
        buttonFaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialog messageDialog = new MessageDialog(ActivitySnap.this);
                messageDialog.setDialogTitle("\u0631\u0627\u0647\u0646\u0645\u0627\u06cc " + textViewTitle.getText());
                messageDialog.setMessage(ActivitySnap.this.getString(R.string.guide_simTopup));
                messageDialog.showSnackBar();
            }
        });

        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The lambdas below call the private helpers through this reference.
        ActivitySnap activity=this;
        // The rial unit label is visible only while the amount field has focus.
        credit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    rial.setVisibility(View.VISIBLE);
                } else {
                    rial.setVisibility(View.INVISIBLE);
                }
            }
        });
        imageButtonMyPhone.setOnClickListener(v -> activity.fillSavedPhoneNumber(v));
        contact.setOnClickListener(new View.OnClickListener() {
            @TargetApi(23)
            @Override
            public void onClick(View v) {
                // With READ_CONTACTS granted, the contact picker opens at once. Otherwise the
                // permission is requested with code 1001, and onRequestPermissionsResult opens the
                // picker once the permission is held.
                if (PermissionUtils.hasPermission(Manifest.permission.READ_CONTACTS, getApplicationContext())) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                    startActivityForResult(intent, TransactionType2.REQUEST_CODE_PICK_CONTACT.getValue());
                } else {
                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1001);
                }
            }
        });

        buttonNext.setOnClickListener(v -> activity.submitCharge(v));
    }

    /**
     * requestCode and grantResults are not examined; the permission is checked again directly, so
     * any permission result opens the picker while READ_CONTACTS is held.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionUtils.hasPermission(Manifest.permission.READ_CONTACTS, getApplicationContext())) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
            startActivityForResult(intent, TransactionType2.REQUEST_CODE_PICK_CONTACT.getValue());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Delegates to normalizeMobileNumber on the given activity; the dialog click listener in
     * onActivityResult calls it with ActivitySnap.this.
     */
    static String normalizeForContact(ActivitySnap activity, String number) {
        return activity.normalizeMobileNumber(number);
    }

}
