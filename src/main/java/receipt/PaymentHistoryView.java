/*
 * View contract for a payment screen. It adds receipt-stub access, payment error display, pager
 * wiring, result-coded finishing and most-used visibility to the shared title, loading, navigation
 * and error views.
 */
package receipt;

import android.view.ViewStub;

import androidx.fragment.app.FragmentPagerAdapter;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.model.ExceptionModel;

public interface PaymentHistoryView extends TitleView, LoadingView, Navigator, ErrorView {

    void setReceiptStub(ViewStub receiptStub);

    ViewStub getReceiptStub();

    /**
     * The caller chooses withBackResult from the failure code; onClick may be null.
     */
    void showPaymentError(ExceptionModel exceptionModel, Runnable onClick, boolean withBackResult);

    void setFragmentManager(FragmentPagerAdapter fragmentManager);

    void finishActivity(int resultCode);


    void setMostUsedVisible(boolean status);

}
