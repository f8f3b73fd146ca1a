/*
 * View for terminal collection; adds nothing to the merchant view.
 */
package merchant.collect;

import app.merchant.terminal.MerchantView;

public interface TerminalCollectView extends MerchantView {
}
