/*
 * Screen where the user enters a vehicle plate as a left number, a letter chosen from a picker, a
 * right number and a region code, then hands it to PlaquePresenter for inquiry. It also opens the
 * favorite vehicles screen for a result and fills the fields from the entry chosen there. Through
 * PlaqueView the presenter drives the title, messages, wait dialog, letter picker and navigation.
 * The keyboard "next" action walks the nextFocusDown chain, focusing editable fields and clicking
 * non-editable ones.
 */
package com.gallaren.sekeh.activities.car.toll.freeway.plaque;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.SekehUtils;

import app.charity.extras.RequestParams;
import app.ui.LoadingDialog;

import java.util.List;
import java.util.Objects;
import androidx.activity.result.contract.ActivityResultContracts;

public class PlaqueActivity extends AppCompatActivity implements PlaqueView {

    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.edtCarType)
    TextView edtCarType;
    @BindView(R.id.edtLeftNumber)
    EditText edtLeftNumber;
    @BindView(R.id.txtCenterLetter)
    TextView txtCenterLetter;
    @BindView(R.id.edtRightNumber)
    EditText edtRightNumber;
    @BindView(R.id.edtCountryCode)
    EditText edtCountryCode;
    /**
     * Set in onCreate and cleared when back is pressed. Clicks rely on it being set.
     */
    PlaqueContract presenter;
    private BpSmartSnackBar snackBar;
    LoadingDialog waitDialog;

    TextView.OnEditorActionListener editorActionListener = this::onEditorAction;
    /**
     * Registered as a field initializer, which meets the rule that registerForActivityResult is
     * called before the activity starts.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPlateResult);


    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the NEXT action is handled. Returning false lets the default handling of the action
        // continue as well.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            // The target is the view named by nextFocusDown. An EditText just takes focus. Any
            // other TextView, such as the letter field, has the keyboard hidden and is clicked,
            // which opens the letter picker through onViewClicked.
            View view = findViewById(textView.getNextFocusDownId());
            if (findViewById(textView.getNextFocusDownId()) instanceof EditText) {
                view.requestFocus();
            } else if (view instanceof TextView) {
                try {
                    SekehUtils.KeyboardUtils.hideKeyboard(textView);
                    view.performClick();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }


    /**
     * Only RESULT_OK is handled. The result intent must be present, or requireNonNull throws, and
     * the favorite is read under the FAVORITEPACKAGE key.
     */
    private void onPlateResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            MostUsedModel model = (MostUsedModel) Objects.requireNonNull(data).getSerializableExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue());
            presenter.fillFromFavorite(model);
        }
    }

    /**
     * Shows the picked letter and moves focus to the field after the letter. The keyboard is shown
     * by a task posted 100 ms later on the main-thread handler.
     */
    private void onLetterSelected(PlaqueLetter plaqueLetter) {
        txtCenterLetter.setText(plaqueLetter.letter);
        findViewById(txtCenterLetter.getNextFocusDownId()).requestFocus();
        new Handler().postDelayed(SekehUtils.KeyboardUtils.createShowKeyboardTask(findViewById(txtCenterLetter.getNextFocusDownId())), 100);
    }

    @Override
    public String getPlaque() {
        // Joins left number, the code of the letter, right number and region code with no
        // separators. With a two-character letter code this is the nine-character form that
        // setSelectedCode splits.
        return String.format("%s%s%s%s", edtLeftNumber.getText().toString(), PlaqueLetter.codeFromLetter(txtCenterLetter.getText().toString()), edtRightNumber.getText().toString(), edtCountryCode.getText().toString());
    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    @Override
    public void startScreenForResult(Class activity, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, activity);
        intent.putExtras(bundle);
        resultLauncher.launch(intent);
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void setPlaques(List<PlaqueLetter> letters) {
        // The picker sends the chosen letter to onLetterSelected.
        new ListPickerBottomSheetDialog<PlaqueLetter>().setItems(letters).setListener(this::onLetterSelected).show(getSupportFragmentManager(), "\u062d\u0631\u0641 \u0645\u06cc\u0627\u0646\u06cc");
    }

    // Code layout: two digits, two-character letter code, three digits, two-digit region code
    @Override
    public void setSelectedCode(String code) throws IllegalStateException {
        // The code must be at least nine characters long, or substring throws. Example:
        // "12ab34567" gives left "12", letter from "ab", right "345" and region "67".
        edtLeftNumber.setText(code.substring(0, 2));
        txtCenterLetter.setText(PlaqueLetter.letterFromCode(code.substring(2, 4)));
        edtRightNumber.setText(code.substring(4, 7));
        edtCountryCode.setText(code.substring(7, 9));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plaque);
        ButterKnife.bind(this);
        // The wait dialog and snack bar are created before the presenter, which receives this
        // activity as its view.
        waitDialog = new LoadingDialog(this);
        snackBar = new BpSmartSnackBar(this);
        getIntent().getStringExtra(RequestParams.ParamKey.SERVICE_VERSION.name());
        presenter = new PlaquePresenter(this);
        // The same listener is set on all five fields, including the non-editable car type and
        // letter fields.
        edtLeftNumber.setOnEditorActionListener(editorActionListener);
        edtRightNumber.setOnEditorActionListener(editorActionListener);
        edtCountryCode.setOnEditorActionListener(editorActionListener);
        txtCenterLetter.setOnEditorActionListener(editorActionListener);
        edtCarType.setOnEditorActionListener(editorActionListener);
    }

    @OnClick({R.id.txtCenterLetter, R.id.btnNext, R.id.btnFavorites, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back clears the presenter and finishes. The other cases delegate to the presenter
            // and need it set.
            case R.id.btn_back:
                presenter = null;
                finish();
                break;
            case R.id.btnFavorites:
                presenter.openFavoriteVehicles();
                break;
            case R.id.btnNext:
                presenter.requestPlaqueInquiry(getPlaque());
                break;
            case R.id.txtCenterLetter:
                presenter.showLetterPicker();
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showMsg(String title, SnackMessageType type) {
        snackBar.show(title, type);
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }
}
