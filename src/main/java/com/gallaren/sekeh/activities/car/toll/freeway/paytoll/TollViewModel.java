/*
 * Holds the highway chosen on the toll screen in LiveData, so it survives configuration changes
 * and can be observed.
 */
package com.gallaren.sekeh.activities.car.toll.freeway.paytoll;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.gallaren.sekeh.activities.car.toll.freeway.models.HighwayInfo;

public class TollViewModel extends AndroidViewModel {
    MutableLiveData<HighwayInfo> highwayLiveData;

    public TollViewModel(Application application) {
        super(application);
        highwayLiveData = new MutableLiveData<>();
    }

    public HighwayInfo getHighway() {
        return highwayLiveData.getValue();
    }

    /**
     * postValue applies the value later on the main thread, so getHighway called right after this
     * may still return the previous highway.
     */
    public void setHighway(HighwayInfo selectedHighway) {
        highwayLiveData.postValue(selectedHighway);

    }
}
