/*
 * Screen where the user enters a gas bill identifier. ButterKnife binds the layout views, and
 * clicks and bill data go through a BillPaymentPresenter created for the GAS type. Through the
 * overridden getters, the presenter reads back the bill code, id and description, and it can fill
 * the id field through setBillId.
 */
package com.gallaren.sekeh.activities.bill.gas;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import app.ui.LoadingDialog;
import app.ui.base.BaseActivity2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.bill.BillPaymentPresenter;
import com.gallaren.sekeh.model.favorite.MostUsedType;

public class GasBillActivity extends BaseActivity2 {
    @BindView(R.id.edtPhone)
    EditText edtPhone;

    @BindView(R.id.btnFavorites)
    ImageButton btnFavorites;

    @BindView(R.id.main_title)
    TextView txtTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_gas);
        ButterKnife.bind(this);
        // Both are assigned to fields inherited from BaseActivity2, only after the layout has been
        // set and bound.
        waitDialog = new LoadingDialog(getActivity());
        listener = new BillPaymentPresenter(this, MostUsedType.GAS, true);
    }

    @OnClick({R.id.btnFavorites, R.id.buttonNext, R.id.btn_back})
    public void onViewClicked(View view) {
        // Clicks on favorites and next are forwarded to the presenter; back closes the screen
        // directly.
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

    @Override
    public String getBillDescription() {
        // No description is supplied for gas bills, so callers get null.
        return null;
    }

    @Override
    public String getBillCode() {
        // The bill code comes from a localized string resource, not from user input.
        return getString(R.string.gasbill);
    }

    @Override
    public String getBillId() {
        // Returns the raw field text, which may be empty; no validation happens here.
        return edtPhone.getText().toString();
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
