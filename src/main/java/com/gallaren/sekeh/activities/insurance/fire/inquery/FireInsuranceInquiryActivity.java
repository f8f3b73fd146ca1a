/*
 * Lets a merchant choose a terminal for a fire insurance inquiry and acts as the view for a
 * FireInsurancePresenter. onCreate builds the loading dialog and the presenter, passing this
 * activity and the intent's title. The presenter calls back into the view methods here:
 * onTerminalSelected stores the terminal and shows its id, and the next button hands that stored
 * terminal back to the presenter. Navigation, waiting, errors and messages are passed on to
 * Android calls or app helpers.
 */
package com.gallaren.sekeh.activities.insurance.fire.inquery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.merchant.MerchantServiceActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.merchant.Terminal;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;

import app.ui.LoadingDialog;

import app.insurance.fire2.FireInsuranceView;
import app.insurance.fire2.FireInsurancePresenter;
import app.insurance.fire2.TerminalSelectionListener;

public class FireInsuranceInquiryActivity extends MerchantServiceActivity implements FireInsuranceView {

	@BindView(R.id.btn_faq)
	ImageButton btnFaq;

	@BindView(R.id.edtTerminalId)
	TextView edtTerminalId;

	@BindView(R.id.main_title)
	TextView txtTitle;

	/**
	 * Created in onCreate; showWait builds a new one if it is null, while dismissWait expects it
	 * to exist.
	 */
	private LoadingDialog progressDialog2;
	private TerminalSelectionListener presenter;
	/**
	 * Set only by onTerminalSelected; before that it is null, and the next button sends whatever
	 * value is stored.
	 */
	private Terminal terminal;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fire_insurance_inquiry);
		ButterKnife.bind(this);
		progressDialog2 = new LoadingDialog(this);
		// The presenter is held as a TerminalSelectionListener, so this activity only calls
		// onTerminalSelected on it.
		presenter = new FireInsurancePresenter(this, getIntent().getStringExtra("title"));
		btnFaq.setVisibility(View.GONE);
	}

	@Override
	public void onFaqClicked() {
	}

	/**
	 * One handler serves both ids, and the switch on getId chooses between going back and passing
	 * the terminal on.
	 */
	@OnClick({R.id.btn_back, R.id.btnNext})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_back:
				finish();
				break;

			case R.id.btnNext:
				presenter.onTerminalSelected(terminal);
				break;
		}
	}

	@Override
	public void showWait() {
		progressDialog2 = progressDialog2 == null ? new LoadingDialog(this) : progressDialog2;
		if (progressDialog2 != null)
			progressDialog2.show();
	}

	@Override
	public void dismissWait() {
		progressDialog2.dismiss();
	}

	@Override
	public void startActivity(Class clz, Bundle bundle) {
		Intent intent = new Intent(this, clz);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	@Override
	public void setTitle(String title) {
		txtTitle.setText(title);
	}

	@Override
	public void showError(ExceptionModel exceptionModel, Runnable onConfirm) {
		SekehUtils.showErrorDialog(this, exceptionModel, getSupportFragmentManager(), false, onConfirm);
	}

	@Override
	public void showMsg(int message, SnackMessageType type) {
		BpSmartSnackBar bpSnackBar = new BpSmartSnackBar(this);
		bpSnackBar.show(getString(message), type);
	}

	@Override
	public void onTerminalSelected(Terminal terminal) {
		// The text joins the terminal_pos string and the terminal id with " - ", so a label L and
		// id 1234 give "L - 1234".
		edtTerminalId.setText(String.format("%s - %s", getString(R.string.terminal_pos), terminal.terminalId));
		this.terminal = terminal;
	}

    @Override
    public void showMsg(String message, SnackMessageType type) {
        new BpSmartSnackBar(this).show(message, type);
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
