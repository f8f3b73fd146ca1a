/*
 * View contract that merges the title, navigation, loading, message and error roles and adds
 * showDetails, which takes rows as string key-value pairs; QuavodexPaymentPresenter fills it with
 * cheque details.
 */
package app.bill.payment;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;

import app.keyvalue.KeyValuePair;

import java.util.List;

public interface BillHistoryView extends TitleView, Navigator, LoadingView, MessageView, ErrorView {

  void showDetails(List<KeyValuePair<String, String>>  dataList);
}
