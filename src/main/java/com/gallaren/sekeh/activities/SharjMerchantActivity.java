/*
 * Runs the internet-package top-up screen. onCreate binds the views, creates the Gson instance and
 * the context, then calls init. init wires the listeners and loads the charge catalogue, either
 * from preferences or from the server. showChargeData picks operator 1's charge type 103, and
 * populateAmountList lists its MERCHANT_INTERNET packages. The phone number comes from typing, the
 * stored own number, a picked contact or the favourites screen. Tapping a package once the number
 * has at least 11 characters builds an InternetPackageTopUp request, opens
 * PaymentCardNumberActivity and finishes this screen. The amountTypes and items lists are filled
 * together, so a list position indexes both.
 */
package com.gallaren.sekeh.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.activity.result.contract.ActivityResultContracts.PickContact;

import com.gallaren.eskeef.R;
import app.transaction.TransactionType2;
import app.charity.extras.RequestParams;
import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import app.ui.LoadingDialog;
import app.ui.MessageDialog;
import com.gallaren.sekeh.activities.favorites.MostUsedActivity;
import com.gallaren.sekeh.data.enumiraton.DurationUnit;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.GetChargeData;
import com.gallaren.sekeh.model.device.GetConfig;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.AmountType;
import com.gallaren.sekeh.model.generals.ChargeData;
import com.gallaren.sekeh.model.generals.ChargeType;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.model.payment.InternetPackageTopUp;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.PhoneLengthFilter;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.Dexter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import network.ApiCaller;
import network.ApiClient;
import network.ServiceEndpoint;

