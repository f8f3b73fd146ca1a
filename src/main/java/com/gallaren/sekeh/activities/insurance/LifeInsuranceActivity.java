/*
 * Collects life-insurance inputs (birth date, term, per-period payment, payment method and yearly
 * increase rate) and asks the server for matching company services. A shared text watcher keeps
 * the insurance-amount field equal to the total obligation whenever the term, payment or method
 * changes. Pressing next validates the fields; requestLifeCompanyServices then calls the
 * getLifeCompanyService endpoint while a loading dialog is shown. On success it packs the inputs
 * into an InsuranceInfoLifeModel and opens InqueryLifeInsuranceActivity with the returned
 * services. Bottom-sheet pickers fill the date, method and rate fields and move focus on.
 */
package com.gallaren.sekeh.activities.insurance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.SimpleData;
import com.gallaren.sekeh.model.insurance.InsuranceGetServiceRequestModel;
import com.gallaren.sekeh.model.insurance.InsuranceInfoLifeModel;
import com.gallaren.sekeh.model.insurance.LifeInsuranceGetServiceResponse;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.NumberRangeFilter;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.ThousandSeparatorWatcher;
import com.google.gson.Gson;

import androidx.browser.customtabs.CustomTabsIntent;
import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.transaction.TransactionType2;
import app.ui.LoadingDialog;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import network.ApiCaller;
import network.ServiceEndpoint;

@Deprecated
public class LifeInsuranceActivity extends AppCompatActivity {
	@BindView(R.id.birthDate)
	EditText txtBirthDate;
	@BindView(R.id.termInsurance)
	EditText edtInsuranceTerm;
	@BindView(R.id.paymentMethod)
	EditText spnPaymentMethod;
	@BindView(R.id.averageAmount)
	EditText edtAverageAmount;
	@BindView(R.id.insuranceAmount)
	EditText edtInsuranceAmount;
	@BindView(R.id.increaseRate)
	EditText spnIncreaseRate;
	@BindView(R.id.main_title)
	TextView txtTitle;
	/**
	 * Created at the end of onCreate; all three request callbacks show or hide it.
	 */
	private Dialog loadingDialog;

	/**
	 * On failure, shows an error dialog whose retry action sends the same request object again.
	 * The success path reads the form fields when the response arrives, not when the request is
	 * made, so it forwards the values present at that moment.
	 */
	private void requestLifeCompanyServices(final InsuranceGetServiceRequestModel<CommandParamsModel> params) {
		ApiCaller<Object> caller = new ApiCaller<>();
		caller.getInsuranceService(new ApiCallback() {
			@Override
			public void onFailed(ExceptionModel exceptionModel, Object... errors) {
				SekehUtils.showErrorDialog(LifeInsuranceActivity.this, exceptionModel,
						getSupportFragmentManager(), false,
						() -> retry(params));
				loadingDialog.hide();
			}

			@Override
			public void onStart() {
				loadingDialog.show();
			}

			@Override
			public void onSuccess(Object data) {
				loadingDialog.hide();
				InsuranceInfoLifeModel insuranceInfo = new InsuranceInfoLifeModel();
				// Commas added by ThousandSeparatorWatcher are stripped before parsing. The type
				// id stores the PaymentPeriod constant name so that the next screen can call
				// valueOf on it.
				insuranceInfo.setFirstPayment(Integer.valueOf(edtAverageAmount.getText().toString().replace(",", "")));
				insuranceInfo.setIncreaseOfYear(Integer.valueOf(spnIncreaseRate.getText().toString()));
				insuranceInfo.setTimeOfInsurance(Integer.valueOf(edtInsuranceTerm.getText().toString()));
				insuranceInfo.setTypeOfInsuranceId(PaymentPeriod.getName(spnPaymentMethod.getText().toString()).name());
				insuranceInfo.setBirthDate(txtBirthDate.getText().toString());
				// Turns the untyped response data into a LifeInsuranceGetServiceResponse by
				// writing it to JSON and parsing that JSON back.
				LifeInsuranceGetServiceResponse lifeInsuranceGetServiceResponse = new Gson().fromJson(
						new Gson().toJson(data), LifeInsuranceGetServiceResponse.class);
				ArrayList<LifeInsuranceGetServiceResponse.CompanyService> companyServices = new ArrayList<>(lifeInsuranceGetServiceResponse.companyService);
				Intent activityIntent = new Intent(LifeInsuranceActivity.this, InqueryLifeInsuranceActivity.class);
				activityIntent.putExtra("code", TransactionType2.INSURANCE_PAYMENT.name());
				activityIntent.putExtra(RequestParams.ParamKey.INSURANCE_INFO.getValue(), insuranceInfo);
				activityIntent.putExtra(RequestParams.ParamKey.INSURANCE_SERVICE_LIST.getValue(), companyServices);
				// The tracking code comes from the request model that was sent, not from this
				// activity's intent.
				activityIntent.putExtra(RequestParams.ParamKey.TRACKING_CODE.getValue(), params.commandParams.getTrackingCode());
				activityIntent.putExtra(RequestParams.ParamKey.AMOUNT.getValue()
						, Long.valueOf(edtInsuranceAmount.getText().toString().replace(",", "")));
				activityIntent.putExtra("code", getIntent().getSerializableExtra("code"));
				startActivityForResult(activityIntent, 0);
			}

			private void retry(InsuranceGetServiceRequestModel<CommandParamsModel> params) {
				requestLifeCompanyServices(params);
			}
		}, params, ServiceEndpoint.getLifeCompanyService.getValue());

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			setResult(Activity.RESULT_OK);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_life_insurance);

