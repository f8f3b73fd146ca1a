/*
 * Shows the result of a fuel credit inquiry, which arrives as a serialized ChargeListResponse in
 * the launching intent. onCreate binds the views, then hands this activity to
 * FuelChargeListInitializer, which calls back into init. init reads the response, shows the
 * balance, attaches the charge adapter, and either fills the list or reveals the no-data layout.
 */
package com.gallaren.sekeh.activities.card.fuel.chargelist;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.DelegatingAdapter;
import com.gallaren.sekeh.custom.ui.decoration.VerticalSpaceItemDecoration;
import com.gallaren.sekeh.utils.SekehUtils;

import java.util.List;

import app.charge.ChargeItem;
import app.charge.ChargeListResponse;
import contract.FuelChargeListView;
import app.charity.extras.RequestParams;

public class FuelCreditInquiryChargeListActivity extends AppCompatActivity implements FuelChargeListView {
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.text_balance)
    TextView textBalance;
    @BindView(R.id.recycler_fuel_charges)
    RecyclerView recyclerFuelCharges;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    /**
     * Set in init from the intent extra and read only there.
     */
    ChargeListResponse inquiry;

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_credit_inquiry_charge_list);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because init writes to the bound views.
        new FuelChargeListInitializer(this).initView();
    }

    @Override
    public void init() {
        // The key is the enum constant's name, the same key the inquiry presenter uses when it
        // builds the bundle. The extra must be present, or inquiry stays null and the balance line
        // below throws.
        inquiry = (ChargeListResponse) getIntent().getSerializableExtra(RequestParams.ParamKey.FUEL_INQUIRY.name());
        mainTitle.setText(getText(R.string.label_fuel_balance));
        textBalance.setText(String.format("%s ریال", SekehUtils.formatWithCommas(String.valueOf(inquiry.getBalance()))));
        DelegatingAdapter<ChargeItem> fuelCreditChargeListAdapter = new FuelCreditChargeListAdapter(this);
        recyclerFuelCharges.setAdapter(fuelCreditChargeListAdapter);
        recyclerFuelCharges.addItemDecoration(new VerticalSpaceItemDecoration(SekehUtils.dpToPx(-5)));

        List<ChargeItem> chargeList = inquiry.getChargeList();
        // A null or empty list leaves the adapter empty and shows layoutNoData instead.
        if (chargeList != null && chargeList.size() > 0) {
            fuelCreditChargeListAdapter.addItems(inquiry.getChargeList());
        } else {
            layoutNoData.setVisibility(View.VISIBLE);
        }
    }
}
