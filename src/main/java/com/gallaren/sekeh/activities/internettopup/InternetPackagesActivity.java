/*
 * Lets the user choose a mobile internet package for one operator and charge type, enter a phone
 * number, and continue to card payment. onCreate reads the operator id, charge type and operator
 * text from the launching intent. setupViews then sets the default SIM-type button and the ALL
 * duration, and loadData fetches the charge catalogue and, on success, the most-used list. Each
 * change of SIM-type button or duration calls filterPackages, which narrows the catalogue and
 * passes the result to showPackages. Tapping a package validates the phone and calls goToPayment;
 * favoritesLauncher serves both the saved-number picker and the payment screen, and pendingAction
 * tells its callback which one returned.
 */
package com.gallaren.sekeh.activities.internettopup;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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
import com.gallaren.sekeh.adapter.SimpleAdapter;
import com.gallaren.sekeh.custom.ui.decoration.HorizontalSpaceItemDecoration;
import com.gallaren.sekeh.custom.ui.decoration.SpaceDecoration;
import com.gallaren.sekeh.custom.ui.decoration.VerticalSpaceItemDecoration;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.AmountType;
import com.gallaren.sekeh.model.generals.ChargeData;
import com.gallaren.sekeh.model.generals.ChargeType;
import com.gallaren.sekeh.model.generals.ExtendedAmountType;
import com.gallaren.sekeh.model.generals.SimpleData;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.model.payment.InternetPackageTopUp;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.CollectionUtils;
import com.gallaren.sekeh.utils.AppPreferences;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.ui.MessageDialog;
import app.ui.LoadingDialog;

import app.validation.NonEmptyRegexValidator;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.mostused.MostUsedRepository;

import app.transaction.TransactionType2;

import chargeinfo.ChargeLoader;

import app.callback3.ApiCallback;

import app.charity.extras.RequestParams;

import charge.ChargeTypeCode;
import listener.ItemClickListener;

public class InternetPackagesActivity extends AppCompatActivity {

