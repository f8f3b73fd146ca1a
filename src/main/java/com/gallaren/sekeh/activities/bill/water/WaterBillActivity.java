/*
 * Screen for entering a water bill identifier, built like the telephone activity but with a WATER
 * presenter and no contacts button. onCreate binds the title and the input field before creating
 * the loading dialog and the presenter that clicks are sent to. The getters and setters depend on
 * those bound views.
 */
package com.gallaren.sekeh.activities.bill.water;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ui.LoadingDialog;
import app.ui.base.BaseActivity2;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.bill.BillPaymentPresenter;
import com.gallaren.sekeh.model.favorite.MostUsedType;

public class WaterBillActivity extends BaseActivity2 {
    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.edtPhone)
    EditText edtPhone;


    @Override
    public String getBillId() {
        // An empty field gives an empty string, and nothing is validated here.
        return edtPhone.getText().toString();
    }

    @Override
    public String getBillDescription() {
        return null;
    }

    @Override
    public String getBillCode() {
        // This code string identifies the bill kind to whatever reads getBillCode.
        return getString(R.string.waterbill);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_water);
        ButterKnife.bind(this);
        // Passes the activity itself, so no null check is needed, unlike the telephone activity.
        waitDialog = new LoadingDialog(this);
        listener = new BillPaymentPresenter(this, MostUsedType.WATER, true);
    }


    @Override
    public void setBillId(String payId) {
        edtPhone.setText(payId);
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @OnClick({R.id.btnFavorites, R.id.buttonNext, R.id.btn_back})
    public void onViewClicked(View view) {
        // Only the back button is handled locally. btnFavorites and buttonNext go to the
        // presenter.
        switch (view.getId()) {
            case R.id.btnFavorites:
                listener.onRefresh();
                break;
            case R.id.buttonNext:
                listener.onBackPressed();
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
