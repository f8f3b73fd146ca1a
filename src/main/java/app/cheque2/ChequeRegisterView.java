/*
 * Screen contract for cheque registration: besides the title, loading, message, error, navigation
 * and bill-action behaviour it inherits, it lets the presenter show the due date, amount, account
 * name, owner info and receivers.
 */
package app.cheque2;

import com.gallaren.sekeh.activities.bill.history.BillActionListener;
import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;

public interface ChequeRegisterView extends TitleView, LoadingView, MessageView, ErrorView, Navigator, BillActionListener {
    void setDateText(String date);

	void setAmount(long val);

	void setAccountName(String accountName);

	void setOwnerInfo(String ownerInfo);

	void setChequeList(String cheques);
}
