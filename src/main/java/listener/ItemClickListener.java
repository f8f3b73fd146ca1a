package listener;

/**
 * Hands the item of a tapped row (or a picked value) back to the screen or presenter that
 * listens; adapters get it as their row payload.
 */
public interface ItemClickListener<T> extends ItemPayload {
    void onItemClick(T item);
}
