/*
 * Collects a fire-insurance quote form: building area, construction value, furniture value, nine
 * coverage switches, and two picker fields that are shown only while switch8 or switch9 is on.
 * onCreate binds the views and wires the listeners. The show* methods open bottom-sheet pickers
 * that write the chosen label into the tapped field. onViewClicked validates the form, builds
 * FireCommandParams inside an InsuranceGetServiceRequestModel, and passes it to
 * requestCompanyServices. That method posts the request and shows a loading dialog, then warns
 * when no service comes back, offers a retry on failure, or opens ListFireInsuranceActivity with
 * the returned company list.
 */
package com.gallaren.sekeh.activities.insurance;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.SimpleCurrency;
import com.gallaren.sekeh.model.generals.SimpleData;
import com.gallaren.sekeh.model.generals.SimpleString;
import com.gallaren.sekeh.model.insurance.FireCommandParams;
import com.gallaren.sekeh.model.insurance.FireInsuranceGetServiceResponse;
import com.gallaren.sekeh.model.insurance.InsuranceGetServiceRequestModel;
import com.gallaren.sekeh.model.insurance.InsuranceInfoFireModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.ThousandSeparatorWatcher;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;

import app.ui.MessageDialog;
import app.ui.LoadingDialog;

import app.validation.ValidationException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import androidx.browser.customtabs.CustomTabsIntent;

import network.ApiCaller;
import network.ServiceEndpoint;

import app.charity.extras.RequestParams.ParamKey;

import app.callback3.ApiCallback;

import app.validation.NonEmptyValidator;

/**
 * The three option lists below are created on the first opening of their picker and reused on
 * later openings, so the labels stay identical to the ones getBuildingTypeCode matches.
 */
@Deprecated
public class FireInsuranceActivity extends AppCompatActivity {


    /**
     * Containers whose visibility follows switch8 and switch9. The picker fields inside them are
     * validated only while the matching switch is checked.
     */
    @BindView(R.id.layoutDistance)
    View layoutDistance;

    @BindView(R.id.layoutBuildingType)
    View layoutBuildingType;




    @BindView(R.id.edtArea)
    EditText txtArea;

    /**
     * Filled by the worth-making picker with SimpleCurrency text, which is why onViewClicked runs
     * it through cleanCurrency before parsing.
     */
    @BindView(R.id.spnWorthMaking)
    EditText txtWorthMaking;

    /**
     * Typed by the user with a ThousandSeparatorWatcher attached, so the text carries commas that
     * must be stripped before parsing.
     */
    @BindView(R.id.edtLuggageValue)
    EditText txtLuggageValue;

    @BindView(R.id.spnDistance)
    EditText spnDistance;

    @BindView(R.id.spnBuildingType)
    EditText spnBuildingType;

    /**
     * switch1 to switch9 map, in order, to the nine boolean coverage flags set in onViewClicked.
     */
    @BindView(R.id.switch1)
    SwitchCompat switch1;

    @BindView(R.id.switch2)
    SwitchCompat switch2;

    @BindView(R.id.switch3)
    SwitchCompat switch3;

    @BindView(R.id.switch4)
    SwitchCompat switch4;

    @BindView(R.id.switch5)
    SwitchCompat switch5;

    @BindView(R.id.switch6)
    SwitchCompat switch6;

    @BindView(R.id.switch7)
    SwitchCompat switch7;

    @BindView(R.id.switch8)
    SwitchCompat switch8;

    @BindView(R.id.switch9)
    SwitchCompat switch9;




    @BindView(R.id.main_title)
    TextView txtTitle;


    @BindView(R.id.scroll)
    ScrollView scroll;

    @BindView(R.id.btn_faq)
    ImageButton btnFaq;

    /**
     * Created in onCreate. The API callbacks still check it for null before showing or hiding it.
     */
    private Dialog progressDialog;
    View focusedView = this.getCurrentFocus();
    BpSnackBar snackBar = new BpSnackBar(this);

    List<SimpleString> distanceList;

    List<SimpleString> buildingTypeList;

    List<SimpleCurrency> worthMakingList;


    List<HashMap<String, Object>> hashMapList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen that reports RESULT_OK closes this form as well, so the user lands past
        // the quote flow.
        if (resultCode == RESULT_OK) {
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.gallaren.eskeef.R.layout.activity_fire_insurance);
        ButterKnife.bind(this);

