package co;

import bo.f_2;
import bo.i_2;
import dm.a_2;
import em.k_2;

public final class y_2 extends z0_2 {
    private final f_2<v_2> lazyValue;

    public y_2(i_2 storageManager, a_2<? extends v_2> computation) {
        super();
        k_2.g(storageManager, "storageManager");
        k_2.g(computation, "computation");
        // S0 and T0 both read this one wrapper, built by storageManager.f from the computation.
        this.lazyValue = storageManager.f(computation);
    }

    @Override
    protected v_2 S0() {
        return (v_2) this.lazyValue.invoke();
    }

    @Override
    public boolean T0() {
        return this.lazyValue.e();
    }
}
