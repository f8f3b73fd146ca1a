/*
 * Zero-argument function object, shared through INSTANCE and handed to lazy, that returns a new
 * LiveData with the date thirty days before now posted as an Iranian date string. Because
 * postValue defers the write to the main thread, the returned holder can read null until then.
 */
package app.quanomex;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.gallaren.sekeh.utils.JalaliDate;

final class ThirtyDaysAgoDateFactory extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
    public static final ThirtyDaysAgoDateFactory INSTANCE;

    @Override
    public final MutableLiveData<String> invoke() {
        MutableLiveData liveData = new MutableLiveData();
        JalaliDate thirtyDaysAgo = new JalaliDate()
                .minusDays(30);
        liveData.postValue(thirtyDaysAgo.toIranianString());
        return liveData;
    }

    ThirtyDaysAgoDateFactory() {
        super(0);
    }

    static {
        INSTANCE = new ThirtyDaysAgoDateFactory();
    }
}
