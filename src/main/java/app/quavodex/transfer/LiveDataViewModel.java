/*
 * ViewModel holding one MutableLiveData; publish uses postValue, so it can be called from a
 * background thread.
 */
package app.quavodex.transfer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

final public class LiveDataViewModel<T> extends ViewModel {
    private final MutableLiveData<T> liveData = new MutableLiveData<>();

    public final void publish(T t) {
        liveData.postValue(t);
    }
}
