/*
 * Presenter contract for submitting a merchant terminal request, plus terminal selection.
 */
package app.merchant.request;

import app.merchant.terminal.TerminalSelectionView;

public interface MerchantRequestPresenter extends TerminalSelectionView {
    void submitRequest(String terminalID, String typeRequest, String describe);
}
