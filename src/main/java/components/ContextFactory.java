/*
 * javax.inject Provider that, on each get call, passes its stored owner and context to a static
 * ComponentOwner method and returns that result untyped.
 */
package components;

import android.content.Context;

import javax.inject.Provider;

final class ContextFactory implements Provider {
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

    /**
     * The constructor is private, so this method is the only way to build the provider.
     */
    public static Provider create(ComponentOwner owner, Context context) {
        return new ContextFactory(owner, context);
    }
}
