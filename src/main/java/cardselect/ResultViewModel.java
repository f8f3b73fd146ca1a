/*
 * Generic view model that adds two LiveData holders to RequestViewModel, one for a Resource result
 * of type T and one for a Bundle. Each getter returns the same final instance, so posters and
 * observers share it.
 */
package cardselect;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import app.cards.Resource;
import viewmodel.RequestViewModel;

public class ResultViewModel<T> extends RequestViewModel {
    private final MutableLiveData<Resource<T>> resultLiveData = new MutableLiveData<>();
    private final MutableLiveData<Bundle> bundleLiveData = new MutableLiveData<>();

    public final MutableLiveData<Bundle> getBundleLiveData() {
        return bundleLiveData;
    }

    public final MutableLiveData<Resource<T>> getResultLiveData() {
        return resultLiveData;
    }
}
