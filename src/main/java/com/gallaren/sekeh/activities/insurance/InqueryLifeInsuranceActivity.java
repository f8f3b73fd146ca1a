/*
 * Shows a read-only summary of a life-insurance request and lets the user pick one company service
 * from a vertical list before going on. onCreate reads the InsuranceInfoLifeModel and the
 * CompanyService list from the intent extras. It fills the summary text views, recomputes the
 * total obligation and attaches InsuranceServiceAdapter to the list. Pressing next copies the
 * chosen service id into that same model and sends it, with the tracking code, amount and code
 * extras, to RecordInsuranceActivity for a result. An OK result from there is passed back to this
 * screen's caller and closes this screen.
 */
package com.gallaren.sekeh.activities.insurance;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.InsuranceServiceAdapter;
import com.gallaren.sekeh.custom.ui.decoration.BottomSpaceItemDecoration;
import com.gallaren.sekeh.model.insurance.InsuranceInfoLifeModel;
import com.gallaren.sekeh.model.insurance.LifeInsuranceGetServiceResponse;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;

import app.charity.extras.RequestParams;

import java.util.ArrayList;

@Deprecated
public class InqueryLifeInsuranceActivity extends AppCompatActivity {

	@BindView(R.id.horizontalListView)
	RecyclerView recyclerView;
	@BindView(R.id.main_title)
	TextView mainTitle;
	@BindView(R.id.travelobligations)
	TextView travelobligations;
	@BindView(R.id.increaseRate)
	TextView increaseRate;
	@BindView(R.id.averageAmount)
	TextView averageAmount;
	@BindView(R.id.termInsurance)
	TextView termInsurance;
	@BindView(R.id.paymentMethod)
	TextView paymentMethod;
	@BindView(R.id.birthDate)
	TextView txtBirhtday;
	/**
	 * Filled from intent extras in onCreate; onViewClicked later writes the service id into this
	 * model and forwards it.
	 */
	InsuranceInfoLifeModel insuranceInfo;
	/**
	 * Rows of the list, in adapter order, so an adapter position indexes straight into this list.
	 */
	ArrayList<LifeInsuranceGetServiceResponse.CompanyService> companyServices;
	InsuranceServiceAdapter serviceAdapter;
	BpSnackBar snackBar = new BpSnackBar(this);
	public static RelativeLayout nextButtonLayout;

	/**
	 * Multiplies dp by the screen's horizontal dpi over the default density of 160 and rounds the
	 * result. For example, 64 dp at 320 xdpi gives 128 px.
	 */
	private int dpToPx(int dp) {
		DisplayMetrics displayMetrics = getApplicationContext().getResources()
				.getDisplayMetrics();
		return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
	}

