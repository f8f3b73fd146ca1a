package app.bill.view;

/**
 * Implementations show an error text or a confirmation built from two texts.
 */
public interface BillView {
    void showError(String str);

    void showConfirmation(String str, String str2, boolean z);
}
