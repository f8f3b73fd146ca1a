package mvp;

import android.content.Intent;

/**
 * Decides what a terminal-id input screen does with a typed id or a scan result.
 */
public interface TerminalInputPresenter {
    void startScan();

    void onActivityResult(int requestCode, Intent intent);

    void submit(String terminalId);
}
