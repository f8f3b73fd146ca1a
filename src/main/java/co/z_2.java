/*
 * A j_2 around a c0_2 delegate, whose Q0 always answers false.
 */
package co;

import kotlin.jvm.internal.Intrinsics;

final class z_2 extends j_2 {
    public z_2(c0_2 delegate) {
        super(delegate);
        Intrinsics.checkParameterIsNotNull(delegate, "delegate");
    }

    @Override
    public boolean Q0() {
        return false;
    }
}
