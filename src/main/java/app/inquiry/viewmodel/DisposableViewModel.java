/*
 * Base ViewModel that owns a CompositeDisposable for subscriptions and a LiveData of snack bar
 * resources for messages; the disposables are disposed in onCleared, so anything added to them
 * ends with the ViewModel.
 */
package app.inquiry.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.common.resource.SnackBarResource;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.CompositeDisposable;

public class DisposableViewModel extends AndroidViewModel {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData<SnackBarResource> result = new MutableLiveData<>();


    public DisposableViewModel(Application application) {
        super(application);
        // Rejects a null application with an exception, after super has already received it.
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final CompositeDisposable getDisposables() {
        return this.disposables;
    }

    public final MutableLiveData<SnackBarResource> getResult() {
        return this.result;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

}
