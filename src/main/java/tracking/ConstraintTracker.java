package tracking;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Base class for trackers that cache one state value and push changes to registered listeners.
 * Subclasses supply readState and the start and stop hooks.
 */
public abstract class ConstraintTracker<T> {

    private static final String TAG = Logger.tagWithPrefix("ConstraintTracker");
    /**
     * LinkedHashSet keeps registration order and ignores a duplicate add, so a listener already
     * present gets no second initial callback.
     */
    private final Set<ConstraintListener<T>> listeners = new LinkedHashSet<>();
    private final Object lock = new Object();
    protected final Context appContext;
    protected final TaskExecutor taskExecutor;
    T state;

    ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        // Only the application context is kept, so the tracker never holds a shorter-lived
        // context.
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    /**
     * Starts tracking and adds the {@link ConstraintListener} for the tracker.
     *
     * @param listener The listener for the callback.
     */
    public void addListener(final ConstraintListener<T> listener) {
        synchronized (lock) {
            if (listeners.add(listener)) {
                // The state is read and onListenerAdded runs only for the first listener. Later
                // listeners get the cached value.
                if (listeners.size() == 1) {
                    state = readState(); // قراءة حالة التغيير
                    Logger.get().debug(
                            TAG, String.format("%s: initial state = %s", getClass().getSimpleName(), state));
                    onListenerAdded();
                }

                // Every newly added listener, first or not, has onConstraintChanged called with the current cached
                // state while the lock is held.
                listener.onConstraintChanged(state);
            }
        }
    }

    /**
     * Abstract method to read the current state from the tracker.
     *
     * @return The current state of the tracker.
     */
    public abstract T readState();

    /**
     * Stops listening for changes and removes the specified listener.
     *
     * @param listener The listener to remove.
     */
    public void removeListener(ConstraintListener<T> listener) {
        synchronized (lock) {
            // onListenerRemoved runs only when a removal actually empties the set. Removing an
            // unknown listener does nothing.
            if (listeners.remove(listener) && listeners.isEmpty()) {
                onListenerRemoved(); // حالة فارغة من الـ callbacks.
            }
        }
    }

    /**
     * Sets the new state on all listeners.
     *
     * @param newState to set
     */
    public void setState(final T newState) {
        synchronized (lock) {
            // Nothing is sent when the value is unchanged, by reference or by equals. Going from
            // non-null to null still counts as a change; going from null to null does not.
            if (state != newState && (state == null || !state.equals(newState))) {
                state = newState;
                // The snapshot is taken under the lock, so later adds or removes do not affect
                // this round and the loop cannot hit a concurrent modification.
                final List<ConstraintListener<T>> listenersCopy = new ArrayList<>(listeners);
                taskExecutor.getMainThreadExecutor().execute(
                        new Runnable() {
                            @Override
                            public void run() {
                                for (ConstraintListener<T> listener : listenersCopy) {
                                    listener.onConstraintChanged(state);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Called when the first listener is added.
     */
    public abstract void onListenerAdded();

    /**
     * Called when the last listener is removed.
     */
    public abstract void onListenerRemoved();
}
