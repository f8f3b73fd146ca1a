package app.bill.payment;

import java.util.List;

public interface SelectionListener {

    /**
     * QuavodexPaymentPresenter treats a selection as rejection reasons and onClear as acceptance.
     */
    void onItemsSelected(List<Integer> items);
    void onClear();
}
