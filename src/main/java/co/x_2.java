/*
 * Two extension-style checks on v_2: isError looks at the value returned by R0, and isNullable
 * hands its argument to t0_2.l.
 */
package co;

import kotlin.jvm.internal.Intrinsics;

public final class x_2 {
    public static final boolean isError(v_2 $this$isError) {
        Intrinsics.checkParameterIsNotNull($this$isError, "$this$isError");
        x0_2 unwrappedType = $this$isError.R0();
        // True for an n_2 itself, or for a p_2 whose U0 result is an n_2; only that one level of
        // p_2 is looked through.
        return unwrappedType instanceof n_2 || ((unwrappedType instanceof p_2) && (((p_2) unwrappedType).U0() instanceof n_2));
    }

    public static final boolean isNullable(v_2 $this$isNullable) {
        Intrinsics.checkParameterIsNotNull($this$isNullable, "$this$isNullable");
        return t0_2.l($this$isNullable);
    }
}
