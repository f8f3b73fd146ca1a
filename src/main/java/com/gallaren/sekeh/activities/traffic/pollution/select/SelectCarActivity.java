/*
 * Lets the user enter a vehicle plate in four parts: a left number, a middle letter picked from a
 * list, a right number and a country code. A PlaquePresenter does the work and calls back through
 * the PlaqueContract methods below. Clicks on the letter, next, favourites and back go to the
 * presenter. The presenter supplies the letter list through setPlaques, fills the fields through
 * setSelectedCode and reads the joined plate through getPlaque. initialize touches the bound
 * views, so it must run after ButterKnife.bind.
 */
package com.gallaren.sekeh.activities.traffic.pollution.select;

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
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.EditorActionFocusListener;
import com.gallaren.sekeh.utils.SekehUtils;

import app.charity.extras.RequestParams;
import app.plaque.PlaqueContract;
import app.plaque.PlaqueListener;
import app.plaque.PlaquePresenter;
import app.ui.LoadingDialog;

import java.util.List;

public class SelectCarActivity extends AppCompatActivity implements PlaqueContract {

    @BindView(R.id.edtLeftNumber)
    EditText edtLeftNumber;
    @BindView(R.id.txtCenterLetter)
    TextView txtCenterLetter;
    @BindView(R.id.edtRightNumber)
    EditText edtRightNumber;
    @BindView(R.id.edtCountryCode)
    EditText edtCountryCode;
    /**
     * One listener instance is shared by all four input views; it is built with this activity when
     * the field is initialized.
     */
    TextView.OnEditorActionListener editorActionListener = new EditorActionFocusListener(this);
    @BindView(R.id.main_title)
    TextView mainTitle;
    private LoadingDialog loadingDialog;
    private BpSmartSnackBar snackBar;
    /**
     * Created in initialize and set to null when back is pressed, just before finish.
     */
    PlaqueListener presenter;

    private void initialize(String serviceVersion) {
        this.loadingDialog = new LoadingDialog(this);
        this.snackBar = new BpSmartSnackBar(this);

        // The service version comes from the launching intent and is null when that extra is
        // absent.
        presenter = new PlaquePresenter(this, serviceVersion);

        edtLeftNumber.setOnEditorActionListener(editorActionListener);
        edtRightNumber.setOnEditorActionListener(editorActionListener);
        edtCountryCode.setOnEditorActionListener(editorActionListener);
        txtCenterLetter.setOnEditorActionListener(editorActionListener);
    }

    /**
     * Shows the picked letter, moves focus to the view set as the letter field's next-focus-down
     * target, then opens the keyboard on that view through a task posted 100 ms later on this
     * thread's Handler.
     */
    private void showSelectedLetter(PlaqueLetter selected) {
        txtCenterLetter.setText(selected.getLetter());
        findViewById(txtCenterLetter.getNextFocusDownId()).requestFocus();

        Handler handler = new Handler();
        handler.postDelayed(SekehUtils.KeyboardUtils.createShowKeyboardTask(findViewById(txtCenterLetter.getNextFocusDownId())), 100);
    }

    @Override
    public String getPlaque() {
        // Joins the four parts with no separator, turning the letter into its code with
        // PlaqueLetter.codeFromLetter; setSelectedCode reads the parts back in the same order.
        return String.format("%s%s%s%s", edtLeftNumber.getText().toString(),
                PlaqueLetter.codeFromLetter(txtCenterLetter.getText().toString()),
                edtRightNumber.getText().toString(), edtCountryCode.getText().toString());
    }

    @Override
    public void startActivity(Class activity, int requestCode, Bundle bundle) {
        // The called screen's answer comes back through onActivityResult, which forwards it to the
        // presenter.
        Intent intent = new Intent(SelectCarActivity.this, activity);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void setPlaques(List<PlaqueLetter> plaqueLetters) {
        // Choosing an item in the bottom sheet calls showSelectedLetter; the Persian string is
        // only the fragment tag.
        new ListPickerBottomSheetDialog<PlaqueLetter>()
                .setItems(plaqueLetters)
                .setListener((selected) -> showSelectedLetter(selected))
                .show(getSupportFragmentManager(), "حرف میانی");
    }

    @Override
    public void setSelectedCode(String plaqueCode) throws IllegalStateException {
        // Splits by fixed offsets and needs at least nine characters, otherwise substring throws:
        // "123456789" gives left "12", the letter for code "34", right "567" and country "89".
        edtLeftNumber.setText(plaqueCode.substring(0, 2));
        txtCenterLetter.setText(PlaqueLetter.letterFromCode(plaqueCode.substring(2, 4)));
        edtRightNumber.setText(plaqueCode.substring(4, 7));
        edtCountryCode.setText(plaqueCode.substring(7, 9));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are not forwarded to the presenter.
        if (resultCode == RESULT_OK)
            presenter.onActivityResult(requestCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car);
        ButterKnife.bind(this);
        // The extra key is the enum constant's name.
        initialize(getIntent().getStringExtra(RequestParams.ParamKey.SERVICE_VERSION.name()));
    }

    @OnClick({R.id.txtCenterLetter, R.id.btn_back, R.id.btnFavorites, R.id.btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                presenter.onNextClicked();
                break;
            case R.id.btn_back:
                presenter = null;
                finish();
                break;
            case R.id.txtCenterLetter:
                presenter.onLoadPlaques();
                break;
            case R.id.btnFavorites:
                presenter.onFavoriteClicked();
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        this.mainTitle.setText(title);
    }

    @Override
    public void showMsg(String msg, SnackMessageType snackMessageType) {
        snackBar.show(msg, snackMessageType);
    }
}
