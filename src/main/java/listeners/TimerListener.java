package listeners;

/**
 * Told the time left on a countdown, as minutes and seconds, on each tick and 0:00 at the end.
 */
public interface TimerListener {
    void onTimeChanged(int minute, int second);
}
