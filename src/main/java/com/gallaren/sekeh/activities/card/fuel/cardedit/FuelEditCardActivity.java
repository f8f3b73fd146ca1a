/*
 * Screen that collects a national code and a card number and sends them to FuelEditCardPresenter
 * for inquiry. onCreate creates the presenter and calls attach, which calls init to build the wait
 * dialog, snack bar and session. Those objects therefore exist only after attach has run. The card
 * number can be typed or picked from CardsActivity. A picked card is kept in selectedCard, so the
 * presenter can send its full pan when the field shows a masked number. On success, either
 * snack-bar action closes the screen.
 */
package com.gallaren.sekeh.activities.card.fuel.cardedit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.CardsActivity;
import com.gallaren.sekeh.activities.DisposableActivity;
import com.gallaren.sekeh.activities.profile.ProfileActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;

import app.ui.LoadingDialog;

import app.bank.card.CardNumberFormatter;

import java.util.Objects;

import fuel.FuelCardEditPresenter;
import fuel.FuelCardEditView;

public class FuelEditCardActivity extends DisposableActivity implements FuelCardEditView {


    @BindView(R.id.edit_national_code)
    EditText editNationalCode;
    @BindView(R.id.edit_card_number)
    EditText editCardNumber;
    @BindView(R.id.btn_inquiry)
    RelativeLayout btnInquiry;
    @BindView(R.id.main_title)
    TextView mainTitle;

    private FuelCardEditPresenter presenter;
    /**
     * Starts as an empty CardModel and is replaced by the card returned from CardsActivity.
     */
    private CardModel selectedCard;
    private LoadingDialog waitDialog;
    private BpSmartSnackBar snackBar;
    private AppStorage session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_card_edit);
        ButterKnife.bind(this);

        // attach must follow construction here, because it runs init, which the other view
        // callbacks depend on.
        presenter = new FuelEditCardPresenter(this);
        presenter.attach(disposables);
        selectedCard = new CardModel();
        // The formatter inserts spaces between digit groups. The key listener lets Delete clear a
        // masked number.
        editCardNumber.addTextChangedListener(new CardNumberFormatter(' '));
        editCardNumber.setOnKeyListener(this::onCardNumberKey);
    }

    @Override
    public void init() {
        mainTitle.setText(getText(R.string.label_fuel_credit_edit));
        waitDialog = new LoadingDialog(this);
        snackBar = new BpSmartSnackBar(this);
        session = new AppStorage(this);
    }

    @OnClick({R.id.btn_inquiry, R.id.btn_back, R.id.btn_card, R.id.btn_profile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_card:
                // Hides the keyboard before opening the card picker. Request code 1201 is the one
                // onActivityResult accepts.
                InputMethodManager inputMethodManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(inputMethodManager);
                inputMethodManager.hideSoftInputFromWindow(editCardNumber.getWindowToken(), 0);
                Intent intent = new Intent(this, CardsActivity.class);
                intent.putExtra("code", 2);
                intent.putExtra("codeDestinationCard", 1);
                startActivityForResult(intent, 1201);
                break;
            case R.id.btn_inquiry:
                // the field's formatter groups the digits with spaces; the presenter counts 16
                presenter.inquire(editNationalCode.getText().toString(),
                        editCardNumber.getText().toString().replace(" ", ""), selectedCard);
                break;
            case R.id.btn_profile:
                presenter.fillNationalCode(session);
                break;
            default:
                break;
        }
    }


    @Override
    public void showError(ExceptionModel exception, Runnable retry) {
        SekehUtils.showErrorDialog(this, exception, getSupportFragmentManager(), false, retry);
    }

    @Override
    public void showMsg(int msgId, SnackMessageType type) {
        // The presenter sends WARN_RETRY when the profile has no national code; the snack's action
        // opens ProfileActivity.
        if (type == SnackMessageType.WARN_RETRY)
            snackBar.showBpSnackBarWarningRetry(getString(msgId), this::openProfile).show(this.getSupportFragmentManager(), "");
        else snackBar.show(getString(msgId), type);

    }

    @Override
    public void showWait() {
        waitDialog.show();
    }

    @Override
    public void setNationalCode(String nationalCode) {
        editNationalCode.setText(nationalCode);
    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    @Override
    public void showSuccess(String result) {
        new BpSmartSnackBar(this, this::closeAfterSuccess, this::closeOnCancel).show(
                result, SnackMessageType.SUCCESS
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked card arrives as JSON under "card", and dashes are removed from its maskedPan
        // before it fills the field.
        if (resultCode == RESULT_OK && requestCode == 1201) {
            String cardJson = data.getStringExtra("card");
            selectedCard = new Gson().fromJson(cardJson, CardModel.class);
            if (selectedCard != null)
                editCardNumber.setText(selectedCard.maskedPan.replace("-", ""));
        }
    }

    /**
     * Delete on a masked number clears the whole field rather than one character. Returning false
     * leaves the key event unconsumed.
     */
    private boolean onCardNumberKey(View v, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_DEL) && SekehUtils.isMaskedCard(editCardNumber.getText().toString()))
            editCardNumber.setText("");
        return false;
    }

    private void closeOnCancel() {
        finish();
    }

    private void closeAfterSuccess() {
        finish();
    }

    private void openProfile() {
        startActivity(new Intent(this, ProfileActivity.class));
    }
}
