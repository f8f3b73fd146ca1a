/*
 * Card page of the payment flow. It collects card number, expiry, CVV2 and second PIN, and hands
 * them to a CardPaymentPresenter when Next is tapped; a finished payment is passed to the host
 * through PaymentReadyCallback. A RequestDynamicPinPresenter handles the dynamic PIN request and
 * drives a countdown through startTimer, setProgress and finishTimer, with an animated guide text.
 * The fragment must be created with newInstance, because clicks read the transaction and its type
 * back from the arguments. Views are bound in onCreateView and both presenters are built in
 * onViewCreated, so presenter callbacks depend on that order.
 */
package com.gallaren.sekeh.activities.payment.fragments.card;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.dynamic_pin.DynamicPinContract;
import com.gallaren.sekeh.model.dynamic_pin.RequestDynamicPinPresenter;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.gson.Gson;

import app.charity.extras.RequestParams;
import app.dao.AppDatabaseHolder;
import app.payment.navigation.PaymentReadyCallback;
import app.transaction.TransactionType2;
import app.ui.LoadingDialog;
import cardpayment.CardPaymentCallback;
import cardpayment.CardPaymentPresenter;
import cardpayment.CardPaymentView;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

import listener.ItemClickListener;

import watcher.BankLogoWatcher2;
import watcher.CardNumberFormatWatcher;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import app.ripple.TouchRipple;

public class CardPaymentFragment extends Fragment implements CardPaymentView, DynamicPinContract.View {

    @BindView(R.id.bank_logo1)
    ImageView imgBankLogo;
    @BindView(R.id.editTextPan)
    EditText edtPan;
    @BindView(R.id.card_year)
    TextView txtExprDate;
    @BindView(R.id.card_cvv2)
    EditText edtCvv2;
    @BindView(R.id.dynamicpinlayout)
    LinearLayout dynamicPinLayout;
    @BindView(R.id.text_dynamic_pin)
    TextView txtDynamicPinGuide;
    @BindView(R.id.card_pin_btn)
    EditText edtPin;
    @BindView(R.id.buttonNext)
    View btnNext;
    @BindView(R.id.txtDynamicPinCounter)
    TextView txtDynamicPinCounter;
    @BindView(R.id.prgDynamicPin)
    CircularProgressView prgDynamicPin;
    @BindView(R.id.imgDynamicPinKey)
    View imgDynamicPinKey;
    @BindView(R.id.imgDynamicPinPaste)
    View imgDynamicPinPaste;
    // DynamicPinContract

    private DynamicPinContract.UserActions dynamicPinPresenter;
    /**
     * Filled only through setPan and sent as the first argument to checkValidate when the dynamic
     * PIN layout is tapped.
     */
    String dynamicPin;
    /**
     * Id returned by the fade-in animation and handed back to animateViewWidth on fade-out, which
     * pairs each fade-out with the latest fade-in.
     */
    int timerId;
    CardPaymentCallback presenter;
    Dialog progressDialog;

    private void fadeInGuide() {
        timerId = SekehUtils.animateViewWidth2(txtDynamicPinGuide, 500, 0, null);
    }

    /**
     * Both variants wait 1500 ms. The true variant also shows the tutorial prompt once the fade-in
     * completes, while startTimer uses the false variant.
     */
    private void scheduleGuideAnimation(boolean dynamicPinKeyClicked) {
        if (dynamicPinKeyClicked)
            new Handler().postDelayed(this::fadeInGuideThenTutorial, 1500);
        else
            new Handler().postDelayed(this::fadeInGuide, 1500);
    }

