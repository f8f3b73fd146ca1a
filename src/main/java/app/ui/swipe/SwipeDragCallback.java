/*
 * Configures ItemTouchHelper for a RecyclerView through a Builder that fixes the drag and swipe
 * directions, whether long-press drag is on, and the move listener. While a row is being dragged
 * or swiped, it is dimmed on a grey background, and clearView restores it. A drag onto a row of
 * the same view type is reported to the listener with both adapter positions; a drag onto a row of
 * another type is refused. A swipe leaves the data untouched.
 */
package app.ui.swipe;

import android.graphics.Color;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeDragCallback extends ItemTouchHelper.SimpleCallback {

    /**
     * Returned by isLongPressDragEnabled; false unless the builder set it.
     */
    private boolean dragEnabled;
    private OnItemMoveListener moveListener;

    private SwipeDragCallback(int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
    }

    private SwipeDragCallback(Builder builder) {
        this(Builder.getDragDirs(builder), Builder.getSwipeDirs(builder));
        dragEnabled = Builder.isDragEnabled(builder);
        moveListener = Builder.getMoveListener(builder);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int
            actionState) {
        // Any non-idle state, drag or swipe, dims the row to half opacity on light grey; the idle
        // call goes straight to the superclass.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder.itemView.setAlpha(0.5F);
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder
            viewHolder) {
        // Undoes the selection look; the background becomes transparent rather than whatever it
        // was before selection.
        viewHolder.itemView.setAlpha(1.0F);
        viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return dragEnabled;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {

        // Rows of different view types never swap; returning false leaves both rows in place.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        // The listener is called with no null check, so it must be set whenever drag is possible;
        // returning true tells ItemTouchHelper the move was accepted.
        moveListener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    /**
     * Nothing happens on swipe; the adapter's data stays as it was.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    public interface OnItemMoveListener {
        /**
         * called when an item has been dragged onto another item of the same view type.
         *
         * @param fromPosition previous position of the item.
         * @param toPosition   new position of the item.
         */
        public void onItemMove(int fromPosition, int toPosition);
    }

    /**
     * the swipe drag builder
     */
    public static final class Builder {

        private boolean dragEnabled;
        private int dragDirs;
        private int swipeDirs;
        private OnItemMoveListener moveListener;

        /**
         * The direction flags are fixed here; drag stays off and the listener null until the
         * setters are called.
         */
        public Builder(int dragDirs, int swipeDirs) {
            this.dragDirs = dragDirs;
            this.swipeDirs = swipeDirs;
        }

        /**
         * These static accessors are how the callback's private constructor reads the builder's
         * fields.
         */
        static int getDragDirs(Builder builder) {
            return builder.dragDirs;
        }

        static boolean isDragEnabled(Builder builder) {
            return builder.dragEnabled;
        }

        static OnItemMoveListener getMoveListener(Builder builder) {
            return builder.moveListener;
        }

        static int getSwipeDirs(Builder builder) {
            return builder.swipeDirs;
        }

        public SwipeDragCallback build() {
            return new SwipeDragCallback(this);
        }

        public Builder setMoveListener(OnItemMoveListener moveListener) {
            this.moveListener = moveListener;
            return this;
        }

        public Builder setDragEnabled(boolean dragEnabled) {
            this.dragEnabled = dragEnabled;
            return this;
        }
    }

}
