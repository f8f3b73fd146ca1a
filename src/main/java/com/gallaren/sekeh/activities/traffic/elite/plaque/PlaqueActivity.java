/*
 * Collects a vehicle plate number and a city on a form and passes every user action to a
 * PlaquePresenter, acting as its PlaqueView. Clicks arrive through onViewClicked and are forwarded
 * to the presenter, which calls back into this activity to show pickers, the wait dialog, messages
 * and errors, or to start the next screen. The presenter reads the form through getPlaque and
 * getCity and writes to it through setPlaque and setCity. Views are bound in onCreate before the
 * presenter is built, because the presenter's constructor already sets the title.
 */
package com.gallaren.sekeh.activities.traffic.elite.plaque;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.PlaqueLetter;
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.EditorActionFocusListener;
import com.gallaren.sekeh.utils.SekehUtils;

import app.keyvalue.KeyValuePair;
import app.ui.LoadingDialog;

import java.util.List;

import contract.PlaquePresenterContract;
import contract.PlaqueView;

public class PlaqueActivity extends AppCompatActivity implements PlaqueView {


    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.txtCity)
    TextView txtCity;
    @BindView(R.id.edtLeftNumber)
    EditText edtLeftNumber;
    @BindView(R.id.txtCenterLetter)
    TextView txtCenterLetter;
    @BindView(R.id.edtRightNumber)
    EditText edtRightNumber;
    @BindView(R.id.edtCountryCode)
    EditText edtCountryCode;
    /**
     * Created once in onCreate; showWait and dismissWait reuse this single dialog.
     */
    Dialog waitDialog;
    /**
     * Created in onCreate with this activity as its view; every bound click and every successful
     * activity result is forwarded to it.
     */
    PlaquePresenterContract presenter;

    private void onCitySelected(KeyValuePair<String, String> city) {
        presenter.onCitySelected(city);
    }

    /**
     * Shows the picked letter, then moves focus to the view named as the letter's next-focus-down
     * target and opens the keyboard for that view.
     */
    private void onLetterSelected(PlaqueLetter letter) {
        txtCenterLetter.setText(letter.getLetter());
        findViewById(txtCenterLetter.getNextFocusDownId()).requestFocus();
        // The keyboard task is posted with a 100 ms delay, so it runs after the focus request
        // above has been handled rather than in the same step.
        new Handler().postDelayed(SekehUtils.KeyboardUtils.createShowKeyboardTask(findViewById(txtCenterLetter.getNextFocusDownId())), 100);
    }

    /**
     * Joins the left digits, the code for the shown letter, the right digits and the region code
     * into one string; setPlaque splits a string in that order back by fixed offsets, so the two
     * methods must change together.
     */
    @Override
    public String getPlaque() {
        return edtLeftNumber.getText().toString()
                + PlaqueLetter.codeFromLetter(txtCenterLetter.getText().toString())
                + edtRightNumber.getText().toString()
                + edtCountryCode.getText().toString();
    }

    @Override
    public String getCity() {
        return txtCity.getText().toString();
    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    /**
     * Starts the given activity with the bundle as extras, under the request id that the presenter
     * later matches in onActivityResult.
     */
    @Override
    public void startActivityForResult3(Class clazz, int REQUEST_ID, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_ID);
    }

    /**
     * A letter picked in this sheet goes to onLetterSelected here, not to the presenter.
     */
    @Override
    public void showLetterPicker(List<PlaqueLetter> letters) {
        new ListPickerBottomSheetDialog<PlaqueLetter>()
                .setItems(letters)
                .setListener(letter -> onLetterSelected(letter))
                .show(getSupportFragmentManager(), "حرف میانی");
    }

    @Override
    public void setPlaque(String plaqueNumber) throws IllegalStateException {
        // Layout: two digits, two-character letter code, three digits, two-digit region code
        edtLeftNumber.setText(plaqueNumber.substring(0, 2));
        // The two characters at offsets 2 and 3 are turned back into the letter shown; any input
        // shorter than 9 characters makes one of these substring calls throw.
        txtCenterLetter.setText(PlaqueLetter.letterFromCode(plaqueNumber.substring(2, 4)));
        edtRightNumber.setText(plaqueNumber.substring(4, 7));
        edtCountryCode.setText(plaqueNumber.substring(7, 9));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results reach the presenter, so a cancelled picker leaves the form as it
        // was.
        if (resultCode == RESULT_OK) {
            presenter.onActivityResult(requestCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_elite);
        // Must run before the presenter is created, because the presenter constructor calls
        // setTitle, which writes to txtTitle.
        ButterKnife.bind(this);

        waitDialog = new LoadingDialog(this);
        presenter = new PlaquePresenter(this);

        // One listener instance is shared by the left-number and region-code fields.
        EditorActionFocusListener listener = new EditorActionFocusListener(this);
        edtLeftNumber.setOnEditorActionListener(listener);
        edtCountryCode.setOnEditorActionListener(listener);
    }

    /**
     * Back closes the screen; each of the other four bound views calls its matching presenter
     * method.
     */
    @OnClick({R.id.txtCity, R.id.txtCenterLetter, R.id.btn_back, R.id.btnFavorites, R.id.btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btnFavorites:
                presenter.onFavoritesClicked();
                break;
            case R.id.txtCity:
                presenter.onCityClicked();
                break;
            case R.id.txtCenterLetter:
                presenter.onLetterClicked();
                break;
            case R.id.btnNext:
                presenter.submit();
                break;
        }
    }

    /**
     * A city picked in this sheet goes to the presenter, which stores the pair and then calls
     * setCity with the pair's value.
     */
    @Override
    public void showCityPicker(List<KeyValuePair<String, String>> cities) {
        new ListPickerBottomSheetDialog<KeyValuePair<String, String>>()
                .setItems(cities)
                .setListener(city -> onCitySelected(city))
                .show(getSupportFragmentManager(), "انتخاب شهر");
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    /**
     * The runnable is handed to the error dialog; the presenter supplies one that repeats the
     * request that failed.
     */
    @Override
    public void showError(ExceptionModel error, Runnable runnable) {
        SekehUtils.showErrorDialog(this, error, getSupportFragmentManager(), false, runnable);
    }

    @Override
    public void showMsg(String message, SnackMessageType warn) {
        new BpSmartSnackBar(this).show(message, warn);
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }

    /**
     * Works like startActivityForResult3, but no result is expected.
     */
    @Override
    public void startActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void setCity(String value) {
        txtCity.setText(value);
    }
}