public class SharjMerchantActivity extends androidx.appcompat.app.AppCompatActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;

    @BindView(R.id.btn_faq)
    ImageButton btnFaq;

    @BindView(R.id.editTextPhoneNumber)
    EditText editTextPhoneNumber;

    @BindView(R.id.imageButtonContacts)
    ImageButton imageButtonContacts;


    @BindView(R.id.imageButtonMyPhone)
    View imageButtonMyPhone;


    @BindView(R.id.imgbtn_favorites)
    ImageButton imgbtn_favorites;

    SimpleAdapter adapter;
    Animation animation;


    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.relativeLayout2)
    RelativeLayout relativeLayout2;
    /**
     * Holds the matched operator id as text; it is set in findChargeType and sent as the request's
     * operatorCode.
     */
    private String operatorCode;
    /**
     * Holds the VAT percentage of the selected charge type; goToPayment adds it on top of the
     * package amount.
     */
    private int vat;
    Gson gson;
    LoadingDialog progressDialog;
    private Context activityContext;
    private ChargeType chargeType;
    /**
     * Holds the packages in list order, kept in step with items, so a clicked position looks up
     * the amount, code and description here.
     */
    private ArrayList<AmountType> amountTypes;
    /**
     * Holds the package price as text; goToPayment parses it with Integer.parseInt, so it must be
     * numeric.
     */
    private String amount;
    @BindView(R.id.sim)
    ImageButton sim;

    int intentId;
    public String chargeCode;
    public Integer chargeTypeId;
    private GetChargeData.ChargeDataResponse chargeDataResponse;

    LinearLayout rootLayout;
    ListView packList;

    /**
     * Holds the SimpleAdapter rows, one map per package with the keys date, amount, points and
     * duration.
     */
    List<HashMap<String, Object>> items = new ArrayList<>();
    /**
     * This map is filled and added to items, then replaced by a new map, so that no two rows share
     * one map.
     */
    HashMap<String, Object> itemMap = new HashMap<>();
    int selectedIndex = 0;
    /**
     * Only amount types whose simType, trimmed, equals this value are listed.
     */
    String simType = "MERCHANT_INTERNET";
    int selectedPosition = -1;

    BpSnackBar snackBar = new BpSnackBar(this);
    private String title = "";
    int selectedType = 0;
    /**
     * Stays null until the favourites are read from preferences or loaded from the server;
     * isFavorite treats null as no favourites.
     */
    GenericResponseModel<MostUsedModel> mostUsedResponse;

    /**
     * Set just before the favourites screen is launched, and read by onFavoriteResult to decide
     * how to handle the returned item.
     */
    private int favoriteType;

    /**
     * Both launchers are registered during field initialization, because registerForActivityResult
     * must be called before the activity is started.
     */
    androidx.activity.result.ActivityResultLauncher<Void> contactPickLauncher =
            registerForActivityResult(new PickContact(), this::readContact);

    androidx.activity.result.ActivityResultLauncher<Intent> favoritesLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), this::onFavoriteResult);

    /**
     * Gives ContactPickListener, a separate class in this package, access to the private
     * normalization.
     */
    static String normalizePhoneNumber(SharjMerchantActivity activity, String phoneNumber) {
        return activity.normalizePhoneNumber(phoneNumber);
    }

    /**
     * Needs gson, activityContext and packList to be set first; onCreate does this before it calls
     * init. The title set here replaces the one set in onCreate.
     */
    private void init() {

        ButterKnife.bind(this);
        progressDialog = new LoadingDialog(this);
        mainTitle.setText(getString(R.string.main_internet_package));
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mainTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnFaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialog messageDialog = new MessageDialog(SharjMerchantActivity.this);
                messageDialog.setDialogTitle("راهنمای " + mainTitle.getText());
                messageDialog.setMessage(getString(R.string.guide_internetTopup));
                messageDialog.showSnackBar();
            }
        });
        // Records the tapped package, then continues to payment only when the field holds at least
        // 11 characters; otherwise it shows a hint.
        packList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
                selectedIndex = position;
                amount = amountTypes.get(position).amount;
                chargeCode = amountTypes.get(position).code;
                title = amountTypes.get(position).desc;



                if (!TextUtils.isEmpty(editTextPhoneNumber.getText()) && editTextPhoneNumber.getText().toString().length() >= 11)
                    goToPayment();
                else
                    snackBar.showBpSnackbarWarning(getString(R.string.activity_topup_info1));
            }
        });
        sim.setOnClickListener(this::fillMySimNumber);
        imageButtonMyPhone.setOnClickListener(this::fillMyPhoneNumber);
        imageButtonContacts.setOnClickListener(this::pickContact);
        imgbtn_favorites.setOnClickListener(this::openFavorites);
        editTextPhoneNumber.setFilters(new InputFilter[]{new PhoneLengthFilter()});
        editTextPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hides the keyboard as soon as the number reaches 11 characters, the length of a
                // 09 mobile number.
                if (s.toString().length() == 11) {
                    SekehUtils.hideKeyboard(SharjMerchantActivity.this, SharjMerchantActivity.this.getCurrentFocus());
                }
                s.toString().replaceAll("^(0098|0|\\+98)", "98");

            }
        });

        // Uses the cached catalogue when one is stored and the stored chargeVersion is at least
        // the current one. For example, a stored 5 against a current 4 uses the cache, and a
        // stored 3 against a current 4 reloads. An empty cache or any parse exception also
        // reloads.
        try {
            if (!"".equals(AppPreferences.getCharge(activityContext))) {
                GetConfig.ConfigResponse configResponse = gson.fromJson(AppPreferences.getAppSetting(activityContext), GetConfig.ConfigResponse.class);
                GetConfig.ConfigResponse config = configResponse == null ? new GetConfig.ConfigResponse() : configResponse;

                if (config.chargeVersion >= SekehUtils.config.chargeVersion) {
                    showChargeData(gson.fromJson(AppPreferences.getCharge(activityContext), GetChargeData.ChargeDataResponse.class));
                } else {
                    loadChargeData();
                }

            } else {
                loadChargeData();
            }

        } catch (Exception ignored) {
            loadChargeData();
        }

        // Reads cached favourites; a parse failure or a missing value leaves null, which triggers
        // a server load.
        try {
            String tmpStr = AppPreferences.getFavorites(getApplicationContext());
            mostUsedResponse = new Gson().fromJson(tmpStr, new TypeToken<GenericResponseModel<MostUsedModel>>() {
            }.getType());
        } catch (Exception ex) {
            mostUsedResponse = null;
        }
        if (mostUsedResponse == null)
            loadMostUsedData();
    }

    /**
     * Fetches the catalogue and caches the JSON under both the charge and the operators keys. It
     * stamps the stored config with the current chargeVersion, so the next init uses the cache,
     * and then shows the data. On failure, the error dialog's retry calls this method again.
     */
    private void loadChargeData() {
        GeneralRequestModel generalRequestModel = new GeneralRequestModel();
        new ApiCaller<>().getChargeData(new ApiCallback<GetChargeData.ChargeDataResponse>() {
            @Override
            public void onSuccess(GetChargeData.ChargeDataResponse response) {
                chargeDataResponse = response;
                AppPreferences.setCharge(activityContext, gson.toJson(chargeDataResponse));
                AppPreferences.setOperators(getApplicationContext(), new Gson().toJson(chargeDataResponse));
                GetConfig.ConfigResponse storedConfig = new Gson().fromJson(AppPreferences.getAppSetting(getApplicationContext()), GetConfig.ConfigResponse.class);
                GetConfig.ConfigResponse config = storedConfig == null ? new GetConfig.ConfigResponse() : storedConfig;
                config.chargeVersion = SekehUtils.config.chargeVersion;
                AppPreferences.setAppSetting(getApplicationContext(), new Gson().toJson(config));
                showChargeData(SharjMerchantActivity.this.chargeDataResponse);
                progressDialog.hide();
            }

            @Override
            public void onFailed(ExceptionModel ex, Object... args) {
                SekehUtils.showErrorDialog(SharjMerchantActivity.this, ex, getSupportFragmentManager(), false, () -> retry());
            }

            @Override
            public void onStart() {
                if (progressDialog != null)
                    progressDialog.show();
            }

            private void retry() {
                loadChargeData();
            }
        }, generalRequestModel);
    }

    /**
     * Rebuilds the package list from chargeType, keeping the entries whose simType matches. With
     * no chargeType it leaves the list untouched. showChargeData calls it with 0.
     */
    private void populateAmountList(int amountType) {
        if (chargeType == null)
            return;
        selectedType = amountType;
        DurationUnit durationUnit = DurationUnit.y;
        switch (amountType) {
            case 0:
                durationUnit = DurationUnit.h;
                break;
            case 1:
                durationUnit = DurationUnit.d;
                break;
            case 2:
                durationUnit = DurationUnit.w;
                break;
            case 3:
                durationUnit = DurationUnit.m;
                break;

        }
        durationUnit.name();
        ArrayList<AmountType> amountTypeArrayList = new ArrayList<>();
        ArrayList<String> someList = new ArrayList<>();
        amountTypes = new ArrayList<>();

        // Clears the shared list in place before it is refilled; the adapter is recreated below.
        items.removeAll(items);

        for (AmountType type : chargeType.amountTypes) {


            type.desc = SekehUtils.normalizePersianText(type.desc);
            // Concatenating with an empty string turns a null simType into "null", so it cannot
            // throw and simply does not match.
            if (("" + type.simType).trim().equals(simType)) {
                amountTypeArrayList.add(type);

                itemMap.put("amount", SekehUtils.formatWithCommas(type.amount) + " ریال");
                itemMap.put("date", type.desc);
                // Reads the second character of duration, so every duration string must have at
                // least two characters or charAt throws.
                itemMap.put("duration", SekehUtils.replaceTransactionType(type.duration, "" + type.duration.charAt(1)));
                itemMap.put("points", "1000 \nامتیاز ");
                someList.add(type.desc);


                items.add(itemMap);
                itemMap = new HashMap<>();
                amountTypes.add(type);
            }
        }

        String[] from = {"date", "amount", "points", "duration"};// string array

        // The from keys and the view ids pair up by position: date goes to title, amount to
        // amount, points to points and duration to duration.
        adapter = new SimpleAdapter(getBaseContext(), items, R.layout.row_internet_pack,
                from, new int[]{R.id.title, R.id.amount, R.id.points, R.id.duration});

        packList.setAdapter(adapter);


        // Defaults the amount and code to the first listed package. The title is set only by a
        // list tap.
        if (amountTypeArrayList.size() > 0) {
            amount = amountTypeArrayList.get(0).amount;
            chargeCode = amountTypeArrayList.get(0).code;
        }


    }

    /**
     * Returns a number in 09 form, or an empty string. For example, "0098-912 345 6789" becomes
     * "09123456789", "+989123456789" becomes "09123456789", and "9123456789" or "989123456789"
     * become an empty string.
     */
    private String normalizePhoneNumber(String phoneNumber) {
        //Remove '-' and ' ' from number.
        String phone = phoneNumber.replace("-", "").replace(" ", "");

        //Is 0098...
        if (phone.startsWith("0098")) {
            return "0" + phone.substring(4);
        }

        //Is +98...
        if (phone.startsWith("+98")) {
            return "0" + phone.substring(3);
        }

        //Is 09...
        if (phone.startsWith("09")) {
            return phone;
        }

        return "";
    }

    /**
     * Checks every ChargeData for operator 1. If several match, the last match overwrites the
     * fields. If none matches, chargeType stays null and the no-service warning appears.
     */
    private void showChargeData(GetChargeData.ChargeDataResponse chargeDataResponse) {
        for (ChargeData chargeData : chargeDataResponse.chargeData) {
            findChargeType(chargeData, 1);
        }
        if (this.chargeType != null) {
            this.populateAmountList(0);
            selectedPosition = 0;
        } else
            snackBar.showBpSnackbarWarning(getString(R.string.noService));
    }

    /**
     * Loads the favourites. The raw result is converted to JSON and back so that its data is typed
     * as MostUsedModel, and the raw JSON is stored in preferences for the next init.
     */
    private void loadMostUsedData() {
        GeneralRequestModel generalRequestModel = new GeneralRequestModel();
        new ApiClient<GenericResponseModel>().send(new RequestCallback<GenericResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (progressDialog != null)
                    progressDialog.show();

            }

            @Override
            public void onSuccess(GenericResponseModel result) {
                mostUsedResponse = new Gson().fromJson(new Gson().toJson(result),
                        new TypeToken<GenericResponseModel<MostUsedModel>>() {
                        }.getType());
                AppPreferences.setFavorites(getApplicationContext(),
                        new Gson().toJson(result));

                progressDialog.hide();
            }

            @Override
            public void onError(ExceptionModel ex) {
                SekehUtils.showErrorDialog(SharjMerchantActivity.this, ex, getSupportFragmentManager(), false, () -> retry());
                progressDialog.hide();
            }

            private void retry() {
                loadMostUsedData();
            }
        }, generalRequestModel, GenericResponseModel.class, ServiceEndpoint.getMostUsageValue.getValue());

    }

    /**
     * For the given operator, keeps the charge type with id 103 along with its VAT and id. Any
     * exception while reading, such as a null list, shows a warning and closes the screen.
     */
    private void findChargeType(ChargeData chargeData, int operatorId) {

        try {
            if (chargeData.operatorId == operatorId) {
                this.operatorCode = "" + chargeData.operatorId;
                for (ChargeType chargeType : chargeData.chargeTypes) {
                    if (chargeType.id == 103) {
                        this.chargeType = chargeType;
                        this.vat = chargeType.vat;
                        this.chargeTypeId = chargeType.id;



                    }
                }
            }
        } catch (Exception ex) {
            snackBar.showBpSnackbarWarning(getString(R.string.noService));
            finish();
        }

    }

    /**
     * Needs a selected package and a numeric amount. The charged amount adds the VAT with integer
     * division: 10000 at 9 percent gives 10000 + 90000 / 100 = 10900.
     */
    private void goToPayment() {

        String phoneNumber = editTextPhoneNumber.getText().toString();
        int amount = Integer.parseInt(this.amount);

        InternetPackageTopUp data = new InternetPackageTopUp();
        data.additionalData.trnsactionType = TransactionType2.INTERNET_PACKET_TOP_UP.name();
        data.additionalData.name = getString(R.string.gpackage);
        data.additionalData.title = title;

        data.request.commandParams.mobileNumber = FormatUtils.normalizeMobileTo989(phoneNumber);
        data.request.commandParams.amount = amount + (((amount * vat) / 100));
        data.request.commandParams.operatorCode = this.operatorCode;
        data.request.commandParams.chargeCode = this.chargeCode;
        data.request.commandParams.chargeType = String.valueOf(this.chargeTypeId);
        data.request.commandParams.vat = vat;


        Intent intent = new Intent(this, PaymentCardNumberActivity.class);

        // An unloaded mostUsedResponse counts as no favourites. When the number is not already a favourite, a
        // model is passed so the payment screen can offer to save it.
        if (!isFavorite(MostUsedType.MOBILE, normalizePhoneNumber(phoneNumber))) {
            intent.putExtra(RequestParams.ParamKey.IS_SAVED_IN_FAVORITES.getValue(), false);
            GenericRequestModel<MostUsedModel> model = new GenericRequestModel<>();
            MostUsedModel mostUsedModel = new MostUsedModel("خرید شارژ", MostUsedType.MOBILE, normalizePhoneNumber(phoneNumber));
            intent.putExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue(), mostUsedModel);
        }

        HashMap<String, Object> item = new HashMap<String, Object>();
        // Reads the display row at the same index as the package chosen from amountTypes, which
        // relies on both lists being filled together.
        item = items.get(selectedIndex);

        intent.putExtra("title", mainTitle.getText().toString());
        intent.putExtra("amount", item.get("amount").toString());
        intent.putExtra("result", item.get("date").toString());
        intent.putExtra("points", item.get("points").toString());
        // Passes on the code extra that this screen itself received.
        intent.putExtra("code", getIntent().getSerializableExtra("code"));
        intent.putExtra(RequestParams.ParamKey.REQUESTDATA.toString(), data);
        intent.putExtra("phone_number", editTextPhoneNumber.getText().toString());
        startActivity(intent);
        // Finishing here means pressing back on the payment screen does not return to this one.
        finish();

    }

    /**
     * Returns true when a favourite of the given type matches the value in either its 989 form or
     * its 09 form.
     */
    private boolean isFavorite(MostUsedType type, String value) {

        if (mostUsedResponse == null)
            return false;
        for (MostUsedModel item : mostUsedResponse.data) {
            if (item.getType() != type)
                continue;

            if (item.value.equals(FormatUtils.normalizeMobileTo989(value)) ||
                    item.value.equals(FormatUtils.normalizeMobileTo09(value))
            )
                return true;
        }

        return false;
    }

    /**
     * Fills the field with the stored own number, turning a leading 989 into 09; for example,
     * 989123456789 becomes 09123456789. An empty stored number leaves the field unchanged, but the
     * cursor still moves to the end and the keyboard is still hidden.
     */
    private void fillMySimNumber(View view) {

        String myNumber = AppPreferences.getPhoneNumber(getApplicationContext());

        if (myNumber.length() > 0) {
            myNumber = myNumber.replaceAll("^(989)", "09");
            editTextPhoneNumber.setText(myNumber);
        }

        //Hide soft keyboard.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        editTextPhoneNumber.setSelection(editTextPhoneNumber.getText().length());
        Objects.requireNonNull(imm);
        imm.hideSoftInputFromWindow(editTextPhoneNumber.getWindowToken(), 0);
    }

    /**
     * Does the same as fillMySimNumber for the other button.
     */
    private void fillMyPhoneNumber(View view) {

        String myNumber = AppPreferences.getPhoneNumber(getApplicationContext());

        if (myNumber.length() > 0) {
            myNumber = myNumber.replaceAll("^(989)", "09");
            editTextPhoneNumber.setText(myNumber);
        }

        //Hide soft keyboard.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        editTextPhoneNumber.setSelection(editTextPhoneNumber.getText().length());
        Objects.requireNonNull(imm);
        imm.hideSoftInputFromWindow(editTextPhoneNumber.getWindowToken(), 0);
    }

    /**
     * Asks Dexter to check the READ_CONTACTS permission; ContactPermissionListener receives the
     * outcome.
     */
    private void pickContact(View view) {
        Dexter
                .withContext(this)
                .withPermission(Manifest.permission.READ_CONTACTS)
                .withListener(new ContactPermissionListener(this))
                .check();
    }

    /**
     * Marks the pending result as CARDS, so onFavoriteResult takes the branch that reads a phone
     * number.
     */
    private void openFavorites(View v) {
        Intent intent = new Intent(this, MostUsedActivity.class);
        intent.putExtra(RequestParams.ParamKey.FAVORITE_TYPE.getValue(), MostUsedType.MOBILE);
        favoriteType = TransactionType2.CARDS.getValue();
        favoritesLauncher.launch(intent);
    }

    /**
     * Reads every phone row of the picked contact, using the last path segment of the URI as its
     * contact id. A null URI, for example when picking is cancelled, throws inside the try. The
     * finally block then runs with an empty list and shows the no-number warning.
     */
    private void readContact(Uri uri) {

        String phoneNo = "";
        String phoneNo2 = "";

        List<String> phoneNoLst = new ArrayList<>();

        Uri contactData;
        Cursor cursor = null;
        try {
            contactData = Objects.requireNonNull(uri);
            String contactId = uri.getLastPathSegment();

            cursor = getContentResolver()
                    .query(CommonDataKinds.Phone.CONTENT_URI, null, "contact_id=?",
                            new String[]{contactId},
                            null);
            Objects.requireNonNull(cursor);

            int idxPhoneNo = cursor.getColumnIndex(CommonDataKinds.Phone.NUMBER);

            // Collects every number. phoneNo ends up holding the last one, which is the only one
            // when the list has a single entry.
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    phoneNo2 = cursor.getString(idxPhoneNo);
                    phoneNo = phoneNo2;
                    phoneNoLst.add(phoneNo2);
                    cursor.moveToNext();
                }

            } else phoneNo = "";

        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }


            // The dialog is built in every case but shown only when the contact has more than one
            // number; that choice is handled by ContactPickListener.
            String[] phones = new String[phoneNoLst.size()];
            phones = phoneNoLst.toArray(phones);
            final CharSequence[] items = phones;
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setItems(items, new ContactPickListener(this, items));
            final AlertDialog alert = builder.create();

            if (phoneNoLst.size() > 1)
                alert.show();
            else {
                // A single number, or none, is used directly, with the same 11-character check
                // that ContactPickListener applies.
                phoneNo = normalizePhoneNumber(phoneNo);

                if (phoneNo.equalsIgnoreCase(""))
                    snackBar.showBpSnackbarWarning(getString(R.string.activity_contact_noNumber));
                else if (phoneNo.replace(" ", "").length() == 11) {
                    editTextPhoneNumber.setText(phoneNo);
                    editTextPhoneNumber.setSelection(editTextPhoneNumber.getText().toString().length());
                } else
                    snackBar.showBpSnackbarWarning(getString(R.string.activity_contact_error1));
            }


        }
    }

    /**
     * Acts only on RESULT_OK. For CARDS it takes the returned favourite's value, passes it through
     * normalizePhoneNumber and puts it in the field; a value without a 0098, +98 or 09 prefix
     * leaves the field empty. Any other type closes the screen.
     */
    private void onFavoriteResult(androidx.activity.result.ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            TransactionType2 transactionType = TransactionType2.getByValue(favoriteType);
            Objects.requireNonNull(transactionType);
            switch (transactionType) {
                case CARDS:

                    String phone = ((MostUsedModel) result.getData()
                            .getSerializableExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue()))
                            .value;

                    editTextPhoneNumber.setText(normalizePhoneNumber(phone));
                    editTextPhoneNumber.setSelection(editTextPhoneNumber.getText().toString().length());

                    break;
                default:
                    finish();
                    break;
            }
        }
    }

    /**
     * The order matters: the layout and binding come first, then packList, activityContext and
     * gson, because init uses all of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharj_merchant_new);
        getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        this.intentId = getIntent().getIntExtra("id", -1);

        rootLayout = (LinearLayout) findViewById(R.id.l1);
        // packList and rootLayout are looked up by hand, since they have no BindView annotation.
        packList = (ListView) findViewById(R.id.pack_list);

        rootLayout = (LinearLayout) findViewById(R.id.l1);

        animation = AnimationUtils.loadAnimation(this, R.anim.big);
        activityContext = this;


        Window window = getWindow();
        // Drawing the system bar background, with the translucent flag cleared, is needed for
        // setStatusBarColor to take effect.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));

        mainTitle.setText(getString(R.string.irancell_package));

        gson = new Gson();

        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
