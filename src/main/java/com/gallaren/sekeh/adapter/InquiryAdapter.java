/*
 * Shows a grid of inquiry menu entries in which one position is selected, and the selected cell
 * plays a zoom-to-full animation when it is bound. A tap on a cell or a call to selectPosition
 * changes the shared selectedPosition and redraws the whole grid. Only a tap also reports the new
 * position to the ItemSelectedListener. Each cell's title and icon come from its InquiryModel in
 * bindPosition.
 */
package com.gallaren.sekeh.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.inquiry.InquiryModel;

import java.util.List;

import listener.ItemPayload;

public class InquiryAdapter<T> extends BaseListAdapter {

    private ItemSelectedListener listener;
    /**
     * Starts at 0, so the first cell is animated as selected before any tap.
     */
    private int selectedPosition = 0;


    public InquiryAdapter(List<T> items, ItemSelectedListener listener) {
        // The base adapter receives the grid item layout and the item list. onCreateViewHolder
        // inflates that same layout directly.
        super(R.layout.inquiry_grid_items, items);
        this.listener = listener;
    }

    public class MenuViewHolder<T> extends BaseViewHolder<InquiryModel> {
        @BindView(R.id.gridRelative)
        LinearLayout gridRelative;
        @BindView(R.id.gridIcon)
        ImageView gridIcon;
        @BindView(R.id.gridText)
        TextView gridText;

        /**
         * Both animations are loaded once per holder and reused on every bind of that holder.
         */
        private Animation mediumAnimation;
        private Animation fullAnimation;

        public MenuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mediumAnimation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.zoom_to_medium);
            fullAnimation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.zoom_to_full);

        }

        @Override
        public void bindItem(InquiryModel item) {

        }

        @Override
        public void bindPosition(InquiryModel item, int position) {
            // Only the cell at the selected position starts an animation here. The title, icon and
            // click listener below are set for every cell.
            if (position == selectedPosition) {
                gridRelative.startAnimation(fullAnimation);
                fullAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // When the zoom ends, alpha and scale are put back to 1 so the cell ends
                        // at full size and opacity.
                        gridRelative.setAlpha(1f);
                        gridRelative.setScaleX(1f);
                        gridRelative.setScaleY(1f);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });


            }
            gridText.setText(item.getTitle());
            gridIcon.setImageResource(item.getIcon());
            // Each bind points clicks at this holder's onItemClick.
            itemView.setOnClickListener(this::onItemClick);
        }

        @Override
        public void bindListener(InquiryModel item, ItemPayload listener) {

        }

        private void onItemClick(View view) {
            // The position is read at tap time, so it reflects the row's current place in the
            // adapter.
            selectedPosition = getAdapterPosition();
            // Rebinds every cell so the new selection is animated. For example, tapping cell 3
            // while 0 is selected sets selectedPosition to 3, redraws the grid, plays the full
            // zoom on cell 3, and then calls the listener with 3.
            notifyDataSetChanged();
            listener.onItemSelected(selectedPosition);
        }
    }

    public void selectPosition(int position) {
        // Changes the selection from outside and redraws the grid without calling the
        // ItemSelectedListener.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inquiry_grid_items, parent, false);

        return new MenuViewHolder<T>(view);
    }

    public interface ItemSelectedListener {
        void onItemSelected(int position);
    }

}
