package app.callback3;

import com.gallaren.sekeh.model.ExceptionModel;

import io.reactivex.disposables.Disposable;

/**
 * Outcome of one network.ApiClient request: onSubscribe when it starts, then onSuccess with the
 * converted response or onError with the server's or a local error model.
 */
public interface RequestCallback<T> {

    void onSubscribe(Disposable disposable);

    void onSuccess(T response);

    void onError(ExceptionModel exception);
}
