/*
 * Contract for a bill screen that reports errors and asks for confirmation.
 */
package app.bill.view;

public interface BillView {
    void showError(String expiryDate);

    void showConfirmation(String title, String expiryDate, boolean isDefaultCard);
}
