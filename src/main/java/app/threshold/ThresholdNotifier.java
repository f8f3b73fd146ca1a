/*
 * Keeps a list of thresholds and, on each check, tells a single listener about those above the
 * current size whose isReached returns true. add and setListener return the notifier so calls can
 * be chained.
 */
package app.threshold;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ThresholdNotifier {
    private List<ThresholdItem> thresholds;
    private ThresholdListener listener;

    public ThresholdNotifier() {
        thresholds = new ArrayList<>();
    }

    private static int compareItems(ThresholdItem left, ThresholdItem right) {
        return (int) (left.getValue() - right.getValue());
    }

    public ThresholdNotifier add(ThresholdItem item) {
        thresholds.add(item);
        return this;
    }

    /**
     * The list is sorted in place by value, then only items strictly above currentsize are asked.
     * With items 10 and 50 and currentsize 30, only 50 is tested. Without a listener nothing is
     * reported, and the input is returned unchanged.
     */
    public float check(float currentsize) {
       Collections.sort(thresholds, (left, right) -> compareItems(left, right));

        for(ThresholdItem item : thresholds) {
            if (!(item.getValue() > currentsize))
                continue;

            if (listener != null && item.isReached()) {
                listener.onThresholdReached(item.getValue());
            }
        }

        return currentsize;
    }

    public ThresholdNotifier setListener(ThresholdListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ThresholdListener {
        void onThresholdReached(float size);
    }
}
