/*
 * Screen for entering a telephone bill identifier. onCreate inflates the layout and binds the
 * views, then builds a loading dialog and a BillPaymentPresenter for PHONE_BILL, and later clicks
 * are forwarded to that presenter. The bill getters and setters read and write the bound phone
 * field and title, so calling them before onCreate has bound the views throws
 * NullPointerException.
 */
package com.gallaren.sekeh.activities.bill.telephone;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ui.LoadingDialog;
import app.ui.base.BaseActivity2;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.bill.BillPaymentPresenter;
import com.gallaren.sekeh.model.favorite.MostUsedType;

import java.util.Objects;

public class TelephoneBillActivity extends BaseActivity2 {

    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.btnContacts)
    ImageButton btnContacts;
    @BindView(R.id.btnFavorites)
    ImageButton btnFavorites;
    @BindView(R.id.main_title)
    TextView txtTitle;

    @Override
    public String getBillId() {
        // Returns the field's text unchecked, so an empty field gives an empty string, not null.
        return edtPhone.getText().toString();
    }

    @Override
    public String getBillDescription() {
        // Callers always receive null here.
        return null;
    }

    @Override
    public String getBillCode() {
        return getString(R.string.telbill);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_telephone);
        // Must follow setContentView, because binding looks each view up in the inflated layout
        // and a missing required view throws.
        ButterKnife.bind(this);
        // waitDialog and listener are fields inherited from BaseActivity2. requireNonNull throws
        // NullPointerException if getActivity returns null.
        waitDialog = new LoadingDialog(Objects.requireNonNull(getActivity()));
        listener = new BillPaymentPresenter(this, MostUsedType.PHONE_BILL, true);
    }


    @OnClick({R.id.btnContacts, R.id.btnFavorites, R.id.buttonNext, R.id.btn_back})
    public void onViewClicked(View view) {
        // Each bound id triggers one action. The back button closes the screen directly instead of
        // going through the presenter.
        switch (view.getId()) {
            case R.id.btnContacts:
                listener.onFinish();
                break;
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
    public void setBillId(String payId) {

        // Replaces the field's current text, which getBillId later reads back.
        edtPhone.setText(payId);
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }
}
