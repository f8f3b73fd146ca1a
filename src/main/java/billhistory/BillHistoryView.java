/*
 * Screen contract for a bill history list, combining message, title, loading, navigation and error
 * views with two ways to show LoanInquiryResponse items.
 */
package billhistory;

import android.view.ViewGroup;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;

import java.util.List;

import com.ethanhua.skeleton.SkeletonScreen;
import app.loan.model.LoanInquiryResponse;

public interface BillHistoryView extends MessageView, TitleView, LoadingView, Navigator, ErrorView {

    void showBillList(List<LoanInquiryResponse> billList);

    /**
     * Shows the list inside a given container, with a SkeletonScreen to drive its loading
     * placeholder.
     */
    void showBillListIn(List<LoanInquiryResponse> billList, ViewGroup containerView, SkeletonScreen loaderCallback);
}
