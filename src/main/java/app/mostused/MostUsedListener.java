/*
 * Callback contract for a most-used list load: start, success with the list, error message and
 * completion.
 */
package app.mostused;

import com.gallaren.sekeh.model.most_usage.MostUsedModel;

import java.util.List;

public interface MostUsedListener {
    void onStart2();

    void onSuccess2(List<MostUsedModel> mostUsedModelList);

    void onError(String message);

    void onComplete();
}
