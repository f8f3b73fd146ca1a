package listeners;

import androidx.lifecycle.LiveData;

import com.gallaren.sekeh.model.ExceptionModel;

/**
 * Follows one load whose result arrives as LiveData: onStart when it begins, then onSuccess or
 * onError.
 */
public interface LoadCallback<T> {
    void onStart();

    void onSuccess(LiveData<T> liveData);

    void onError(ExceptionModel exception);
}
