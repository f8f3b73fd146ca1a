/*
 * Yearly car toll inquiry screen. It collects a plate from four fields, a VIN, a national code and
 * an engine number, and forwards clicks and activity results to YearlyInquiryPresenter, which
 * calls back through the CombinedHistoryView methods. The plate is joined into one string from
 * left number, letter code, right number and country code, and setSelectedCode splits it back
 * apart. Screens started for a result go through one launcher, and the request code is kept in a
 * field because the result carries none.
 */
package com.gallaren.sekeh.activities.car.toll.yearly.inquiry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.PlaqueLetter;
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;

import androidx.annotation.StringRes;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import app.ui.LoadingDialog;
import app.ui.MessageDialog;

import java.util.List;

import app.bills.callbacks.CombinedHistoryView;
import app.bills.callbacks.MostUsedCallback;

public class YearlyInquiryActivity extends androidx.appcompat.app.AppCompatActivity implements CombinedHistoryView {
    LoadingDialog waitDialog;
    MostUsedCallback presenter;
    private MessageDialog messageDialog;

    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.edtLeftNumber)
    EditText edtLeftNumber;
    @BindView(R.id.txtCenterLetter)
    TextView txtCenterLetter;
    @BindView(R.id.edtRightNumber)
    EditText edtRightNumber;
    @BindView(R.id.edtCountryCode)
    EditText edtCountryCode;
    @BindView(R.id.edtVin)
    EditText edtVin;
    @BindView(R.id.edtNationalCode)
    EditText edtNationalCode;
    @BindView(R.id.edtMotorNo)
    EditText edtMotorNumber;

    /**
     * Set just before each launch and handed to the presenter when a result arrives; a second
     * launch before the first returns overwrites it.
     */
    private int requestCode;

    TextView.OnEditorActionListener editorActionListener = (v, action, event) -> handleEditorAction(v, action, event);

    // On "next", focus the following field, or click it when it is not an edit text
    private boolean handleEditorAction(TextView v, int actionID, KeyEvent event) {
        if (actionID == EditorInfo.IME_ACTION_NEXT) {
            View nextView = findViewById(v.getNextFocusDownId());
            if (findViewById(v.getNextFocusDownId()) instanceof EditText)
                nextView.requestFocus();
            else if (nextView instanceof TextView) {
                try {
                    SekehUtils.KeyboardUtils.hideKeyboard(v);
                    nextView.performClick();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Returning false leaves the event unconsumed, so the keyboard's own handling still runs.
        return false;
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the result API requires.
     */
    androidx.activity.result.ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new StartActivityForResult(), result -> handleActivityResult(result));

    private void handleActivityResult(ActivityResult result) {
        // Only RESULT_OK reaches the presenter; a cancelled favorites screen changes nothing.
        if(result.getResultCode() == Activity.RESULT_OK) {
            presenter.onResultReceived(requestCode, result.getData());
        }
    }

    /**
     * Runs when a letter is picked: it shows the letter, moves focus to the field after the
     * letter, and posts a task on a Handler of the current thread that shows the keyboard 100 ms
     * later.
     */
    private void applyLetter(PlaqueLetter letter) {
        txtCenterLetter.setText(letter.getLetter());
        findViewById(txtCenterLetter.getNextFocusDownId()).requestFocus();
        new Handler().postDelayed(SekehUtils.KeyboardUtils.createShowKeyboardTask(findViewById(txtCenterLetter.getNextFocusDownId())), 100);
    }

    /**
     * The dialog is created on first use and reused afterwards, with only its title and message
     * replaced.
     */
    private void showGuide(String title, @StringRes int message) {
        if (messageDialog == null)
            messageDialog = new MessageDialog(this);
        messageDialog.setDialogTitle(title);
        messageDialog.setMessage(getString(message));
        messageDialog.showSnackBar();
    }

    /**
     * For example, left 12, the letter with code 02, right 345 and country 67 give 120234567, nine
     * characters; with no matching letter the code part is empty and the result is 1234567.
     */
    @Override
    public String getPlaque() {
        return String.format("%s%s%s%s",
                edtLeftNumber.getText().toString(),
                PlaqueLetter.codeFromLetter(txtCenterLetter.getText().toString()),
                edtRightNumber.getText().toString(),
                edtCountryCode.getText().toString()
        );
    }

    public String getMotorNumber() {
        return edtMotorNumber.getText().toString();
    }

    public String getNationalCode() {
        return edtNationalCode.getText().toString();
    }

    public String getVin() {
        return edtVin.getText().toString();
    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    @Override
    public void startActivityForResult2(Class toStartClass, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, toStartClass);
        intent.putExtras(bundle);

        this.requestCode = requestCode;
        resultLauncher.launch(intent);
    }

    @Override
    public void setPlaques(List<PlaqueLetter> items) {
        new ListPickerBottomSheetDialog<PlaqueLetter>()
                .setItems(items)
                .setListener(item -> applyLetter(item))
                .show(getSupportFragmentManager(), "حرف میانی");
    }

    /**
     * Expects at least nine characters laid out the way getPlaque builds them: 120234567 splits
     * into 12, 02 (shown as its letter), 345 and 67. A shorter string makes substring throw.
     */
    @Override
    public void setSelectedCode(String code) throws IllegalStateException {
        edtLeftNumber.setText(code.substring(0, 2));
        txtCenterLetter.setText(PlaqueLetter.letterFromCode(code.substring(2, 4)));
        edtRightNumber.setText(code.substring(4, 7));
        edtCountryCode.setText(code.substring(7, 9));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yearly_inquiry);
        // Views are bound before the presenter is built because its constructor calls setTitle,
        // which writes to txtTitle.
        ButterKnife.bind(this);

        waitDialog = new LoadingDialog(this);
        presenter = new YearlyInquiryPresenter(this);

        // When a field's next-focus target is a plain TextView such as txtCenterLetter, the next
        // action clicks it, which opens the letter picker.
        edtLeftNumber.setOnEditorActionListener(editorActionListener);
        edtRightNumber.setOnEditorActionListener(editorActionListener);
        edtCountryCode.setOnEditorActionListener(editorActionListener);
        txtCenterLetter.setOnEditorActionListener(editorActionListener);
    }

    @OnClick({R.id.txtCenterLetter, R.id.btn_back, R.id.btnNext, R.id.btn_faq, R.id.btnVinFavortie, R.id.btnPlaqueFavorite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_faq:
                showGuide("راهنمای " + txtTitle.getText(), R.string.label_guide_vin);
                break;
            case R.id.txtCenterLetter:
                // In this presenter, onDismiss hands the letter table to setPlaques, which opens
                // the picker.
                presenter.onDismiss();
                break;
            case R.id.btnPlaqueFavorite:
            // Both favorite buttons open the same vehicle favorites list.
            case R.id.btnVinFavortie:
                presenter.onMostUsedSelected(MostUsedType.VEHICLE);
                break;
            case R.id.btnNext:
                // All validation happens in the presenter; the raw field text is passed as is.
                presenter.onPaymentDetails(getNationalCode(), getVin(), getPlaque(), getMotorNumber());
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel error, Runnable retryCall) {
        SekehUtils.showErrorDialog(this, error, getSupportFragmentManager(), false, retryCall);
    }

    @Override
    public void showMsg(int msgId, SnackMessageType type) {
        showMsg(getString(msgId), type);
    }

    @Override
    public void showMsg(String message, SnackMessageType type) {
        new BpSmartSnackBar(this).show(message, type);
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }

    /**
     * A null bundle is skipped, so the screen starts with no extras.
     */
    @Override
    public void startActivity(Class toStartClass, Bundle bundle) {
        Intent intent = new Intent(this, toStartClass);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showSubtitle(String subtitle) {
        // The presenter sends a favorite's VIN here, so it lands in the VIN field.
        edtVin.setText(subtitle);
    }

    /**
     * Starts an implicit intent for the given action and MIME type through the same launcher,
     * keeping requestCode for the result.
     */
    @Override
    public void showDialog(String action, int requestCode, String type) {
        this.requestCode = requestCode;
        resultLauncher.launch(new Intent(action).setType(type));
    }
}
