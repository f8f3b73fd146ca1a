/*
 * Callback receiving a chosen AppStorage item, a string list, an error or a key-value pair.
 */
package app.callback;

import com.gallaren.sekeh.utils.AppStorage;

import java.util.List;

public interface ResultListener {

    void onItemChosen(AppStorage data);

    void onListLoaded(List<String> list);

    void onError(String error);

    void onPairResult(String key, String value);
}
