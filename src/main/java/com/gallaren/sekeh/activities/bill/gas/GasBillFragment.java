/*
 * Deprecated fragment version of the gas bill entry screen. It inflates the same layout as
 * GasBillActivity, binds views in onCreateView and hands bill data to a BillPaymentPresenter for
 * the GAS type. The loading dialog and presenter are created in onCreate, before any view exists.
 * getBillId and setBillId use edtPhone, which is only set once onCreateView has bound it.
 */
package com.gallaren.sekeh.activities.bill.gas;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentManager;

import app.ui.LoadingDialog;
import app.ui.base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.bill.BillPaymentPresenter;
import com.gallaren.sekeh.model.favorite.MostUsedType;

@Deprecated
public class GasBillFragment extends BaseFragment {
    @BindView(R.id.edtPhone)
    EditText edtPhone;

    @BindView(R.id.btnFavorites)
    ImageButton btnFavorites;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        waitDialog = new LoadingDialog(getActivity());
        listener = new BillPaymentPresenter(this, MostUsedType.GAS, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_bill_gas, container, false);
        // Binds against the inflated view rather than an activity, since the fragment's layout is
        // not attached yet.
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Unlike the activity there is no back button here; only favorites and next are routed to the
     * presenter.
     */
    @OnClick({R.id.btnFavorites, R.id.buttonNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
        // No description is supplied, so callers get null.
        return null;
    }

    @Override
    public String getBillCode() {
        return getString(R.string.gasbill);
    }

    @Override
    public String getBillId() {
        // Throws a NullPointerException if called before onCreateView has bound edtPhone.
        return edtPhone.getText().toString();
    }

    @Override
    public void setBillId(String billId) {
        // Same precondition as getBillId: the field must already be bound.
        edtPhone.setText(billId);
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        // The favourites dialog opens over this fragment.
        return getChildFragmentManager();
    }

    @Override
    public void showMessage(String title, String text) {

    }

    @Override
    public void setTitle(String title) {

    }
}
