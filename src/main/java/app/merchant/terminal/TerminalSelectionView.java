/*
 * Actions for picking a terminal: open the terminal list, and handle the terminal chosen there.
 */
package app.merchant.terminal;

import com.gallaren.sekeh.model.merchant.Terminal;

public interface TerminalSelectionView {
    void openTerminalList();

    void onTerminalSelected(Terminal terminal);
}
