/*
 * View contract for the merchant request screen; adds nothing to MerchantView.
 */
package app.merchant.request;

import app.merchant.terminal.MerchantView;

public interface MerchantRequestView extends MerchantView {


}
