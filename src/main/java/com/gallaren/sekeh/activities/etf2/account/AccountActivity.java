/*
 * Shows a person's account details from a PaymentResponse passed in the starting intent, lets the
 * user type an amount and accept the terms, and forwards the Next tap to an AccountPresenter. The
 * presenter fills the screen inside its own constructor through setTitle, onConfirm and onReject,
 * so onCreate binds the views before creating it. The response, title and national code come from
 * intent extras keyed by RequestParams names. The Next and terms taps read the extras again from
 * the intent instead of keeping them.
 */
package com.gallaren.sekeh.activities.etf2.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.DisposableActivity;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.ThousandSeparatorWatcher;
import com.gallaren.sekeh.utils.SekehUtils;

import base.ActivityCleaner;
import app.ui.LoadingDialog;

import app.charity.extras.RequestParams;
import etf.PaymentResponse;
import billhistory3.BillHistoryActions;
import billhistory3.BillHistoryCallback;

import android.content.Context;
import com.gallaren.sekeh.model.ExceptionModel;
public class AccountActivity extends DisposableActivity implements BillHistoryActions {
  @BindView(R.id.btn_back)
  ImageButton btnBack;
  @BindView(R.id.main_title)
  TextView txtTitle;
  @BindView(R.id.txtName)
  TextView txtName;
  @BindView(R.id.edit_rial)
  EditText edtAmount;
  @BindView(R.id.txtNationalCode)
  TextView txtNationalCode;
  @BindView(R.id.txtFathersName)
  TextView txtFathersName;
  @BindView(R.id.txtBirthDate)
  TextView txtBirthDate;
  @BindView(R.id.amount_stock)
  TextView txtStockAmount;
  @BindView(R.id.txtRemainAmount)
  TextView txtRemainAmount;
  @BindView(R.id.text_term_conditions)
  TextView textTermConditions;
  @BindView(R.id.radio_terms)
  AppCompatRadioButton rdTerms;
  /**
   * Created in onCreate. It starts the payment screen through this activity's startActivity.
   */
  private BillHistoryCallback presenter;
  private LoadingDialog progressDialog;

  /**
   * Fills the read-only identity fields. The presenter calls it once from its constructor.
   */
  @Override
  public void onConfirm(String name, String nationalCode, String fatherName, String birthDate) {
    txtName.setText(name);
    txtNationalCode.setText(nationalCode);
    txtFathersName.setText(fatherName);
    txtBirthDate.setText(birthDate);
  }

  /**
   * State of the terms radio button, which the presenter checks before starting payment.
   */
  public boolean isTermsChecked() {
    return rdTerms.isChecked();
  }

  /**
   * The field text can contain the separators added by ThousandSeparatorWatcher, so it goes
   * through FormatUtils.keepDigitsOnly before the presenter parses it as a long.
   */
  public String getAmount() {
    return FormatUtils.keepDigitsOnly(edtAmount.getText().toString());
  }

  /**
   * Shows the stock and remaining amounts, which the presenter has already formatted.
   */
  @Override
  public void onReject(String stockAmount, String remainAmount) {
    txtStockAmount.setText(stockAmount);
    txtRemainAmount.setText(remainAmount);
  }

  @SuppressLint("NewApi")
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_etf_account);
    // Pans the window instead of resizing it when the keyboard opens.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    ButterKnife.bind(this);
    progressDialog = new LoadingDialog(this);
    // Adds thousand separators to the amount while the user types. getAmount strips them again
    // before the value is used.
    edtAmount.addTextChangedListener(new ThousandSeparatorWatcher(edtAmount));
    Spannable wordtoSpan = new SpannableString(getString(R.string.term_condition_etf));
    // Characters 11 through 20 of the terms text are drawn red and bold, because end index 21 is
    // exclusive. The string resource must be at least 21 characters long, or setSpan throws.
    wordtoSpan.setSpan(new ForegroundColorSpan(Color.RED), 11, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    wordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), 11, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    // The response extra must be present, because the presenter dereferences it as soon as it is
    // constructed.
    textTermConditions.setText(wordtoSpan);    PaymentResponse paymentResponse = (PaymentResponse) getIntent().getSerializableExtra(RequestParams.ParamKey.RESPONSE.name());
    String route = getIntent().getStringExtra(RequestParams.ParamKey.TITLE.name());
    String nationalCode = getIntent().getStringExtra(RequestParams.ParamKey.NATIONAL_CODE.name());

    // Created after binding because its constructor writes into the bound views.
    presenter = new AccountPresenter(this, paymentResponse, nationalCode, route);
  }

  @Override
  protected void onDestroy() {
    ActivityCleaner.dispose();
    super.onDestroy();
  }

  @OnClick({R.id.btn_back, R.id.text_term_conditions, R.id.btnNext})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_back:
        finish();
        break;
      case R.id.btnNext:
        final PaymentResponse paymentResponse = (PaymentResponse) getIntent().getSerializableExtra(RequestParams.ParamKey.RESPONSE.name());
        String nationalCode = getIntent().getStringExtra(RequestParams.ParamKey.NATIONAL_CODE.name());
        // The presenter validates the amount and the terms flag before any payment starts.
        presenter.onItemAction(getAmount(), isTermsChecked(), paymentResponse, nationalCode);
        break;
      case R.id.text_term_conditions:
        PaymentResponse response = (PaymentResponse) getIntent().getSerializableExtra(RequestParams.ParamKey.RESPONSE.name());
        // Opens the terms URL from the response in a web view titled with the rules label.
        SekehUtils.openWebView(this, response.getTermsUrl(), getString(R.string.label_rules));
        break;
      default:
        break;
    }
  }

  @Override
  public void setTitle(String title) {
    txtTitle.setText(title);
  }

  @Override
  public void showMsg(String msg, SnackMessageType type) {
    new BpSmartSnackBar(this).show(msg, type);
  }

  @Override
  public void startActivity(Class nextActivity, Bundle bundle) {
    Intent intent = new Intent(this, nextActivity);
    if (bundle != null)
      intent.putExtras(bundle);
    startActivity(intent);
  }

    @Override
    public Context getContext() {
        return this;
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
    public void showMsg(int messageId, SnackMessageType type) {
        // Resolves the resource id and reuses the string overload.
        showMsg(getString(messageId), type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivityForResult2(Class target, int requestCode, Bundle extras) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }
}
