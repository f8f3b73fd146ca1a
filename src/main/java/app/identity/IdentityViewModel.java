/*
 * Holds the selected person type in lifecycle-aware live data so that observers can react to
 * changes.
 */
package app.identity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import quavodex.identity.PersonType;

public final class IdentityViewModel extends ViewModel {
    private final MutableLiveData<PersonType> identity = new MutableLiveData<>();

    public final PersonType getIdentity() {
        return this.identity.getValue();
    }

    public final MutableLiveData<PersonType> getLiveData() {
        return identity;
    }

    public final void setIdentity(PersonType value) {
        // Null is rejected. Because postValue applies the update later on the main thread,
        // getIdentity can still return the old value straight after this call.
        Intrinsics.checkNotNullParameter(value, "value");
        this.identity.postValue(value);
    }
}
