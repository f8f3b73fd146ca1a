package listeners;

import listener.ItemPayload;

/**
 * Told which row of a list was chosen, with its position, so the screen can add the row's amount
 * to the selection or act on it.
 */
public interface AmountHandler<T> extends ItemPayload {
    void onItemSelected(T item, int position);
}
