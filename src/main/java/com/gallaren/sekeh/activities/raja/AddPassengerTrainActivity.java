/*
 * Collects one train passenger's details through a two-mode form and hands them back to the caller
 * as a Passenger extra under ParamKey.PASSENGER with RESULT_OK. onCreate binds the views, starts
 * in Iranian mode and fetches the saved most-used list into mostUsedResponse, which later lookups
 * scan by national code. The Next button is driven by step: at 0 it runs the civil-service inquiry
 * to fill the name fields, and at 1 it validates and submits. Submitting either returns at once,
 * when the code is already saved, or first posts the passenger to the most-used endpoint and
 * returns after either outcome. Picking a saved entry through MostUsedActivity fills and locks the
 * fields and moves step to 1.
 */
package com.gallaren.sekeh.activities.raja;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.favorites.MostUsedActivity;
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.model.raja.CivilService;
import com.gallaren.sekeh.model.raja.Passenger;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.ui.LoadingDialog;

import app.validation.NonEmptyValidator;
import app.validation.ValidationException;

import app.callback3.ApiCallback;

import app.charity.extras.RequestParams.ParamKey;

import network.ApiCaller;
import network.ServiceEndpoint;

import app.transaction.TransactionType2;

public class AddPassengerTrainActivity extends androidx.appcompat.app.AppCompatActivity {


