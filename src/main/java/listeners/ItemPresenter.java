package listeners;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Gets the loaded items of a list screen as LiveData, to show them and keep them shown as they
 * change.
 */
public interface ItemPresenter<T> {
    void onTransactionsLoaded(LiveData<List<T>> items);
}
