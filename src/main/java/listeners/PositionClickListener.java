package listeners;

import android.view.View;

/**
 * The click callback that the data-binding compiler writes for a layout's click handlers: a click
 * is handed to the binding with the source id that tells its views apart.
 */
public final class PositionClickListener implements View.OnClickListener {

    private final ItemClickCallback listener;
    private final int sourceId;

    public PositionClickListener(ItemClickCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(sourceId, view);
    }

    public interface ItemClickCallback {
        void onItemClick(int sourceId, View view);
    }
}
