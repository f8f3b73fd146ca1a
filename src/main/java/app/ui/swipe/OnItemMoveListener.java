package app.ui.swipe;

/**
 * The move callback that the data-binding compiler writes for a layout's drag handler: a move is
 * handed to the binding with the source id that tells its handlers apart.
 */
public final class OnItemMoveListener implements SwipeDragCallback.OnItemMoveListener {

    private final Listener listener;
    private final int sourceId;

    public OnItemMoveListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        listener.onPositionChanged(sourceId, fromPosition, toPosition);
    }

    public interface Listener {
        void onPositionChanged(int sourceId, int fromPosition, int toPosition);
    }
}
