package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.common.resource.SnackBarResource;

/**
 * Base of the view models that send requests: validation and request messages are posted to the
 * result live data, which the screen shows as snack bars.
 */
public class RequestViewModel extends ViewModel {

    private final MutableLiveData<SnackBarResource> result = new MutableLiveData<>();

    public MutableLiveData<SnackBarResource> getResult() {
        return result;
    }
}
