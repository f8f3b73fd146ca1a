/*
 * Lets the user buy mobile top-up. It loads the operator charge catalogue from a cached preference
 * or from the server, detects the operator from the prefix of the typed number, lists preset
 * amounts or accepts a custom amount, and hands a SimTopUp request to PaymentCardNumberActivity.
 * Operator choice flows from the onXClick handlers through selectOperator and refreshChargeTypes,
 * and populateAmounts then fills chargeListView. Shared fields (operatorId, operatorType,
 * chargeTypeId, chargeCode, selectedChargeData) carry the user's choices between these steps and
 * into submitTopUp. The field requestCode tells the single result launcher whether a returning
 * result comes from the favorites picker or from the payment screen.
 */
package com.gallaren.sekeh.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.favorites.MostUsedActivity;
import com.gallaren.sekeh.adapter.OperatorSpinnerAdapter;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.GetChargeData;
import com.gallaren.sekeh.model.device.GetAppConfigModel;
import com.gallaren.sekeh.model.device.GetConfig;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.AmountType;
import com.gallaren.sekeh.model.generals.ChargeData;
import com.gallaren.sekeh.model.generals.ChargeType;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.model.payment.SimTopUp;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.CollectionUtils;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.PermissionUtils;
import com.gallaren.sekeh.utils.PhoneLengthFilter;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.ThousandSeparatorWatcher;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import app.ui.LoadingDialog;
import app.ui.MessageDialog;
import network.ApiCaller;
import network.ApiClient;
import network.ServiceEndpoint;
import app.charity.extras.RequestParams;
import app.transaction.TransactionType2;
import app.validation.NonEmptyRegexValidator;
import app.validation.ValidationException;
import app.ui.circle.CircleImageView2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import androidx.activity.result.contract.ActivityResultContracts;

public class ActivityTopUp extends AppCompatActivity {

    /**
     * Built at field-initialisation time with the activity itself as its context, before onCreate
     * runs.
     */
    BpSnackBar snackBar = new BpSnackBar(ActivityTopUp.this);
    @BindView(R.id.btn_faq)
    ImageButton buttonFaq;
    @BindView(R.id.btn_back)
    ImageButton buttonClose;
    @BindView(R.id.main_title)
    TextView textViewTitle;
    @BindView(R.id.rial)
    TextView rial;
    @BindView(R.id.imageButtonMyPhone)
    View imageButtonMyPhone;
    @BindView(R.id.contact)
    ImageView contact;
    @BindView(R.id.customAmount)
    RelativeLayout customAmount;
    @BindView(R.id.shatel)
    TextView BPTextViewShatel;
    @BindView(R.id.mtn)
    TextView BPTextViewMtn;
    @BindView(R.id.mci)
    TextView BPTextViewMci;
    @BindView(R.id.ritle)
    TextView BPTextViewRitle;
    @BindView(R.id.toByCustomCard)
    ImageView toByCustomCard;
    @BindView(R.id.editViewAmount)
    EditText editViewAmount;
    @BindView(R.id.phone_btn)
    EditText editTextPhoneNumber;
    @BindView(R.id.switchCharge)
    SwitchCompat switchCharge;
    @BindView(R.id.imgbtn_favorites)
    ImageButton imgbtn_favorites;
    @BindView(R.id.layoutNFC)
    LinearLayout layoutNFC;
    /**
     * Looked up with findViewById in onCreate rather than bound by ButterKnife, so it is null
     * until then.
     */
    ListView chargeListView;
    Context context;
    RelativeLayout chargeTypeLayout;
    GenericResponseModel<MostUsedModel> mostUsedResponse;
    /**
     * Set only by setupCharges; every lookup helper and operator click handler iterates it, so
     * they depend on setupCharges having run first.
     */
    List<ChargeData> chargeDataList;
    /**
     * Boxed; findChargeByOperatorId takes an int, so the value is unboxed on each lookup.
     */
    private Integer operatorId;
    ChargeData selectedChargeData;
    Dialog progressDialog;
    /**
     * Holds "101" or "102" after onCreate, matched against ChargeType ids in refreshChargeTypes
     * and sent as the request's chargeType.
     */
    String chargeTypeId = "";
    /**
     * Sent as chargeCode; overwritten by a preset row tap or by onSubmitAmountClick before each
     * submit.
     */
    String chargeCode = "0";
    RelativeLayout amountLayout;
    /**
     * Passed to OperatorSpinnerAdapter, and 0 turns on the minimum-amount and multiple-of-1000
     * checks in onSubmitAmountClick.
     */
    private int operatorType;
    /**
     * Set just before a launch so that the mostUsedLauncher callback knows which screen returned.
     */
    private int requestCode;

