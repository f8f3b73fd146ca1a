/*
 * Collects a passenger reservation form (mobile number, national code, birth date, flight type and
 * location) and passes it to a ReservePresenter, which reports back through the ReserveView
 * methods. One PassengerModel lives for the whole activity and is filled in stages: the pickers
 * write flight type and location into it when chosen, and submit copies the three text fields just
 * before calling submitReserve. The city picker lists the LocationHolder that the presenter
 * delivers through showReserveResult, so it relies on that callback having arrived. Stored profile
 * data can prefill the text fields; when no profile is stored, a snack bar offers to open the
 * profile screen.
 */
package com.gallaren.sekeh.activities.cip.reserve;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.cip.KeyValueData;
import app.databinding.AbstractFormBinding;
import app.location.LocationHolder;
import app.reserve.ReservePresenter;
import app.reserve.ReservePresenterContract;
import app.reserve.ReserveView;
import app.ui.LoadingDialog;
import app.binding.TitleViewModel;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.cip.model.FlightTypeItem;
import com.gallaren.sekeh.activities.cip.model.pages.PassengerModel;
import com.gallaren.sekeh.activities.profile.ProfileActivity;
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.SimpleData;
import com.gallaren.sekeh.model.generals.UserProfileModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.JalaliDate;

import java.util.ArrayList;
import java.util.List;

import listener.ItemClickListener;

/**
 * Serves as the ReserveView for the presenter built in onCreate; the view callbacks use fields
 * that are assigned there, so they assume onCreate has run.
 */
public class CipMainActivity extends AppCompatActivity implements ReserveView {

    AbstractFormBinding binding;
    /**
     * Built in the constructor and passed to every submit, so a second submit also resends the
     * flight type and location chosen for an earlier one.
     */
    private PassengerModel formModel;
    private LoadingDialog waitDialog;
    /**
     * Stays null until the presenter calls showReserveResult, and showCityPicker reads its
     * locations.
     */
    private LocationHolder serviceModel;
    private TitleViewModel viewModel;

    private ReservePresenterContract presenter;
    private BpSmartSnackBar snackBar;

    public CipMainActivity() {
        formModel = new PassengerModel();
    }

    /**
     * Builds a new AppStorage on each tap, so it reads whatever profile is stored at that moment.
     */
    private void onProfileClick(View v) {onProfileLoaded(new AppStorage(CipMainActivity.this));}

    private void onBirthDateClick(View v) {showBirthDatePicker();}

    private void onLocationClick(View v) {showCityPicker();}

    private void onFlightTypeClick(View v) {showTypePicker();}

    /**
     * The emitted value is ignored, so any value posted to the loading state, true or false,
     * closes the screen.
     */
    private void onFinishEvent(Boolean aBoolean) {finish();
    }

