package valbera;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.BottomSheetHost;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;

/**
 * Screen for transferring a Quavodex cheque: loading, title, navigation, messages, errors and bottom
 * sheets, plus setters for the cheque fields.
 */
public interface QuavodexTransferView extends LoadingView, TitleView, Navigator, MessageView, ErrorView, BottomSheetHost {
    void setBankName(String bankName);
    void setChequeNumber(String value);
    void setCardNumber(String value);
    void setReceiverNames(String value);
    void setDueDate(String value);
    void setAmountText(String value);
    void setDescription(String value);
}
