package app.ticket.bus2;

import com.gallaren.sekeh.utils.AppStorage;

/**
 * onResult receives the storage and a service string; onError receives text only.
 */
public interface BusResultCallback {
    void onResult(AppStorage storage, String service);
    void onError(String err);
}
