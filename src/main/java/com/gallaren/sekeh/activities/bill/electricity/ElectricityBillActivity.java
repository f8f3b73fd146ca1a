/*
 * Lets the user enter an electricity bill id and passes lookups to a BillPaymentPresenter built
 * for the ELECTRICITY type. The presenter reads the entered id through getBillId and the fixed
 * bill code through getBillCode, and can write an id back through setBillId. The waitDialog and
 * listener fields it fills are inherited from BaseActivity2.
 */
package com.gallaren.sekeh.activities.bill.electricity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.bill.BillPaymentPresenter;
import com.gallaren.sekeh.model.favorite.MostUsedType;

import app.ui.LoadingDialog;
import app.ui.base.BaseActivity2;

public class ElectricityBillActivity extends BaseActivity2 {
    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.main_title)
    TextView txtTitle;

    @Override
    public String getBillId() {
        // Returns the raw field text, which is an empty string when nothing has been entered.
        return edtPhone.getText().toString();
    }

    @Override
    public String getBillCode() {
        return getString(R.string.electricitybill);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_electricity);
        // Views are bound before the presenter exists, so edtPhone and txtTitle are set by the
        // time anything calls getBillId, setBillId or setTitle.
        ButterKnife.bind(this);
        waitDialog = new LoadingDialog(getActivity());
        listener = new BillPaymentPresenter(this, MostUsedType.ELECTRICITY, true);
    }

    @OnClick({R.id.btn_back, R.id.btnFavorites, R.id.buttonNext})
    public void onViewClicked(View view) {
        // Favourites and next go to the presenter's onRefresh and onBackPressed respectively; back
        // only closes this screen.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btnFavorites:
                listener.onRefresh();
                break;
            case R.id.buttonNext:
                listener.onBackPressed();
                break;
        }
    }

    @Override
    public String getBillDescription() {
        return null;
    }

    @Override
    public void setBillId(String billId) {
        edtPhone.setText(billId);
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }
}
