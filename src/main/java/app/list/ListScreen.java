package app.list;

import com.gallaren.sekeh.model.ExceptionModel;

import java.util.List;

/**
 * A screen that shows one list fetched from the server, with a wait indicator and an error
 * message that may offer a retry.
 */
public interface ListScreen<T> {
    void init();

    void showItems(List<T> items);

    void showError(ExceptionModel exception, Runnable retry);

    void showWait();

    void dismissWait();
}
