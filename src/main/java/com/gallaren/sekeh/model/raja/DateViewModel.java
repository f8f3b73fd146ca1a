/*
 * Keeps one JalaliDate in LiveData inside an Android ViewModel, so every observer that gets this
 * ViewModel from the same owner sees the same date.
 */
package com.gallaren.sekeh.model.raja;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.gallaren.sekeh.utils.JalaliDate;

public class DateViewModel extends AndroidViewModel {
    private MutableLiveData<JalaliDate> date = new MutableLiveData<>();

    public DateViewModel(Application application) {
        super(application);
    }
    /**
     * Hands out the mutable holder itself, so callers can both set and observe it. It holds no
     * value until someone sets one.
     */
    public MutableLiveData<JalaliDate> getData(){
        return date;
    }
}
