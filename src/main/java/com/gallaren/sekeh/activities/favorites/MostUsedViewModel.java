/*
 * Holds the filtered favorites in LiveData for observers; postModels uses postValue, so it may be
 * called from any thread, and observers receive the list on the main thread.
 */
package com.gallaren.sekeh.activities.favorites;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.gallaren.sekeh.model.most_usage.MostUsedModel;

import java.util.List;

public class MostUsedViewModel extends AndroidViewModel {
    MutableLiveData<List<MostUsedModel>> models;

    public MostUsedViewModel(Application application) {
        super(application);
        models = new MutableLiveData<>();
    }

    public void postModels(List<MostUsedModel> models) {
        this.models.postValue(models);
    }
}
