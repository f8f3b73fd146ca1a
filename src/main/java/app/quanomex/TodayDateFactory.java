/*
 * Zero-argument function object that returns a new LiveData to which today's date is posted as an
 * Iranian date string. The super(0) call declares arity zero, and INSTANCE is the shared object
 * passed to lazy.
 */
package app.quanomex;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.gallaren.sekeh.utils.JalaliDate;

final class TodayDateFactory extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {

    public static final TodayDateFactory INSTANCE;

    TodayDateFactory() {
        super(0);
    }

    static {
        INSTANCE = new TodayDateFactory();

    }

    @Override
    public final MutableLiveData<String> invoke() {
        MutableLiveData liveData = new MutableLiveData();
        JalaliDate jToday = new JalaliDate();
        liveData.postValue(jToday.toIranianString());
        return liveData;
    }
}
