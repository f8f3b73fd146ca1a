/*
 * Supplies CreationExtras for view model creation. It prefers the extras from an optional provider
 * and falls back to the host activity's defaults when the provider is absent or returns null.
 */
package merchant;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 provider;
    final Fragment fragment;

    public CreationExtrasProvider(Function0 function0, Fragment fragment2) {
        super(0);
        this.provider = function0;
        this.fragment = fragment2;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 function0 = this.provider;
        if (function0 != null) {
            creationExtras = (CreationExtras) function0.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        // Reached when the provider is null or yields null. requireActivity throws
        // IllegalStateException if the fragment is not attached.
        creationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        return creationExtras;
    }
}