    /**
     * Favorites may store the number in either the 989 form or the 09 form, so both normalizations
     * of the input are compared. Only entries of type MOBILE count. An empty list gives false.
     */
    private boolean isMostUsedMobile(List<MostUsedModel> mostUsed, String pastedMobile) {

        for (MostUsedModel item : mostUsed) {
            if (item.getType() == MostUsedType.MOBILE) {
                if (item.value.equals(FormatUtils.normalizeMobileTo989(pastedMobile)) || item.value.equals(FormatUtils.normalizeMobileTo09(pastedMobile))) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Linear scan that returns the first entry with that operator id, or null when none matches.
     */
    private ChargeData findChargeByOperatorId(int operatorId) {
        for (ChargeData data : chargeDataList) {
            if (data.operatorId == operatorId)
                return data;
        }
        return null;
    }

    /**
     * The pattern must match the whole normalized number, so a prefix value of 98912 matches
     * 989121234567. Entries are tried in list order, and the first entry with any matching prefix
     * wins. Null means no operator claims the number.
     */
    private ChargeData findChargeByPrefix(String mobileClean) {
        for (ChargeData data : chargeDataList) {
            for (Integer prefix : data.prefixes) {
                // The prefix is concatenated into the pattern unescaped and recompiled for every
                // prefix of every entry on each call.
                Matcher matcher = Pattern.compile("^(" + prefix + ")\\d*").matcher(mobileClean);
                if (matcher.matches())
                    return data;
            }
        }
        return null;
    }

    /**
     * Exact title comparison; returns the first match or null.
     */
    private ChargeData findChargeByTitle(String title) {
        for (ChargeData data : chargeDataList) {
            if (data.title.equals(title))
                return data;
        }
        return null;
    }

    /**
     * Wires the input listeners and the operator click handlers once the catalogue is available.
     * It runs either from the cache in loadCachedOrFetchCharges or after a successful
     * fetchChargeData.
     */
    private void setupCharges(GetChargeData.ChargeDataResponse response) {
        toByCustomCard.setOnClickListener(this::onSubmitAmountClick);
        editViewAmount.addTextChangedListener(new ThousandSeparatorWatcher(editViewAmount));
        editViewAmount.setOnFocusChangeListener(this::updateCustomAmountState);

        // Must be assigned before the operator click listeners below are attached, because each
        // handler looks titles up in this list.
        chargeDataList = response.chargeData;

        // PhoneLengthFilter caps what can be typed into the phone field.
        editTextPhoneNumber.setFilters(new InputFilter[]{new PhoneLengthFilter()});
        editTextPhoneNumber.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // At 11 characters, a full 09-form number such as 09121234567, the keyboard is
                // dismissed.
                if (s.toString().length() == 11) {
                    SekehUtils.hideKeyboard(ActivityTopUp.this, getCurrentFocus());
                }

                // Normalizing to the 989 form first lets prefixes match whether the user typed 09,
                // 989 or another accepted form.
                String mobileClean = FormatUtils.normalizeMobileTo989(s.toString());
                // With three characters or fewer there is not enough of the number to identify an
                // operator, so nothing changes.
                if (mobileClean.length() > 3) {
                    // Unchecking the switch fires onChargeSwitchChanged only when it was on, which
                    // resets chargeTypeId to "101".
                    switchCharge.setChecked(false);
                    ChargeData data = findChargeByPrefix(mobileClean);
                    if (data != null) {
                        // performClick runs the matching onXClick handler, which redoes the whole
                        // operator selection: it clears the amount and refreshes the charge list.
                        // A title that none of these cases lists leaves the selection as it was.
                        switch (data.title) {
                            case "همراه اول":
                                operatorId = data.operatorId;
                                BPTextViewMci.performClick();
                                break;
                            case "ایرانسل":
                                operatorId = data.operatorId;
                                BPTextViewMtn.performClick();
                                break;
                            case "شاتل موبایل":
                                operatorId = data.operatorId;
                                BPTextViewShatel.performClick();
                                break;
                            case "رایتل":
                                operatorId = data.operatorId;
                                BPTextViewRitle.performClick();
                                break;
                        }
                    }
                }
            }
        });

        // Only entries that allow a custom amount or have at least one charge type are handled.
        // operatorId ends up holding the id of the last such entry, and getOperatorDrawable also
        // overwrites operatorType as a side effect.
        for (ChargeData ChargeData : chargeDataList) {
            if (ChargeData.customAmount || ChargeData.chargeTypes.size() != 0) {
                CircleImageView2 imageView;

                imageView = new CircleImageView2(ActivityTopUp.this);
                imageView.setTag(ChargeData.title);
                imageView.setImageResource(getOperatorDrawable(ChargeData.title));
                imageView.setSelected(false);
                operatorId = ChargeData.operatorId;

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.radioButtonDimen),
                        (int) getResources().getDimension(R.dimen.radioButtonDimen));
                int radioSideMargin = (int) getResources().getDimension(R.dimen.radioSideMargin);
                params.setMargins(radioSideMargin, 0, radioSideMargin, 0);
                imageView.setLayoutParams(params);
            }
        }

        // Attached here rather than in onCreate so that no click can reach a handler before
        // chargeDataList exists.
        BPTextViewMtn.setOnClickListener(this::onMtnClick);
        BPTextViewMci.setOnClickListener(this::onMciClick);
        BPTextViewRitle.setOnClickListener(this::onRitelClick);
        BPTextViewShatel.setOnClickListener(this::onShatelClick);

    }

    /**
     * Rebuilds chargeListView for the current operatorId and chargeTypeId. Any exception is caught
     * and ignored, so the list keeps whatever adapter it had before.
     */
    private void refreshChargeTypes() {
        try {
            selectedChargeData = findChargeByOperatorId(operatorId);
            // An operator id absent from the catalogue triggers a re-fetch from the server and an
            // emptied amount list.
            if (selectedChargeData == null) {
                setResult(RESULT_CANCELED);
                fetchChargeData();
                populateAmounts(null);
            }

            // The re-fetch is asynchronous, so selectedChargeData is still null here and the
            // method stops.
            if (selectedChargeData == null) {
                return;
            }
            List<ChargeType> list = selectedChargeData.chargeTypes;
            // Charge types are visited in list order. A type-0 entry whose id equals chargeTypeId
            // fills the preset amounts, and a later type-0 entry with no amount types replaces the
            // list with an empty one.
            if (list != null && list.size() != 0) {
                for (ChargeType chargeType : selectedChargeData.chargeTypes) {
                    if (chargeType.type == 0) {
                        // Ids are compared as strings because chargeTypeId is kept as text, for
                        // example "101".
                        if (chargeType.id.toString().equals(chargeTypeId)) {
                            populateAmounts(chargeType);
                        } else if (chargeType.amountTypes.size() == 0) {
                            OperatorSpinnerAdapter adapter = new OperatorSpinnerAdapter(getApplicationContext(), R.layout.row_top_up, new ArrayList<>(), operatorType);
                            chargeListView.setAdapter(adapter);
                            chargeListView.deferNotifyDataSetChanged();
                        }
                    }
                }
            } else {
                // An operator with no charge types gets an empty list.
                OperatorSpinnerAdapter adapter = new OperatorSpinnerAdapter(getApplicationContext(), R.layout.row_top_up, new ArrayList<>(), operatorType);
                chargeListView.setAdapter(adapter);
                chargeListView.deferNotifyDataSetChanged();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * A null chargeType empties the list and hides amountLayout. A chargeType with no preset
     * amounts shows amountLayout, and otherwise the amount descriptions become the list rows in
     * catalogue order.
     */
    private void populateAmounts(ChargeType chargeType) {

        List<String> activities = new ArrayList<>(chargeType != null ? chargeType.amountTypes.size() : 0);

        if (chargeType != null && chargeType.amountTypes.size() == 0) {
            amountLayout.setVisibility(View.VISIBLE);
        } else {
            amountLayout.setVisibility(View.INVISIBLE);
        }


        if (chargeType != null)
            for (AmountType amountType : chargeType.amountTypes) {
                activities.add(amountType.desc);
            }

        OperatorSpinnerAdapter adapter = new OperatorSpinnerAdapter(getApplicationContext(), R.layout.row_top_up, activities, operatorType);
        chargeListView.setAdapter(adapter);
        // Row positions line up with chargeType.amountTypes because the rows were built from that
        // list in the same order. With a null chargeType the list is empty, so this listener never
        // fires.
        chargeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sets chargeCode from the tapped preset before submitTopUp reads it.
                String amount = chargeType.amountTypes.get(position).amount;
                chargeCode = chargeType.amountTypes.get(position).code;
                submitTopUp(amount);
            }
        });
    }

    /**
     * Returns back_circle for each title listed here and -1 for any other title. As a side effect
     * it writes operatorType for four of the five listed titles.
     */
    private int getOperatorDrawable(String title) {
        int oprerator = -1;

        switch (title) {
            case "ایرانسل":
                oprerator = R.drawable.back_circle;
                operatorType = 1;
                break;
            case "شاتل":
                oprerator = R.drawable.back_circle;
                operatorType = 7;
                break;
            case "تالیا":
                oprerator = R.drawable.back_circle;
                break;
            case "همراه اول":
                oprerator = R.drawable.back_circle;
                operatorType = 0;
                break;
            case "رایتل":
                oprerator = R.drawable.back_circle;
                operatorType = 2;
                break;
        }
        return oprerator;
    }

    /**
     * Converting the untyped response to JSON and back through a TypeToken gives a typed
     * GenericResponseModel of MostUsedModel, which submitTopUp uses for its favorite check. The
     * raw JSON is also cached so onCreate can skip this request next time.
     */
    private void onMostUsedResponse(Object response) {
        if (progressDialog != null)
            progressDialog.dismiss();
        String json = new Gson().toJson(response);
        mostUsedResponse = new Gson().fromJson(json, new TypeToken<GenericResponseModel<MostUsedModel>>() {
        }.getType());

        AppPreferences.setFavorites(getApplicationContext(), new Gson().toJson(response));
    }

    private void fetchMostUsed() {

        GeneralRequestModel model = new GeneralRequestModel();

        // The progress dialog appears when the request subscribes and is dismissed on both success
        // and error.
        new ApiClient<GenericResponseModel>().send(new RequestCallback<GenericResponseModel>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                if (progressDialog != null)
                    progressDialog.show();
            }

            @Override
            public void onSuccess(GenericResponseModel response) {
                onMostUsedResponse(response);

            }

            @Override
            public void onError(ExceptionModel exceptionModel) {
                // The error dialog is given retry, which simply issues the same request again.
                SekehUtils.showErrorDialog(ActivityTopUp.this, exceptionModel, getSupportFragmentManager(), false, this::retry);
                if (progressDialog != null)
                    progressDialog.dismiss();
            }

            void retry() {
                fetchMostUsed();
            }
        }, model, GenericResponseModel.class, ServiceEndpoint.getMostUsageValue.getValue());

    }

    /**
     * Downloads the charge catalogue and caches it. It also records the current chargeVersion so
     * that loadCachedOrFetchCharges accepts this cache from then on.
     */
    private void fetchChargeData() {
        GeneralRequestModel model = new GeneralRequestModel();

        new ApiCaller<>().getChargeData(new ApiCallback<GetChargeData.ChargeDataResponse>() {
            @Override
            public void onStart() {
                if (progressDialog != null)
                    progressDialog.show();
            }

            @Override
            public void onSuccess(GetChargeData.ChargeDataResponse response) {
                // The same JSON is stored under two preferences, operators and charge;
                // loadCachedOrFetchCharges reads the charge one.
                AppPreferences.setOperators(ActivityTopUp.this, new Gson().toJson(response));
                AppPreferences.setCharge(ActivityTopUp.this, new Gson().toJson(response));
                // The stored app settings are read back, or started fresh if absent, so that only
                // chargeVersion changes before the settings are written again.
                GetConfig.ConfigResponse configResponseNew = new Gson().fromJson(AppPreferences.getAppSetting(ActivityTopUp.this), GetConfig.ConfigResponse.class);
                configResponseNew = configResponseNew == null ? new GetConfig.ConfigResponse() : configResponseNew;
                configResponseNew.chargeVersion = SekehUtils.config.chargeVersion;
                AppPreferences.setAppSetting(ActivityTopUp.this, new Gson().toJson(configResponseNew));
                // Runs after caching, so a failure while setting up the screen still leaves the
                // new catalogue saved.
                setupCharges(response);
                if (progressDialog != null)
                    progressDialog.dismiss();
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... response) {
                SekehUtils.showErrorDialog(ActivityTopUp.this, exceptionModel, getSupportFragmentManager(), false, this::retry);
                if (progressDialog != null)
                    progressDialog.dismiss();
            }

            void retry() {
                fetchChargeData();
            }
        }, model);
    }

    /**
     * With the permission granted the picker opens at once. Otherwise the permission is requested,
     * which is only possible from API 23 (M), so on older systems without the permission nothing
     * happens.
     */
    private void onContactClick(View v) {
        if (PermissionUtils.hasPermission(Manifest.permission.READ_CONTACTS, this))
            contactPickerLauncher.launch(null);
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1001);
        }
    }

    /**
     * Fills the field with the stored number in 09 form, which also sets off the text watcher's
     * operator detection, and moves the cursor to the end.
     */
    private void onMyPhoneClick(View view) {
        editTextPhoneNumber.setText(FormatUtils.normalizeMobileTo09(AppPreferences.getPhoneNumber(this)));
        editTextPhoneNumber.setSelection(editTextPhoneNumber.getText().length());
    }

    /**
     * The request code and results are not inspected; the permission is checked again and the
     * picker opens if it is now held.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (PermissionUtils.hasPermission(Manifest.permission.READ_CONTACTS, this))
            contactPickerLauncher.launch(null);
    }

    /**
     * requestCode is set to the CARDS value so that the result callback puts the returned favorite
     * number into the phone field.
     */
    private void onFavoritesClick(View v) {
        Intent i = new Intent(this, MostUsedActivity.class);
        i.putExtra(RequestParams.ParamKey.FAVORITE_TYPE.getValue(), MostUsedType.MOBILE);
        requestCode = TransactionType2.CARDS.getValue();
        mostUsedLauncher.launch(i);

    }

    private void showNoNumberSnack() {
        BpSmartSnackBar smartSnackBar = new BpSmartSnackBar(this);
        smartSnackBar.show(getString(R.string.activity_contact_noNumber), SnackMessageType.WARN);
    }

    /**
     * No numbers shows a warning and one number fills the field directly. Several numbers open a
     * chooser whose tap is handled by ContactPickClickListener over the same list.
     */
    private void onContactPicked(Uri contactUri) {
        final List<String> contacts = SekehUtils.getContactPhoneNumbers(contactUri, getContentResolver());
        if (contacts.size() == 0) {
            runOnUiThread(this::showNoNumberSnack);
        } else if (contacts.size() == 1) {
            editTextPhoneNumber.setText(FormatUtils.normalizeMobileTo09(contacts.get(0)));
            editTextPhoneNumber.setSelection(editTextPhoneNumber.getText().toString().length());
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setItems(contacts.toArray(new String[0]),
                    new ContactPickClickListener(this, contacts)).create().show();
        }
    }

    /**
     * The dialog title joins a fixed prefix with the current screen title.
     */
    private void onFaqClick(View v) {
        MessageDialog bpMessageDialog = new MessageDialog(this);
        bpMessageDialog.setDialogTitle("راهنمای " + textViewTitle.getText());
        bpMessageDialog.setMessage(getString(R.string.guide_simTopup));
        bpMessageDialog.showSnackBar();

    }

    /**
     * Validates and submits a typed custom amount. requireNonNull throws if nothing has focus,
     * which is usually the amount field after the send icon is tapped.
     */
    private void onSubmitAmountClick(View v) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        Objects.requireNonNull(imm);
        View view = this.getCurrentFocus();
        Objects.requireNonNull(view);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        String amount = editViewAmount.getText().toString();

        // For operatorType 0, amounts under 21000 are raised to 21000, and amounts that are not
        // multiples of 1000 are rounded down. For example 25,500 has remainder 500 and becomes
        // 25,000. In both cases the field is corrected and a warning shown, and the user must tap
        // again to submit.
        if (TextUtils.isEmpty(amount)) {
            snackBar.showBpSnackbarWarning(getString(R.string.activity_charity_info2));
        } else if (operatorType == 0 && Long.parseLong(FormatUtils.removeCommas(amount)) < 21000) {
            editViewAmount.setText(FormatUtils.formatThousandsInt(21000));
            snackBar.showBpSnackbarWarning(String.format(Locale.US, getString(R.string.mci_min_amount_error), 21000));
        } else if (operatorType == 0 && Long.parseLong(FormatUtils.removeCommas(amount)) % 1000 != 0) {
            long longAmount = Long.parseLong(FormatUtils.removeCommas(amount));
            long remain = longAmount % 1000;
            editViewAmount.setText(FormatUtils.formatLongAmount(longAmount - remain));

            snackBar.showBpSnackbarWarning(getString(R.string.mci_multiplier_error));
        } else {

            // The switch state picks the charge code sent with a custom amount, "19" when checked
            // and "20" when not.
            chargeCode = switchCharge.isChecked() ? "19" : "20";

            // Thousand separators added by ThousandSeparatorWatcher are stripped before parsing.
            submitTopUp(editViewAmount.getText().toString().replace(",", ""));

        }
    }

    /**
     * The custom-amount box is dimmed to half opacity and the currency label hidden whenever the
     * amount field loses focus.
     */
    private void updateCustomAmountState(View v, boolean hasFocus) {
        if (hasFocus) {
            customAmount.setAlpha(1.0f);
            rial.setVisibility(View.VISIBLE);

        } else {
            customAmount.setAlpha(0.5f);
            rial.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Each operator handler clears the typed amount, looks up its catalogue entry by title,
     * recolours the custom-amount box and calls selectOperator with its own selection flags and
     * operatorType. requireNonNull throws if the title is missing from the catalogue.
     */
    private void onRitelClick(View view) {
        editViewAmount.getText().clear();
        switchCharge.setChecked(false);
        ChargeData ritel = findChargeByTitle("رایتل");
        Objects.requireNonNull(ritel);
        operatorId = ritel.operatorId;

        customAmount.setBackground(ContextCompat.getDrawable(ActivityTopUp.this, R.drawable.amount_charge_back_ritel));
        toByCustomCard.setColorFilter(ContextCompat.getColor(ActivityTopUp.this, R.color.ritel));

        selectOperator(operatorId, true, false, false, false, View.INVISIBLE, 2);
    }

    private void onShatelClick(View view) {
        editViewAmount.getText().clear();
        switchCharge.setChecked(false);
        // If the title lookup fails, the operator id falls back to 7 instead of throwing.
        try {
            ChargeData shatelOperator = findChargeByTitle("شاتل موبایل");
            operatorId = shatelOperator.operatorId;
        } catch (Exception e) {
            operatorId = 7;
        }
        customAmount.setBackground(ContextCompat.getDrawable(ActivityTopUp.this, R.drawable.amount_charge_back_shatel));
        toByCustomCard.setColorFilter(ContextCompat.getColor(ActivityTopUp.this, R.color.shatel));

        selectOperator(operatorId, false, false, false, true, View.INVISIBLE, 7);
    }

    private void onMciClick(View view) {
        editViewAmount.getText().clear();
        switchCharge.setChecked(false);
        ChargeData mci = findChargeByTitle("همراه اول");
        Objects.requireNonNull(mci);
        operatorId = mci.operatorId;

        customAmount.setBackground(ContextCompat.getDrawable(ActivityTopUp.this, R.drawable.amount_charge_back_mci));
        toByCustomCard.setColorFilter(ContextCompat.getColor(ActivityTopUp.this, R.color.mci));

        selectOperator(operatorId, false, true, false, false, View.INVISIBLE, 0);
    }

    /**
     * Unlike the other three handlers, this one leaves the switch as it is and passes VISIBLE, so
     * only this operator shows chargeTypeLayout with the switch.
     */
    private void onMtnClick(View view) {
        editViewAmount.getText().clear();

        ChargeData mtn = findChargeByTitle("ایرانسل");
        Objects.requireNonNull(mtn);
        operatorId = mtn.operatorId;

        customAmount.setBackground(ContextCompat.getDrawable(ActivityTopUp.this, R.drawable.amount_charge_back_mtn));
        toByCustomCard.setColorFilter(ContextCompat.getColor(ActivityTopUp.this, R.color.mtn));

        selectOperator(operatorId, false, false, true, false, View.VISIBLE, 1);
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Uses the cached catalogue only when it exists and its stored chargeVersion is at least the
     * current config's version. A stale, missing or unparsable cache leads to a server fetch.
     */
    private void loadCachedOrFetchCharges() {
        try {
            if (!"".equals(AppPreferences.getCharge(context))) {
                GetAppConfigModel.AppConfigResponse configResponse = new Gson().fromJson(AppPreferences.getAppSetting(context), GetAppConfigModel.AppConfigResponse.class);
                configResponse = configResponse == null ? new GetAppConfigModel.AppConfigResponse() : configResponse;
                // With an absent settings record, the default AppConfigResponse is compared
                // instead.
                if (configResponse.getChargeVersion() >= SekehUtils.config.chargeVersion) {
                    setupCharges(new Gson().fromJson(AppPreferences.getCharge(context), GetChargeData.ChargeDataResponse.class));
                    return;
                }
            }
            fetchChargeData();
        } catch (Exception e) {
            fetchChargeData();
        }
    }

    /**
     * Highlights exactly the operator whose flag is true, and shows custom entry only when the
     * catalogue entry allows it. It then resets chargeTypeId to "101" and rebuilds the list for
     * the new operator.
     */
    private void selectOperator(int operatorId, boolean ritel, boolean mci, boolean mtn, boolean shatel, int visibility, int operatorType) {
        ChargeData data = CollectionUtils.findFirst(chargeDataList,
                (ChargeData chargeData) -> matchesOperatorId(operatorId, chargeData));
        // The entry found by findFirst is dereferenced directly, so the operator id has to exist
        // in chargeDataList.
        customAmount.setVisibility(data.customAmount ? View.VISIBLE : View.GONE);

        BPTextViewRitle.setSelected(ritel);
        BPTextViewMci.setSelected(mci);
        BPTextViewMtn.setSelected(mtn);
        BPTextViewShatel.setSelected(shatel);

        chargeTypeLayout.setVisibility(visibility);

        this.operatorType = operatorType;
        chargeTypeId = "101";
        refreshChargeTypes();
    }

    /**
     * operatorId is boxed and compared with Integer.equals, so ids are compared by value rather
     * than by reference.
     */
    private static boolean matchesOperatorId(int operatorId, ChargeData chargeData) {
        return chargeData.operatorId.equals(operatorId);
    }

    /**
     * Builds the top-up request and opens the payment screen. It is reached from a preset row tap
     * or from onSubmitAmountClick, with chargeCode already set by the caller.
     */
    public void submitTopUp(String amount) {
        String regEx = "[-\\\\[\\\\]^/,'*:.!><~@#$%+=?|\"\\\\\\\\()]+";
        amount = amount.replaceAll(regEx, "");

        // parseLong needs the stripped text to be a plain number; zero is rejected with a warning.
        long amountVal = Long.parseLong(amount);
        if (amountVal == 0) {
            snackBar.showBpSnackbarWarning(getString(R.string.min_sharj_requaired));
            return;
        }

        String mobileNumber = editTextPhoneNumber.getText().toString();

        try {
            // Accepts a number starting with +989, 989, 09 or 00989 and followed by exactly nine
            // digits, for example 09121234567. A failure shows the validator's message and stops.
            new NonEmptyRegexValidator(getString(R.string.activity_topup_phone_error)).setPattern("(\\+989|989|09|00989)[0-9]{9}").validate(editTextPhoneNumber.getText().toString());
        } catch (ValidationException ex) {
            snackBar.showBpSnackbarWarning(ex.getMessage());
            return;
        }
        SimTopUp simTopUp = new SimTopUp();
        simTopUp.additionalData.name = getString(R.string.sim);
        simTopUp.additionalData.trnsactionType = TransactionType2.SIM_TOP_UP.name();
        // The server receives the number in 989 form whichever form was typed.
        simTopUp.request.commandParams.mobileNumber = FormatUtils.normalizeMobileTo989(mobileNumber);
        simTopUp.request.commandParams.operatorCode = String.valueOf(operatorId);
        ChargeData operator = findChargeByOperatorId(operatorId);
        if (operator != null) {
            simTopUp.additionalData.name = String.format("%s %s", getString(R.string.sim), operator.title);

        }

        // the VAT is a percentage added on top of the chosen amount
        boolean hasChargeType = selectedChargeData != null && selectedChargeData.chargeTypes != null
                && !selectedChargeData.chargeTypes.isEmpty();
        // Only the first charge type's vat is used. For example an amount of 10000 with vat 9
        // sends 10000 + 9*10000/100 = 10900, cast to int.
        if (hasChargeType && selectedChargeData.chargeTypes.get(0).vat != 0)
            simTopUp.request.commandParams.amount = (int) (amountVal + (selectedChargeData.chargeTypes.get(0).vat * amountVal) / 100);
        else
            simTopUp.request.commandParams.amount = (int) amountVal;
        if (hasChargeType)
            simTopUp.request.commandParams.vat = selectedChargeData.chargeTypes.get(0).vat;
        simTopUp.request.commandParams.chargeType = chargeTypeId;
        simTopUp.request.commandParams.chargeCode = chargeCode;

        Intent destIntent = new Intent(this, PaymentCardNumberActivity.class);
        String pastedMobile = FormatUtils.normalizeMobileTo09(mobileNumber);
        boolean isFavorite = false;

        // The favorite check runs only when the most-used list is loaded, and otherwise the number
        // counts as not saved.
        GenericResponseModel<MostUsedModel> mostUsedModelGenericResponseModel = this.mostUsedResponse;
        if (mostUsedModelGenericResponseModel != null
                && mostUsedModelGenericResponseModel.data != null) {
            isFavorite = isMostUsedMobile(mostUsedModelGenericResponseModel.data, pastedMobile);
        }


        // For a number not yet in favorites, the payment screen gets a false saved flag and a
        // ready MostUsedModel so that it can offer to store the number.
        if (!isFavorite) {
            destIntent.putExtra(RequestParams.ParamKey.IS_SAVED_IN_FAVORITES.getValue(), isFavorite);
            GenericRequestModel<MostUsedModel> inquiryTopUpAmountRequestModelGeneralRequestModel = new GenericRequestModel<>();
            final MostUsedModel mostUsedModel = new MostUsedModel("خرید شارژ", MostUsedType.MOBILE, pastedMobile);
            destIntent.putExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue(), mostUsedModel);
        }
        // Passes through whatever "code" extra this activity was started with.
        destIntent.putExtra("code", getIntent().getSerializableExtra("code"));
        destIntent.putExtra(RequestParams.ParamKey.REQUESTDATA.toString(), simTopUp);
        // An OK result from the payment screen is routed by this value. If TransactionType2 maps
        // it to anything other than CARDS, the activity finishes.
        requestCode = 1601;
        mostUsedLauncher.launch(destIntent);

    }

    /**
     * Both launchers are registered as field initializers because AndroidX requires registration
     * before the activity is started.
     */
    final ActivityResultLauncher<Void> contactPickerLauncher = registerForActivityResult(new ActivityResultContracts.PickContact(), this::onContactPicked);

    final ActivityResultLauncher<Intent> mostUsedLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {

            if (result.getResultCode() == Activity.RESULT_OK) {
                // A requestCode with no matching TransactionType2 makes the callback do nothing.
                TransactionType2 requestTransactionType = TransactionType2.getByValue(requestCode);

                if (requestTransactionType != null) {
                    switch (requestTransactionType) {
                        case CARDS:
                            // On CARDS, the favorite number returned by MostUsedActivity is
                            // written into the phone field in 09 form, and the text watcher then
                            // detects its operator.
                            String mobile = result.getData() != null ? ((MostUsedModel) result.getData().getSerializableExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue())).value : null;
                            editTextPhoneNumber.setText(FormatUtils.normalizeMobileTo09(mobile));
                            editTextPhoneNumber.setSelection(editTextPhoneNumber.getText().toString().length());
                            break;
                        // Any other recognised type is treated as a finished payment and closes
                        // this screen.
                        default:
                            ActivityTopUp.this.finish();
                    }

                }


            }

        }
    });

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: ButterKnife.bind must come before any bound view is touched, and
        // progressDialog, chargeListView and amountLayout must exist before
        // loadCachedOrFetchCharges can show progress or rebuild the list.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_topup);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);

        Window w = this.getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));

        progressDialog = new LoadingDialog(this);

        customAmount.setAlpha(0.5f);

        context = this;
        chargeListView = findViewById(R.id.charge_list);
        amountLayout = findViewById(R.id.linearLayout2);
        amountLayout.setVisibility(View.VISIBLE);
        // Starts in the switch-off charge type, matching the unchecked switch.
        chargeTypeId = "101";
        chargeTypeLayout = findViewById(R.id.l_type);

        switchCharge.setOnCheckedChangeListener(this::onChargeSwitchChanged);

        chargeTypeLayout.setVisibility(View.INVISIBLE);

        textViewTitle.setText(getString(R.string.main_phone));
        buttonFaq.setOnClickListener(this::onFaqClick);

        buttonClose.setOnClickListener(this::onCloseClick);

        imgbtn_favorites.setOnClickListener(this::onFavoritesClick);

        imageButtonMyPhone.setOnClickListener(this::onMyPhoneClick);

        contact.setOnClickListener(this::onContactClick);

        // Load charge data
        loadCachedOrFetchCharges();

        // Load most used
        mostUsedResponse = new Gson().fromJson(
                AppPreferences.getFavorites(this),
                new TypeToken<GenericResponseModel<MostUsedModel>>() {
                }.getType());
        // The network request for favorites is made only when no cached copy parses.
        if (mostUsedResponse == null)
            fetchMostUsed();
    }

    /**
     * Turning the switch on selects charge type "102", hides and clears custom entry and disables
     * it. Turning it off restores "101" and re-enables entry. Either way the list is rebuilt for
     * the new type.
     */
    private void onChargeSwitchChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            chargeTypeId = "102";
            customAmount.setVisibility(View.GONE);
            editViewAmount.setText("");

            editViewAmount.setEnabled(false);
            toByCustomCard.setEnabled(false);
        } else {
            customAmount.setVisibility(View.VISIBLE);
            chargeTypeId = "101";

            editViewAmount.setEnabled(true);
            toByCustomCard.setEnabled(true);

        }

        refreshChargeTypes();
    }

}
