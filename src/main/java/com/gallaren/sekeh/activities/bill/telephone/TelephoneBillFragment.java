/*
 * Fragment form of the telephone bill screen, marked deprecated in favour of
 * TelephoneBillActivity. onCreate builds the loading dialog and an anonymous BillPaymentPresenter.
 * onCreateView then inflates the same layout as the activity and binds the views, so the presenter
 * exists before any view does. Clicks on the contacts, favourites and next buttons go to that
 * presenter. There is no back button handling, and getSupportFragmentManager is redirected to the
 * child manager.
 */
package com.gallaren.sekeh.activities.bill.telephone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.transaction.TransactionType2;
import app.ui.LoadingDialog;
import app.ui.base.BaseFragment;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.bill.BillPaymentPresenter;
import com.gallaren.sekeh.data.enumiraton.BillType;
import com.gallaren.sekeh.model.favorite.MostUsedType;

import java.util.Objects;

/**
 * use
 * {@link TelephoneBillActivity}
 */
@Deprecated
public class TelephoneBillFragment extends BaseFragment {


    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.btnContacts)
    ImageButton btnContacts;
    @BindView(R.id.btnFavorites)
    ImageButton btnFavorites;

    @Override
    public String getBillId() {
        // Reads the bound field, which is assigned only in onCreateView. Calling this earlier
        // throws NullPointerException.
        return edtPhone.getText().toString();
    }

    @Override
    public String getBillDescription() {
        // Callers always receive null here.
        return null;
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        // The favourites dialog opens over this fragment.
        return getChildFragmentManager();
    }

    @Override
    public String getBillCode() {
        return getString(R.string.telbill);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The overrides fix the inquiry type, type2 and transaction type to telephone values,
        // whatever MostUsedType the constructor receives.
        // Throws NullPointerException if the fragment has no activity at this point.
        waitDialog = new LoadingDialog(Objects.requireNonNull(getActivity()));
        listener = new BillPaymentPresenter(this, MostUsedType.MOBILE_BILL, true) {
            @Override
            public BillType getBillInquiryType() {
                return BillType.TEL;
            }

            @Override
            public MostUsedType getType2() {
                return MostUsedType.PHONE_BILL;
            }

            @Override
            public TransactionType2 getTransactionType() {
                return TransactionType2.PHONE_BILL_PAYMENT;
            }
        };
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.activity_bill_telephone, container, false);
        // Binding against v fills the fields from this fragment's own inflated layout rather than
        // from the activity's window.
        ButterKnife.bind(this, v);
        return v;
    }


    @OnClick({R.id.btnContacts, R.id.btnFavorites, R.id.buttonNext})
    public void onViewClicked(View view) {
        // Unlike the activity, there is no btn_back case, and any other id is ignored.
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
        }
    }

    @Override
    public void showMessage(String msg, String cost) {

    }

    @Override
    public void setBillId(String payId) {
        // Requires onCreateView to have run, since edtPhone is assigned only by binding.
        edtPhone.setText(payId);
    }

    @Override
    public void setTitle(String title) {

    }
}
