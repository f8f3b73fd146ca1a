/*
 * Terminal selection view contract plus submitting a terminal id and description.
 */
package merchant.collect;

import app.merchant.terminal.TerminalSelectionView;

public interface TerminalCollectContract extends TerminalSelectionView {
    void submitRequest(String terminalId, String description);
}
