/*
 * Shows a list of merchant internet packages for one operator and starts payment for the package
 * the user taps, once a valid mobile number has been entered. onCreate binds views and calls
 * loadCharges. loadCharges reads cached charge data from AppPreferences, or calls
 * requestChargeData to fetch and cache it, and either way ends in populateCharges, which builds
 * the list adapter. The phone field can be filled by hand, from the stored SIM number, from a
 * picked contact or from a favorite. onChargeSelected validates the number and hands off to
 * startPaymentActivity. Request codes 1500, 1701 and 2400 link each startActivityForResult call to
 * its branch in onActivityResult.
 */
package com.gallaren.sekeh.activities.merchant;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.activities.favorites.MostUsedActivity;
import com.gallaren.sekeh.adapter.ChargeAdapter;
import com.gallaren.sekeh.custom.ui.decoration.SpaceDecoration;
import com.gallaren.sekeh.custom.ui.decoration.VerticalSpaceItemDecoration;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.GetChargeData;
import com.gallaren.sekeh.model.device.GetConfig;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.AmountType;
import com.gallaren.sekeh.model.generals.ChargeData;
import com.gallaren.sekeh.model.generals.ChargeType;
import com.gallaren.sekeh.model.generals.ExtendedAmountType;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.model.payment.InternetPackageTopUp;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.CollectionUtils;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.transaction.TransactionType2;
import app.ui.LoadingDialog;
import app.ui.MessageDialog;
import app.validation.NonEmptyRegexValidator;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import network.ApiCaller;
import listener.ItemClickListener;

