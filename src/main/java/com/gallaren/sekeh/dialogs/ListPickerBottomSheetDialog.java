/*
 * Bottom sheet that lists SimpleData items in a RecyclerView, lets the user pick one, and reports
 * the pick to the listener held by ButtonSheetDialog when OK is pressed. Callers chain setItems,
 * setListener and setButtonText before showing it, because setupDialog binds the views and init
 * reads items and buttonText right away. Tapping a row stores its adapter position, used for the
 * highlight, and the item itself in the outer dialog, then redraws the list. Cancel dismisses the
 * sheet, and so does OK when a selection exists.
 */
package com.gallaren.sekeh.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.BaseListAdapter;
import com.gallaren.sekeh.adapter.BaseViewHolder;
import com.gallaren.sekeh.model.generals.SimpleData;

import java.util.List;

import listener.ItemPayload;
import listener.ItemClickListener;

public class ListPickerBottomSheetDialog<T extends SimpleData> extends ButtonSheetDialog<T> {
    List<? extends SimpleData> items;
    @BindView(R.id.rcl)
    RecyclerView rcl;
    @BindView(R.id.ok)
    TextView txtOk;
    private Unbinder unbinder;
    /**
     * Adapter position of the highlighted row. The value -1 means none, so no row is highlighted
     * before the first tap.
     */
    private int selectedPosition = -1;
    /**
     * The item handed to the listener on OK; it stays null until a row is tapped.
     */
    Object selectedItem;

    private void setSelectedItem(SimpleData selectedItem) {
        this.selectedItem = selectedItem;
    }

    private void init() {
        BaseListAdapter<SimpleData> adapter = new SimpleAdapter<>(R.layout.row_simple, items);
        // Rows become clickable only when the adapter's itemListener is non-null, because
        // bindListener checks its payload before attaching the row click handler.
        adapter.setItemListener(new ItemClickListener<SimpleData>() {
            @Override
            public void onItemClick(SimpleData data) {
                setSelectedItem(data);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rcl.setLayoutManager(linearLayoutManager);
        rcl.setAdapter(adapter);
        // buttonText comes from ButtonSheetDialog and must already be set, since this runs during
        // setupDialog.
        txtOk.setText(buttonText);
    }

    public ListPickerBottomSheetDialog<T> setItems(List<? extends SimpleData> items) {
        this.items = items;
        return this;
    }

    @Override
    public ListPickerBottomSheetDialog<T> setListener(ItemClickListener<T> listener) {
        super.setListener(listener);
        return this;
    }

    @Override
    public ListPickerBottomSheetDialog<T> setButtonText(String buttonText) {
        super.setButtonText(buttonText);
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.ok, R.id.cancel})
    public void onViewClicked(View view) {
        // OK with both a listener and a selection reports the item, then falls through into the
        // cancel case and dismisses. OK missing either one breaks out and leaves the sheet open.
        // Cancel only dismisses.
        switch (view.getId()) {
            case R.id.ok:
                if (listener == null) break;
                if (selectedItem == null) break;
                // Unchecked cast: the selection is whichever SimpleData the tapped row held, taken
                // to be a T.
                listener.onItemClick((T) selectedItem);
            case R.id.cancel:
                dismiss();
                break;

        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.dialog_list_picker, null);
        dialog.setContentView(contentView);
        ((View) contentView.getParent()).setBackgroundColor(androidx.core.content.ContextCompat.getColor(requireContext(), android.R.color.transparent));
        // Binding must come before init, which reads rcl and txtOk.
        unbinder = ButterKnife.bind(this, contentView);
        init();
    }


    public class SimpleAdapter<T extends SimpleData> extends BaseListAdapter<T> {

        public SimpleAdapter(int layoutResId, List items) {
            super(layoutResId, items);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // Every row is bound through bindListener, so each bind redraws the text and highlight
            // and re-attaches the click handler.
            holder.bindListener(items.get(position), itemListener);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
            return new SimpleViewHolder<>(view);
        }


        @Override
        public int getItemCount() {
            // items must be non-null by the time the list lays out, or this throws.
            return items.size();
        }

        public class SimpleViewHolder<T extends SimpleData> extends BaseViewHolder<T> {
            @BindView(R.id.txtText)
            TextView txtText;

            public SimpleViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @Override
            public void bindItem(T data) {
                // The row text is data.getData() cast to String, so each item's data must be a
                // String.
                txtText.setText((String) data.getData());
                // Compares the row with the outer dialog's selectedPosition, so with -1 no row
                // matches. The same flag is written back onto the item so it mirrors the
                // highlight.
                txtText.setSelected(selectedPosition == getAdapterPosition());
                data.setSelected(selectedPosition == getAdapterPosition());
            }

            @Override
            public void bindPosition(T data, int pos) {
                bindItem(data);
            }


            @Override
            public void bindListener(T data, ItemPayload payload) {
                bindItem(data);
                if (payload != null) {
                    itemView.setOnClickListener(view -> selectItem(data, view));
                }
            }

            private void selectItem(SimpleData selectedItem, View view) {
                // notifyDataSetChanged rebinds all rows and so moves the highlight. For example,
                // tapping row 2 after row 0 sets selectedPosition from 0 to 2, row 0 loses the
                // highlight and row 2 gains it.
                selectedPosition = getAdapterPosition();
                ListPickerBottomSheetDialog.this.selectedItem = selectedItem;
                notifyDataSetChanged();
            }
        }
    }
}