    /**
     * Stores the transaction and its type under the same RequestParams keys that the click
     * handlers later read.
     */
    public static Fragment newInstance(PaymentTransactionModel transactionModel, TransactionType2 iniRequestCode) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(RequestParams.ParamKey.REQUESTDATA.toString(), transactionModel);
        arguments.putSerializable(RequestParams.ParamKey.TRANSACTION_TYPE.toString(), iniRequestCode);
        Fragment fragment = new CardPaymentFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private void setupListeners() {
        edtCvv2.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        edtPan.addTextChangedListener(new BankLogoWatcher2(imgBankLogo));
        edtPan.addTextChangedListener(new CardNumberFormatWatcher(edtPan));
        // The length limit of 19 fits 16 digits plus three separators, since the format watcher
        // inserts characters that getCardNumber later removes.
        edtPan.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
        edtPan.setOnKeyListener((v, keyCode, event) -> onPanKey(v, keyCode, event));
    }

    private void fadeOutGuide() {
        SekehUtils.animateViewWidth(txtDynamicPinGuide, 500, timerId, null);
    }

    /**
     * The Done action on CVV2 hides the keyboard. It then opens the expiry picker if no expiry
     * digits exist yet, otherwise it drops focus. Returning true consumes the action; other
     * actions fall through.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            SekehUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());

            if (TextUtils.isEmpty(getExpiry()))
                txtExprDate.callOnClick();
            else
                edtCvv2.clearFocus();
            return true;
        }
        return false;
    }

    private boolean onPanKey(View v, int keyCode, KeyEvent event) {
        // a masked card number is cleared as a whole on delete
        if (keyCode == KeyEvent.KEYCODE_DEL &&
                SekehUtils.isMaskedCard(edtPan.getText().toString())) {
            edtPan.setText("");
        }
        // Returning false lets every key, including delete on an unmasked number, reach the field
        // normally.
        return false;
    }

    private void showDynamicPinTutorial() {
        new MaterialTapTargetPrompt.Builder(this)
                .setTarget(R.id.dynamicpinlayout)
                .setPrimaryText(getString(R.string.label_get_dynamic_pin))
                .setSecondaryText(getString(R.string.label_get_dynamic_pin_desc))
                .setPromptFocal(new TouchRipple())
                .setBackgroundColour(getResources().getColor(R.color.SnackBarWarning))
                .show();
    }

    private void fadeInGuideThenTutorial() {
        timerId = SekehUtils.animateViewWidth2(txtDynamicPinGuide, 500, 0, this::showDynamicPinTutorial);
    }

    /**
     * getActivity is null once detached, so the callback is skipped then. The cast requires the
     * host to implement PaymentReadyCallback, as PaymentActivity does.
     */
    @Override
    public void onPaymentDone(PaymentTransactionModel paymentModel) {
        PaymentReadyCallback callback = (PaymentReadyCallback) getActivity();
        if (callback != null) callback.onPaymentReady(paymentModel);
    }

    @Override
    public void setMaskedPan(String pan) {
        edtPan.setText(pan);
    }

    @Override
    public String getExpiry() {
        // Only digits are kept, so "05/27" becomes "0527" and an unset field gives an empty
        // string.
        return FormatUtils.keepDigitsOnly(txtExprDate.getText().toString());
    }

    /**
     * Each map entry becomes an Intent extra. The result comes back to this fragment's
     * onActivityResult under the given code.
     */
    @Override
    public void navigateTo(Class actClass, Map<String, Serializable> data, int code) {
        Intent intent = new Intent(getActivity(), actClass);
        for (String key : data.keySet())
            intent.putExtra(key, data.get(key));
        startActivityForResult(intent, code);
    }

    @Override
    public void setPan(String pan) {
        dynamicPin = pan;
    }

    @Override
    public void setCardNumber(String pin2) {
        edtPin.setText(pin2);
    }

    @Override
    public String getSecondPassword() {
        return edtPin.getText().toString();
    }

    @Override
    public void setCardInputEnabled(boolean input) {

    }

    @Override
    public void setCvv2(String cvv) {
        edtCvv2.setText(cvv);
    }

    @Override
    public void dismissWait() {
        // Pairs with showWait, re-enabling Next after the progress dialog closes.
        progressDialog.dismiss();
        btnNext.setEnabled(true);
    }

