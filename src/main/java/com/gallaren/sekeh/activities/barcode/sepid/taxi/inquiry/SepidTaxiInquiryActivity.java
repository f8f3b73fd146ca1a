/*
 * Shows a taxi's details and lets the passenger adjust the fare before paying. onCreate reads the
 * TaxiResponse, terminal id and barcode type from the intent and builds a TaxiInquiryPresenter.
 * The presenter immediately fills the screen: title, taxi info, one passenger and the base fare.
 * Button clicks go to the presenter: the plus and minus buttons change the passenger count and the
 * fare, and Next starts payment with the digits of the amount field. Each setFare locks the amount
 * field. The desire-amount button unlocks it so a custom amount can be typed.
 */
package com.gallaren.sekeh.activities.barcode.sepid.taxi.inquiry;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.ThousandSeparatorWatcher;
import com.squareup.picasso.Picasso;

import app.charity.extras.RequestParams;
import app.taxi.TaxiResponse;
import taxiinquiry.TaxiPresenter;
import taxiinquiry.TaxiView;

public class SepidTaxiInquiryActivity extends AppCompatActivity implements TaxiView {

    @BindView(R.id.imgDriver)
    ImageView imgDriver;
    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.txtPlaque)
    TextView txtPlaque;
    @BindView(R.id.txtCarInfo)
    TextView txtCarInfo;
    @BindView(R.id.txtRoute)
    TextView txtRoute;
    @BindView(R.id.txtDriverName)
    TextView txtDriverName;
    @BindView(R.id.txtPassengerCount)
    TextView txtPassengerCount;
    @BindView(R.id.edtAmount)
    EditText edtAmount;
    @BindView(R.id.btnDesireAmount)
    Button btnDesireAmount;
    @BindView(R.id.layoutVehicle)
    View layoutVehicle;
    @BindView(R.id.layoutRoute)
    View layoutRoute;

    private TaxiPresenter presenter;

    @Override
    public void setPassengerCount(int passengerCount) {
        txtPassengerCount.setText(String.valueOf(passengerCount));
    }

    public void showKeyboard() {
        SekehUtils.KeyboardUtils.createShowKeyboardTask(getCurrentFocus()).run();
    }

    /**
     * Passes the field text through keepDigitsOnly so the thousand separators added by
     * ThousandSeparatorWatcher do not reach the presenter, which parses this value as a long.
     */
    public String getAmount() {
        return FormatUtils.keepDigitsOnly(edtAmount.getText().toString());
    }

    @Override
    public int getPassengerCount() {
        return Integer.parseInt(txtPassengerCount.getText().toString());
    }

    @Override
    public void setFare(long fare) {
        edtAmount.setText(String.valueOf(fare));
        edtAmount.setEnabled(false);
        btnDesireAmount.setVisibility(View.VISIBLE);
        hideKeyboard();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sepid_taxi_inquiry);
        ButterKnife.bind(this);
        TaxiResponse taxiInfo = (TaxiResponse) getIntent().getSerializableExtra(RequestParams.ParamKey.TAXI_INFO.name());
        String terminalId = getIntent().getStringExtra(RequestParams.ParamKey.TERMINAL_ID.name());
        String barcodeType = getIntent().getStringExtra(RequestParams.ParamKey.BARCODE_TYPE.name());
        // The presenter constructor calls back into the view at once, so ButterKnife.bind above
        // must already have run.
        presenter = new TaxiInquiryPresenter(this, taxiInfo, terminalId, barcodeType);
    }

    @OnClick({R.id.btnDesireAmount, R.id.btnIncCount, R.id.btnDecCount, R.id.btn_back, R.id.buttonNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.buttonNext:
                presenter.startPayment(getAmount());
                break;
            case R.id.btnDesireAmount:
                // Unlocks the field, focuses it, moves the cursor to the end and opens the
                // keyboard. showKeyboard works on the current focus, which requestFocus has just
                // made edtAmount.
                edtAmount.setEnabled(true);
                btnDesireAmount.setVisibility(View.GONE);
                edtAmount.requestFocus();
                edtAmount.setSelection(edtAmount.getText().length());
                showKeyboard();
                break;
            case R.id.btnIncCount:
                presenter.changePassengerCount(1);
                break;
            case R.id.btnDecCount:
                presenter.changePassengerCount(-1);
                break;
        }
    }


    public void hideKeyboard() {
        SekehUtils.KeyboardUtils.hideKeyboard(getCurrentFocus());
    }

    @Override
    public void showTaxiInfo(String no, String carInfo, String route, String driverName, String image) {
        txtPlaque.setText(no);
        txtCarInfo.setText(carInfo);

        // The vehicle and route sections are hidden when their text is empty. The presenter passes
        // "" when the car info is missing.
        layoutVehicle.setVisibility(!TextUtils.isEmpty(carInfo) ? View.VISIBLE : View.GONE);

        txtRoute.setText(route);

        layoutRoute.setVisibility(!TextUtils.isEmpty(route) ? View.VISIBLE : View.GONE);

        txtDriverName.setText(driverName);
        imgDriver.setVisibility(TextUtils.isEmpty(image) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(image)) {
            // The image is loaded only when a URL is present, and with the application context
            // rather than the activity.
            Picasso.with(this.getApplicationContext())
                    .load(image).into(imgDriver);
        }


        // Added here, before the presenter's first setFare, so the initial fare already appears
        // with thousand separators.
        edtAmount.addTextChangedListener(new ThousandSeparatorWatcher(edtAmount));
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void startActivity(Class activity, Bundle data) {
        Intent intent = new Intent(this, activity);
        if (data != null) {
            intent.putExtras(data);
        }
        startActivity(intent);
    }

}
