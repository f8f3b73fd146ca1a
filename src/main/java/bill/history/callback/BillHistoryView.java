/*
 * Bill history screen contract that combines the message, title, loading, navigation and error
 * view roles, and adds one method that renders loan inquiry results as a list.
 */
package bill.history.callback;

import app.loan.model.LoanInquiryResponse;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;

import java.util.List;

public interface BillHistoryView extends MessageView, TitleView, LoadingView, Navigator, ErrorView {


    void showBillHistory(List<LoanInquiryResponse> billHistoryItems);


}