    /**
     * Only the three text fields are read here, because the pickers already stored flight type and
     * location. Birth date is taken from the field text, so it works whether the date came from
     * the picker or from the profile prefill.
     */
    private void onSubmitClick(View view) {
        // model set
        formModel.setMobileNumber(binding.firstInput.getText().toString());
        formModel.setNationalCode(binding.secondInput.getText().toString());
        formModel.setBirthDate(binding.amountInput.getText().toString());
        presenter.submitReserve(formModel);


    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    public void showBirthDatePicker() {
        showDatePicker(this::setBirthDateText);
    }

    public void showTypePicker() {
        // The two-item list is rebuilt on every tap, and the choice comes back in onTypeSelected.
        List<FlightTypeItem> list = new ArrayList<>();
        list.add(new FlightTypeItem(FlightTypeItem.FlightType.ARRIVAL));
        list.add(new FlightTypeItem(FlightTypeItem.FlightType.DEPARTURE));

        new ListPickerBottomSheetDialog()
                .setItems(list)
                .setListener((ItemClickListener<SimpleData>) this::onTypeSelected)
                .show(getSupportFragmentManager(), "");
    }

    private void onTypeSelected(SimpleData data) {
        // Any other SimpleData sent to the listener is ignored. The field shows the item's getData
        // text, while the model stores its getId.
        if (data instanceof FlightTypeItem) {
            FlightTypeItem item = (FlightTypeItem) data;
            binding.codeInput.setText(item.getData());
            formModel.setFlightType(item.getId());
        }
    }

    @Override
    public void showReserveResult(LocationHolder model) {
        this.serviceModel = model;
    }

    void showCityPicker() {
        new ListPickerBottomSheetDialog()
                .setItems(serviceModel.getLocations())
                .setListener((ItemClickListener<SimpleData>) this::onCitySelected)
                .show(getSupportFragmentManager(), "");
    }

    private void onCitySelected(SimpleData data) {
        // The field shows only the entry's value, but the model keeps the whole KeyValueData, key
        // included.
        if (data instanceof KeyValueData) {
            KeyValueData item = (KeyValueData) data;
            binding.phoneInput.setText(item.getValue());
            formModel.setLocation(item);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cip_main);
        // The view model is created before it is bound, so layout expressions can see its title
        // and loading state from the first frame.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(TitleViewModel.class);
        binding.setViewModel(viewModel);

        // The wait dialog and snack bar are created before the presenter, so they already exist if
        // the presenter calls back while it is being built.
        waitDialog = new LoadingDialog(this);
        snackBar = new BpSmartSnackBar(this);
        presenter = new ReservePresenter(this, getIntent());

        binding.clearButton.setOnClickListener(this::onProfileClick);
        binding.amountInput.setOnClickListener(this::onBirthDateClick);
        binding.phoneInput.setOnClickListener(this::onLocationClick);
        binding.codeInput.setOnClickListener(this::onFlightTypeClick);
        // Observing with this activity as lifecycle owner stops updates once the activity is
        // destroyed.
        this.viewModel.getLoadingState().observe(this, this::onFinishEvent);
        binding.containerLayout.setOnClickListener(this::onSubmitClick);
    }

    private void setBirthDateText(String s) {
        binding.amountInput.setText(s);
    }

    // Birth date may lie between 100 and 30 years back; the picker opens at 30 years back
    private void showDatePicker(ItemClickListener<String> clickListener) {
        // The dates are built from the current Gregorian year, month and day; with current year Y,
        // min is Y-100 and max is Y-30 on the same month and day.
        JalaliDate begin = new JalaliDate();
        JalaliDate min = new JalaliDate(begin.getGregorianYear() - 100, begin.getGregorianMonth(), begin.getGregorianDay());
        JalaliDate max = new JalaliDate(begin.getGregorianYear() - 30, begin.getGregorianMonth(), begin.getGregorianDay());

        // The allowed range runs from min up to today, and the picker opens on max, 30 years back.
        // The chosen string reaches the given listener.
        new DatePickerBottomSheetDialog()
                .setRange(min.toIranianString(), begin.toIranianString())
                .setCurrentDate(max.toIranianString())
                .setButtonText("\u067e\u0627\u06cc\u0627\u0646")
                .setListener(clickListener)
                .show(getSupportFragmentManager(), "");
    }

    private void openProfile() {
        startActivity(new Intent(this, ProfileActivity.class));
    }

    /**
     * A field is overwritten only when its source is non-null, so missing profile values keep what
     * the user typed. The phone number is normalized to the 09 form before display.
     */
    private void fillProfileFields(UserProfileModel userProfile, String value) {
        if (value != null)
            binding.firstInput.setText(FormatUtils.normalizeMobileTo09(value));
        if (userProfile.birthDate != null)
            binding.amountInput.setText(userProfile.birthDate);
        if (userProfile.nationalCode != null)
            binding.secondInput.setText(userProfile.nationalCode);
    }

    public void onProfileLoaded(AppStorage storage) {
        UserProfileModel userProfile = storage.getUserProfile();

        // A stored profile fills the fields. Otherwise a warning snack bar appears whose retry
        // action runs openProfile.
        if (userProfile != null) {
            fillProfileFields(userProfile, storage.getPhoneNumber());
        } else {
            snackBar.showBpSnackBarWarningRetry(getString(R.string.label_profile_not_set), this::openProfile).show(getSupportFragmentManager(), "");
        }
    }


    @Override
    public void setTitle(String s) {
        viewModel.setTitle(s);
    }

    @Override
    public void showError(ExceptionModel exceptions, Runnable refresh) {
        SekehUtils.showErrorDialog(this, exceptions, getSupportFragmentManager(), false,refresh);
    }

    @Override
    public void showMsg(String msg, SnackMessageType messageType) {
        new BpSmartSnackBar(this).show(msg, messageType);
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }


    @Override
    public void startActivity(Class cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if(bundle!=null){
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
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
