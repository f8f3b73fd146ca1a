/*
 * Holds a screen title and an observable loading flag; the title is a plain field read directly,
 * while loading changes reach observers through LiveData.
 */
package app.binding;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.annotation.StringRes;

public class TitleViewModel extends AndroidViewModel {

    private String title;
    /**
     * Holds no value until showLoading runs; setValue must be called on the main thread.
     */
    private final MutableLiveData<Boolean> loadingState;

    public TitleViewModel(Application application) {
        super(application);
        loadingState = new MutableLiveData<>();
    }

    public void showLoading() {
        loadingState.setValue(true);
    }

    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Resolves the text once through the application's resources.
     */
    public void setTitleFromResource(@StringRes int titleId) {
        title = getApplication().getResources().getString(titleId);

    }

    public void setTitle(String title) {
        this.title = title;
    }
}
