/*
 * Holds a string tag for a pay-by-bill screen in a LiveData that is created lazily on first
 * access, starting from the value set by TagLiveDataInitializer. setTag replaces the tag
 * asynchronously through postValue.
 */
package app.inquiry;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PayByBillViewModel extends ViewModel {
    private final Lazy lazyTagLiveData = LazyKt.lazy(TagLiveDataInitializer.INSTANCE);

    public final MutableLiveData<String> getTagLiveData() {
        return (MutableLiveData) this.lazyTagLiveData.getValue();
    }

    public final void setTag(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.getTagLiveData().postValue(tag);
    }
}
