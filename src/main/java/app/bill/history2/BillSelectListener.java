/*
 * Callback receiving a selected bill's id, type, code, name and amount.
 */
package app.bill.history2;

public interface BillSelectListener {
    void onBillSelected(long id, String type, String code, String name,
                        String amount);
}
