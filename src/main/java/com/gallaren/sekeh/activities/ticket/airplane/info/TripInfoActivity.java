/*
 * Drives a flight search form that collects origin, destination, departure and return dates,
 * passenger counts and trip type, acting as the view half of a presenter pair. Taps are forwarded
 * to the presenter, which answers by calling the setters below to update the screen. City and date
 * pickers open through a single result launcher: the request id is stored in pendingRequestId just
 * before launch and handed back to the presenter only when the picked screen returns RESULT_OK.
 * The id is saved and restored across recreation so a late result is still routed correctly.
 */
package com.gallaren.sekeh.activities.ticket.airplane.info;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;

import app.airticket.AirTicketActions;
import app.airticket.AirTicketPresenter;
import app.airticket.AirTicketView;
import app.charity.extras.RequestParams;
import app.ui.LoadingDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ticket.airplane.models.FlightScope;
import com.gallaren.sekeh.activities.ticket.airplane.models.TripType;
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;
import com.gallaren.sekeh.model.enumerate.PassengerType;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.material.textfield.TextInputLayout;

import listener.ItemClickListener;

import com.gallaren.sekeh.model.ExceptionModel;
public class TripInfoActivity extends AppCompatActivity implements AirTicketView {

    /**
     * Assigned in onCreate after binding and read by every click handler and the launcher
     * callback, so none of them may run before that assignment.
     */
    AirTicketActions presenter;
    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.txtFromCity)
    TextView txtFromCity;
    @BindView(R.id.txtFromDate)
    TextView txtFromDate;
    @BindView(R.id.txtToCity)
    TextView txtToCity;
    @BindView(R.id.txtToDate)
    TextView txtToDate;
    @BindView(R.id.txtAdultCount)
    TextView txtAdultCount;
    @BindView(R.id.txtChildCount)
    TextView txtChildCount;
    @BindView(R.id.txtInfantCount)
    TextView txtInfantCount;
    @BindView(R.id.btnTwoWay)
    Button btnTwoWay;
    @BindView(R.id.btnOneWay)
    Button btnOneWay;
    @BindView(R.id.txtToDateLayout)
    TextInputLayout txtToDateLayout;
    @BindView(R.id.btn_faq)
    AppCompatImageButton btnFaq;
    Dialog dialog;
    /**
     * Only one picker can be pending: each launch overwrites this id, and the callback passes
     * whatever value it holds when the result arrives.
     */
    private int pendingRequestId;
    /**
     * Created on first use and kept, so showSnackBar can tell whether the support message is
     * already on screen.
     */
    private BpSmartSnackBar snackBar;
    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires; results with any code other than RESULT_OK, such as a cancel,
     * are ignored.
     */
    ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK)
                presenter.onPickerResult(pendingRequestId, result.getData());
        }
    });

    /**
     * ACTION_VIEW with a tel: URI opens the dialer with the number filled in rather than placing
     * the call, so no call permission is involved.
     */
    private void dialSupport() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("tel:02100000000"));
        startActivity(intent);
    }

    private void showSupportSnack() {
        // Shown once from onCreate and again from the FAQ button; its action runs dialSupport.
        showSnackBar(R.string.label_airplane_trip_support, R.string.label_call, this::dialSupport, SnackMessageType.INFORMATION);
    }

    /**
     * Worked case: incChild sets isPlus to true and falls into the decChild call, giving
     * changePassengerCount(true, CHILD), while decChild alone gives (false, CHILD) because isPlus
     * starts false.
     */
    @OnClick({R.id.incAdult, R.id.decAdult, R.id.incChild, R.id.decChild, R.id.incInfant, R.id.decInfant})
    public void onPassengerCountChanged(View v) {
        boolean isPlus = false;
        // each increment case falls through to the matching decrement case
        switch (v.getId()) {
            case R.id.incAdult:
                isPlus = true;
            case R.id.decAdult:
                presenter.changePassengerCount(isPlus, PassengerType.ADULT);
                break;
            case R.id.incChild:
                isPlus = true;
            case R.id.decChild:
                presenter.changePassengerCount(isPlus, PassengerType.CHILD);
                break;
            case R.id.incInfant:
                isPlus = true;
            case R.id.decInfant:
                presenter.changePassengerCount(isPlus, PassengerType.INFANT);
                break;
        }
    }

    /**
     * Only routes the tap; the presenter decides what each pick or search does and reports back
     * through the view methods.
     */
    @OnClick({R.id.txtFromCity, R.id.txtFromDate, R.id.txtToCity, R.id.txtToDate, R.id.btnTwoWay, R.id.btnOneWay, R.id.btn_faq, R.id.btn_back, R.id.buttonNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnTwoWay:
                presenter.setTripType(TripType.TWOWAY);
                break;
            case R.id.btnOneWay:
                presenter.setTripType(TripType.ONEWAY);
                break;
            case R.id.txtFromCity:
                presenter.pickOrigin();
                break;
            case R.id.txtFromDate:
                presenter.pickDepartureDate();
                break;
            case R.id.txtToCity:
                presenter.pickDestination();
                break;
            case R.id.txtToDate:
                presenter.pickReturnDate();
                break;
            case R.id.buttonNext:
                presenter.searchFlights();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_faq:
                showSupportSnack();
                break;
        }
    }

    /**
     * The shown text is the only place the chosen date is kept, so the presenter reads it back
     * from here.
     */
    @Override
    public String getReturnDate() {
        return txtToDate.getText().toString();
    }

    @Override
    public void setReturnDate(String date) {
        txtToDate.setText(date);
    }

    @Override
    public String getDepartureDate() {
        return txtFromDate.getText().toString();
    }

    @Override
    public void setDepartureDate(String date) {
        txtFromDate.setText(date);
    }

    @Override
    public void setOrigin(String s) {
        txtFromCity.setText(s);
    }

    @Override
    public void setDestination(String s) {
        txtToCity.setText(s);
    }

    @Override
    public void setAdultCount(int count) {
        // Fills the passenger_count format with the count and the type's value, for example 2 and
        // the ADULT value; the child and infant setters differ only in type and target field.
        txtAdultCount.setText(String.format(getString(R.string.passenger_count), count, PassengerType.ADULT.getValue()));
    }

    @Override
    public void setChildCount(int count) {
        txtChildCount.setText(String.format(getString(R.string.passenger_count), count, PassengerType.CHILD.getValue()));
    }

    @Override
    public void setInfantCount(int count) {
        txtInfantCount.setText(String.format(getString(R.string.passenger_count), count, PassengerType.INFANT.getValue()));
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    /**
     * Hides the soft keyboard for whichever view currently has focus.
     */
    @Override
    public void hideConfirmation() {
        SekehUtils.KeyboardUtils.hideKeyboard(getCurrentFocus());
    }

    @Override
    public void setInternational(boolean isInternational) {
        // The two-way button is clickable only when the presenter reports an international scope.
        btnTwoWay.setEnabled(isInternational);
    }

    /**
     * Keeps the two trip buttons mutually exclusive in their selected state and shows the return
     * date field only for round trips.
     */
    @Override
    public void setRoundTrip(boolean isRoundTrip) {
        txtToDateLayout.setVisibility(isRoundTrip ? View.VISIBLE : View.GONE);
        btnOneWay.setSelected(!isRoundTrip);
        btnTwoWay.setSelected(isRoundTrip);
    }

    @Override
    public void showMsg(String s, SnackMessageType type) {
        // Builds a fresh snack bar for every message, separate from the shared instance used by
        // showSnackBar.
        new BpSmartSnackBar(this).show(s, type);
    }

    /**
     * Skips showing when the shared snack bar is already added, so repeated FAQ taps do not stack
     * copies.
     */
    public void showSnackBar(int title, int message, Runnable action, SnackMessageType type) {
        if (snackBar == null)
            snackBar = new BpSmartSnackBar(this);

        if (!snackBar.isAdded())
            snackBar.show(getString(title), getString(message), action, type);
    }

    @Override
    public void showConfirmation(String minDate, String date, ItemClickListener listener) {
        // The picker's lower bound comes from the presenter and its upper bound is a fixed
        // literal; the chosen value reaches the presenter through the listener.
        new DatePickerBottomSheetDialog()
                .setCurrentDate(date)
                .setRange(minDate, "1420/12/29")
                .setButtonText("\u0628\u0639\u062f\u06cc")
                .setListener(listener).show(getSupportFragmentManager(), "");
    }

    /**
     * Extras are copied only when a bundle is given, so null starts the screen with none.
     */
    @Override
    public void startActivity(Class c, Bundle i) {
        Intent intent = new Intent(this, c);
        if (i != null) intent.putExtras(i);
        startActivity(intent);
    }

    /**
     * The id must be stored before launch so the shared callback knows which picker answered.
     */
    @Override
    public void startActivityForResult2(Class c, int requestCode, Bundle i) {
        Intent intent = new Intent(this, c);
        if (i != null) intent.putExtras(i);
        pendingRequestId = requestCode;
        activityLauncher.launch(intent);
    }

    /**
     * Order matters: views are bound before they are touched, the presenter is built before
     * callOnClick fires a handler that uses it, and the pending id is restored before any result
     * can arrive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airplane_ticket_info);
        ButterKnife.bind(this);
        btnOneWay.setSelected(true);
        dialog = new LoadingDialog(this);
        if (savedInstanceState != null) {
            pendingRequestId = savedInstanceState.getInt("pendingRequestId");
        }
        // The launching intent must carry a ZONE string naming a FlightScope constant; a missing
        // extra or an unknown name makes valueOf throw and creation fails.
        FlightScope scope = FlightScope.valueOf(getIntent().getStringExtra(RequestParams.ParamKey.ZONE.name()));
        presenter = new AirTicketPresenter(this, scope);
        // Goes through the bound click listener, so onViewClicked sends ONEWAY to the presenter as
        // the starting trip type.
        btnOneWay.callOnClick();
        showSupportSnack();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read back in onCreate.
        outState.putInt("pendingRequestId", pendingRequestId);
    }

    @Override
    public void showError(ExceptionModel error, Runnable retry) {
        SekehUtils.showErrorDialog(this, error, getSupportFragmentManager(), false, retry);
    }

    @Override
    public void dismissWait() {
        dialog.dismiss();
    }

    @Override
    public void showWait() {
        dialog.show();
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        showMsg(getString(messageId), type);
    }

    /**
     * Launches an implicit intent for the given action and MIME type; its result returns through
     * the same callback as the picker screens.
     */
    @Override
    public void showDialog(String action, int requestCode, String type) {
        pendingRequestId = requestCode;
        activityLauncher.launch(new Intent(action).setType(type));
    }
}
