package components;

import android.content.Context;

/**
 * Creates nothing itself. Every get() call delegates to ComponentOwner with the captured context,
 * so results are not cached here.
 */
final class ContextFactory implements kg.a_2 {
    private final ComponentOwner owner;
    private final Context context;

    private ContextFactory(ComponentOwner owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public Object get() {
        return ComponentOwner.access$14800(owner, context);
    }

    public static kg.a_2 create(ComponentOwner owner, Context context) {
        return new ContextFactory(owner, context);
    }
}
