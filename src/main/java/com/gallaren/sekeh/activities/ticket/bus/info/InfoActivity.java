/*
 * Screen where the user picks an origin city, a destination city and a departure date for a bus
 * ticket search. It acts as the view for an InfoPresenter, which receives each click and pushes
 * display text back through the show methods. City choices go out through openActivity, which
 * launches a picker via pickerLauncher. The result callback routes the returned City to the
 * presenter according to pickerRequestCode, which onViewClicked sets before asking the presenter
 * to open a picker. The date is chosen in a bottom-sheet dialog whose listener comes from the
 * presenter.
 */
package com.gallaren.sekeh.activities.ticket.bus.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.City;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.SekehUtils;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.charity.extras.RequestParams;

import app.ui.LoadingDialog;

import businfo.InfoPresenter;
import businfo.InfoPresenterImpl;
import businfo.InfoView;

import listener.ItemClickListener;

public class InfoActivity extends AppCompatActivity implements InfoView {
    @BindView(R.id.txtFromCity)
    TextView txtFromCity;
    @BindView(R.id.txtFromDate)
    TextView txtFromDate;
    @BindView(R.id.txtToCity)
    TextView txtToCity;
    @BindView(R.id.main_title)
    TextView txtTitle;
    private InfoPresenter presenter;
    /**
     * Created once in onCreate; showWait and dismissWait show and hide this same instance.
     */
    private LoadingDialog waitDialog;
    // which city picker is open: 2600 for the origin, 2601 for the destination
    private int pickerRequestCode;

    @Override
    public void showToCity(String city) {
        txtToCity.setText(city);
    }

    @Override
    public void showFromCity(String city) {
        txtFromCity.setText(city);
    }

    /**
     * Reads the value back from the displayed label, so the presenter sees whatever text
     * showFromCity last set.
     */
    public String getFromCity() {
        return txtFromCity.getText().toString();
    }

    public String getToCity() {
        return txtToCity.getText().toString();
    }


    public String getFromDate() {
        return txtFromDate.getText().toString();
    }

    @Override
    public void showFromDate(String date) {
        txtFromDate.setText(date);
    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    @Override
    public void openActivity(Class activity, int requestCode, Bundle extras) {
        Intent intent = new Intent(this, activity);
        if (extras != null) intent.putExtras(extras);
        pickerLauncher.launch(intent);
    }

    @Override
    public void showDatePicker(String minDate, String currentDate, ItemClickListener listener) {
        DatePickerBottomSheetDialog dp = new DatePickerBottomSheetDialog();
        // The range runs from the presenter-supplied minDate to a fixed upper bound. The chosen
        // date reaches the caller only through listener, not through this activity.
        dp.setCurrentDate(currentDate)
                .setRange(minDate, "1420/12/29")
                .setButtonText("پایان")
                .setListener(listener)
                .show(getSupportFragmentManager(), "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_ticket_info);
        ButterKnife.bind(this);
        waitDialog = new LoadingDialog(this);
        // Restores which picker was open. Without this, a recreated activity would hold code 0,
        // and the callback would drop the returned city because neither 2600 nor 2601 matches.
        if (savedInstanceState != null) {
            pickerRequestCode = savedInstanceState.getInt("pickerRequestCode");
        }

        // Built after ButterKnife.bind so the TextViews are assigned before any show call from the
        // presenter can reach them.
        presenter = new InfoPresenterImpl(this, new AppStorage(getApplicationContext()));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("pickerRequestCode", pickerRequestCode);
    }

    @OnClick({R.id.txtFromCity, R.id.txtFromDate, R.id.txtToCity, R.id.btn_back, R.id.buttonNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtFromCity:
                // The code must be stored before the presenter is asked to open a picker, because
                // the result callback reads this field, not anything in the returned intent.
                pickerRequestCode = 2600;
                presenter.onCityClicked(pickerRequestCode);
                break;
            case R.id.txtToCity:
                pickerRequestCode = 2601;
                presenter.onCityClicked(pickerRequestCode);
                break;
            case R.id.txtFromDate:
                presenter.onDateClicked(getFromDate());
                break;
            case R.id.buttonNext:
                // Passes the three label texts exactly as displayed.
                presenter.onNextClicked(getFromCity(), getToCity(), getFromDate());
                break;
            case R.id.btn_back:
                finish();
                break;
        }

    }

    @Override
    public void hideKeyboard() {
        SekehUtils.KeyboardUtils.hideKeyboard(getCurrentFocus());
    }


    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }


    @Override
    public void showError(ExceptionModel e, Runnable runnable) {
        // Delegates to the shared error dialog and hands the presenter's runnable along for the
        // dialog to use.
        SekehUtils.showErrorDialog(this, e, getSupportFragmentManager(), false, runnable);
    }

    @Override
    public void showMsg(int messageRes, SnackMessageType type) {
        // Resolves the resource to text and reuses the String overload, so both paths show the
        // same snackbar.
        showMsg(getString(messageRes), type);
    }

    @Override
    public void showMsg(String message, SnackMessageType type) {
        new BpSmartSnackBar(this).show(message, type);

    }

    @Override
    public void showWait() {
        waitDialog.show();

    }

    @Override
    public void startActivity(Class activity, Bundle extras) {
        Intent intent = new Intent(this, activity);
        if (extras != null) intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * Registered in a field initializer so registration happens during construction, before the
     * activity starts, as the Activity Result API requires. A non-OK result, such as the picker's
     * back button, changes nothing.
     */
    ActivityResultLauncher<Intent> pickerLauncher = registerForActivityResult(
            new StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        // The City arrives serialized under the PICKER_DATA key, the same key
                        // CityPickerActivity writes when a city is chosen.
                        City selectedCity = (City) data.getSerializableExtra(RequestParams.ParamKey.PICKER_DATA.name());
                        // Any code other than 2601 or 2600 leaves both cities unchanged.
                        if (pickerRequestCode == 2601) {
                            presenter.setToCity(selectedCity);
                        } else if (pickerRequestCode == 2600) {
                            presenter.setFromCity(selectedCity);
                        }
                    }
                }
            });

}
