/*
 * Runs the mobile, landline and gas bill inquiry screen and hands the chosen bill to the payment
 * screen. The user picks a bill type in a three-item grid, which sets billType, and then types or
 * picks a number. Next (or the keyboard's Next action) sends an inquiry. A reply with more than
 * one item opens a bottom sheet with mid-term and end-of-session amounts. A single item goes
 * straight to payment. Favorites are cached in preferences and checked before payment, so an
 * unsaved number is passed on as a candidate favorite. Contact picking and favorites selection
 * come back through onActivityResult.
 */
package com.gallaren.sekeh.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.activities.favorites.MostUsedActivity;
import com.gallaren.sekeh.adapter.InquiryAdapter;
import com.gallaren.sekeh.data.enumiraton.BillType;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.inquiry.BillInquiry;
import com.gallaren.sekeh.model.inquiry.InquiryModel;
import com.gallaren.sekeh.model.inquiry.MultiTypeBillInquiry;
import com.gallaren.sekeh.model.inquiry.MultiTypeBillInquiryCommandParams;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.model.payment.BillPaymentModel;
import com.gallaren.sekeh.model.roham.BillInquiryResponse;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.Logger;
import com.gallaren.sekeh.utils.NetworkUtil;
import com.gallaren.sekeh.utils.PermissionUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.Dexter;

import app.ui.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import network.ApiCaller;
import network.ServiceEndpoint;

import app.callback3.ApiCallback;

import app.transaction.TransactionType2;

import app.charity.extras.RequestParams;

import app.validation.ValidationFailure;

/**
 * Fragment for mobile, telephone and gas bill inquiry and payment
 */

