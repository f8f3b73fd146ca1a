/*
 * A deprecated fragment form of the electricity bill entry screen. It builds the same ELECTRICITY
 * BillPaymentPresenter as the activity and inflates the same layout. The presenter is created in
 * onCreate, before onCreateView inflates and binds the layout. So edtPhone stays null until the
 * view exists, and getBillId or setBillId must not run before then.
 */
package com.gallaren.sekeh.activities.bill.electricity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.bill.BillPaymentPresenter;
import com.gallaren.sekeh.model.favorite.MostUsedType;

import app.ui.LoadingDialog;
import app.ui.base.BaseFragment;

@Deprecated
public class ElectricityBillFragment extends BaseFragment {
    @BindView(R.id.edtPhone)
    EditText edtPhone;

    @Override
    public String getBillId() {
        return edtPhone.getText().toString();
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        // The favourites dialog opens over this fragment.
        return getChildFragmentManager();
    }

    @Override
    public String getBillCode() {
        return getString(R.string.electricitybill);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading dialog is built on the hosting activity.
        waitDialog = new LoadingDialog(getActivity());
        listener = new BillPaymentPresenter(this, MostUsedType.ELECTRICITY, true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.activity_bill_electricity, container, false);
        // Binding against the inflated view rather than the activity means ids are looked up only
        // inside this fragment's layout.
        ButterKnife.bind(this, view);


        return view;
    }

    @OnClick({R.id.btnFavorites, R.id.buttonNext})
    public void onViewClicked(View view) {
        // Only favourites and next are handled here, going to the presenter's onRefresh and
        // onBackPressed.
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
    public void showMessage(String title, String messages) {

    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public String getBillDescription() {
        return null;
    }

    @Override
    public void setBillId(String billId) {
        edtPhone.setText(billId);
    }
}