		Window window = this.getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
		ButterKnife.bind(this);
		txtTitle.setText(getIntent().getStringExtra("title"));
		// Term and average payment get NumberRangeFilter bounds of 1–106 and 1–999999999. Both
		// amount fields are reformatted with commas, which is why later parsing strips ','.
		edtInsuranceTerm.setFilters(new InputFilter[] { new NumberRangeFilter("1", "106") });
		edtAverageAmount.setFilters(new InputFilter[] { new NumberRangeFilter("1", "999999999") });
		edtAverageAmount.addTextChangedListener(new ThousandSeparatorWatcher(edtAverageAmount));
		edtInsuranceAmount.addTextChangedListener(new ThousandSeparatorWatcher(edtInsuranceAmount));
		// One watcher on three fields means a change to any of them recomputes the insurance
		// amount.
		edtInsuranceTerm.addTextChangedListener(amountWatcher);
		edtAverageAmount.addTextChangedListener(amountWatcher);
		spnPaymentMethod.addTextChangedListener(amountWatcher);
		// Done clicks the view below and ignores any exception that click throws. Next moves focus
		// to that view and raises the keyboard after a delay. Returning false leaves the default
		// editor handling in place.
		edtAverageAmount.setOnEditorActionListener((v, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				try {
					findViewById(v.getNextFocusDownId()).callOnClick();
				}
				catch (Exception e) {
				}
			}
			else if (actionId == EditorInfo.IME_ACTION_NEXT) {
				findViewById(v.getNextFocusDownId()).requestFocus();
				showKeyboardDelayed(v);
			}
			return false;
		});
		loadingDialog = new LoadingDialog(this);
	}

	@OnClick({ R.id.buttonNext, R.id.btn_back, R.id.btn_faq })
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_back:
				finish();
				break;
			// Opens the help page in a Custom Tab with toolbars in the primary color; any
			// exception during launch is ignored.
			case R.id.btn_faq:
				try {
					Uri url = Uri.parse("http://help.example/guide/life-insurance-guide.html");
					CustomTabsIntent.Builder customTabsIntent = new CustomTabsIntent.Builder();
					customTabsIntent.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
					customTabsIntent.setSecondaryToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
					customTabsIntent.build().launchUrl(this, url);
				}
				catch (Exception e) {
				}
				break;
			case R.id.buttonNext:
				try {
					// Checks stop at the first empty field, in this order, and show its message.
					// Insurance amount is not checked here; an empty increase rate opens its picker.
					new NonEmptyValidator(getString(R.string.enter_birthdate)).validate(txtBirthDate.getText().toString());
					new NonEmptyValidator(getString(R.string.enter_termInsurance)).validate(edtInsuranceTerm.getText().toString());
					new NonEmptyValidator(getString(R.string.enter_averageAmount)).validate(edtAverageAmount.getText().toString());
					new NonEmptyValidator(getString(R.string.enter_paymentMethod)).validate(spnPaymentMethod.getText().toString());
				}
				catch (ValidationException ex) {
					new BpSnackBar(this).showBpSnackbarWarning(ex.getMessage());
					return;
				}
				if ("".equals(spnIncreaseRate.getText().toString())) {
					showIncreaseRateSpinner(spnIncreaseRate);
					return;
				}
				// A new request model is built on each press; its commandParams later supplies the
				// tracking code passed forward.
				InsuranceGetServiceRequestModel<CommandParamsModel> requestModel = new InsuranceGetServiceRequestModel<>(CommandParamsModel.class);
				requestLifeCompanyServices(requestModel);
		}
	}

	/**
	 * Static and built only on first use, so every instance shares one list.
	 */
	static List<PaymentOption> paymentOptions;

	public void showPaymentSpinner(final View view) {
		if (paymentOptions == null) {
			paymentOptions = new ArrayList<>();
			paymentOptions.add(new PaymentOption("یکجا"));
			paymentOptions.add(new PaymentOption("سالانه"));
			paymentOptions.add(new PaymentOption("شش ماهه"));
			paymentOptions.add(new PaymentOption("سه ماهه"));
			paymentOptions.add(new PaymentOption("ماهانه"));
		}
		ListPickerBottomSheetDialog<PaymentOption> spinner2 = new ListPickerBottomSheetDialog<>();
		spinner2.
				setItems(paymentOptions).
				setListener(data -> applyPaymentSelection(view, data)).
				show(getSupportFragmentManager(), "payment method data");
	}

	/**
	 * Writes the picked title into the field, then focuses the view below and clicks it so that
	 * view's own click handler runs.
	 */
	private void applyPaymentSelection(View view, Object data) {
		((EditText) view).setText((CharSequence) ((SimpleData) data).getData());
		findViewById(view.getNextFocusDownId()).requestFocus();
		findViewById(view.getNextFocusDownId()).callOnClick();
	}

	/**
	 * Titles must match the payment option strings exactly, because getName maps field text back
	 * to a constant by title. TOTAL's multiplier 20 marks the lump-sum case in both amount
	 * calculations.
	 */
	enum PaymentPeriod {
		TOTAL("یکجا", 20),
		TWELVE_MONTH("سالانه", 12),
		SIX_MONTH("شش ماهه", 6),
		THREE_MONYH("سه ماهه", 3),
		ONE_MONTH("ماهانه", 1);
		int multiplier;

		String title;

		PaymentPeriod(String title, int days) {
			this.title = title;
			multiplier = days;
		}

		/**
		 * Linear search by title. It returns null when nothing matches, for example on empty or
		 * edited text.
		 */
		public static PaymentPeriod getName(String title) {
			for (PaymentPeriod code : values()) {
				if (code.getTitle().equals(title)) {
					return code;
				}
			}
			return null;
		}

		public int getMultiplier() {
			return multiplier;
		}

		public String getTitle() {
			return title;
		}
	}

	/**
	 * Static and built once, like paymentOptions; the values are percentages stored as strings.
	 */
	static List<IncreaseRateOption> increaseRateOptions;

	public void showIncreaseRateSpinner(View view) {
		if (increaseRateOptions == null) {
			increaseRateOptions = new ArrayList<>();
			increaseRateOptions.add(new IncreaseRateOption("0"));
			increaseRateOptions.add(new IncreaseRateOption("5"));
			increaseRateOptions.add(new IncreaseRateOption("10"));
			increaseRateOptions.add(new IncreaseRateOption("15"));
			increaseRateOptions.add(new IncreaseRateOption("20"));
		}
		ListPickerBottomSheetDialog<IncreaseRateOption> spinner2 = new ListPickerBottomSheetDialog<>();
		spinner2.
				setItems(increaseRateOptions).
				setButtonText("پایان").
				setListener(data -> applySimpleData(view, data)).
				show(getSupportFragmentManager(), "");
	}

	private static void applySimpleData(View view, Object data) {
		((EditText) view).setText((CharSequence) ((SimpleData) data).getData());
	}

	/**
	 * The picker is limited to the given range and opens at the given date. The picked value's
	 * toString becomes the field text.
	 */
	public void showBirthDateSpinner(View view) {
		new DatePickerBottomSheetDialog().
				setRange("1300/01/01", "1420/12/29").
				setCurrentDate("1363/06/14").
				setListener(data -> applyPickedValue(view, data)).
				show(getSupportFragmentManager(), "time picker");
	}

	/**
	 * After filling the field, moves focus to the view below and raises the keyboard for it.
	 */
	private void applyPickedValue(View view, Object data) {
		((EditText) view).setText(data.toString());
		findViewById(view.getNextFocusDownId()).requestFocus();
		showKeyboardDelayed(findViewById(view.getNextFocusDownId()));
	}

	/**
	 * Posts the keyboard request 150 ms later on the current thread's handler, after the focus
	 * change has been requested.
	 */
	private void showKeyboardDelayed(View targetView) {
		new Handler().
				postDelayed(() -> showKeyboard(targetView), 150);
	}

	private void showKeyboard(View view) {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Throws NullPointerException if no input method service is returned.
		Objects.requireNonNull(inputMethodManager).showSoftInput(view, 0);
	}

	private TextWatcher amountWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// If any input is empty, the amount shows 0 and no parsing happens.
			if ("".equals(edtInsuranceTerm.getText().toString())
					|| "".equals(edtAverageAmount.getText().toString())
					|| "".equals(spnPaymentMethod.getText().toString())) {
				edtInsuranceAmount.setText("0");
				return;
			}
			// Example: term 20, payment 500,000, yearly (12) gives 500,000 × 12 = 6,000,000. Lump
			// sum gives 20 × 500,000 × 12 = 120,000,000. The long arithmetic keeps the products
			// from overflowing int.
			int termOfInsurance = Integer.valueOf(edtInsuranceTerm.getText().toString());
			int priceOftInsurance = Integer.valueOf(edtAverageAmount.getText().toString().replace(",", ""));
			PaymentPeriod paymentPeriod = PaymentPeriod.getName(spnPaymentMethod.getText().toString());
			// Method text that matches no title stops here with a NullPointerException instead of
			// computing an amount.
			Objects.requireNonNull(paymentPeriod);
			int paymentPeriodMultiplier = paymentPeriod.getMultiplier();
			// Multiplier 20 marks the lump-sum (TOTAL) payment period
			if (paymentPeriodMultiplier == 20) {
				edtInsuranceAmount.setText(String.valueOf((long) termOfInsurance * priceOftInsurance * 12));
			}
			else {
				edtInsuranceAmount.setText(String.valueOf((long) priceOftInsurance * paymentPeriodMultiplier));
			}
		}
	};

	/**
	 * A picker item whose getData is both the text shown in the list and the text written into the
	 * field.
	 */
	class PaymentOption extends SimpleData {

		String value;

		PaymentOption(String value) {
			this.value = value;
		}

		@Override
		public String getData() {
			return value;
		}
	}

	/**
	 * A rate picker item; getData is the percentage string that the success path parses with
	 * Integer.valueOf.
	 */
	class IncreaseRateOption extends SimpleData {

		String value;

		IncreaseRateOption(String value) {
			this.value = value;
		}

		@Override
		public String getData() {
			return value;
		}
	}
}
