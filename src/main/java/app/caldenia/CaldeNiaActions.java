/*
 * User actions of the terminal report screen, plus inherited terminal selection.
 */
package app.caldenia;

import app.merchant.terminal.TerminalSelectionView;

public interface CaldeNiaActions extends TerminalSelectionView {
    void submitReport(String terminalId, String reason, String description);

    void pickReason();
}
