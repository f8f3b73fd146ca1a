/*
 * Activity for the merchant fire-insurance step that collects a national code, birth date and
 * postal code and hands them to a presenter built from the intent extras. Button clicks are routed
 * by view id to the presenter, which in turn drives this screen through the view methods below:
 * title, wait dialog, snack messages, error dialogs, date picker and launching other activities
 * with or without a result. The birth date is read back from the text that showBirthDate placed in
 * txtBirthDate.
 */
package com.gallaren.sekeh.activities.insurance.fire.merchant.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.insurance.fire.model.FireInsuranceInfo;
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.merchant.Terminal;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.JalaliDate;

import app.ui.LoadingDialog;
import app.insurance.FireInsuranceHistoryView;
import app.insurance.FireInsurancePresenter;
import app.insurance.FireInsuranceView;
import base.ActivityCleaner;
import listener.ItemClickListener;
import app.charity.extras.RequestParams;

import com.gallaren.sekeh.model.ExceptionModel;
public class FireInsuranceMerchantInfoActivity extends AppCompatActivity implements FireInsuranceHistoryView {

    /**
     * Created in onCreate and shared by showWait and dismissWait.
     */
    private LoadingDialog progressDialog;
    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.edtNationalCode)
    EditText edtNationalCode;
    @BindView(R.id.txtBirthDate)
    TextView txtBirthDate;
    @BindView(R.id.edtPostalCode)
    EditText edtPostalCode;
    /**
     * Typed as the view-side interface; the concrete app.insurance presenter is created in
     * onCreate.
     */
    private FireInsuranceView presenter;

    public String getNationalCode() {
        return edtNationalCode.getText().toString();
    }

    public String getBirthDate() {
        return txtBirthDate.getText().toString();
    }

    public String getPostalCode() {
        return edtPostalCode.getText().toString();
    }

    @Override
    public void showNationalCode(String code) {
        edtNationalCode.setText(code);
    }

    @Override
    public void showBirthDate(String date) {
        txtBirthDate.setText(date);
    }

    @Override
    public void showConfirmation(String min, String initial, ItemClickListener listener) {
        hideConfirmation();
        new DatePickerBottomSheetDialog()
                .setCurrentDate(initial)
                .setRange(min, new JalaliDate().toIranianString())
                .setButtonText("بعدی")
                .setListener(listener)
                .show(getSupportFragmentManager(), "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views
        // inside it.
        setContentView(R.layout.activity_fire_insurance_merchant_info);
        ButterKnife.bind(this);
        // The dialog and the bound views exist before the presenter is created, so view calls made
        // from then on have their targets.
        progressDialog = new LoadingDialog(this);
        // Three intent extras feed the presenter: the title string, the request data cast to
        // FireInsuranceInfo and the terminal cast to Terminal. A value of another type under
        // either of the last two keys throws ClassCastException.
        presenter = new FireInsurancePresenter(this, getIntent().getStringExtra("title"), (FireInsuranceInfo) getIntent().getSerializableExtra(RequestParams.ParamKey.REQUESTDATA.name()),
                (Terminal) getIntent().getSerializableExtra("terminal"));
    }

    @Override
    protected void onDestroy() {
        // ActivityCleaner.dispose() runs before super.onDestroy().
        ActivityCleaner.dispose();
        super.onDestroy();
    }

    @OnClick({R.id.txtBirthDate, R.id.btn_back, R.id.btnNext, R.id.btn_profile})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.txtBirthDate:
                presenter.onNeedBirthDate();
                break;
            case R.id.btnNext:
                presenter.onSubmit(getNationalCode(), getBirthDate(), getPostalCode());
                break;
            case R.id.btn_profile:
                // A new AppStorage is created with this activity as context on every tap.
                presenter.showProfile(new AppStorage(this));
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    public void hideConfirmation() {
        // Only hides the soft keyboard for the focused view; no dialog is dismissed here.
        SekehUtils.KeyboardUtils.hideKeyboard(getCurrentFocus());
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showMsg(int msg, SnackMessageType type) {
        // msg is a string resource id, resolved with getString before the snack bar shows it.
        new BpSmartSnackBar(this)
                .show(getString(msg), type);
    }

    @Override
    public void startActivity(Class cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle simply starts the target with no extras.
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showError(ExceptionModel error, Runnable retry) {
        SekehUtils.showErrorDialog(this, error, getSupportFragmentManager(), false, retry);
    }

    @Override
    public void dismissWait() {
        progressDialog.dismiss();
    }

    @Override
    public void showWait() {
        progressDialog.show();
    }

    @Override
    public void showMsg(String message, SnackMessageType type) {
        new BpSmartSnackBar(this).show(message, type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Launches an implicit intent by action, filtered to the given MIME type, with the result
        // returned under requestCode.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivityForResult2(Class target, int requestCode, Bundle extras) {
        // Same as startActivity with extras, but the launched screen's result comes back under
        // requestCode.
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }
}
