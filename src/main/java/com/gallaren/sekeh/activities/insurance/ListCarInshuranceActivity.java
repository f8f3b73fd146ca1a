/*
 * Shows a third-party car insurance quote and a list of company services to choose from. It then
 * passes the chosen service to the step where the insurance is recorded. onCreate reads the car
 * details, the service list and the insurance info from the launching Intent's serializable extras
 * and fills the labels and the list with them. The Next button requires a selection in the
 * adapter. It then starts RecordCarInshuranceActivity for a result, and onActivityResult passes
 * that result back to this activity's own caller.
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
import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.insurance.CarCommandParams;
import com.gallaren.sekeh.model.insurance.CarCompanyService;
import com.gallaren.sekeh.model.insurance.InsuranceInfoCarModel;
import com.gallaren.sekeh.model.insurance.InsuranceInfoModel;
import com.gallaren.sekeh.model.message.BpSnackBar;

import app.charity.extras.RequestParams;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ListCarInshuranceActivity extends AppCompatActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.txtCarType)
    TextView txtCarType;
    @BindView(R.id.txtCarModel)
    TextView txtCarModel;
    @BindView(R.id.txtYearOfConstruction)
    TextView txtYearOfConstruction;
    @BindView(R.id.txtDiscountRate)
    TextView txtDiscountRate;
    @BindView(R.id.txtEndDate)
    TextView txtEndDate;
    @BindView(R.id.txtCarUser)
    TextView txtCarUser;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    List<CarCompanyService> companyServices;
    InsuranceServiceAdapter serviceAdapter;
    /**
     * Static, so it refers to the Next layout of the most recently created instance and can be
     * reached from outside without an activity reference.
     */
    public static RelativeLayout buttonNextLayout;
    /**
     * Created during field initialisation with this activity as its argument, before onCreate
     * runs.
     */
    BpSnackBar snackBar = new BpSnackBar(this);

    /**
     * Scales by the horizontal physical dpi rather than the logical density. For example, with an
     * xdpi of 320, 64 dp becomes round(64 × 2) = 128 px.
     */
    private int dpToPx(int dp) {
        float density = getApplicationContext().getResources().getDisplayMetrics().xdpi;
        return Math.round((float) dp * (density / 160));
    }

    /**
     * Linear search that returns the index of the first element equal to k, or -1 if none matches.
     * k must be non-null because k.equals is called on it.
     */
    private int indexOfString(String[] f, String k) {
        for (int i = 0; i < f.length; i++) {
            if (k.equals(f[i]))
                return i;
        }
        return -1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is forwarded even when it is not RESULT_OK, but this activity closes
        // only on success, so a cancel returns the user to the list.
        setResult(resultCode);
        if (resultCode == RESULT_OK)
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_car_insurance);
        // Must follow setContentView so that the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        Window window = getWindow();
        // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and the
        // translucent-status flag cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        mainTitle.setText("بیمه شخص ثالث");
        buttonNextLayout = findViewById(R.id.buttonNext);
        InsuranceInfoCarModel insuranceInfoModel = (InsuranceInfoCarModel) getIntent().getSerializableExtra(RequestParams.ParamKey.INSURANCE_INFO.getValue());
        // The caller must supply these extras, because the values read from them are used below
        // without any null check.
        companyServices = (ArrayList<CarCompanyService>) getIntent().getSerializableExtra(RequestParams.ParamKey.INSURANCE_SERVICE_LIST.getValue());
        CarCommandParams carCommandParams = (CarCommandParams) getIntent().getSerializableExtra(RequestParams.ParamKey.COMMANDPARAMS.getValue());
        txtCarType.setText(carCommandParams.brandName);
        txtCarModel.setText(carCommandParams.modelName);
        txtYearOfConstruction.setText(carCommandParams.year + " شمسی");
        // These two arrays are parallel: the discount key at index i is shown with the title at
        // the same index. For example, "TWO_YEAR_INSURANCE" is at index 3 and maps to "2 سال".
        String[] carInsuranceTypes = new String[]{"NO_INSURANCE","BASIC_INSURANCE", "ONE_YEAR_INSURANCE", "TWO_YEAR_INSURANCE", "THREE_YEAR_INSURANCE", "FOUR_YEAR_INSURANCE", "FIVE_YEAR_INSURANCE", "SIX_YEAR_INSURANCE", "SEVEN_YEAR_INSURANCE", "EIGHT_YEAR_INSURANCE"};
        String[] carInsurancePersianTitle = new String[]{"فاقد بیمه نامه","حق بیمه پایه","1 سال", "2 سال", "3 سال", "4 سال", "5 سال", "6 سال", "7 سال", "8 سال و بیشتر"};
        // The discount must be one of the ten keys. Otherwise indexOfString returns -1 and the
        // array access throws, and a null discount throws inside indexOfString.
        txtDiscountRate.setText(carInsurancePersianTitle[indexOfString(carInsuranceTypes,carCommandParams.discount)]);
        txtEndDate.setText(carCommandParams.insuranceDate);
        txtCarUser.setText(carCommandParams.carUse);
        serviceAdapter = new InsuranceServiceAdapter<>(this, R.layout.row_horizontal_inquery_inshurance, companyServices);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        // Adds 64 dp of bottom space, converted with dpToPx.
        BottomSpaceItemDecoration decorator = new BottomSpaceItemDecoration(dpToPx(64));
        recyclerView.addItemDecoration(decorator);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(serviceAdapter);
        // Starts the Next button dimmed at 60% opacity.
        buttonNextLayout.setAlpha(0.6f);
    }

    @OnClick({R.id.btn_back, R.id.buttonNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.buttonNext:
                // A selected position of -1 means no service has been chosen yet, so only a
                // warning is shown.
                if (serviceAdapter.getSelectedPosition() == -1) {
                    snackBar.showBpSnackbarWarning("هیچ سرویسی انتخاب نشده است");
                    break;
                } else {
                    InsuranceInfoModel insuranceInfoModel = (InsuranceInfoCarModel) getIntent().getSerializableExtra(RequestParams.ParamKey.INSURANCE_INFO.getValue());
                    CommandParamsModel carCommandParams = (CarCommandParams) getIntent().getSerializableExtra(RequestParams.ParamKey.COMMANDPARAMS.getValue());
                    // Fills in the id of the chosen service, which is looked up by the adapter's
                    // selected position in the list read in onCreate.
                    insuranceInfoModel.setServiceId(companyServices.get(serviceAdapter.getSelectedPosition()).id);
                    // The next screen receives the insurance info, plus the chosen service's price
                    // and name. It also gets the tracking code from the command params and the
                    // caller's "code" extra passed through unchanged.
                    Intent intent = new Intent(this, RecordCarInshuranceActivity.class);
                    intent.putExtra(RequestParams.ParamKey.INSURANCE_INFO.getValue(), insuranceInfoModel);
                    intent.putExtra(RequestParams.ParamKey.AMOUNT.getValue(),companyServices.get(serviceAdapter.getSelectedPosition()).getPrice());
                    intent.putExtra(RequestParams.ParamKey.TRACKING_CODE.getValue(),carCommandParams.getTrackingCode());
                    intent.putExtra(RequestParams.ParamKey.TRANSACTIONTITLE.getValue(),companyServices.get(serviceAdapter.getSelectedPosition()).getName());
                    intent.putExtra("code", getIntent().getSerializableExtra("code"));
                    // Its result comes back to onActivityResult, which decides whether this screen
                    // also closes.
                    startActivityForResult(intent, 0);
                    break;
                }
        }
    }
}