    @BindView(R.id.btn_foreign)
    Button btnForeign;
    @BindView(R.id.btn_iranian)
    Button btnIranian;
    @BindView(R.id.edtNationalCode)
    EditText edtNationalCode;
    @BindView(R.id.txtBirthDate)
    EditText txtBirthDate;
    @BindView(R.id.layout_iranian)
    LinearLayout layoutIranian;
    @BindView(R.id.edtPassportNumber)
    EditText edtPassportNumber;
    @BindView(R.id.edtNameNationality)
    EditText edtNameNationality;
    @BindView(R.id.txtBirthDateNationality)
    EditText txtBirthDateNationality;
    @BindView(R.id.layout_foreign)
    LinearLayout layoutForeign;
    @BindView(R.id.buttonNext)
    RelativeLayout buttonNext;
    @BindView(R.id.btnNextTitle)
    TextView btnNextTitle;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtLastName)
    EditText edtLastName;

    @BindView(R.id.layoutBtn)
    ImageButton layoutBtn;
    @BindView(R.id.layoutBtnF)
    View layoutBtnF;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.main_title)
    TextView mainTitle;

    /**
     * Public static reference to the running screen, assigned in onCreate; the lint warning about
     * leaking an activity through a static field is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    public static Activity currentActivity;
    /**
     * Assigned at the start of onCreate, before the views are bound, so code reading it early may
     * see null view fields.
     */
    @SuppressLint("StaticFieldLeak")
    public static AddPassengerTrainActivity instance;


    /**
     * Created near the end of onCreate, just before loadMostUsed runs; loadMostUsed's onStart
     * null-checks it, while the inquiry callbacks use it directly.
     */
    LoadingDialog progressDialog;

    /**
     * Stays null until loadMostUsed succeeds; hasSavedNationalCode treats null as "no saved
     * passengers".
     */
    GenericResponseModel<MostUsedModel> mostUsedResponse;
    /**
     * The passenger last built by buildPassenger, which is the object placed in the result intent.
     */
    private Passenger passenger;
    // 1: Iranian passenger, 2: foreign passenger
    int passengerType = 0;
    BpSnackBar snackBar = new BpSnackBar(this);
    // 0: national code not inquired yet, 1: passenger can be added
    int step = 0;
    /**
     * Set to the RAJA_PAYMENT value just before the picker is launched, so the launcher callback
     * can map it back and choose how to handle the result.
     */
    private int paymentType;

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    androidx.activity.result.ActivityResultLauncher<Intent> mostUsedLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // Only RAJA_PAYMENT is handled, so a result for any other type leaves the form
                    // unchanged.
                    TransactionType2 type = TransactionType2.getByValue(paymentType);
                    switch (type) {
                        case RAJA_PAYMENT: {

                            // The picked entry's value holds a Passenger as JSON, in the same form
                            // saveMostUsedPassenger writes it.
                            String jsonValue = ((MostUsedModel) result.getData().getSerializableExtra(ParamKey.FAVORITEPACKAGE.getValue())).value;
                            Passenger passenger = new Gson().fromJson(jsonValue, Passenger.class);

                            // The current mode decides which layout receives the data; the fields
                            // are disabled so the picked data is submitted unchanged.
                            if (passengerType == 1) {
                                edtName.setVisibility(View.VISIBLE);
                                edtLastName.setVisibility(View.VISIBLE);
                                edtName.setText(passenger.getName());
                                edtLastName.setText(passenger.getLast());
                                edtNationalCode.setText(passenger.getNationalCode());
                                txtBirthDate.setText(passenger.getBirthDate());
                                edtName.setEnabled(false);
                                edtLastName.setEnabled(false);
                                edtNationalCode.setEnabled(false);
                                txtBirthDate.setEnabled(false);
                            }
                            if (passengerType == 2) {
                                edtNameNationality.setText(passenger.getName());
                                // The passport field is filled with the saved code.
                                edtPassportNumber.setText(passenger.getNationalCode());
                                txtBirthDateNationality.setText(passenger.getBirthDate());
                                edtNameNationality.setEnabled(false);
                                edtPassportNumber.setEnabled(false);
                                txtBirthDateNationality.setEnabled(false);

                            }
                            btnNextTitle.setText(getString(R.string.add_passenger));
                            // Data taken from a saved entry skips the civil-service inquiry, so
                            // the next Next press submits straight away.
                            step = 1;
                            break;
                        }

                    }
                }
            }
    );

    /**
     * Reads the ID from the active mode's field (national code for type 1, passport for type 2)
     * and checks it against the saved list. A match returns the passenger without saving it again;
     * otherwise the passenger is saved first. If the list has not loaded, hasSavedNationalCode
     * returns false, so the passenger goes through the save path.
     */
    private void submitPassenger() {

        boolean passRequest = false;
        if (passengerType == 1
                && hasSavedNationalCode(edtNationalCode.getText().toString())) {
            passRequest = true;
        }
        if (passengerType == 2
                && hasSavedNationalCode(edtPassportNumber.getText().toString())) {
            passRequest = true;
        }

        if (!passRequest) {
            saveMostUsedPassenger();
        } else {
            passenger = buildPassenger(passengerType);
            setResult(Activity.RESULT_OK, new Intent().putExtra(ParamKey.PASSENGER.name(), passenger));
            finish();
        }

    }

    /**
     * The entry title is name, a space, then last name; a foreign passenger's last name is "", so
     * the title is the name followed by a trailing space. The passenger is stored as JSON in the
     * entry value.
     */
    private void saveMostUsedPassenger() {
        GenericRequestModel req = new GenericRequestModel();
        passenger = buildPassenger(passengerType);
        req.commandParams = new MostUsedModel(
                passenger.getName() + " " + passenger.getLast(),
                MostUsedType.PASSENGER,
                new Gson().toJson(
                        passenger));
        new ApiCaller<>().sendKeyedRequest(new ApiCallback() {
            @Override
            public void onStart() {
            }

            // Success and failure return the same result, so a failed save never blocks adding the
            // passenger.
            @Override
            public void onSuccess(Object result) {
                setResult(Activity.RESULT_OK, new Intent().putExtra(ParamKey.PASSENGER.name(), passenger));
                finish();
            }

            @Override
            public void onFailed(ExceptionModel model, Object... args) {
                setResult(Activity.RESULT_OK, new Intent().putExtra(ParamKey.PASSENGER.name(), passenger));
                finish();
            }
        }, req, ServiceEndpoint.addMostUsageValue.getValue());

    }

    /**
     * Both fields must be non-empty; the first empty one raises a warning snackbar and the method
     * returns with step still 0, so the next press retries the inquiry.
     */
    private void inquireCivilService() {
        try {

            new NonEmptyValidator(getString(R.string.enter_nationalCode))
                    .validate(edtNationalCode.getText().toString());
            new NonEmptyValidator(getString(R.string.enter_birthdate))
                    .validate(txtBirthDate.getText().toString());

        } catch (ValidationException e) {
            new BpSnackBar(AddPassengerTrainActivity.this).showBpSnackbarWarning(e.getMessage());
            return;
        }

        CivilService request = new CivilService(edtNationalCode.getText().toString(),
                txtBirthDate.getText().toString());

        new ApiCaller<>().getCivilService(new ApiCallback<CivilService.CivilServiceResponse>() {

            @Override
            public void onStart() {
                // step moves to 1 when the request starts, so after any outcome the next Next
                // press submits instead of inquiring again.
                step = 1;
                progressDialog.show();
            }

            @Override
            public void onSuccess(CivilService.CivilServiceResponse result) {
                // Names come from the service and are locked, so the submitted name matches the
                // registry.
                progressDialog.dismiss();
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(result.name);
                edtName.setEnabled(false);
                edtLastName.setVisibility(View.VISIBLE);
                edtLastName.setText(result.family);
                edtLastName.setEnabled(false);
                btnNextTitle.setText(getString(R.string.add_passenger));
            }

            @Override
            public void onFailed(ExceptionModel model, Object... args) {
                // On failure the name fields are shown and unlocked for manual entry before the
                // saved list is checked.
                progressDialog.dismiss();
                edtName.setVisibility(View.VISIBLE);
                edtName.setEnabled(true);
                edtLastName.setVisibility(View.VISIBLE);
                edtLastName.setEnabled(true);
                btnNextTitle.setText(getString(R.string.add_passenger));
                String nationalCode = "";
                boolean passRequest = false;
                // passRequest can only become true in Iranian mode; in any other mode the error
                // dialog is shown.
                if (passengerType == 1) {
                    passRequest = hasSavedNationalCode(edtNationalCode.getText().toString());
                    nationalCode = edtNationalCode.getText().toString();
                }
                if (passRequest) {
                    // Each saved PASSENGER entry whose code equals the typed one is copied into
                    // the fields, so a later match overwrites an earlier one.
                    for (MostUsedModel savedModel : mostUsedResponse.data) {
                        if (savedModel.getType() == MostUsedType.PASSENGER) {
                            Passenger passenger = new Gson().fromJson(savedModel.value, Passenger.class);
                            if (passenger.getNationalCode().equals(nationalCode)) {
                                if (passengerType == 1) {
                                    edtName.setText(passenger.getName());
                                    edtLastName.setText(passenger.getLast());
                                } else if (passengerType == 2) {
                                    edtNameNationality.setText(passenger.getName());
                                }
                            }
                        }
                    }
                } else {
                    SekehUtils.showErrorDialog(AddPassengerTrainActivity.this, model, getSupportFragmentManager(), false, null);
                }
            }
        }, request.request);

    }

    /**
     * Fetches the saved most-used entries once per screen creation and caches them both in
     * mostUsedResponse and in AppPreferences favorites.
     */
    private void loadMostUsed() {
        GeneralRequestModel req = new GeneralRequestModel();
        new ApiCaller<>().sendKeyedRequest(new ApiCallback() {
            @Override
            public void onStart() {
                if (progressDialog != null)
                    progressDialog.show();
            }

            @Override
            public void onSuccess(Object result) {
                progressDialog.dismiss();
                // The untyped result is serialized and parsed again with a TypeToken to obtain the
                // generic GenericResponseModel<MostUsedModel>.
                mostUsedResponse = new Gson()
                        .fromJson(new Gson().toJson(result), new TypeToken<GenericResponseModel<MostUsedModel>>() {
                        }.getType());
                // The raw JSON of the whole response is stored, not only the passenger entries.
                AppPreferences.setFavorites(AddPassengerTrainActivity.this.getApplicationContext(), new Gson().toJson(result));

            }

            @Override
            public void onFailed(ExceptionModel model, Object... args) {
                progressDialog.dismiss();
            }
        }, req, ServiceEndpoint.getMostUsageValue.getValue());
    }

    /**
     * Reads the active mode's fields into a new Passenger. Alien is true for any type other than
     * 1, so type 0 also reads the foreign fields. For a foreign passenger the passport number goes
     * into the national-code slot and the last name is "", since that mode has one combined name
     * field.
     */
    private Passenger buildPassenger(int passengerType) {
        Passenger passenger = new Passenger();
        passenger.setAlien(!(passengerType == 1));
        passenger.setBirthDate(passengerType == 1 ? txtBirthDate.getText().toString() : txtBirthDateNationality.getText().toString());
        passenger.setNationalCode(passengerType == 1 ? edtNationalCode.getText().toString() : edtPassportNumber.getText().toString());
        passenger.setName(passengerType == 1 ? edtName.getText().toString() : edtNameNationality.getText().toString());
        passenger.setLast(passengerType == 1 ? edtLastName.getText().toString() : "");
        return passenger;
    }

    /**
     * step is reset to 0, so Next runs the civil-service inquiry first.
     */
    private void selectIranianMode() {
        btnForeign.setSelected(false);
        btnIranian.setSelected(true);
        passengerType = 1;
        step = 0;
        btnNextTitle.setText(getString(R.string.inquiry_passenger));
        layoutIranian.setVisibility(View.VISIBLE);
        layoutForeign.setVisibility(View.GONE);
    }

    /**
     * Foreign passengers skip the inquiry, so step goes straight to 1 and the button reads
     * add_passenger.
     */
    public void selectForeignMode() {
        btnForeign.setSelected(true);
        btnIranian.setSelected(false);
        passengerType = 2;
        step = 1;
        btnNextTitle.setText(getString(R.string.add_passenger));
        layoutForeign.setVisibility(View.VISIBLE);
        layoutIranian.setVisibility(View.GONE);
    }

    /**
     * Parses the JSON of every PASSENGER entry on each call and compares codes with exact equals;
     * entries of other types are ignored.
     */
    private boolean hasSavedNationalCode(String nationalCode) {
        if (mostUsedResponse == null) {
            return false;
        }
        for (MostUsedModel model : mostUsedResponse.data) {
            if (model.getType() == MostUsedType.PASSENGER) {
                Passenger passenger = new Gson().fromJson(model.getValue(), Passenger.class);
                if (passenger.getNationalCode().equals(nationalCode)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Both picker methods send identical extras; which fields get filled is decided later in the
     * launcher callback from passengerType.
     */
    private void openMostUsedIranian(View view) {
        Intent intent = new Intent(AddPassengerTrainActivity.this, MostUsedActivity.class);
        intent.putExtra(ParamKey.FAVORITE_TYPE.getValue(), MostUsedType.PASSENGER);
        intent.putExtra(ParamKey.IS_ALIEN.getValue(), MostUsedType.PASSENGER);
        paymentType = TransactionType2.RAJA_PAYMENT.getValue();

        mostUsedLauncher.launch(intent);
    }

    private void openMostUsedForeign(View view) {
        Intent intent = new Intent(AddPassengerTrainActivity.this, MostUsedActivity.class);
        intent.putExtra(ParamKey.FAVORITE_TYPE.getValue(), MostUsedType.PASSENGER);
        intent.putExtra(ParamKey.IS_ALIEN.getValue(), MostUsedType.PASSENGER);
        paymentType = TransactionType2.RAJA_PAYMENT.getValue();

        mostUsedLauncher.launch(intent);
    }

    private void onIranianClick(View view) {
        selectIranianMode();
    }

    private void onForeignClick(View view) {
        selectForeignMode();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * step 0 runs the inquiry; step 1 validates the active mode's fields in order, shows the
     * message of the first empty one and stops, or else submits.
     */
    private void onNextClick(View view) {
        if (step == 0) {
            inquireCivilService();
        } else if (step == 1) {
            try {
                if (passengerType == 1) {
                    new NonEmptyValidator("کد ملی نمی تواند خالی باشد").validate(edtNationalCode.getText().toString());
                    new NonEmptyValidator("نام مسافر نمی تواند خالی باشد").validate(edtName.getText().toString());
                    new NonEmptyValidator("نام مسافر نمی تواند خالی باشد").validate(edtName.getText().toString());
                    new NonEmptyValidator("نام خانوادگی مسافر نمی تواند خالی باشد").validate(edtLastName.getText().toString());
                } else if (passengerType == 2) {
                    new NonEmptyValidator("نام و نام خانوادگی مسافر نمی تواند خالی باشد").validate(edtNameNationality.getText().toString());
                    new NonEmptyValidator("تاریخ تولد نمی تواند خالی باشد").validate(txtBirthDateNationality.getText().toString());
                }
            } catch (ValidationException e) {
                new BpSnackBar(AddPassengerTrainActivity.this).showBpSnackbarWarning(e.getMessage());
                return;
            }
            submitPassenger();
        }
    }

    /**
     * Views are bound before any listener or mode change touches them, and progressDialog exists
     * before loadMostUsed calls its onStart.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_train_passenger);
        // Pan mode moves the window rather than resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        AddPassengerTrainActivity.instance = this;

        ButterKnife.bind(this);
        //Customize Window to show clear status bar
        Window w = getWindow();
        // The system-bar background flag must be set and translucency cleared for
        // setStatusBarColor to take effect.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorStatus));

        btnForeign.setSelected(false);
        btnIranian.setSelected(true);
        layoutBtn.setOnClickListener(view -> openMostUsedIranian(view));
        layoutBtnF.setOnClickListener(view -> openMostUsedForeign(view));
        // Puts the form in its starting state: step 0 and the Iranian layout visible.
        selectIranianMode();

        btnIranian.setOnClickListener(this::onIranianClick);
        btnForeign.setOnClickListener(this::onForeignClick);

        currentActivity = this;
        btnBack.setOnClickListener(v -> onBackClick(v));

        String pageName = getIntent().getStringExtra(ParamKey.PAGE_TITLE.name());
        // The caller may pass a title under PAGE_TITLE; a missing or empty value falls back to
        // add_passenger.
        mainTitle.setText(TextUtils.isEmpty(pageName) ? getString(R.string.add_passenger) : pageName);

        progressDialog = new LoadingDialog(AddPassengerTrainActivity.this);
        buttonNext.setOnClickListener(view -> onNextClick(view));
        loadMostUsed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Opens a date picker limited to a fixed range and writes the picked value into the view
     * passed in, which must be an EditText.
     */
    public void showBirthDateSpinner(View v) {
        new DatePickerBottomSheetDialog(
        ).setRange("1300/01/01", "1420/12/29").setCurrentDate("1363/06/14")
                .setListener(d -> setEditTextValue(v, d)
        ).show(getSupportFragmentManager(), "time picker");
    }

    /**
     * The cast throws ClassCastException if v is not an EditText; the picked value is shown
     * through its toString.
     */
    private static void setEditTextValue(View v, Object value) {
        EditText editText = (EditText) v;
        editText.setText(value.toString());
    }
}
