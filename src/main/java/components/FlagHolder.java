/*
 * Mutable holder for one public boolean flag, marked for SDK use; the flag starts false.
 */
package components;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public final class FlagHolder {
    @KeepForSdk
    public boolean enabled;
}
