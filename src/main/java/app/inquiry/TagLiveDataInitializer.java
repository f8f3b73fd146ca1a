/*
 * Builds the LiveData behind PayByBillViewModel's tag on first access. It posts the default
 * "PayByBillId" instead of setting it, so the value reaches observers only after the main thread
 * handles the post, and an immediate getValue() may still return null.
 */
package app.inquiry;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class TagLiveDataInitializer extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
    public static final TagLiveDataInitializer INSTANCE = new TagLiveDataInitializer();

    TagLiveDataInitializer() {
        super(0);
    }

    @Override
    public final MutableLiveData<String> invoke() {
        MutableLiveData<String> mutableLiveData = new MutableLiveData<>();
        mutableLiveData.postValue("PayByBillId");
        return mutableLiveData;
    }
}