    @Override
    public void finishTimer(boolean requested) {
        // Restores the key icon, hides the counter and ring, and re-enables the layout so a new
        // request can be made. The guide fades out 100 ms later.
        imgDynamicPinKey.setVisibility(View.VISIBLE);
        txtDynamicPinCounter.setVisibility(View.INVISIBLE);
        prgDynamicPin.setVisibility(View.INVISIBLE);
        dynamicPinLayout.setEnabled(true);
        new Handler().postDelayed(this::fadeOutGuide, 100);
    }

    @Override
    public void initDynamicPin(boolean isOnline, boolean is2Level) {
        // The dynamic PIN layout is shown only when isHarimEnabled returns true. Any exception
        // from that check also hides it.
        try {
            if (SekehUtils.isHarimEnabled())
                dynamicPinLayout.setVisibility(View.VISIBLE);
            else dynamicPinLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            dynamicPinLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showConfirmation(String toTitle, String mDate, ItemClickListener listener) {
        // Shows a month-and-year picker because the day column is hidden. Its range runs from
        // toTitle to a fixed upper bound, and the listener receives the chosen value.
        DatePickerBottomSheetDialog dialog = new DatePickerBottomSheetDialog();
        dialog.setDayHidden(true)
                .setRange(toTitle, "1420/12/29")
                .setCurrentDate(mDate)
                .setButtonText("پایان").setListener(listener).show(getActivity().getSupportFragmentManager(), "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 1201 is handled. Its "card" extra is JSON
        // parsed by Gson into a CardModel for the presenter.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1201) {
                Gson gson = new Gson();
                CardModel model = gson.fromJson(data.getStringExtra("card"), CardModel.class);
                presenter.onCardSelected(model);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_card, container, false);
        // Binding the inflated view here gives all @BindView fields and @OnClick handlers their
        // targets before onViewCreated runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.dynamicpinlayout, R.id.imgDynamicPinPaste})
    public void onDynamicPinClicked(View view) {
        switch (view.getId()) {
            case R.id.imgDynamicPinPaste:
                // The paste icon lets the dynamic PIN presenter read the clipboard.
                dynamicPinPresenter.onPasteFromClipBoard(getContext());
                break;
            case R.id.dynamicpinlayout:
                PaymentTransactionModel model = (PaymentTransactionModel) getArguments().getSerializable(RequestParams.ParamKey.REQUESTDATA.toString());
                TransactionType2 requestCode = (TransactionType2) getArguments().getSerializable(RequestParams.ParamKey.TRANSACTION_TYPE.toString());
                // The amount is sent as a string. The command type comes from the transaction type
                // stored by newInstance, so both arguments must be present.
                dynamicPinPresenter.checkValidate(dynamicPin, getCardNumber(), String.valueOf(model.getAmount()), requestCode.getHarimCommandType(), model.getMerchantId(), model.getHarimAdditional());
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners need the bound views, and the presenters need this fragment's view methods, so
        // this runs after onCreateView. Both presenters share the card DAO from the app database.
        setupListeners();
        progressDialog = new LoadingDialog(getActivity());
        presenter = new CardPaymentPresenter(this, (AppDatabaseHolder.getDatabase().cardDao()), false);
        dynamicPinPresenter = new RequestDynamicPinPresenter(this, (AppDatabaseHolder.getDatabase().cardDao()),
                SekehUtils.isHarimEnabled(), new AppStorage(getContext()).isFeatureEnabled());
    }

    @Override
    public void hideConfirmation() {
        // The keyboard is hidden only when some view holds focus, since its window token is
        // required.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public String getCvv2() {
        return edtCvv2.getText().toString();
    }

    @Override
    public void setProgress(long progress, String label) {
        // Progress is measured against the maximum of 100 set in startTimer, and label is shown in
        // the counter text.
        prgDynamicPin.setProgress(progress);
        txtDynamicPinCounter.setText(label);
    }

    @Override
    public void setSecondPin(String secondPin) {
        edtPin.setText(secondPin);
    }

    @Override
    public void showError(ExceptionModel ex, Runnable runnable) {
        SekehUtils.showErrorDialog((androidx.appcompat.app.AppCompatActivity) getActivity(), ex, getActivity().getSupportFragmentManager(), false, runnable);
    }

    @Override
    public void showMsg(int errorMsg, SnackMessageType type) {
        showMsg(getString(errorMsg), type);
    }

    @Override
    public void showMsg(String errorMsg, SnackMessageType type) {
        new BpSmartSnackBar(getActivity()).show(errorMsg, type);
    }

    @Override
    public void showWait() {
        // Disabling Next while the dialog is shown keeps a second tap from submitting again until
        // dismissWait.
        progressDialog.show();
        btnNext.setEnabled(false);
    }

    @Override
    public void startActivity(Class activityClass, Bundle extras) {
        Intent intent = new Intent(getActivity(), activityClass);
        if (extras != null)
            intent.putExtras(extras);
        startActivity(intent);
    }

    @Override
    public void startTimer() {
        // Locks the dynamic PIN layout and shows an 8 dp determinate ring starting at 1 of 100,
        // together with the counter and the paste icon. It then schedules the guide to fade in.
        dynamicPinLayout.setEnabled(false);
        prgDynamicPin.setThickness(SekehUtils.dpToPx(8));
        prgDynamicPin.setIndeterminate(false);
        prgDynamicPin.setMaxProgress(100);
        prgDynamicPin.setProgress(1);
        prgDynamicPin.setVisibility(View.VISIBLE);
        txtDynamicPinCounter.setVisibility(View.VISIBLE);
        imgDynamicPinKey.setVisibility(View.INVISIBLE);
        imgDynamicPinPaste.setVisibility(View.VISIBLE);
        scheduleGuideAnimation(false);
    }

    @Override
    public void setExpiryDate(String expiryDate) {
        // The presenter's value is shown with slashes added by formatDateWithSlash, and getExpiry
        // strips them again on the way out.
        txtExprDate.setText(FormatUtils.formatDateWithSlash(expiryDate));
    }

    @Override
    public String getCardNumber() {
        // Removes dashes and spaces, so "1234-5678 9012" becomes "123456789012".
        return FormatUtils.removePatterns(edtPan.getText().toString(), "-", " ");
    }

    @OnClick({R.id.card_year, R.id.buttonNext, R.id.btnCards})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonNext:
                PaymentTransactionModel model = (PaymentTransactionModel) getArguments().getSerializable(RequestParams.ParamKey.REQUESTDATA.toString());
                // The transaction is read from the arguments on each tap and submitted with the
                // card number, second PIN, CVV2 and expiry digits.
                presenter.onPaymentSubmit(model, getCardNumber(), getSecondPassword(), getCvv2(), getExpiry());
                break;

            case R.id.btnCards:
                presenter.openBestCards();
                break;

            case R.id.card_year:
                // Tapping the expiry field passes its current raw text, slashes included, to the
                // presenter.
                presenter.onPanEntered(txtExprDate.getText().toString());
                break;
        }
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Same implicit MIME-typed launch as the activity's version, but the result returns to
        // this fragment.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivityForResult2(Class target, int requestCode, Bundle extras) {
        Intent intent = new Intent(requireContext(), target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public Context getApplicationContext() {
        // requireContext throws if the fragment is not attached.
        return requireContext().getApplicationContext();
    }

    @Override
    public void setTitle(String title) {
        // Both overloads set the title on the host activity, so they require the fragment to be
        // attached.
        requireActivity().setTitle(title);
    }

    @Override
    public void setTitle(int titleRes) {
        requireActivity().setTitle(titleRes);
    }
}
