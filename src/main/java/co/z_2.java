package co;

import em.k_2;

final class z_2 extends j_2 {
    public z_2(c0_2 delegate) {
        super(delegate);
        k_2.g(delegate, "delegate");
    }

    /**
     * Always false for this subclass, whatever delegate it wraps.
     */
    @Override
    public boolean Q0() {
        return false;
    }
}
