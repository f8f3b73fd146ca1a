package listener;

import androidx.lifecycle.LiveData;

/**
 * Receives a filter's result as live data holding the filtered list.
 */
public interface BillType<T> {
    void accept(LiveData<T> data);
}