        Window window = this.getWindow();
        // Together with clearing FLAG_TRANSLUCENT_STATUS, this flag is what lets setStatusBarColor
        // take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);


        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));


        progressDialog = new LoadingDialog(this);

        // The screen title is passed in by the caller through the "title" extra. If the extra is
        // missing, the title is blank.
        txtTitle.setText(getIntent().getStringExtra("title"));

        btnFaq.setOnClickListener(this::openGuide);


        // Pressing done in the area field moves straight on to the next field's action.
        txtArea.setOnEditorActionListener(this::onImeNextAction);


        // Checking switch8 or switch9 reveals its extra picker, and unchecking hides it with GONE
        // so it takes no space.
        switch8.setOnCheckedChangeListener((buttonView, isChecked) -> layoutDistance.setVisibility(isChecked ? View.VISIBLE:View.GONE));

        switch9.setOnCheckedChangeListener((buttonView, isChecked) -> layoutBuildingType.setVisibility(isChecked ? View.VISIBLE:View.GONE));


        txtLuggageValue.addTextChangedListener( new ThousandSeparatorWatcher(txtLuggageValue));
    }



    private void openGuide(View view) {
        // Opens the guide page in a Custom Tab tinted with the primary colour. Any exception, for
        // example when no browser can handle the intent, is swallowed, leaving the screen as it
        // was.
        try {
            Uri url = Uri.parse("http://help.example/guide/fire-insurance-guide.html");
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
            builder.setSecondaryToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
            CustomTabsIntent intent = builder.build();
            intent.launchUrl(this, url);
        } catch (Exception e) {

        }

    }

    private boolean onImeNextAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_DONE is handled. It simulates a tap on the view named by
        // nextFocusDownId, which for a picker field opens its list.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            try {
                // If no next view is set, findViewById returns null and the resulting exception is
                // caught, so nothing happens.
                findViewById(v.getNextFocusDownId()).callOnClick();

            } catch (Exception e) {

            }
        }
        // Returning false lets the system run its default handling of the action as well.
        return false;
    }

    private void focusAndShowKeyboard(View editText) {
        // The 150 ms delay lets the focus change made just before this call settle before
        // showSoftInput asks for the keyboard.
        Handler h = new Handler();
        h.postDelayed(() -> showSoftKeyboard(editText), 150);
    }

    private void showSoftKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        Objects.requireNonNull(imm).showSoftInput(v, 0);
    }


    /**
     * The same request object is reused by the retry action, so a retry resends exactly what the
     * user submitted.
     */
    private void requestCompanyServices(InsuranceGetServiceRequestModel com) {
        new ApiCaller<>().getInsuranceService(new ApiCallback() {

            @Override
            public void onStart() {
                if (progressDialog != null) progressDialog.show();
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... args) {
                // The error dialog's retry action calls this method again with the same request.
                // The loading dialog is hidden whether or not the user retries.
                SekehUtils.showErrorDialog(FireInsuranceActivity.this, exceptionModel, getSupportFragmentManager(), false, () -> requestCompanyServices(com));
                if (progressDialog != null) progressDialog.hide();

            }

            @Override
            public void onSuccess(Object result) {
                if (progressDialog != null) progressDialog.hide();
                InsuranceInfoFireModel infoModel = new InsuranceInfoFireModel();

                // The callback delivers an untyped object. Serialising it back to JSON and parsing
                // it again converts it into the typed response.
                FireInsuranceGetServiceResponse response = new Gson().fromJson(new Gson().toJson(result), FireInsuranceGetServiceResponse.class);

                // A null or empty company list shows a warning and stays on this screen instead of
                // opening an empty list.
                if (response.companyService == null || response.companyService.size() == 0) {
                    snackBar.showBpSnackbarWarning(getString(R.string.no_insurance_service));
                } else {
                    // Copied into an ArrayList because Intent.putExtra accepts a Serializable
                    // list. The "code" extra received by this activity is forwarded unchanged to
                    // the list screen.
                    ArrayList<FireInsuranceGetServiceResponse.CompanyService> temlList = new ArrayList<FireInsuranceGetServiceResponse.CompanyService>(response.companyService);
                    Intent intent = new Intent(FireInsuranceActivity.this, ListFireInsuranceActivity.class);

                    intent.putExtra(ParamKey.INSURANCE_INFO.getValue(), infoModel);
                    intent.putExtra(ParamKey.INSURANCE_SERVICE_LIST.getValue(), temlList);
                    intent.putExtra(ParamKey.COMMANDPARAMS.getValue(), com.commandParams);
                    intent.putExtra("code", getIntent().getSerializableExtra("code"));
                    startActivity(intent);
                }
            }
        }, com, ServiceEndpoint.getFireCompanyService.getValue());
    }

    @OnClick({R.id.btn_back, R.id.buttonNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.buttonNext:

                try {
                    // Validators run in this order and the first failure stops the chain. Its
                    // message is shown in the snack bar and no request is built.
                    new NonEmptyValidator("وارد کردن متراژ الزامیست").validate(txtArea.getText().toString());
                    new NonEmptyValidator("وارد کردن ارزش ساخت الزامیست").validate(txtWorthMaking.getText().toString());
                    new NonEmptyValidator("وارد کردن ارزش اثاثیه الزامیست").validate(txtLuggageValue.getText().toString());
                    if (switch8.isChecked()) new NonEmptyValidator("فاصله تا فرودگاه مشخص نشده است").validate(spnDistance.getText().toString());
                    if (switch9.isChecked()) new NonEmptyValidator("نوع سازه مشخص نشده است").validate(spnBuildingType.getText().toString());
                } catch (ValidationException e) {
                    snackBar.showBpSnackbarWarning(e.getMessage());
                    return;
                }

                FireCommandParams fireCommandParams = new FireCommandParams();
                // Validation only checks for non-empty text. Non-numeric text, or area text beyond
                // int range, makes Integer.valueOf throw NumberFormatException, which this method
                // does not catch.
                fireCommandParams.buildingArea = Integer.valueOf(txtArea.getText().toString());
                // cleanCurrency removes the currency formatting that the picker added, so the text
                // can be parsed as an int.
                fireCommandParams.buildingCost = Integer.valueOf(new SimpleCurrency().cleanCurrency(txtWorthMaking.getText().toString()));
                // When switch9 is off, the building-type field may be empty, which
                // getBuildingTypeCode turns into 0.
                fireCommandParams.buildType = getBuildingTypeCode(spnBuildingType.getText().toString());
                // Commas from the separator watcher are removed, so "1,250,000" becomes 1250000L.
                // A long is used here, unlike the int building values.
                fireCommandParams.furnitureCost = Long.valueOf(txtLuggageValue.getText().toString().replace(",", ""));
                // Distance reuses getBuildingTypeCode, which also recognises both distance labels.
                // If switch8 is off and the field is empty, the code is 0.
                fireCommandParams.groundClearance = getBuildingTypeCode(spnDistance.getText().toString());
                fireCommandParams.waterPipeFracture = switch1.isChecked();
                fireCommandParams.storm = switch2.isChecked();
                fireCommandParams.landMeeting = switch3.isChecked();
                fireCommandParams.flood = switch4.isChecked();
                fireCommandParams.snowWasteProduct = switch5.isChecked();
                fireCommandParams.steal = switch6.isChecked();
                fireCommandParams.costClearing = switch7.isChecked();
                fireCommandParams.planeCrash = switch8.isChecked();
                fireCommandParams.earthQuake = switch9.isChecked();

                // The request model is given the params class along with the instance.
                // requestCompanyServices sends both to the fire company-service endpoint.
                InsuranceGetServiceRequestModel com = new InsuranceGetServiceRequestModel(FireCommandParams.class);
                com.commandParams = fireCommandParams;

                requestCompanyServices(com);
                break;
        }
    }

    /**
     * The first label of the distance list and the first label of the building-type list map to 1,
     * and the second label of each maps to 2. Any other text, including an empty field, returns 0.
     */
    private int getBuildingTypeCode(String value) {
        switch (value) {
            case "محدوده فرودگاه":
            case "سازه بتونی یا سازه فلزی":
                return 1;
            case "خارج از محدوده فرودگاه":
            case "آیین نامه 2800":
                return 2;
        }
        return 0;
    }


    //SET_LIST
    private static void setDistanceText(View view, Object distanceObject) {

        // Static helper used as a picker callback: it writes the chosen SimpleString's data into
        // the tapped field.
        TextView txtDistance = (EditText) view;
        txtDistance.setText(((SimpleString) distanceObject).getData());

    }

    private static void setBuildingTypeText(View view, Object buildingObject) {
        TextView txtBuilding = (EditText) view;
        txtBuilding.setText(((SimpleString) buildingObject).getData());
    }

    private void setWorthMakingText(View view, Object buildingObject) {

        TextView txtWorth = (EditText) view;
        txtWorth.setText((CharSequence) ((SimpleData) buildingObject).getData());
        // After a value is chosen, focus moves to the view named by nextFocusDownId and the
        // keyboard is raised for it. If that id resolves to no view, findViewById returns null.
        findViewById(view.getNextFocusDownId()).requestFocus();
        focusAndShowKeyboard(findViewById(view.getNextFocusDownId()));
    }




    //SHOW_LIST

    public void showDistance(View view) {
        // Both items must match the labels in getBuildingTypeCode word for word, or the chosen
        // distance maps to 0.
        if (distanceList == null) {
            distanceList = new ArrayList<>();
            distanceList.add(new SimpleString("محدوده فرودگاه"));
            distanceList.add(new SimpleString("خارج از محدوده فرودگاه"));

        }

        // The picker is typed to SimpleString, and the listener casts the chosen item back to
        // SimpleString in setDistanceText.
        ListPickerBottomSheetDialog dialog = new ListPickerBottomSheetDialog<SimpleString>()
                .setItems(distanceList).setListener(item -> setDistanceText(view, item));
        dialog.show(getSupportFragmentManager(), "");


    }

    public void showBuildingType(View view) {
        if (buildingTypeList == null) {
            buildingTypeList = new ArrayList<>();
            buildingTypeList.add(new SimpleString("سازه بتونی یا سازه فلزی"));
            buildingTypeList.add(new SimpleString("آیین نامه 2800"));

        }

        ListPickerBottomSheetDialog dialog = new ListPickerBottomSheetDialog<SimpleString>()
                .setItems(buildingTypeList).setButtonText("پایان").
                        setListener(item -> setBuildingTypeText(view, item));
        dialog.show(getSupportFragmentManager(), "");
    }

    public void showWorthMaking(View view) {
        if (worthMakingList == null) {
            worthMakingList = new ArrayList<>();
            // Nine fixed construction values. Each is wrapped in SimpleCurrency, whose data is
            // later cast to CharSequence and shown in the field.
            worthMakingList.add(new SimpleCurrency("10000000"));
            worthMakingList.add(new SimpleCurrency("15000000"));
            worthMakingList.add(new SimpleCurrency("20000000"));
            worthMakingList.add(new SimpleCurrency("25000000"));
            worthMakingList.add(new SimpleCurrency("30000000"));
            worthMakingList.add(new SimpleCurrency("35000000"));
            worthMakingList.add(new SimpleCurrency("40000000"));
            worthMakingList.add(new SimpleCurrency("45000000"));
            worthMakingList.add(new SimpleCurrency("50000000"));

        }

        ListPickerBottomSheetDialog dialog = new ListPickerBottomSheetDialog<SimpleCurrency>()
                .setItems(worthMakingList).setListener(item -> setWorthMakingText(view, item));
        dialog.show(getSupportFragmentManager(), "");

    }

    public void showHelp(View view) {
        MessageDialog dialog = new MessageDialog(this);

        dialog.setDialogTitle("راهنمای خدمات بیمه ای");

        // The message is chosen by the help button's id. An id outside btnHelp1 to btnHelp9 leaves
        // the message unset, and the dialog still opens with only its title.
        switch (view.getId()) {
            case R.id.btnHelp1:
                dialog.setMessage(getString(R.string.guide_fire1));
                break;
            case R.id.btnHelp2:
                dialog.setMessage(getString(R.string.guide_fire2));
                break;
            case R.id.btnHelp3:
                dialog.setMessage(getString(R.string.guide_fire3));
                break;
            case R.id.btnHelp4:
                dialog.setMessage(getString(R.string.guide_fire4));
                break;
            case R.id.btnHelp5:
                dialog.setMessage(getString(R.string.guide_fire5));
                break;
            case R.id.btnHelp6:
                dialog.setMessage(getString(R.string.guide_fire6));
                break;
            case R.id.btnHelp7:
                dialog.setMessage(getString(R.string.guide_fire7));

                break;
            case R.id.btnHelp8:
                dialog.setMessage(getString(R.string.guide_fire8));

                break;
            case R.id.btnHelp9:
                dialog.setMessage(getString(R.string.guide_fire9));
                break;
        }

        // The dialog is shown only after its title and message have been set above.
        dialog.showSnackBar();

    }

}
