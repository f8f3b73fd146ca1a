/*
 * Callback invoked with the terminal the user picked.
 */
package app.insurance.fire2;

import com.gallaren.sekeh.model.merchant.Terminal;

/**
 * 监听终端选择事件的回调接口。
 */
public interface TerminalSelectionListener {
    void onTerminalSelected(Terminal terminal);
}