public class MerchantInternetActivity extends AppCompatActivity {


    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.sim)
    FrameLayout sim;
    @BindView(R.id.contact)
    ImageView btnContacts;
    @BindView(R.id.btnFavorites)
    ImageButton btnFavorites;
    @BindView(R.id.rclCharges)
    RecyclerView rclCharges;
    @BindView(R.id.layoutEnterPhone)
    View layoutEnterPhone;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.main_title)
    TextView mainTitle;

    /**
     * Used as the key that selects the operator's entry in the charge data, and sent as the
     * payment comment.
     */
    String operatorTitle = "ایرانسل";

    /**
     * Set only when a network fetch succeeds; a list built from the cache never touches it.
     */
    private GetChargeData.ChargeDataResponse chargeDataResponse;
    @BindView(R.id.btn_faq)
    ImageButton btnFaq;
    /**
     * Created anew on each loadCharges call, so onStart sees a non-null dialog when a fetch
     * begins.
     */
    LoadingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_merchant_topup);

        // Must come before setTitle, because the overridden setTitle writes into mainTitle, which
        // is null until it is bound.
        ButterKnife.bind(this);
        setTitle(R.string.irancell_package);

        rclCharges.addItemDecoration(new VerticalSpaceItemDecoration(SekehUtils.dpToPx(2)));
        rclCharges.addItemDecoration(new SpaceDecoration(SekehUtils.dpToPx(6)));
        rclCharges.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));

        loadCharges(operatorTitle);
    }


    /**
     * Uses the cache only when the stored charge JSON is non-empty and the stored chargeVersion is
     * at least the current SekehUtils.config.chargeVersion. For example, stored 3 and current 3
     * uses the cache, while stored 2 and current 3 fetches. A missing stored config parses to null
     * and is replaced by a default ConfigResponse.
     */
    private void loadCharges(String title) {
        progressDialog = new LoadingDialog(this);

        try {
            if (!"".equals(AppPreferences.getCharge(getApplicationContext()))) {
                GetConfig.ConfigResponse config = new Gson().fromJson(AppPreferences.getAppSetting(getApplicationContext()), GetConfig.ConfigResponse.class);
                config = config == null ? new GetConfig.ConfigResponse() : config;

                if (config.chargeVersion >= SekehUtils.config.chargeVersion) {
                    GetChargeData.ChargeDataResponse chargeData = new Gson().fromJson(AppPreferences.getCharge(getApplicationContext()), GetChargeData.ChargeDataResponse.class);
                    populateCharges(chargeData, title);
                } else {
                    requestChargeData(title);
                }
            } else {
                requestChargeData(title);
            }

        } catch (Exception ignored) {
            requestChargeData(title);
        }
    }


    /**
     * Despite its name, the parameter carries the operator title from loadCharges and is passed on
     * to populateCharges and to the retry.
     */
    private void requestChargeData(final String phone) {

        GeneralRequestModel model = new GeneralRequestModel();


        new ApiCaller<GetChargeData.ChargeDataResponse>().getChargeData(new ApiCallback<GetChargeData.ChargeDataResponse>() {


            @Override
            public void onSuccess(GetChargeData.ChargeDataResponse response) {
                chargeDataResponse = response;
                // The response is written under both the charge and operators keys. The stored
                // config's chargeVersion is then set to the current one, so the next loadCharges
                // call takes the cache branch.
                AppPreferences.setCharge(getApplicationContext(), new Gson().toJson(chargeDataResponse));
                AppPreferences.setOperators(getApplicationContext(), new Gson().toJson(chargeDataResponse));
                GetConfig.ConfigResponse config = new Gson().fromJson(AppPreferences.getAppSetting(getApplicationContext()), GetConfig.ConfigResponse.class);
                config = config == null ? new GetConfig.ConfigResponse() : config;
                config.chargeVersion = SekehUtils.config.chargeVersion;
                AppPreferences.setAppSetting(getApplicationContext(), new Gson().toJson(config));
                populateCharges(chargeDataResponse, phone);
                progressDialog.hide();
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... params) {
                // The retry callback calls this method again with the same title, so each retry is
                // a new request that reopens the progress dialog in onStart.
                SekehUtils.showErrorDialog(MerchantInternetActivity.this, exceptionModel, getSupportFragmentManager(), false, () ->
                        requestChargeData(phone));
                progressDialog.hide();
            }

            @Override
            public void onStart() {
                if (progressDialog != null)
                    progressDialog.show();

            }
        }, model);

    }

    /**
     * Flattens the chosen operator's charge types into one list. Only amount types whose simType
     * contains "MERCHANT_INTERNET" are kept. Each kept amount is wrapped in an ExtendedAmountType
     * that also carries the operator id, the charge type id, the type's VAT and its merchant
     * discount, which startPaymentActivity later uses for pricing.
     */
    private void populateCharges(GetChargeData.ChargeDataResponse chargeDataResponse, String title) {
        ChargeData operator = CollectionUtils.findFirst(chargeDataResponse.chargeData, v -> v.title.equals(title));

        List<ExtendedAmountType> charges = new ArrayList<>();
        for (ChargeType type : operator.chargeTypes) {
            List<AmountType> amounts = (List<AmountType>) CollectionUtils.filter(type.amountTypes,
                    v -> v.simType.contains("MERCHANT_INTERNET"));
            // Charge types with no matching amounts add nothing to the list.
            if (amounts.size() != 0) {
                List<ExtendedAmountType> extendedAmountTypes = new ArrayList<>();
                for (AmountType amount : amounts) {
                    ExtendedAmountType extendedAmountType = new ExtendedAmountType(amount);
                    extendedAmountType.operatorId = operator.operatorId;
                    extendedAmountType.chargeTypeId = type.id;
                    extendedAmountType.vat = type.vat;
                    extendedAmountType.discount = type.merchantDiscount;
                    extendedAmountTypes.add(extendedAmountType);
                }
                charges.addAll(extendedAmountTypes);
            }
        }

        ChargeAdapter<ExtendedAmountType> adapter = new ChargeAdapter<>(R.layout.row_internet_pack, charges);
        adapter.setItemListener((ItemClickListener<ExtendedAmountType>) this::onChargeSelected);
        rclCharges.setAdapter(adapter);

        // The phone-entry layout is shown only when at least one package matched.
        if (charges.size() != 0)
            layoutEnterPhone.setVisibility(View.VISIBLE);
        else
            layoutEnterPhone.setVisibility(View.GONE);
    }


    /**
     * The non-empty check runs first, so an empty field shows its own message rather than the
     * pattern error. The pattern accepts a +989, 989, 09 or 00989 prefix followed by nine digits.
     * The raw text is passed on unchanged, and startPaymentActivity normalizes it to the 989 form.
     */
    private void onChargeSelected(ExtendedAmountType item) {
        String phoneNumber = "شماره موبایل وارد نشده است.";
        try {
            new NonEmptyValidator(phoneNumber).validate(edtPhone.getText().toString());
            new NonEmptyRegexValidator(getString(R.string.mobile_error)).setPattern("(\\+989|989|09|00989)[0-9]{9}").validate(edtPhone.getText().toString());
        } catch (ValidationException e) {
            new BpSnackBar(this).showBpSnackbarWarning(e.getMessage());
            return;
        }
        startPaymentActivity(edtPhone.getText().toString(), item);
    }


    /**
     * Every id listed here must also have a case below. The view binding class routes clicks on
     * all five views to this method.
     */
    @OnClick({R.id.btnFavorites, R.id.btn_back, R.id.btn_faq, R.id.contact, R.id.sim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnFavorites:
                Intent intent = new Intent(MerchantInternetActivity.this, MostUsedActivity.class);
                intent.putExtra(RequestParams.ParamKey.FAVORITE_TYPE.getValue(), MostUsedType.MOBILE);
                // 1500 matches the favorites branch in onActivityResult, which reads the chosen
                // MostUsedModel.
                startActivityForResult(intent, 1500);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_faq:
                MessageDialog messageDialog = new MessageDialog(MerchantInternetActivity.this);
                messageDialog.setDialogTitle("راهنمای " + mainTitle.getText());
                messageDialog.setMessage(getString(R.string.guide_internetTopup));
                messageDialog.showSnackBar();
                break;
            case R.id.contact:
                Dexter.withContext(this)
                        .withPermission(Manifest.permission.READ_CONTACTS)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                Intent intent = new Intent(Intent.ACTION_PICK);
                                intent.setType("vnd.android.cursor.dir/contact");
                                // 1701 matches the contact branch in onActivityResult, which
                                // passes the picked URI to readContact.
                                startActivityForResult(intent, 1701);
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                new Handler().postDelayed(() -> new BpSnackBar(MerchantInternetActivity.this).showBpSnackbarWarning(getString(R.string.permission)), 500);
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                // No rationale is shown; the system permission prompt simply goes
                                // ahead.
                                token.continuePermissionRequest();
                            }
                        }).check();


                break;
            case R.id.sim:
                // An empty stored number leaves the field as it is, but the cursor still moves to
                // the end and the keyboard is still hidden.
                String phoneNumber = AppPreferences.getPhoneNumber(getApplicationContext());
                if (phoneNumber.length() > 0) {
                    // Only a leading 989 is rewritten, so 989123456789 becomes 09123456789; other
                    // forms are copied as they are.
                    String noInternation = phoneNumber.replaceAll("^(989)", "09");
                    edtPhone.setText(noInternation);
                }
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                edtPhone.setSelection(edtPhone.getText().length());
                Objects.requireNonNull(inputMethodManager).hideSoftInputFromWindow(edtPhone.getWindowToken(), 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1701:
                    readContact(data);
                    break;

                case 1500:
                    MostUsedModel mostUsedModel = (MostUsedModel) Objects.requireNonNull(data).getSerializableExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue());
                    String phoneNumber = mostUsedModel.value;
                    edtPhone.setText(FormatUtils.normalizeMobileTo09(phoneNumber));
                    edtPhone.setSelection(edtPhone.getText().toString().length());

                    break;
                case 2400:
                    // 2400 is the payment screen started by startPaymentActivity; an OK result
                    // there closes this screen too.
                    finish();
                    break;
            }
        }
    }

    /**
     * Looks up every phone row whose CONTACT_ID equals the last path segment of the picked URI and
     * collects their numbers. Any exception is swallowed, and the UI step in finally still runs
     * with whatever was collected, possibly nothing.
     */
    private void readContact(Intent data) {
        Cursor cursor = null;
        String phoneNumber = "";
        List<String> allNumbers = new ArrayList<>();
        int phoneIdx;
        try {
            Uri result = data.getData();
            Objects.requireNonNull(result);
            String id = result.getLastPathSegment();
            cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{id}, null);
            Objects.requireNonNull(cursor);
            phoneIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    phoneNumber = cursor.getString(phoneIdx);
                    allNumbers.add(phoneNumber);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            // whatever numbers were read so far are handled below
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            final CharSequence[] items = allNumbers.toArray(new String[0]);
            AlertDialog.Builder builder = new AlertDialog.Builder(MerchantInternetActivity.this);
            builder.setItems(items, (dialog, item) -> onContactChosen(items, dialog, item));
            AlertDialog alert = builder.create();
            // With two or more numbers the user picks one in the dialog. Otherwise phoneNumber
            // holds the single number read, or the empty string if none was read.
            if (allNumbers.size() > 1) {
                alert.show();
            } else {
                String selectedPhone = FormatUtils.normalizeMobileTo09(phoneNumber);
                if (!selectedPhone.equalsIgnoreCase("")) {
                    String replace = selectedPhone.replace(" ", "");
                    // Spaces are removed only for the length check, so "0912 345 6789" passes as
                    // 11 characters while the field receives the text with its spaces kept.
                    if (replace.length() == 11) {
                        edtPhone.setText(selectedPhone);
                        edtPhone.setSelection(selectedPhone.length());
                    } else {
                        new BpSnackBar(MerchantInternetActivity.this).showBpSnackbarWarning(getString(R.string.activity_contact_error1));
                    }
                } else {
                    new BpSnackBar(MerchantInternetActivity.this).showBpSnackbarWarning(getString(R.string.activity_contact_noNumber));

                }
            }

        }
    }


    /**
     * Applies the same checks as the single-number path in readContact to the number chosen in the
     * dialog. An empty result shows the length error message, not the no-number message.
     */
    private void onContactChosen(CharSequence[] items, DialogInterface dialog, int item) {
        String phone = FormatUtils.normalizeMobileTo09(items[item].toString());
        if (!phone.equalsIgnoreCase("")) {
            String replace = phone.replace(" ", "");
            if (replace.length() == 11) {
                edtPhone.setText(phone);
                edtPhone.setSelection(phone.length());

            } else {
                new BpSnackBar(this).showBpSnackbarWarning(getString(R.string.activity_contact_error1));
            }
        } else {
            new BpSnackBar(this).showBpSnackbarWarning(getString(R.string.activity_contact_error1));

        }
    }

    /**
     * Builds the top-up request and opens the card payment screen with request code 2400.
     */
    private void startPaymentActivity(String mobileNumber, ExtendedAmountType item) {

        Long chargeRial = Long.valueOf(item.amount);

        InternetPackageTopUp result = new InternetPackageTopUp();

        result.additionalData.trnsactionType = TransactionType2.INTERNET_PACKET_TOP_UP.name();
        result.additionalData.name = getString(R.string.gpackage);
        result.additionalData.title = item.desc;

        result.request.commandParams.mobileNumber = FormatUtils.normalizeMobileTo989(mobileNumber);
        // price with VAT added, then reduced by the merchant discount
        result.request.commandParams.amount = (int) (chargeRial * (1 + (item.vat / 100.0)) * (1 - (item.discount / 100.0)));
        result.request.commandParams.originalAmount = (int) (chargeRial * (1 + (item.vat / 100.0)));
        result.request.commandParams.operatorCode = String.valueOf(item.operatorId);
        result.request.commandParams.chargeCode = item.code;
        result.request.commandParams.chargeType = String.valueOf(item.chargeTypeId);
        result.request.commandParams.vat = (int) item.vat;
        result.additionalData.comment = operatorTitle;

        Intent intent = new Intent(this, PaymentCardNumberActivity.class);
        intent.putExtra("title", mainTitle.getText().toString());
        intent.putExtra("amount", SekehUtils.formatWithCommas(String.valueOf(result.request.commandParams.amount)) + " ریال");
        intent.putExtra("result", item.desc);
        intent.putExtra("points", "1000 \n" + "امتیاز ");
        // Forwards the "code" extra from the intent that started this activity, which is null if
        // that intent had none.
        intent.putExtra("code", getIntent().getSerializableExtra("code"));
        // The full request travels as a Serializable extra; the remaining extras are display
        // strings for the payment screen.
        intent.putExtra(RequestParams.ParamKey.REQUESTDATA.toString(), result);
        intent.putExtra("phone_number", mobileNumber);
        startActivityForResult(intent, 2400);
    }

    /**
     * Writes the title into the custom mainTitle view instead of the action bar, and the FAQ
     * dialog title reads it back from that view.
     */
    @Override
    public void setTitle(int titleId) {
        mainTitle.setText(titleId);
    }
}
