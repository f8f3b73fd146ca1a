/*
 * Puts off building a v_2 until it is first needed. The computation is held in a NotNullLazyValue
 * from the given StorageManager; S0 forces and returns the value, and T0 reports whether that has
 * already happened.
 */
package co;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.jvm.internal.Intrinsics;

public final class y_2 extends z0_2 {
    private final NotNullLazyValue<v_2> lazyValue;

    public y_2(StorageManager storageManager, Function0<? extends v_2> computation) {
        super();
        Intrinsics.checkParameterIsNotNull(storageManager, "storageManager");
        Intrinsics.checkParameterIsNotNull(computation, "computation");
        // S0 and T0 both read this one wrapper, built by storageManager.createLazyValue from the computation.
        this.lazyValue = storageManager.createLazyValue(computation);
    }

    @Override
    protected v_2 S0() {
        // invoke runs the computation only on its first call, and later calls return the stored
        // result.
        return (v_2) this.lazyValue.invoke();
    }

    @Override
    public boolean T0() {
        return this.lazyValue.isComputed();
    }
}
