package app.menu2;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import app.ui.swipe.SwipeDragCallback;

/**
 * The app's binding adapters for the menu screens: a menu icon from its url, a button's elevation
 * in dp, and the lists of the custom-menu screen with dragging between rows.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** A null or empty url leaves the view as it is. */
    public static void loadImage(ImageView imageView, String url) {
        if (url != null && !url.isEmpty()) {
            Picasso.with(imageView.getContext()).load(url).into(imageView);
        }
    }

    public static void setElevation(View view, float elevationDp) {
        view.setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, elevationDp,
                view.getResources().getDisplayMetrics()));
    }

    /** Gives the list a vertical layout manager; false leaves it unset. */
    public static void setupRecyclerView(RecyclerView recyclerView, boolean vertical) {
        if (vertical) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
    }

    /** Rows are dragged up and down onto rows of the same type; each move goes to moveListener. */
    public static void setupDragAndDrop(RecyclerView recyclerView, boolean dragEnabled,
            SwipeDragCallback.OnItemMoveListener moveListener) {
        SwipeDragCallback callback = new SwipeDragCallback.Builder(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0)
                .setDragEnabled(dragEnabled)
                .setMoveListener(moveListener)
                .build();
        new ItemTouchHelper(callback).attachToRecyclerView(recyclerView);
    }
}
