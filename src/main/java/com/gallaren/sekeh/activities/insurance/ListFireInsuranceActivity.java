/*
 * Shows a fire insurance quote and lets the user pick one of the offered company services. The
 * chosen service is then passed on to RecordFireInshuranceActivity. onCreate reads the building
 * data and the service list from the launching Intent. It builds a readable list of the extra
 * coverages by reflecting over the command params' public Boolean fields and translating each
 * field name with coverageLabel. A choice must be made in the adapter before Next works. When the
 * next screen returns RESULT_OK, this screen passes that result on and closes.
 */
package com.gallaren.sekeh.activities.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.InsuranceServiceAdapter;
import com.gallaren.sekeh.custom.ui.decoration.BottomSpaceItemDecoration;
import com.gallaren.sekeh.model.insurance.FireCommandParams;
import com.gallaren.sekeh.model.insurance.FireInsuranceGetServiceResponse;
import com.gallaren.sekeh.model.insurance.InsuranceInfoFireModel;
import com.gallaren.sekeh.model.insurance.InsuranceInfoModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;

import app.charity.extras.RequestParams;

import java.lang.reflect.Field;
import java.util.ArrayList;

@Deprecated
public class ListFireInsuranceActivity extends AppCompatActivity {
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.txtArea)
    TextView txtArea;
    @BindView(R.id.worthMaking)
    TextView txtWorthMaking;
    @BindView(R.id.luggageValue)
    TextView txtLuggageValue;
    @BindView(R.id.txtComplementaryCoverage)
    TextView txtComplementaryCoverage;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ArrayList<FireInsuranceGetServiceResponse.CompanyService> companyServices;
    InsuranceServiceAdapter serviceAdapter;
    /**
     * Static, so it refers to the Next layout of the most recently created instance.
     */
    public static RelativeLayout buttonNextLayout;
    BpSnackBar snackBar = new BpSnackBar(this);

    /**
     * Scales by the horizontal physical dpi divided by 160. For example, at an xdpi of 480, 64 dp
     * becomes 192 px.
     */
    private int dpToPx(int dp) {
        float density = getApplicationContext().getResources().getDisplayMetrics().xdpi;
        return Math.round((float) dp * (density / 160));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unlike the car list, any other result leaves this activity's own result untouched and
        // keeps the user on the list.
        if (resultCode == RESULT_OK) {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_fire_insurance);
        // Must follow setContentView so that the bound ids can be found.
        ButterKnife.bind(this);
        Window window = getWindow();
        // The status bar colour applies only with system-bar drawing enabled and translucent
        // status cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        mainTitle.setText("بیمه آتش سوزی");
        buttonNextLayout = findViewById(R.id.buttonNext);
        buttonNextLayout.setAlpha(0.6f);
        InsuranceInfoFireModel insuranceInfoModel = (InsuranceInfoFireModel) getIntent().getSerializableExtra(RequestParams.ParamKey.INSURANCE_INFO.getValue());
        FireCommandParams commandParams = (FireCommandParams) getIntent().getSerializableExtra(RequestParams.ParamKey.COMMANDPARAMS.getValue());
        // The caller must supply these extras, because the command params are dereferenced below
        // without a null check.
        companyServices = (ArrayList<FireInsuranceGetServiceResponse.CompanyService>) getIntent().getSerializableExtra(RequestParams.ParamKey.INSURANCE_SERVICE_LIST.getValue());
        txtArea.setText(String.format(" %s متر", commandParams.buildingArea));
        txtWorthMaking.setText(String.format(" %s ریال", SekehUtils.formatWithCommas(String.valueOf(commandParams.buildingCost))));
        txtLuggageValue.setText(String.format(" %s ریال", SekehUtils.formatWithCommas(String.valueOf(commandParams.furnitureCost))));
        // Lists the labels of every public Boolean coverage field that is set to true
        StringBuilder txtTempComplementary = new StringBuilder();
        // getFields returns public fields, inherited ones included, in no guaranteed order, so the
        // order of the labels can vary.
        for (Field f : commandParams.getClass().getFields()) {
            try {
                // Only boxed Boolean fields match, not primitive boolean ones. A null Boolean
                // makes toString throw, and the catch below skips that field.
                if (f.getType().getName().equals("java.lang.Boolean")
                        && f.get(commandParams).toString().equals("true")) {
                    // Puts an Arabic comma and a space before each label. A field name that
                    // coverageLabel does not know adds an empty label.
                    txtTempComplementary.append("،").append(" ").append(coverageLabel(f.getName()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (txtTempComplementary.length() > 0) {
            // Removes only the first comma. For example, with steal and flood set, "، سرقت، سیل"
            // becomes " سرقت، سیل", keeping the leading space.
            txtComplementaryCoverage.setText(txtTempComplementary.toString().replaceFirst("،", ""));
        } else
            txtComplementaryCoverage.setText("");
        serviceAdapter = new InsuranceServiceAdapter<>(this, R.layout.row_horizontal_inquery_inshurance, companyServices);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        BottomSpaceItemDecoration decorator = new BottomSpaceItemDecoration(dpToPx(64));
        recyclerView.addItemDecoration(decorator);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(serviceAdapter);
    }

    @OnClick({R.id.btn_back, R.id.buttonNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.buttonNext:
                // A selected position of -1 means nothing has been chosen, so a warning is shown
                // and nothing is launched.
                if (serviceAdapter.getSelectedPosition() == -1) {
                    snackBar.showBpSnackbarWarning("هیچ سرویسی انتخاب نشده است!");
                    break;
                } else {
                    InsuranceInfoModel insuranceInfoModel = (InsuranceInfoFireModel) getIntent().getSerializableExtra(RequestParams.ParamKey.INSURANCE_INFO.getValue());
                    // The selected position indexes the same list that was given to the adapter in
                    // onCreate.
                    FireInsuranceGetServiceResponse.CompanyService serviceData = companyServices.get(serviceAdapter.getSelectedPosition());
                    insuranceInfoModel.setServiceId(serviceData.id);
                    Intent intent = new Intent(this, RecordFireInshuranceActivity.class);
                    intent.putExtra(RequestParams.ParamKey.INSURANCE_INFO.getValue(), insuranceInfoModel);
                    // The key named for the service list carries the single chosen service here.
                    // The command params and the "code" extra are forwarded unchanged.
                    intent.putExtra(RequestParams.ParamKey.INSURANCE_SERVICE_LIST.getValue(), serviceData);
                    intent.putExtra(RequestParams.ParamKey.COMMANDPARAMS.getValue(), getIntent().getSerializableExtra(RequestParams.ParamKey.COMMANDPARAMS.getValue()));
                    intent.putExtra("code", getIntent().getSerializableExtra("code"));
                    startActivityForResult(intent, 0);
                    break;
                }
        }
    }

    /**
     * Maps a command-params field name to its display label, and returns an empty string for any
     * name it does not list.
     */
    private String coverageLabel(String coverage) {
        String farsiCoverage = "";
        switch (coverage) {
            case "snowWasteProduct":
                farsiCoverage = "ضایعات ناشی از برف و باران";
                break;
            case "steal":
                farsiCoverage = "سرقت";
                break;
            case "earthQuake":
                farsiCoverage = "زلزله";
                break;
            case "storm":
                farsiCoverage = "طوفان";
                break;
            case "waterPipeFracture":
                farsiCoverage = "ترکیدگی لوله آب";
                break;
            case "planeCrash":
                farsiCoverage = "سقوط هواپیما";
                break;
            case "flood":
                farsiCoverage = "سیل";
                break;
            case "landMeeting":
                farsiCoverage = "نشست زمین";
                break;
            case "costClearing":
                farsiCoverage = "هزینه پاکسازی";
        }
        return farsiCoverage;
    }
}