@Deprecated
public class BillPaymentFragment extends Fragment
        implements InquiryAdapter.ItemSelectedListener {

    @BindView(R.id.btn_next)
    RelativeLayout buttonNext;
    @BindView(R.id.btn_other_number)
    View btnMyNumber;
    @BindView(R.id.txt_pay)
    RelativeLayout pay;
    @BindView(R.id.txt_pay_bill_info)
    TextView payBillInfo;
    /**
     * Found by id in onCreateView rather than bound by ButterKnife, because bottomSheetBehavior
     * must be built from it before the bind call.
     */
    NestedScrollView bottomSheetView;
    /**
     * Static, so all instances of this fragment share it. Each onCreateView replaces it with the
     * behavior of the newest bottom sheet.
     */
    public static BottomSheetBehavior bottomSheetBehavior;
    @BindView(R.id.inquireRecycler)
    RecyclerView recyclerInquiry;
    Gson gson;
    BpSnackBar snackBar;
    Unbinder unbinder;
    Button mobileBillButton;
    Button otherBillButton;
    ImageButton contactsButton;
    ImageButton favoritesButton;
    @BindView(R.id.textFaq)
    TextView textFaq;
    private LoadingDialog progressDialog;
    /**
     * Starts as the empty string. Only a non-empty value makes onCreateView select the gas item
     * and run a gas inquiry at once.
     */
    private String pendingInquiryKey = "";
    private BillType billType;
    /**
     * Supplies the inquiry key that onCreateView puts in the input when pendingInquiryKey is set.
     */
    private BillInquiryResponse initialResponse = new BillInquiryResponse();
    /**
     * Holds the last successful inquiry reply. All three open*BillPayment methods and the
     * bottom-sheet handlers read bill items from it by index.
     */
    private BillInquiry.BillInquiryResponse billInquiryResponse;
    EditText phoneInput;
    /**
     * Holds the number as last sent for inquiry, already normalized by the goNext method for the
     * current bill type. It becomes payerId in the payment request.
     */
    private String phoneNumber;
    /**
     * Holds the favorites list, from the preferences cache or from loadMostUsed. While it is null,
     * isFavoriteSaved reports false for everything.
     */
    GenericResponseModel<MostUsedModel> mostUsedResponse;
    /**
     * Index, 0 or 1, of the mid-term item in the last multi-item reply. It is set by
     * showBillAmounts.
     */
    private int midTermIndex;
    /**
     * Index, 0 or 1, of the end-of-session item. It is chosen the same way as midTermIndex.
     */
    private int endOfSessionIndex;
    private Button otherBillButtonRef;


    /**
     * Sends the inquiry. onStart shows the loading dialog and both outcomes hide it.
     */
    private void requestBillInquiry(MultiTypeBillInquiry request) {
        new ApiCaller<BillInquiry.BillInquiryResponse>().inquireBill(new ApiCallback<BillInquiry.BillInquiryResponse>() {
            @Override
            public void onSuccess(BillInquiry.BillInquiryResponse response) {
                progressDialog.hide();
                billInquiryResponse = response;
                // Two or more items mean a split bill, so the user picks a term in the bottom
                // sheet. Anything else goes straight to openGasBillPayment, which pays item 0.
                if (billInquiryResponse.inquiryBillModels.size() > 1) {
                    showBillAmounts(billInquiryResponse.inquiryBillModels);
                } else {
                    openGasBillPayment();
                }
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... params) {
                progressDialog.hide();
                // Re-enables the host activity's bill buttons so the user can retry.
                try {
                    Button MobileBillBtn = ((Button) getActivity().findViewById(R.id.btn_mobile_bill));
                    Button OtherBillBtn = ((Button) getActivity().findViewById(R.id.btn_other_bill));
                    MobileBillBtn.setEnabled(true);
                    OtherBillBtn.setEnabled(true);

                    SekehUtils.showErrorDialog(
                            (AppCompatActivity) getActivity(), exceptionModel, null, false, null);

                } catch (Exception ignored) {
                    // Reached when any step above throws, for example if the activity is gone. The
                    // first server message then falls back to a toast on the application context.
                    Toast.makeText(AppContext.getContext(), exceptionModel.messages.get(0), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onStart() {
                if (progressDialog != null) progressDialog.show();
            }
        }, request);
    }

    /**
     * Maps a contact number to a local form that starts with 0, or to "" when no known prefix
     * matches. Dashes and spaces are removed first. For example, "+98 912-345-6789" becomes
     * "+989123456789", which then becomes "09123456789". "0098..." drops four characters instead
     * of three. A number with no leading 0 or country prefix, or an empty one, gives "".
     */
    private String normalizePhone(String number) {
        number = number.replace("-", "").replace(" ", "");
        if (number.startsWith("0098")) {
            return "0" + number.substring(4);
        } else if (number.startsWith("+98")) {
            return "0" + number.substring(3);
        } else if (number.startsWith("09")) {
            return number;
        } else if (number.startsWith("0")) {
            return number;
        } else {
            return "";
        }
    }


    /**
     * Opens the card payment screen for the mobile bill item at index, then finishes the host
     * activity. The "result" extra is the bill id and payment id, each padded to 13 characters.
     */
    private void openMobileBillPayment(int index) {
        Intent intent = new Intent(getActivity(), PaymentCardNumberActivity.class);
        TransactionType2 transactionType = TransactionType2.MOBILE_BILL_PAYMENT;
        intent.putExtra("code", transactionType);
        intent.putExtra("result", padBillId(billInquiryResponse.inquiryBillModels.get(index).billId) + padBillId(billInquiryResponse.inquiryBillModels.get(index).paymentId));
        BillPaymentModel requestData = new BillPaymentModel();
        requestData.additionalData.trnsactionType = transactionType.name();
        requestData.additionalData.payerId = phoneNumber;
        requestData.additionalData.name =  getString(R.string.mobilebill);
        requestData.request.commandParams.billId = billInquiryResponse.inquiryBillModels.get(index).billId;
        requestData.request.commandParams.paymentId = billInquiryResponse.inquiryBillModels.get(index).paymentId;
        // The favorite lookup uses the input run through normalizePhone, while payerId keeps the
        // 989 form saved by goNextMobile.
        String phone = normalizePhone(phoneInput.getText().toString());
        MostUsedType type = MostUsedType.MOBILE_BILL;
        boolean isBillSaved = isFavoriteSaved(type, phone);
        // An unsaved number is flagged and sent along as a ready MostUsedModel, so the next screen
        // has what it needs to store it as a favorite.
        if (!isBillSaved) {
            intent.putExtra(RequestParams.ParamKey.IS_BILL_SAVED.getValue(), false);
            MostUsedModel mostUsedModel = new MostUsedModel("قبض موبایل", type, phone);
            intent.putExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue(), mostUsedModel);
        }
        requestData.request.commandParams.amount = billInquiryResponse.inquiryBillModels.get(index).amount;
        intent.putExtra(RequestParams.ParamKey.REQUESTDATA.toString(), requestData);
        intent.putExtra("billTitle", "");
        startActivity(intent);
        // Finishing the activity means going back from payment does not return to this screen.
        getActivity().finish();
    }

    /**
     * Same flow as openMobileBillPayment, but it uses the PHONE_BILL_PAYMENT code, the telbill
     * name and the raw, unnormalized input for the favorite check.
     */
    private void openPhoneBillPayment(int index) {
        Intent intent = new Intent(getActivity(), PaymentCardNumberActivity.class);
        intent.putExtra("code", TransactionType2.PHONE_BILL_PAYMENT);
        intent.putExtra("result", padBillId(billInquiryResponse.inquiryBillModels.get(index).billId) + padBillId(billInquiryResponse.inquiryBillModels.get(index).paymentId));
        BillPaymentModel requestData = new BillPaymentModel();
        requestData.additionalData.trnsactionType = TransactionType2.MOBILE_BILL_PAYMENT.name();
        requestData.additionalData.payerId = phoneNumber;
        requestData.additionalData.name =  getString(R.string.telbill);
        requestData.request.commandParams.billId = billInquiryResponse.inquiryBillModels.get(index).billId;
        requestData.request.commandParams.paymentId = billInquiryResponse.inquiryBillModels.get(index).paymentId;
        String phone = phoneInput.getText().toString();
        MostUsedType type = MostUsedType.PHONE_BILL;
        boolean isBillSaved = isFavoriteSaved(type, phone);
        if (!isBillSaved) {
            intent.putExtra(RequestParams.ParamKey.IS_BILL_SAVED.getValue(), false);
            MostUsedModel mostUsedModel = new MostUsedModel(getString(R.string.telbill), type, phone);
            intent.putExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue(), mostUsedModel);
        }
        requestData.request.commandParams.amount = billInquiryResponse.inquiryBillModels.get(index).amount;
        intent.putExtra(RequestParams.ParamKey.REQUESTDATA.toString(), requestData);
        intent.putExtra("billTitle", "");
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Matches a favorite of the given type whose value equals the input in either the 989 or the
     * 09 form returned by FormatUtils. Both forms are tried because stored values and inputs may
     * use either. A null list or an empty value gives false without searching.
     */
    private boolean isFavoriteSaved(MostUsedType type, String value) {
        if (mostUsedResponse == null) return false;
        if (TextUtils.isEmpty(value)) return false;
        for (MostUsedModel model : mostUsedResponse.data) {
            if (model.getType() == type && (model.value.equals(FormatUtils.normalizeMobileTo989(value)) || model.value.equals(FormatUtils.normalizeMobileTo09(value)))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A zero amount means that term is settled, so a tap only hides the sheet instead of paying.
     */
    private void onMidTermClick(List<BillInquiry.InquiryBillModel> inquiryBillModels, View view) {
        long amount = inquiryBillModels.get(midTermIndex).amount;
        if (amount != 0) payMidTerm();
        else bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    private void onEndOfSessionClick(List<BillInquiry.InquiryBillModel> inquiryBillModels, View view) {
        long amount = inquiryBillModels.get(endOfSessionIndex).amount;
        if (amount != 0) payEndOfSession();
        else bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Assumes a two-item reply. Each index is 0 when item 0's description contains that term's
     * marker string, and 1 otherwise.
     */
    private void showBillAmounts(List<BillInquiry.InquiryBillModel> inquiryBillModels) {
        midTermIndex = inquiryBillModels.get(0).description.contains("میان") ? 0 : 1;
        endOfSessionIndex = inquiryBillModels.get(0).description.contains("پایان") ? 0 : 1;
        long midTermDebt = inquiryBillModels.get(midTermIndex).amount;
        TextView rb1View = ((TextView) getActivity().findViewById(R.id.midTerm));
        // A non-zero debt shows as a grouped amount plus the rial label, for example 125000 as
        // "125,000" followed by the label. A zero debt shows the settled text with the other
        // background.
        if (midTermDebt != 0) {
            rb1View.setText(String.format("%s %s", SekehUtils.formatWithCommas(String.valueOf(inquiryBillModels.get(midTermIndex).amount)),
                    getString(R.string.main_rial)));
            getActivity().findViewById(R.id.midTerm).setBackgroundResource(R.drawable.background_btn1);
        } else {
            rb1View.setText(getString(R.string.tasvie));
            getActivity().findViewById(R.id.midTerm).setBackgroundResource(R.drawable.background_btn0);
        }
        if (inquiryBillModels.get(endOfSessionIndex).amount != 0) {
            ((TextView) getActivity().findViewById(R.id.EndOfSession)).setText(
                    String.format("%s %s", SekehUtils.formatWithCommas(String.valueOf(inquiryBillModels.get(endOfSessionIndex).amount)),
                            getString(R.string.main_rial)));
            getActivity().findViewById(R.id.EndOfSession).setBackgroundResource(R.drawable.background_btn1);
        } else {
            ((TextView) getActivity().findViewById(R.id.EndOfSession)).setText(getString(R.string.tasvie));
            getActivity().findViewById(R.id.EndOfSession).setBackgroundResource(R.drawable.background_btn0);
        }
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // The listeners capture this reply's list, so a later inquiry installs new listeners over
        // these.
        getActivity().findViewById(R.id.rb1_line).setOnClickListener((View v) -> this.onMidTermClick(inquiryBillModels, v));
        getActivity().findViewById(R.id.rb2_line).setOnClickListener((View v) -> this.onEndOfSessionClick(inquiryBillModels, v));
    }

    /**
     * Dexter asks for READ_CONTACTS and reports the result to ContactPermissionListener.
     */
    private void onContactsClick(View view) {
        Dexter.withContext(this.getActivity())
                .withPermission(Manifest.permission.READ_CONTACTS)
                .withListener(new ContactPermissionListener(this))
                .check();
    }


    /**
     * Left-pads with zeros to 13 characters. For example, "12345" has a diff of 8 and becomes
     * "0000000012345". Ids of 13 or more characters give a diff of 0 or less and come back
     * unchanged.
     */
    private String padBillId(String billId) {
        int diff = 13 - billId.length();
        String result = billId;
        for (int i = 0; i < diff; i++) {
            result = String.format("0%s", result);
        }
        return result;
    }

    private void onFavoritesClick(View view) {
        MostUsedType type;
        // TEL and GAS map directly, and every other bill type, including MOBILE, uses MOBILE_BILL
        // favorites.
        switch (billType) {
            case TEL:
                type = MostUsedType.PHONE_BILL;
                break;
            case GAS:
                type = MostUsedType.GAS;
                break;
            default:
                type = MostUsedType.MOBILE_BILL;
        }
        Intent intent = new Intent(getActivity(), MostUsedActivity.class);
        intent.putExtra(RequestParams.ParamKey.FAVORITE_TYPE.getValue(), type);
        // The CARDS value is the request code, so onActivityResult treats the result as a favorite
        // pick.
        startActivityForResult(intent, TransactionType2.CARDS.getValue());
    }

    private void onMyNumberClick(View view) {
        String myPhoneNumber = AppPreferences.getPhoneNumber(getActivity());
        // An empty stored number leaves the input unchanged. Otherwise a leading "989" becomes
        // "09", so "989123456789" becomes "09123456789".
        if (myPhoneNumber.length() > 0) {
            String finalPhoneNumber = myPhoneNumber.replaceAll("^(989)", "09");
            phoneInput.setText(finalPhoneNumber);
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        Objects.requireNonNull(imm);
        imm.hideSoftInputFromWindow(phoneInput.getWindowToken(), 0);
    }

    /**
     * Handles only the keyboard's Next action. It applies the mobile 989 normalization and sends
     * the inquiry for whatever billType is current, without goNextMobile's length check. Returning
     * true consumes the action.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {

        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm);
            imm.hideSoftInputFromWindow(phoneInput.getWindowToken(), 0);

            String phoneEntry = phoneInput.getText().toString().replace(" ", "");
            // A leading "09", "+989" or "00989" becomes "989". For example, "09123456789" becomes
            // "989123456789".
            phoneEntry = phoneEntry.replaceAll("^(09|\\+989|00989)", "989");
            phoneNumber = phoneEntry;

            requestBillInquiry(new MultiTypeBillInquiry(new MultiTypeBillInquiryCommandParams(billType, phoneEntry)));
            handled = true;
        }
        return handled;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Views the inquiry flow needs before ButterKnife binds are looked up by hand here.
        View rootView = inflater.inflate(R.layout.fragment_phone_bill, container, false);
        phoneInput = (EditText) rootView.findViewById(R.id.phone_btn);
        this.snackBar = new BpSnackBar((AppCompatActivity) getActivity());
        bottomSheetView = rootView.findViewById(R.id.DeviceBottomSheet);
        phoneInput.addTextChangedListener(new TextWatcher() {
                                              @Override
                                              public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                              }

                                              @Override
                                              public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                  // Editing the number hides an open bottom sheet,
                                                  // because its amounts belong to the number that was
                                                  // queried.
                                                  if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                                                      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                                                  }
                                              }

                                              @Override
                                              public void afterTextChanged(Editable s) {


                                              }
                                          }
        );

        contactsButton = rootView.findViewById(R.id.imgbtn_contacts);
        contactsButton.setOnClickListener((View v) -> this.onContactsClick(v));

        favoritesButton = rootView.findViewById(R.id.imgbtn_favorites);
        favoritesButton.setOnClickListener((View v) -> this.onFavoritesClick(v));
        String savedData = AppPreferences.getFavorites(getActivity().getApplicationContext());
        TypeToken<GenericResponseModel<MostUsedModel>> token = new TypeToken<GenericResponseModel<MostUsedModel>>() {
        };
        // The cached JSON is written by loadMostUsed. When there is no cache and Gson returns
        // null, the list is fetched from the server.
        mostUsedResponse = new Gson().fromJson(savedData, token.getType());
        if (mostUsedResponse == null) loadMostUsed();


        // MOBILE is the bill type until onItemSelected changes it.
        billType = BillType.MOBILE;
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
        // Must come before recyclerInquiry, textFaq and the other @BindView fields are used, here
        // and in onViewCreated.
        unbinder = ButterKnife.bind(this, rootView);
        recyclerInquiry.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        // Item order must match the positions in onItemSelected: 0 is landline, 1 is mobile, 2 is
        // gas.
        List<InquiryModel> list = new ArrayList<>();


        list.add(new InquiryModel(getString(R.string.tel), R.drawable.ic_mokhaberat));
        list.add(new InquiryModel(getString(R.string.mobile), R.drawable.ic_hamrah_aval));
        list.add(new InquiryModel(getString(R.string.gas), R.drawable.gas));
        InquiryAdapter adapter = new InquiryAdapter<>(list, this);
        recyclerInquiry.setAdapter(adapter);
        if (!TextUtils.isEmpty((pendingInquiryKey))) {
            adapter.selectPosition(2);
            phoneInput.setText(initialResponse.getInquiryKey());
            goNextGas();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On denial the loading dialog is dismissed. That dialog is created in onViewCreated.
        if (PermissionUtils.hasPermission(Manifest.permission.READ_CONTACTS, getActivity())) {
            new Intent(Intent.ACTION_PICK).setType("vnd.android.cursor.dir/contact");
        } else {

            progressDialog.dismiss();

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.gson = new Gson();
        // Created only here, after onCreateView may already have called loadMostUsed. This is why
        // the onStart callbacks check for null.
        this.progressDialog = new LoadingDialog(getActivity());

        otherBillButtonRef = getActivity().findViewById(R.id.btn_other_bill);
        // Tapping the bill-info text acts as a click on the host activity's other-bill button.
        payBillInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                otherBillButtonRef.callOnClick();
            }
        });


        phoneInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
        btnMyNumber.setOnClickListener(v -> onMyNumberClick(v));

        phoneInput.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));

        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        phoneInput.requestFocus();
        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNextClicked();
            }
        });

    }

    /**
     * Re-enables both activity bill buttons, then runs the validation and inquiry step for the
     * current billType.
     */
    public void onNextClicked() {
        mobileBillButton = ((Button) getActivity().findViewById(R.id.btn_mobile_bill));
        otherBillButton = ((Button) getActivity().findViewById(R.id.btn_other_bill));
        mobileBillButton.setEnabled(true);
        otherBillButton.setEnabled(true);
        switch (billType) {
            case MOBILE:
                goNextMobile();
                break;

            case TEL:
                goNextTel();
                break;

            case GAS:
                goNextGas();
                break;
        }
    }


    /**
     * Landline numbers must start with 0 after spaces are removed. Otherwise a warning is shown
     * and no request is sent.
     */
    private void goNextTel() {
        phoneNumber = phoneInput.getText().toString().replace(" ", "");
        if (!phoneNumber.startsWith("0")) {
            snackBar.showBpSnackbarWarning(getActivity().getString(R.string.enter_phone));
            return;
        }
        try {
            SharedPreferences prefs = PreferenceManager.
                    getDefaultSharedPreferences(getActivity());

            // A stored connection mode of 1 blocks online inquiry. A non-numeric value makes
            // parseInt throw, and the outer catch turns that into the activity_bill_error1 toast.
            String connectionMode = prefs.getString("conection", "0");
            Logger.debugLog(getClass().getSimpleName() + " goNext", connectionMode);

            if (Integer.parseInt(connectionMode) == 1) {

                Toast.makeText(getActivity(), R.string.ussd_error, Toast.LENGTH_LONG).show();
                return;
            }

            try {
                // Throws ValidationFailure when there is no connection, which leads to the
                // internet_error toast.
                new NetworkUtil(getActivity()).checkInternetConnection();


                if (phoneNumber.length() == 0) {

                    Toast.makeText(getActivity(), getString(R.string.tel_error), Toast.LENGTH_LONG).show();
                    return;
                }

                requestBillInquiry(new MultiTypeBillInquiry(new MultiTypeBillInquiryCommandParams(billType, phoneNumber)));
            } catch (ValidationFailure ex) {
                Toast.makeText(getActivity(), R.string.internet_error, Toast.LENGTH_LONG).show();
            } catch (Exception ex) {
                progressDialog.dismiss();
                Toast.makeText(
                        getActivity()
                        , getString(R.string.error1)
                        , Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Toast.makeText(getActivity(), R.string.activity_bill_error1,
                    Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Gas inquiries send the subscriber code as typed, minus spaces. Only an empty entry is
     * rejected.
     */
    private void goNextGas() {
        phoneNumber = phoneInput.getText().toString().replace(" ", "");

        try {
            SharedPreferences prefs = PreferenceManager.
                    getDefaultSharedPreferences(getActivity());

            String connectionMode = prefs.getString("conection", "0");

            if (Integer.parseInt(connectionMode) == 1) {

                Toast.makeText(getActivity(), R.string.ussd_error, Toast.LENGTH_LONG).show();
                return;
            }

            try {

                new NetworkUtil(getActivity()).checkInternetConnection();

                if (phoneNumber.length() == 0) {
                    snackBar.showBpSnackbarWarning(
                            getActivity().getString(R.string.gas_error)
                    );
                    return;
                }

                requestBillInquiry(new MultiTypeBillInquiry(new MultiTypeBillInquiryCommandParams(billType, phoneNumber)));
            } catch (ValidationFailure ex) {
                Toast.makeText(getActivity(), R.string.internet_error, Toast.LENGTH_LONG).show();
            } catch (Exception ex) {
                progressDialog.dismiss();
                Toast.makeText(
                        getActivity()
                        , getString(R.string.error1)
                        , Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Toast.makeText(getActivity(), R.string.activity_bill_error1,
                    Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Fetches the favorites list. A successful reply is converted to the typed model through a
     * JSON round trip and cached as JSON for onCreateView to read later.
     */
    private void loadMostUsed() {
        GeneralRequestModel generalRequestModel = new GeneralRequestModel();
        new ApiCaller().sendKeyedRequest(new ApiCallback() {
                                             @Override
                                             public void onSuccess(Object response) {
                                                 progressDialog.hide();
                                                 mostUsedResponse = new Gson().fromJson(new Gson().toJson(response),
                                                         new TypeToken<GenericResponseModel<MostUsedModel>>() {
                                                         }.getType());
                                                 AppPreferences.setFavorites(
                                                         AppContext.getContext(),
                                                         new Gson().toJson(response)
                                                 );
                                             }

                                             @Override
                                             public void onFailed(ExceptionModel exceptionModel, Object... params) {
                                                 // A failure leaves mostUsedResponse null, so every
                                                 // bill counts as not saved.
                                                 progressDialog.hide();
                                             }

                                             @Override
                                             public void onStart() {
                                                 if (progressDialog != null) progressDialog.show();
                                             }
                                         }, generalRequestModel, ServiceEndpoint.getMostUsageValue.getValue()

        );
    }

    /**
     * Accepts mobile numbers only when the 989 form is exactly 12 characters. For example, "0912
     * 345 6789" becomes "989123456789" and passes, while a 10-digit entry beginning "09" ends up
     * 11 characters and is rejected.
     */
    private void goNextMobile() {

        phoneNumber = phoneInput.getText().toString().replace(" ", "");
        phoneNumber = phoneNumber.replaceAll("^(09|\\+989|00989)", "989");

        try {
            SharedPreferences prefs = PreferenceManager.
                    getDefaultSharedPreferences(getActivity());
            String connectionMode = prefs.getString("conection", "0");
            Logger.debugLog(this.getClass().getSimpleName() + " goNext", connectionMode);

            if (Integer.parseInt(connectionMode) == 1) {
                Toast.makeText(getActivity(), R.string.ussd_error, Toast.LENGTH_LONG).show();
                return;
            }

            try {
                new NetworkUtil(getActivity()).checkInternetConnection();

                if (phoneNumber.length() != 12) {
                    snackBar.showBpSnackbarWarning(getActivity().getString(R.string.mobile_error));
                    return;
                }

                requestBillInquiry(new MultiTypeBillInquiry(new MultiTypeBillInquiryCommandParams(billType, phoneNumber)));
            } catch (ValidationFailure ex) {
                Toast.makeText(getActivity(), R.string.internet_error, Toast.LENGTH_LONG).show();
            } catch (Exception ex) {
                progressDialog.dismiss();
                Toast.makeText(
                        getActivity()
                        , getString(R.string.error1)
                        , Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Toast.makeText(
                    getActivity()
                    , R.string.activity_bill_error1
                    , Toast.LENGTH_LONG).show();
        }

    }

    private void openGasBillPayment() {
        Intent intent = new Intent(getActivity(), PaymentCardNumberActivity.class);
        TransactionType2 transactionType = TransactionType2.GAS_BILL_PAYMENT;
        intent.putExtra("code", transactionType);
        // Unlike the mobile and landline paths, the gas "result" joins the ids without padding.
        intent.putExtra("result", billInquiryResponse.inquiryBillModels.get(0).billId + billInquiryResponse.inquiryBillModels.get(0).paymentId);
        BillPaymentModel requestData = new BillPaymentModel();
        requestData.additionalData.trnsactionType = transactionType.name();
        requestData.additionalData.payerId = phoneNumber;
        requestData.additionalData.name =  getString(R.string.gasbill);
        requestData.request.commandParams.billId = billInquiryResponse.inquiryBillModels.get(0).billId;
        requestData.request.commandParams.paymentId = billInquiryResponse.inquiryBillModels.get(0).paymentId;
        String phone = phoneInput.getText().toString();
        MostUsedType type = MostUsedType.GAS;
        boolean isBillSaved = isFavoriteSaved(type, phone);
        if (!isBillSaved) {
            intent.putExtra(RequestParams.ParamKey.IS_BILL_SAVED.getValue(), false);
            MostUsedModel mostUsedModel = new MostUsedModel(getString(R.string.gasbill), type, phone);
            intent.putExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue(), mostUsedModel);
        }
        requestData.request.commandParams.amount = billInquiryResponse.inquiryBillModels.get(0).amount;
        intent.putExtra(RequestParams.ParamKey.REQUESTDATA.toString(), requestData);
        intent.putExtra("billTitle", "");
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Pays the mid-term item for MOBILE and TEL. Any other bill type does nothing here.
     */
    public void payMidTerm() {
        switch (billType) {
            case MOBILE:
                openMobileBillPayment(midTermIndex);
                break;
            case TEL:
                openPhoneBillPayment(midTermIndex);
                break;
        }

    }

    @Override
    public void onItemSelected(int position) {
        // Clears the input first, so a number typed for one bill type does not carry over to
        // another.
        phoneInput.setText("");

        switch (position) {

            case 0:
                btnMyNumber.setVisibility(View.GONE);
                phoneInput.setHint(getString(R.string.enter_your_phone));
                phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                contactsButton.setVisibility(View.VISIBLE);
                billType = BillType.TEL;
                textFaq.setText(getString(R.string.telbill_desc));
                break;

            case 1:
                btnMyNumber.setVisibility(View.VISIBLE);
                phoneInput.setHint(getString(R.string.enter_your_mobile));
                phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
                contactsButton.setVisibility(View.VISIBLE);
                billType = BillType.MOBILE;
                textFaq.setText(getString(R.string.mobilebill_faq));
                break;

            // Gas takes a numeric subscription code, so the my-number and contacts buttons are
            // hidden.
            case 2:
                phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                btnMyNumber.setVisibility(View.GONE);
                phoneInput.setHint(getString(R.string.enter_your_subscribe_code));
                contactsButton.setVisibility(View.GONE);
                billType = BillType.GAS;
                textFaq.setText(getString(R.string.gasbill_faq));
                break;

            default:
                break;
        }

    }

    /**
     * Pays the end-of-session item for MOBILE and TEL. Any other bill type does nothing here.
     */
    public void payEndOfSession() {
        switch (billType) {
            case MOBILE:
                openMobileBillPayment(endOfSessionIndex);
                break;

            case TEL:
                openPhoneBillPayment(endOfSessionIndex);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        List<String> contactNumbers = new ArrayList<>();
        String number = "";
        Cursor cursor = null;
        // The request code is mapped back to a TransactionType2 to decide which screen returned.
        TransactionType2 transactionTypeCode = TransactionType2.getByValue(requestCode);
        if (resultCode == Activity.RESULT_OK) {

            switch (transactionTypeCode) {

                case CARDS:
                    MostUsedModel model = (MostUsedModel) data.getSerializableExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue());
                    // The chosen favorite's value goes in as stored, and the cursor moves to the
                    // end.
                    phoneInput.setText(model.value);
                    phoneInput.setSelection(phoneInput.getText().toString().length());
                    break;

                case REQUEST_CODE_PICK_CONTACT:

                    try {
                        Uri numbers = data.getData();

                        String contactId = numbers.getLastPathSegment();

                        // Reads every phone number stored for the picked contact's id.
                        cursor = getActivity().getContentResolver()
                                .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                                        new String[]{contactId}, null);

                        int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

                        if (cursor.moveToFirst()) {
                            while (cursor.isAfterLast() == false) {
                                number = cursor.getString(numberIndex);
                                contactNumbers.add(number);
                                cursor.moveToNext();
                            }

                        }


                    } catch (Exception ex) {
                    } finally {
                        // The finally block builds the choice dialog even when the query threw,
                        // using whatever numbers were collected.
                        if (cursor != null) cursor.close();
                        {

                            final CharSequence[] items = contactNumbers.toArray(new String[0]);

                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                            builder.setItems(items, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int item) {
                                    String number = items[item].toString();
                                    number = normalizePhone(number);
                                    // A picked number is accepted only if normalizePhone keeps it
                                    // and it is 11 characters, for example "09123456789".
                                    if (number.equalsIgnoreCase("") || number.replace(" ", "").length() != 11) {
                                        Toast.makeText(getActivity(),
                                                R.string.activity_contact_error1, Toast.LENGTH_LONG).show();

                                    } else {

                                        phoneInput.setText(number);
                                        phoneInput.setSelection(phoneInput.getText().toString().length());

                                    }
                                }
                            });
                            AlertDialog alert = builder.create();

                            // With two or more numbers the user chooses from the dialog. With one,
                            // number holds it. With none, number is still "" and the no-number
                            // toast is shown.
                            if (contactNumbers.size() > 1) {
                                alert.show();
                            } else {

                                number = normalizePhone(number);

                                if (number.equalsIgnoreCase("")) {
                                    Toast.makeText(getActivity(),
                                            R.string.activity_contact_noNumber, Toast.LENGTH_LONG).show();
                                } else if (number.replace(" ", "").length() == 11) {
                                    phoneInput.setText(number);
                                    phoneInput.setSelection(phoneInput.getText().toString().length());
                                } else {
                                    Toast.makeText(getActivity(),
                                            R.string.activity_contact_error1, Toast.LENGTH_LONG).show();
                                }

                                Button MobileBillBtn = ((Button) getActivity().findViewById(R.id.btn_mobile_bill));
                                Button OtherBillBtn = ((Button) getActivity().findViewById(R.id.btn_other_bill));
                                MobileBillBtn.setEnabled(true);
                                OtherBillBtn.setEnabled(true);

                            }


                        }
                        number.length();

                    }

                    break;

                default:
                    // Any other successful result finishes the host activity.
                    getActivity().finish();
                    break;
            }

        } else {
            // A cancelled or failed result only re-enables the activity's bill buttons.
            Button MobileBillBtn = ((Button) getActivity().findViewById(R.id.btn_mobile_bill));
            Button OtherBillBtn = ((Button) getActivity().findViewById(R.id.btn_other_bill));
            MobileBillBtn.setEnabled(true);
            OtherBillBtn.setEnabled(true);

        }


    }

};