	/**
	 * Only an OK result from the next screen is acted on: this screen reports OK to its own caller
	 * and closes, so a finished flow unwinds every screen. Other results leave it open.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			setResult(Activity.RESULT_OK);
			finish();
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inquery_life_insuranc_activity);
		ButterKnife.bind(this);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		Window window = this.getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));

		mainTitle.setText("بیمه عمر");
		nextButtonLayout = (RelativeLayout) findViewById(R.id.buttonNext);
		companyServices = (ArrayList<LifeInsuranceGetServiceResponse.CompanyService>) getIntent()
				.getSerializableExtra(RequestParams.ParamKey.INSURANCE_SERVICE_LIST.getValue());
		insuranceInfo = (InsuranceInfoLifeModel) getIntent()
				.getSerializableExtra(RequestParams.ParamKey.INSURANCE_INFO.getValue());
		txtBirhtday.setText(insuranceInfo.getBirthDate());
		termInsurance.setText(String.format("%s سال", insuranceInfo.getTimeOfInsurance()));
		averageAmount.setText(String.format("%s ریال", SekehUtils.formatWithCommas(insuranceInfo.getFirstPayment().toString())));
		// The stored type id is a PaymentPeriod constant name, because LifeInsuranceActivity
		// stores name(), so valueOf maps it back to the title.
		paymentMethod.setText(LifeInsuranceActivity.PaymentPeriod.valueOf(insuranceInfo.getTypeOfInsuranceId()).getTitle());
		increaseRate.setText(String.format("%s درصد", insuranceInfo.getIncreaseOfYear()));
		int termOfInsurance = insuranceInfo.getTimeOfInsurance();
		int firstPayment = insuranceInfo.getFirstPayment();
		int paymentPeriodMultiplier = LifeInsuranceActivity.PaymentPeriod.valueOf(insuranceInfo.getTypeOfInsuranceId()).getMultiplier();
		// Uses the same rule as LifeInsuranceActivity's amount watcher. Lump sum (multiplier 20)
		// is term × payment × 12, e.g. 10 × 1,000,000 × 12 = 120,000,000. Any other period is
		// payment × multiplier, e.g. quarterly 3 × 1,000,000 = 3,000,000. The long cast keeps the
		// product from overflowing int.
		if (paymentPeriodMultiplier == 20) {
			travelobligations.setText(String.format("%s ریال"
					, SekehUtils.formatWithCommas(
							String.valueOf((long) termOfInsurance * firstPayment * 12))));
		} else {
			travelobligations.setText(String.format("%s ریال"
					, SekehUtils.formatWithCommas(
							String.valueOf((long) firstPayment * paymentPeriodMultiplier))));
		}

		serviceAdapter = new InsuranceServiceAdapter(this, R.layout.row_horizontal_inquery_inshurance, companyServices);
		LinearLayoutManager linearLayoutManager =
				new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
		// 64 dp is converted to pixels before it reaches the decoration.
		BottomSpaceItemDecoration decoration = new BottomSpaceItemDecoration(dpToPx(64));
		// Makes scrolling come to rest aligned on a list item.
		new LinearSnapHelper().attachToRecyclerView(recyclerView);
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.addItemDecoration(decoration);
		recyclerView.setAdapter(serviceAdapter);
	}


	@Override
	protected void onResume() {
		super.onResume();
	}

	@OnClick({ R.id.buttonNext, R.id.btn_back })
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_back:
				setResult(RESULT_CANCELED);
				finish();
				break;

			case R.id.buttonNext:
				// The adapter reports -1 when no row is chosen; in that case only a warning is
				// shown and nothing is forwarded.
				if (serviceAdapter.getSelectedPosition() == -1) {
					snackBar.showBpSnackbarWarning("هیچ سرویسی انتخاب نشده است!");
				}
				else {
					LifeInsuranceGetServiceResponse.CompanyService companyService = companyServices.get(serviceAdapter.getSelectedPosition());
					// The service id is set on the shared model before the model goes into the
					// intent, so the next screen receives it along with the user's inputs.
					insuranceInfo.setServiceId(companyService.getId());
					Intent intent = new Intent(InqueryLifeInsuranceActivity.this, RecordInsuranceActivity.class);
					intent.putExtra(RequestParams.ParamKey.INSURANCE_SERVICE_NAME.getValue(), companyService.getName());
					intent.putExtra(RequestParams.ParamKey.INSURANCE_INFO.getValue(), insuranceInfo);
					intent.putExtra(RequestParams.ParamKey.TRACKING_CODE.getValue()
							, getIntent().getStringExtra(RequestParams.ParamKey.TRACKING_CODE.getValue()));
					// The amount falls back to 0 when the caller supplied no long extra under this
					// key.
					intent.putExtra(RequestParams.ParamKey.AMOUNT.getValue()
							, getIntent().getLongExtra(RequestParams.ParamKey.AMOUNT.getValue(), 0));
					intent.putExtra("code", getIntent().getSerializableExtra("code"));
					// Request code 0; onActivityResult checks only the result code.
					startActivityForResult(intent, 0);
				}

		}
	}
}
