/*
 * Presenter for the merchant terminal screen: it sets a fixed title, opens MerchantListActivity
 * asking for a terminal, and shows the chosen terminal's id as the title.
 */
package app.merchant.terminal;

import android.os.Bundle;

import app.charity.extras.RequestParams;
import com.gallaren.sekeh.activities.merchant.MerchantListActivity;
import com.gallaren.sekeh.model.merchant.Terminal;

public class TerminalPresenter implements TerminalSelectionView {
    private final MerchantView view;

    /**
     * Sets the title at once, so the view must accept setTitle while the presenter is being built.
     */
    public TerminalPresenter(MerchantView view) {
        this.view = view;
        view.setTitle("استعلام وضعیت ");
    }

    @Override
    public void openTerminalList() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(RequestParams.ParamKey.GET_TERMINAL.getValue(), true);
        view.startActivityForResult2(MerchantListActivity.class, 2300, bundle);
    }

    @Override
    public void onTerminalSelected(Terminal terminal) {
        // terminal must not be null; its terminalId replaces the title through showTitle.
        view.showTitle(terminal.terminalId);
    }
}
