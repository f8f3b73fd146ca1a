package app.delayedwork;

import androidx.work.impl.model.WorkSpec;

import java.util.HashMap;
import java.util.Map;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;
import androidx.work.impl.background.greedy.GreedyScheduler;

/**
 * A class that schedules work after a specified delay.
 *
 */
public class DelayedWorkTracker {

    static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    final GreedyScheduler processor;
    private final RunnableScheduler scheduler;
    private final Map<String, Runnable> pendingRunnables;

    public DelayedWorkTracker(
            GreedyScheduler workProcessor,
            RunnableScheduler workScheduler) {

        processor = workProcessor;
        scheduler = workScheduler;
        pendingRunnables = new HashMap<>();
    }

    /**
     * Schedules work for after the specified amount of delay.
     * <p>
     * When {@code delay} has elapsed, the work will be processed.
     *
     * @param workSpec The {@link WorkSpec}
     */
    public void schedule(final WorkSpec workSpec) {
        // Dropping and cancelling any earlier runnable for the same id keeps at most one pending
        // run per work spec, so rescheduling replaces rather than adds.
        Runnable existing = pendingRunnables.remove(workSpec.id);
        if (existing != null) {
            scheduler.cancel(existing);
        }

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Logger.get().debug(TAG, String.format("Scheduling work %s", workSpec.id));
                processor.schedule(workSpec);
            }
        };

        // The same instance is kept so cancel(String) can hand the scheduler the exact runnable it
        // was given.
        pendingRunnables.put(workSpec.id, runnable);

        long now = System.currentTimeMillis();
        // Delay is the gap until the next run time, e.g. next run 10,000 ms and now 7,500 ms gives
        // 2,500; a past run time gives a negative delay.
        long delay = workSpec.calculateNextRunTime() - now;
        scheduler.scheduleWithDelay(delay, runnable);
    }

    /**
     * Cancels outstanding work with the specified {@code workSpecId}
     *
     * @param workSpecId The {@link WorkSpec} id
     */
    public void cancel(String workSpecId) {
        Runnable existing = pendingRunnables.remove(workSpecId);
        if (existing != null) {
            scheduler.cancel(existing);
        }
    }
}
