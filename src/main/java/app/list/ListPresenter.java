package app.list;

/**
 * Drives a ListScreen: start sets the screen up, refresh fetches the items, release lets go of
 * what the fetch holds.
 */
public interface ListPresenter {
    void start();

    void refresh();

    void release();
}
