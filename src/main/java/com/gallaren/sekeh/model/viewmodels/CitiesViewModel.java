/*
 * Holds two station lists as LiveData for the UI: one that callers fill through getData, and one
 * loaded from the saved favorite cities the first time getCachedData is called. Both live as long
 * as the view model does.
 */
package com.gallaren.sekeh.model.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.gallaren.sekeh.model.generals.StationsModel;
import com.gallaren.sekeh.utils.AppPreferences;

import java.util.List;

public class CitiesViewModel extends AndroidViewModel {
    private MutableLiveData<List<StationsModel>> data = new MutableLiveData<>();
    private MutableLiveData<List<StationsModel>> cachedData;

    public CitiesViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<List<StationsModel>> getCachedData() {
        // Preferences are read only on the first call, and later calls return the same LiveData.
        // setValue must run on the main thread, so that first call has to come from it.
        if (cachedData == null) {
            cachedData = new MutableLiveData<>();
            cachedData.setValue(AppPreferences.getFavoriteCities(getApplication()));
        }
        return cachedData;
    }

    public MutableLiveData<List<StationsModel>> getData() {
        return data;
    }
}
