package app.ticket.bus2;

import com.gallaren.sekeh.utils.AppStorage;

/**
 * openTicketPdf receives the storage and a tracking code; inquireRefund receives a reference
 * number.
 */
public interface BusResultCallback {
    void openTicketPdf(AppStorage storage, String trackingCode);
    void inquireRefund(String referenceNumber);
}
