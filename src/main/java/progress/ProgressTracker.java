package progress;

/**
 * Progress reports of a background task.
 */
public final class ProgressTracker {

    private ProgressTracker() {
    }

    /**
     * Receives the progress of the task; 0 when it is done without a measure of its own.
     */
    public interface Listener {
        void onProgress(float progress);
    }
}
