/*
 * Shows a read-only list of label and value pairs for an automatic calculation result, and closes
 * with a result code. onCreate reads the terminal and the CalculatorAutoResponse from the intent
 * and builds the presenter. The presenter's constructor calls setTitle and showPairs back on this
 * activity.
 */
package com.gallaren.sekeh.activities.merchant.calc.automatic.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.merchant.Terminal;

import com.gallaren.sekeh.activities.merchant.calc.automatic.detail.AutomaticDetailPresenter;
import automaticdetail.AutomaticDetailView;
import app.loan.CalculatorAutoResponse;
import app.charity.extras.RequestParams;

import java.util.List;

import app.keyvalue.KeyValueAdapter;

public class AutomaticDetailActivity extends AppCompatActivity implements AutomaticDetailView {
    private AutomaticDetailPresenter presenter;
    @BindView(R.id.rclPairs)
    RecyclerView rclPairs;
    @BindView(R.id.main_title)
    TextView txtTile;

    @Override
    public void showPairs(List list) {
        KeyValueAdapter pairAdapter = new KeyValueAdapter(list);
        rclPairs.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        rclPairs.setAdapter(pairAdapter);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_merchant_calc_detail);
        ButterKnife.bind(this);
        Terminal terminal = (Terminal) getIntent().getSerializableExtra("terminal");
        // Built after ButterKnife.bind because the constructor writes to the title and list views
        // right away.
        presenter = new AutomaticDetailPresenterImpl(this,
                (CalculatorAutoResponse) getIntent().getSerializableExtra(RequestParams.ParamKey.REQUESTDATA.name()), terminal);
    }

    // "Next" returns -1 as the result, "Back" returns 0
    @OnClick({R.id.btn_back, R.id.btnNext})
    public void onViewClicked(View view) {
        int id = view.getId();
        int resultCode;
        // Clicks from any other view return without setting a result or finishing.
        if (id != R.id.btnNext) {
            if (id != R.id.btn_back) {
                return;
            }
            resultCode = 0;
        } else {
            resultCode = -1;
        }
        // The values -1 and 0 equal Activity.RESULT_OK and RESULT_CANCELED, which the starting
        // screen receives if it started this one for a result.
        setResult(resultCode);
        finish();
    }

    @Override
    public void setTitle(String s) {
        txtTile.setText(s);
    }
}
