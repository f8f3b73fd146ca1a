package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.common.resource.SnackBarResource;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the view models that send requests: validation and request messages are posted to the
 * result live data, which the screen shows as snack bars; request subscriptions are kept in the
 * manager, which subclasses dispose when they are cleared.
 */
public class RequestViewModel extends ViewModel {

    private final MutableLiveData<SnackBarResource> result = new MutableLiveData<>();
    private final CompositeDisposable manager = new CompositeDisposable();

    public MutableLiveData<SnackBarResource> getResult() {
        return result;
    }

    public CompositeDisposable getManager() {
        return manager;
    }
}