    @BindView(R.id.rclCharges)
    RecyclerView rclCharges;
    @BindView(R.id.rclDuration)
    RecyclerView rclDuration;
    @BindView(R.id.layoutEnterPhone)
    View layoutEnterPhone;
    @BindView(R.id.layoutSimType)
    ViewGroup layoutSimType;
    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.btn_faq)
    ImageButton btnFaq;
    /**
     * Read from the "id" extra, with 0 when it is missing; isOperatorMatch uses it to pick the
     * operator's entry in the catalogue.
     */
    Integer operatorId;
    String operatorData;
    /**
     * Deserialized from the launching intent; isChargeTypeMatch calls getValue on it, so filtering
     * depends on this extra being present.
     */
    ChargeTypeCode chargeType;
    /**
     * Holds the tag of the selected SIM-type button; callers lowercase and trim it before passing
     * it to filterPackages.
     */
    String simType = "";
    PackageDuration selectedDuration;
    private BpSnackBar snackBar;
    /**
     * Set just before each favoritesLauncher.launch call: 1500 for the most-used picker and 2400
     * for payment. The shared callback switches on it, and any other value is ignored.
     */
    private int pendingAction;
    /**
     * Acts only on RESULT_OK; a cancelled or failed result from either screen leaves the form
     * unchanged.
     */
    ActivityResultLauncher<Intent> favoritesLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                switch (pendingAction) {
                    // The most-used picker returns a MostUsedModel under the FAVORITEPACKAGE key;
                    // its value is normalized to the 09 form, put in the phone field, and the
                    // caret is moved to the end.
                    case 1500:
                        Intent intent = result.getData();
                        // A RESULT_OK with no data intent throws here instead of failing later on
                        // the extra lookup.
                        Objects.requireNonNull(intent);
                        String favoritePackageID = ((MostUsedModel) intent
                                .getSerializableExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue())).value;
                        edtPhone.setText(FormatUtils.normalizeMobileTo09(favoritePackageID));
                        edtPhone.setSelection(edtPhone.getText().toString().length());
                        break;
                    case 2400:
                        finish();
                        break;
                }
            }
        }
    });
    /**
     * Receives the picked contact's URI, which is null when the picker is cancelled. It queries
     * the phone table for rows whose CONTACT_ID equals the URI's last path segment. Any exception,
     * including the null check on cancel, stops reading, and the finally block still reports
     * whatever was collected.
     */
    ActivityResultLauncher<Void> contactsLauncher = registerForActivityResult(new ActivityResultContracts.PickContact(), contactUri -> {
        List<String> contactNumbers = new ArrayList<>();
        String number = "";
        Cursor cursor = null;
        try {
            Objects.requireNonNull(contactUri);
            String contactId = contactUri.getLastPathSegment();
            cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{contactId}, null);
            Objects.requireNonNull(cursor);
            int phoneIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            // Collects every number of the contact; number keeps the last one read, which is the
            // only one when the contact has a single number.
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                number = cursor.getString(phoneIdx);
                contactNumbers.add(number);
            }


        } catch (Exception e) {
            // whatever was read so far is shown below
        } finally {
            if (cursor != null)
                cursor.close();
            CharSequence[] items = contactNumbers.toArray(new String[0]);


            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setItems(items, (dialogInterface, item) -> {
                onContactNumberSelected(items, dialogInterface, item);
            });
            AlertDialog dialog = dialogBuilder.create();
            // With two or more numbers the user picks one from the list dialog, which goes to
            // onContactNumberSelected. Otherwise number is used directly: the single number, or ""
            // when none was read.
            if (contactNumbers.size() > 1)
                dialog.show();
            else {
                String num = FormatUtils.normalizeMobileTo09(number);
                if (!num.equalsIgnoreCase("")) {
                    // The check counts characters after removing spaces, so a normalized "0912 345
                    // 6789" passes as 11 characters.
                    if (num.replace(" ", "").length() == 11) {
                        edtPhone.setText(num);
                        edtPhone.setSelection(num.length());
                    } else
                        snackBar.showBpSnackbarWarning(getString(R.string.activity_contact_error1));
                } else {
                    snackBar.showBpSnackbarWarning(getString(R.string.activity_contact_noNumber));

                }

            }
        }
    });
    List<ChargeData> charges = new ArrayList<>();
    LoadingDialog progressDialog;
    List<MostUsedModel> mostUsed;

    /**
     * Builds a new adapter on each call, so each filter change replaces the whole list; tapping a
     * row goes to validatePhoneAndPurchase with that package.
     */
    private void showPackages(List<ExtendedAmountType> amountTypes) {
        ChargeAdapter<ExtendedAmountType> adapter = new ChargeAdapter<>(R.layout.row_internet_pack, amountTypes);
        rclCharges.setAdapter(adapter);
        adapter.setItemListener((ItemClickListener<ExtendedAmountType>) this::validatePhoneAndPurchase);
        // The phone entry area is visible only when at least one package matches the current filters.
        layoutEnterPhone.setVisibility(amountTypes.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the catalogue, then chains the most-used load from the success callback. mostUsed
     * stays null until that second call returns, and isFavorite treats null as not favorite. On
     * failure the error dialog offers a retry that runs loadData again from the start.
     */
    private void loadData() {
        ChargeLoader.create(new AppStorage(this))
                .loadCharges(new ApiCallback<List<ChargeData>>() {
                    @Override
                    public void onStart() {
                        // Created once and reused across retries; the nested most-used callbacks
                        // call show and dismiss on this same instance.
                        if (progressDialog == null) {
                            progressDialog = new LoadingDialog(InternetPackagesActivity.this);
                        }
                        progressDialog.show();
                    }

                    @Override
                    public void onSuccess(List<ChargeData> data) {

                        // Replaces the whole catalogue, so a retry never mixes old and new data.
                        charges = data;
                        // Any exception while filtering shows a generic warning instead of ending
                        // the activity, and the most-used load still runs afterward.
                        try {
                            filterPackages(simType.toLowerCase().trim(), selectedDuration);
                        } catch (Exception e) {
                            snackBar.showBpSnackbarWarning("داده ای برای نمایش وجود ندارد");
                        }

                        // The outer success path does not dismiss the loading dialog; it stays up
                        // until this nested load succeeds or fails.
                        MostUsedRepository.loadMostUsed(new AppStorage(getApplicationContext()),
                                new ApiCallback<List<MostUsedModel>>() {
                                    @Override
                                    public void onStart() {
                                        progressDialog.show();
                                    }

                                    @Override
                                    public void onSuccess(List<MostUsedModel> data) {
                                        progressDialog.dismiss();
                                        mostUsed = data;

                                    }

                                    @Override
                                    public void onFailed(ExceptionModel exceptionModel, Object... args) {
                                        progressDialog.dismiss();
                                    }
                                });
                    }

                    @Override
                    public void onFailed(ExceptionModel exceptionModel, Object... args) {
                        progressDialog.dismiss();
                        SekehUtils.showErrorDialog(InternetPackagesActivity.this,
                                exceptionModel, getSupportFragmentManager(), false, this::retryLoad);
                    }

                    // Passed to the error dialog as the retry action.
                    private void retryLoad() {
                        InternetPackagesActivity.this.loadData();
                    }
                });
    }

    private void loadInitialData() {
        loadData();
    }

    /**
     * Must run before loadData: the load callbacks use snackBar, and they filter with the simType
     * and selectedDuration defaults set here. The duration list holds one item per enum constant
     * in declaration order, so position 0 is ALL, matching selectPosition(0) and selectedDuration.
     * Its horizontal layout is reversed, so the first item is drawn at the end side.
     */
    private void setupViews() {
        snackBar = new BpSnackBar(this);
        rclCharges.addItemDecoration(new VerticalSpaceItemDecoration(SekehUtils.dpToPx(2)));
        rclCharges.addItemDecoration(new SpaceDecoration(SekehUtils.dpToPx(6)));
        rclCharges.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        rclDuration.addItemDecoration(new HorizontalSpaceItemDecoration(SekehUtils.dpToPx(4)));
        rclDuration.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, true));
        List<PackageDurationItem> durationItems = new ArrayList<>();
        for (PackageDuration packageDuration : PackageDuration.values()) {
            durationItems.add(new PackageDurationItem(packageDuration));
        }
        SimpleAdapter<PackageDurationItem> simpleAdapter = new SimpleAdapter<>(R.layout.row_simple_duration, durationItems);
        // The permanent button starts selected, and its tag becomes the initial simType.
        findViewById(R.id.btnPermanent).setSelected(true);
        simpleAdapter.selectPosition(0);
        simType = findViewById(R.id.btnPermanent).getTag().toString();
        selectedDuration = new PackageDurationItem(PackageDuration.ALL).getDuration();
        simpleAdapter.setItemListener((ItemClickListener<PackageDurationItem>) this::onDurationSelected);
        rclDuration.setAdapter(simpleAdapter);
    }


    /**
     * Returns false while mostUsed has not loaded or the number is empty. It looks only at entries
     * of the given type and compares each stored value with both the 989 and the 09 form of the
     * number, so a number saved in either form matches.
     */
    private boolean isFavorite(MostUsedType phone, String mobile) {
        if (mostUsed == null)
            return false;
        if (TextUtils.isEmpty(mobile))
            return false;
        for (MostUsedModel item : mostUsed) {
            if (item.getType() == phone) {
                if (item.value.equals(FormatUtils.normalizeMobileTo989(mobile)) ||
                        item.value.equals(FormatUtils.normalizeMobileTo09(mobile))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Applies the same 11-character check as the single-number path; both failure branches show
     * the same error message.
     */
    private void onContactNumberSelected(CharSequence[] items, DialogInterface dialogInterface, int item) {
        String num = FormatUtils.normalizeMobileTo09(items[item].toString());
        if (!num.equalsIgnoreCase("")) {
            if (num.replace(" ", "").length() == 11) {
                edtPhone.setText(num);
                edtPhone.setSelection(num.length());
            } else
                snackBar.showBpSnackbarWarning(getString(R.string.activity_contact_error1));
        } else
            snackBar.showBpSnackbarWarning(getString(R.string.activity_contact_error1));
    }

    /**
     * Clears all five buttons before selecting the tapped one, so exactly one stays selected. The
     * tapped button's tag becomes simType and the list is filtered again with the current
     * duration.
     */
    @OnClick({R.id.btnWIFI, R.id.btnTDLTE, R.id.btnData, R.id.btn1, R.id.btnPermanent})
    public void onSimTypeClicked(View view) {
        findViewById(R.id.btnWIFI).setSelected(false);
        findViewById(R.id.btnTDLTE).setSelected(false);
        findViewById(R.id.btnData).setSelected(false);
        findViewById(R.id.btn1).setSelected(false);
        findViewById(R.id.btnPermanent).setSelected(false);
        view.setSelected(true);
        simType = view.getTag().toString();
        try {
            filterPackages(simType.toLowerCase().trim(), selectedDuration);
        } catch (Exception e) {
            snackBar.showBpSnackbarWarning("داده ای برای نمایش وجود ندارد");
        }
    }

    /**
     * Runs the empty check first so a blank field gets its own message, then the pattern: one of
     * the prefixes +989, 989, 09 or 00989 followed by nine digits, so 09123456789 fits. The raw
     * text is passed on, and goToPayment normalizes it.
     */
    private void validatePhoneAndPurchase(ExtendedAmountType amountType) {
        try {
            new NonEmptyValidator("شماره موبایل وارد نشده است.").validate(edtPhone.getText().toString());
            new NonEmptyRegexValidator(getString(R.string.mobile_error)).setPattern("(\\+989|989|09|00989)[0-9]{9}").validate(edtPhone.getText().toString());
        } catch (ValidationException e) {
            snackBar.showBpSnackbarWarning(e.getMessage());
            return;
        }
        goToPayment(edtPhone.getText().toString(), amountType);
    }

    private void onDurationSelected(PackageDurationItem item) {
        this.selectedDuration = item.getDuration();
        try {
            filterPackages(simType.toLowerCase().trim(), selectedDuration);
        } catch (Exception e) {
            snackBar.showBpSnackbarWarning("داده ای برای نمایش وجود ندارد");
        }
    }

    private boolean isOperatorMatch(ChargeData charge) {
        return charge.operatorId == operatorId;
    }

    private boolean isChargeTypeMatch(ChargeType entry) {
        return entry.type == chargeType.getValue();
    }

    /**
     * Only the catalogue side is lowercased here, because callers already lowercase simType.
     * Entries whose simType is exactly "UNKNOWN" are never matched.
     */
    private static boolean isSimTypeMatch(String simType, AmountType amountType) {
        return amountType.simType.toLowerCase().equals(simType) && !amountType.simType.equals("UNKNOWN");
    }

    /**
     * Strips leading digits from the catalogue duration and compares the rest with the enum key:
     * "30D" becomes "D" and matches DAILY, and "7W" matches WEEKLY.
     */
    private static boolean isDurationMatch(PackageDuration duration, AmountType amountType) {
        return amountType.duration.replaceAll("^\\d+", "").equals(PackageDuration.keyOf(duration));
    }

    /**
     * Builds the top-up request from the chosen package. The price in the list is amount plus VAT,
     * then discounted. For amount 10000, vat 9 and discount 10: originalAmount is 10000 × 1.09 =
     * 10900 and amount is 10900 × 0.9 = 9810. Each int cast truncates the fraction, and vat is
     * sent without its fractional part. The request carries the number in 989 form, while the raw
     * text goes into phone_number and the favorite model.
     */
    private void goToPayment(String mobileNo, ExtendedAmountType amountType) {
        // parseLong throws NumberFormatException when the catalogue amount is not a plain integer
        // string.
        long amount = Long.parseLong(amountType.amount);
        InternetPackageTopUp requestData = new InternetPackageTopUp();
        requestData.additionalData.trnsactionType = TransactionType2.INTERNET_PACKET_TOP_UP.name();
        requestData.additionalData.name = getString(R.string.gpackage);
        requestData.additionalData.title = amountType.desc;
        requestData.request.commandParams.mobileNumber = FormatUtils.normalizeMobileTo989(mobileNo);
        requestData.request.commandParams.amount = (int) (amount * (1 + amountType.vat / 100.0) * (1 - amountType.discount / 100.0));
        requestData.request.commandParams.originalAmount = (int) (amount * (1 + amountType.vat / 100.0));
        requestData.request.commandParams.operatorCode = String.valueOf(amountType.operatorId);
        requestData.request.commandParams.chargeCode = amountType.code;
        requestData.request.commandParams.chargeType = String.valueOf(amountType.chargeTypeId);
        requestData.request.commandParams.vat = (int) amountType.vat;
        requestData.additionalData.comment = operatorData;
        Intent paymentIntent = new Intent(this, PaymentCardNumberActivity.class);
        // The favorite extras are added only for a number not already saved, so
        // IS_SAVED_IN_FAVORITES is never true when present.
        boolean isFav = isFavorite(MostUsedType.MOBILE, SekehUtils.normalizePhoneNumber(mobileNo));
        if (!isFav) {
            paymentIntent.putExtra(RequestParams.ParamKey.IS_SAVED_IN_FAVORITES.getValue(), isFav);
            MostUsedModel model = new MostUsedModel("خرید شارژ", MostUsedType.MOBILE, mobileNo);
            paymentIntent.putExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue(), model);
        }
        paymentIntent.putExtra("title", txtTitle.getText().toString());
        // Displays the discounted amount with thousands separators.
        paymentIntent.putExtra("amount", SekehUtils.formatWithCommas(String.valueOf(requestData.request.commandParams.amount)) + " ریال");
        paymentIntent.putExtra("result", amountType.desc);
        paymentIntent.putExtra("points", "1000 \nامتیاز ");
        paymentIntent.putExtra("code", getIntent().getSerializableExtra("code"));
        paymentIntent.putExtra(RequestParams.ParamKey.REQUESTDATA.toString(), requestData);

        paymentIntent.putExtra("phone_number", mobileNo);
        // Action 2400 finishes this screen when payment returns a success result.
        pendingAction = 2400;
        favoritesLauncher.launch(paymentIntent);

    }

    /**
     * Returns without touching the list when simType is not "all" and is empty, or when duration
     * is null. Otherwise it takes the operator's first catalogue entry, then that entry's first
     * matching charge type, then filters its amount types by SIM type. Even "all" is compared
     * literally, so it keeps only entries whose simType is "all" in any case. Callers catch the
     * declared Exception and show a warning.
     */
    private void filterPackages(String simType, PackageDuration duration) throws Exception {
        if (!"all".equals(simType) && (simType.isEmpty() || null == duration)) {
            return;
        }
        ChargeData operatorCharge = CollectionUtils.findFirst(charges, this::isOperatorMatch);
        ChargeType operatorChargeType = CollectionUtils.findFirst(operatorCharge.chargeTypes, this::isChargeTypeMatch);
        List<AmountType> filteredAmountTypes = CollectionUtils.filter(operatorChargeType.amountTypes,
                (entry) -> isSimTypeMatch(simType, entry));
        // ALL's key "A" turns off duration filtering; any other key keeps only entries whose
        // duration suffix equals it.
        if (!PackageDuration.keyOf(duration).equals("A")) {
            filteredAmountTypes = CollectionUtils.filter(filteredAmountTypes, (entry) -> isDurationMatch(duration, entry));
        }
        List<ExtendedAmountType> amountTypes = new ArrayList<>();
        for (AmountType amountType : filteredAmountTypes) {
            // Copies discount, charge type id, operator id and VAT from the parent charge type
            // onto each entry, because goToPayment prices and labels the request from these fields
            // alone.
            ExtendedAmountType extendedAmountType = new ExtendedAmountType(amountType);
            extendedAmountType.discount = operatorChargeType.discount;
            extendedAmountType.chargeTypeId = operatorChargeType.id;
            extendedAmountType.operatorId = operatorCharge.operatorId;
            extendedAmountType.vat = operatorChargeType.vat;
            amountTypes.add(extendedAmountType);
        }
        showPackages(amountTypes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet_packages);
        // Binding must come before setTitle, because the overridden setTitle writes into txtTitle.
        ButterKnife.bind(this);
        this.operatorData = getIntent().getStringExtra(RequestParams.ParamKey.OPERATORDATA.name());
        this.operatorId = getIntent().getIntExtra("id", 0);
        this.chargeType = (ChargeTypeCode) getIntent().getSerializableExtra(RequestParams.ParamKey.CHARGE_TYPE.name());
        // A missing operator extra is formatted as the text "null" in the title.
        setTitle(String.format("خرید بسته اینترنت %s", operatorData));
        setupViews();
        loadInitialData();
    }

    @OnClick({R.id.btn_faq, R.id.btn_back, R.id.sim, R.id.contact, R.id.btnFavorites})
    public void onViewClicked(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_faq:
                MessageDialog messageDialog = new MessageDialog(this);
                messageDialog.setDialogTitle("راهنمای " + txtTitle.getText());
                messageDialog.setMessage(getString(R.string.guide_internetTopup));
                messageDialog.showSnackBar();
                break;
            case R.id.sim:
                // Fills the field from the stored number, turning a leading 989 into 09 so that
                // 989123456789 becomes 09123456789. It then moves the caret to the end and hides
                // the keyboard.
                String mobile = AppPreferences.getPhoneNumber(getApplicationContext());
                if (mobile.length() > 0) {
                    mobile = mobile.replaceAll("^(989)", "09");
                    edtPhone.setText(mobile);
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                edtPhone.setSelection(edtPhone.getText().length());
                Objects.requireNonNull(imm);
                imm.hideSoftInputFromWindow(edtPhone.getWindowToken(), 0);
                break;
            case R.id.contact:
                // Asks for READ_CONTACTS before opening the contact picker. On denial a warning is
                // shown after 500 ms, and when a rationale is due the request simply continues
                // without an explanation.
                Dexter.withContext(this).withPermission(Manifest.permission.READ_CONTACTS).withListener(new PermissionListener() {
                    private void showPermissionWarning() {
                        snackBar.showBpSnackbarWarning(getString(R.string.permission));
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        new Handler().postDelayed(this::showPermissionWarning, 500);
                    }

                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                        new Intent(Intent.ACTION_PICK).setType(ContactsContract.Contacts.CONTENT_TYPE);
                        // PickContact takes no input, so null is passed, and the picked URI
                        // arrives in contactsLauncher's callback.
                        contactsLauncher.launch(null);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
                break;
            case R.id.btnFavorites:
                intent = new Intent(this, MostUsedActivity.class);
                // Opens the most-used list filtered to mobile numbers; the 1500 action puts the
                // chosen value into the phone field.
                intent.putExtra(RequestParams.ParamKey.FAVORITE_TYPE.getValue(), MostUsedType.MOBILE);
                pendingAction = 1500;
                favoritesLauncher.launch(intent);
                break;
        }
    }

    /**
     * Sends titles to the custom title view, so the setTitle call in onCreate updates the
     * on-screen header.
     */
    @Override
    public void setTitle(CharSequence title) {
        txtTitle.setText(title);
    }

    /**
     * Adapts a PackageDuration for SimpleAdapter: the list shows its display label, and a click
     * hands the enum back through getDuration.
     */
    class PackageDurationItem extends SimpleData {
        PackageDuration duration;

        PackageDurationItem(PackageDuration duration) {
            this.duration = duration;
        }

        @Override
        public String getData() {
            return duration.getValue();
        }

        public PackageDuration getDuration() {
            return duration;
        }
    }

    /**
     * Each constant pairs a display label with a one-letter key that isDurationMatch compares
     * against the suffix of the catalogue duration. ALL's "A" disables duration filtering.
     * Declaration order sets the order of the duration list and makes ALL the item at position 0.
     */
    enum PackageDuration {
        ALL("همه", "A"),
        HOURLY("ساعتی", "H"),
        DAILY("روزانه", "D"), WEEKLY("هفتگی", "W"), MONTHLY("ماهانه", "M"), YEARLY("سالانه", "Y");
        private String value;

        /**
         * Static form of key(), used by filterPackages and isDurationMatch.
         */
        static String keyOf(PackageDuration duration) {
            return duration.key();
        }

        public String getValue() {
            return value;
        }

        PackageDuration(String value, String key) {
            this.value = value;
            this.key = key;
        }

        public String key() {
            return key;
        }

        private String key;
    }
}
