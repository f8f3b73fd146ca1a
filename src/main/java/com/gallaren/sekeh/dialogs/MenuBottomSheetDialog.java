/*
 * Bottom sheet that shows a vertical list of menu entries, each with an icon and title and each
 * running its own click listener. Callers add entries with addItem or addIconItem before showing
 * the sheet, because setupDialog reads menuItems once to size and fill the list. A tap runs the
 * entry's listener first and then closes the sheet, unless the sheet was built with dismissOnClick
 * set to false.
 */
package com.gallaren.sekeh.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.BaseListAdapter;
import com.gallaren.sekeh.adapter.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import menu.BottomSheetMenuItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import listener.ItemPayload;

public class MenuBottomSheetDialog extends BottomSheetDialogFragment {
    @BindView(R.id.rclMenus)
    RecyclerView rclMenus;
    /**
     * Filled by the add methods; setupDialog hands this same list to the adapter.
     */
    List<BottomSheetMenuItem> menuItems = new ArrayList<>();
    /**
     * Defaults to true, so the no-argument constructor closes the sheet after every tap.
     */
    private boolean dismissOnClick = true;
    private Unbinder unbinder;

    public MenuBottomSheetDialog() {
    }

    public MenuBottomSheetDialog(boolean dismissOnClick) {
        this.dismissOnClick = dismissOnClick;
    }

    public MenuBottomSheetDialog addItem(BottomSheetMenuItem item) {
        menuItems.add(item);
        return this;
    }

    /**
     * Scales by the screen's horizontal dots per inch over the 160 baseline. With xdpi 320, 10 dp
     * gives round(10 × 2) = 20 px. Throws if the fragment has no context.
     */
    public int dpToPx(int dp) {
        Context context = this.getContext();
        Objects.requireNonNull(context);
        return Math.round((float) dp * ((float) context.getResources().getDisplayMetrics().xdpi / 160.0F));
    }

    public MenuBottomSheetDialog addIconItem(int icon, String title, View.OnClickListener listener) {
        menuItems.add(new BottomSheetMenuItem(icon, title, listener));
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.bottom_sheet_menu, null);
        dialog.setContentView(contentView);


        // Binding comes first because the sizing and adapter steps below use rclMenus.
        unbinder = ButterKnife.bind(this, contentView);

        View view = (View) contentView.getParent();
        Context context = this.getContext();
        Objects.requireNonNull(context);
        view.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, android.R.color.transparent));
        // Reserves one row height per entry so the sheet opens tall enough for all of them. For
        // example, 4 entries with a menuItemHeight of 56 px give a 224 px minimum.
        rclMenus.setMinimumHeight(menuItems.size() * getResources().getDimensionPixelSize(R.dimen.menuItemHeight));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rclMenus.setLayoutManager(linearLayoutManager);
        rclMenus.setAdapter(new MenuAdapter<>(R.layout.item_simple_with_image, menuItems));
    }

    /**
     * Here it is filled only with BottomSheetMenuItem, and bindItem casts each element to that
     * type.
     */
    class MenuAdapter<T> extends BaseListAdapter<T> {

        public MenuAdapter(int layoutResId, List<T> items) {
            super(layoutResId, items);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
            return new MenuViewHolder<>(view);
        }

        class MenuViewHolder<T> extends BaseViewHolder<T> {
            @BindView(R.id.img)
            ImageView img;
            @BindView(R.id.txt)
            TextView txt;

            MenuViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @Override
            public void bindItem(T data) {
                BottomSheetMenuItem menuItem = (BottomSheetMenuItem) data;
                img.setImageResource(menuItem.getIcon());
                txt.setText(menuItem.getTitle());
                // The click handler is replaced on every bind, so a recycled row runs the entry it
                // currently shows.
                itemView.setOnClickListener(view -> onItemClick(menuItem, view));
            }

            /**
             * Left empty, as is bindListener; the icon, title and click wiring all happen in
             * bindItem.
             */
            @Override
            public void bindPosition(T data, int pos) {

            }

            @Override
            public void bindListener(T data, ItemPayload payload) {

            }

            private void onItemClick(BottomSheetMenuItem menuItem, View view) {
                // Each entry needs a non-null listener. It runs before the dismiss, so it still
                // sees the sheet open.
                menuItem.getListener().onClick(view);
                if (dismissOnClick) {
                    dismiss();
                }
            }
        }
    }
}
