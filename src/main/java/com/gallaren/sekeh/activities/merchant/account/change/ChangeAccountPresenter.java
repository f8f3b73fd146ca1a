/*
 * Presenter contract: terminal selection inherited from TerminalSelectionView, plus submitting the
 * request.
 */
package com.gallaren.sekeh.activities.merchant.account.change;

import app.merchant.terminal.TerminalSelectionView;

public interface ChangeAccountPresenter extends TerminalSelectionView {
    void submitRequest(String terminalId, String description);
}
