// Stand-in for the Metrix analytics SDK's internal task runner (Metrix is not served by any
// registry): runs work off the caller's thread, one task at a time, in the order given.
package ir.metrix.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MetrixExecutors {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "metrix-worker");
        thread.setDaemon(true);
        return thread;
    });

    private MetrixExecutors() {
    }

    public static void runInBackground(Runnable task) {
        WORKER.execute(task);
    }
}
