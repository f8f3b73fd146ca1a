/*
 * Reports an action on one history item with its tracking codes, acceptance and payment response.
 */
package billhistory3;

import etf.PaymentResponse;

public interface BillHistoryCallback {
    void onItemAction(String slaveTrackingCode, boolean statusAccepted, PaymentResponse paymentResponse, String bpmpTrackingCode);
}
