package app.billhistory2;

/**
 * What the wallet contract's transaction list asks of its presenter: fetch the list again.
 */
public interface TransactionListActions {
    void refresh();
}
