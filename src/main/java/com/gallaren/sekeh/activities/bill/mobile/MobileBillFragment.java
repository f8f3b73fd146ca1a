/*
 * Fragment version of the mobile bill screen, marked deprecated. It inflates the same layout as
 * MobileBillActivity, reads and writes the number through edtPhone, and forwards four button
 * presses to a BillPaymentPresenter. onCreate builds the loading dialog and presenter, while
 * onCreateView inflates and binds later, so nothing may read edtPhone before the view exists.
 * Dialogs it opens go through the child fragment manager, and it shows no title and drops
 * messages.
 */
package com.gallaren.sekeh.activities.bill.mobile;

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

import java.util.Objects;

import app.ui.base.BaseFragment;

@Deprecated
public class MobileBillFragment extends BaseFragment {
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
        return getString(R.string.mobilebill);
    }


    @Override
    public void setBillId(String id) {
        edtPhone.setText(id);
    }

    @Override
    public void setTitle(String title) {
        //Title isn't available on Fragment
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireNonNull throws a NullPointerException if the fragment has no host activity yet.
        waitDialog = new LoadingDialog(Objects.requireNonNull(getActivity()));
        // The dialog exists before the presenter, whose first load shows it; edtPhone is not
        // bound yet.
        listener = new BillPaymentPresenter(this, MostUsedType.MOBILE_BILL, true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.activity_bill_mobile, container, false);

        // Binding to the inflated view, not the activity, so edtPhone comes from this fragment's
        // own layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public String getBillDescription() {
        return null;
    }

    /**
     * Unlike the activity, btn_back is not bound here, so this class gives the layout's back
     * button no handler.
     */
    @OnClick({R.id.btnMyNumber, R.id.btnContacts, R.id.btnFavorites, R.id.buttonNext})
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
        }
    }
    /**
     * Messages sent through showMessage are discarded and nothing is displayed.
     */
    @Override
    public void showMessage(String title, String message) {

    }
}
