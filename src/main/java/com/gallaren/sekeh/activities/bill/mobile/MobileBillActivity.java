/*
 * Screen where the user enters a mobile number as the bill id, and each button press goes to a
 * BillPaymentPresenter. onCreate inflates the layout, binds the views, and only then builds the
 * loading dialog and the presenter. That order lets the presenter read the number through
 * getBillId and write it back through setBillId. Four buttons map to presenter callbacks, and the
 * back button closes the screen.
 */
package com.gallaren.sekeh.activities.bill.mobile;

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

import java.util.Objects;

import app.ui.base.BaseActivity2;

public class MobileBillActivity extends BaseActivity2 {
    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.main_title)
    TextView txtTitle;

    @Override
    public String getBillId() {
        return edtPhone.getText().toString();
    }

    @Override
    public String getBillCode() {
        return getString(R.string.mobilebill);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_mobile);
        // Binding must follow setContentView, because ButterKnife looks up each bound view in the
        // inflated layout.
        ButterKnife.bind(this);
        // requireNonNull throws a NullPointerException here if getActivity returns null, before
        // any presenter exists.
        waitDialog = new LoadingDialog(Objects.requireNonNull(getActivity()));
        // The presenter is created after binding, so edtPhone and txtTitle are already set when it
        // first calls back.
        listener = new BillPaymentPresenter(this, MostUsedType.MOBILE_BILL, true);
    }

    @Override
    public void setBillId(String id) {
        edtPhone.setText(id);
    }

    @OnClick({R.id.btnMyNumber, R.id.btnContacts, R.id.btnFavorites, R.id.buttonNext, R.id.btn_back})
    public void onViewClicked(View v) {

        switch (v.getId()) {
            case R.id.btnMyNumber:
                listener.onReset();
                break;

            case R.id.btnFavorites:
                listener.onRefresh();
                break;

            case R.id.btnContacts:
                listener.onFinish();
                break;

            case R.id.buttonNext:
                listener.onBackPressed();
                break;
            case R.id.btn_back:
                finish();


        }
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    /**
     * A mobile bill has no description, so the presenter gets null from this screen.
     */
    @Override
    public String getBillDescription() {
        return null;
    }

}
