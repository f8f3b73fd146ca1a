/*
 * Shows a quote summary (date, amount, country, time and title, taken from intent extras) above a
 * vertical list of provider offers from the serialized "data" response. The user picks a provider
 * in InsuranceServiceAdapter and then taps pay. The activity reads the adapter's selected position
 * and copies that offer's amount, id, name and zone into an intent, along with the track value,
 * date, title and "code". It then launches InshuranceRecordActivity. When that screen returns
 * RESULT_OK, this one passes RESULT_OK to its own caller and finishes.
 */
package com.gallaren.sekeh.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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
import com.gallaren.sekeh.model.insurance.CompanyServiceModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;

@Deprecated
public class InshuranceInqueryActivity extends AppCompatActivity {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.name_country)
    TextView nameCountry;
    @BindView(R.id.time_travel)
    TextView timeTravel;
    @BindView(R.id.obligations_travel)
    TextView obligationsTravel;
    @BindView(R.id.date)
    TextView date;
    /**
     * Static, so it is shared by all instances and refers to the pay view of whichever instance
     * most recently ran onCreate.
     */
    public static RelativeLayout payLayout;

    private InsuranceServiceAdapter adapter;
    Context context;
    /**
     * Tracking value from the "track" extra, passed on unchanged to the record screen.
     */
    String track = "";

    BpSnackBar snackBar = new BpSnackBar(InshuranceInqueryActivity.this);

    private CompanyServiceModel.CompanyServiceResponse response;

    /**
     * Converts dp to pixels using the horizontal dpi divided by 160. For example, 64 dp on a
     * screen with xdpi 320 gives 64 × 2 = 128 px.
     */
    private int dpToPx(int dp) {
        return Math.round(dp * ((float) getApplicationContext()
                .getResources()
                .getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Passes success back to the caller and closes, so a caller that also finishes on RESULT_OK
     * closes in turn.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_inquery);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        context = this;
        Window w = getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        payLayout = findViewById(R.id.pay);
        // The pay view starts partly transparent, at alpha 0.6.
        payLayout.setAlpha(0.6f);
        // The "data" extra must hold a CompanyServiceResponse. If it is absent, response is null
        // and reading companyServicelist below fails.
        response = (CompanyServiceModel.CompanyServiceResponse) getIntent().getSerializableExtra("data");
        date.setText(getIntent().getStringExtra("date"));
        // The amount extra is shown with thousands separators added by formatWithCommas.
        obligationsTravel.setText(SekehUtils.formatWithCommas(getIntent().getStringExtra("amount")));
        nameCountry.setText(getIntent().getStringExtra("country"));
        timeTravel.setText(getIntent().getStringExtra("time"));
        track = getIntent().getStringExtra("track");
        mainTitle.setText(getIntent().getStringExtra("title"));
        RecyclerView lstProvider = findViewById(R.id.horizontalListView);
        adapter = new InsuranceServiceAdapter(this, R.layout.row_horizontal_inquery_inshurance, response.companyServicelist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        lstProvider.addItemDecoration(new BottomSpaceItemDecoration(dpToPx(64)));
        lstProvider.setLayoutManager(linearLayoutManager);
        lstProvider.setAdapter(adapter);

    }


    @OnClick({R.id.btn_back, R.id.pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.pay:
                // The adapter reports -1 when no provider is selected. Pay then only shows a
                // warning and stays on this screen.
                int selectedPosition = adapter.getSelectedPosition();
                if (selectedPosition == -1) {
                    snackBar.showBpSnackbarWarning(getString(R.string.select_provider));
                    return;
                }
                Intent intent = new Intent(context, InshuranceRecordActivity.class);
                intent.putExtra("track", track);
                intent.putExtra("amount", response.companyServicelist.get(selectedPosition).getAmount() + "".replace(",", ""));
                intent.putExtra("date", date.getText().toString());
                intent.putExtra("id", response.companyServicelist.get(selectedPosition).getId() + "");
                intent.putExtra("title",getIntent().getStringExtra("title"));
                intent.putExtra("comment", response.companyServicelist.get(selectedPosition).getName());
                intent.putExtra("des", response.companyServicelist.get(selectedPosition).getZone());
                intent.putExtra("code",getIntent().getSerializableExtra("code"));
                resultLauncher.launch(intent);
                break;
        }
    }
}
