/*
 * Shows terminals from a BaseListAdapter list and keeps a second list, visibleTerminals, that
 * drives the rows, the count and the binding. filterTerminals rebuilds that list from the full
 * items by name prefix or by a numeric id match, then refreshes every row. Each row is inflated
 * from the layout id given to the constructor, its views are bound by ButterKnife, and
 * bindListener fills in the text, tint and icon and routes taps to an ItemClickListener. When
 * built with dimInactive, rows for non-POS terminals are drawn dimmed.
 */
package com.gallaren.sekeh.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.merchant.Terminal;
import com.gallaren.sekeh.model.merchant.TerminalTypeImage;

import java.util.ArrayList;
import java.util.List;

import listener.ItemPayload;
import listener.ItemClickListener;

public class TerminalAdapter<T> extends BaseListAdapter<Terminal> {

    /**
     * Rows read this list; the inherited items keeps the full set that filtering draws from.
     */
    private ArrayList<Terminal> visibleTerminals = new ArrayList<>();

    private boolean dimInactive = false;

    /**
     * list must be non-null here, because addAll on null throws, even though the base constructor
     * accepts null.
     */
    public TerminalAdapter(int layoutRes, List list, boolean dimInactive) {
        super(layoutRes, list);
        visibleTerminals.addAll(list);
        this.dimInactive = dimInactive;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        holder.bindItem(visibleTerminals.get(position));
        holder.bindPosition(visibleTerminals.get(position), position);
        holder.bindListener(visibleTerminals.get(position), itemListener);
    }

    public void filterTerminals(String query) {
        visibleTerminals.clear();

        // An empty query restores the full list.
        if (query.length() == 0) {
            visibleTerminals.addAll(items);
        } else {
            for (Terminal terminal : items) {
                // The name test is a case-sensitive prefix match.
                if (terminal.terminalName.startsWith(query)) {
                    visibleTerminals.add(terminal);
                }

                // A non-numeric or out-of-range query makes Integer.valueOf throw, and the catch
                // leaves only the name test. Parsing drops leading zeros and a plus sign, so the
                // query "007" becomes "7" and matches any id that contains 7.
                try {
                    if (String.valueOf(terminal.terminalId)
                            .contains(Integer.valueOf(query).toString())) {
                        visibleTerminals.add(terminal);
                    }
                } catch (Exception e) {
                }
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the constructor's layout id, whatever the viewType.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId,
                parent, false);
        return new TerminalViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return visibleTerminals != null ? visibleTerminals.size() : 0;
    }

    public class TerminalViewHolder<T> extends BaseViewHolder<T> {
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtDetail)
        TextView txtDetail;
        @BindView(R.id.imgIcon)
        ImageView imgIcon;

        /**
         * Holders are reused, so the original colors are saved here to undo dimming when a holder
         * later shows an active terminal.
         */
        private ColorStateList defaultTitleColors;
        private ColorFilter defaultIconFilter;


        public TerminalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The defaults can be read only after ButterKnife.bind has set the view fields.
            defaultTitleColors = txtTitle.getTextColors();
            defaultIconFilter = imgIcon.getColorFilter();
        }

        @Override
        public void bindItem(T item) {
        }

        @Override
        public void bindPosition(T item, int position) {
        }

        @Override
        public void bindListener(final T item, final ItemPayload clickListener) {
            // bindItem and bindPosition do nothing, so all row setup happens here and the item
            // must be a Terminal.
            Terminal terminal = ((Terminal) item);
            txtTitle.setText(terminal.terminalName);
            txtDetail.setText(String.format("شماره پایانه: %s", terminal.terminalId));
            // On tap, the listener is cast to ItemClickListener<Terminal>, so the adapter's
            // listener must be set, and of that type, before any row is tapped.
            itemView.setOnClickListener(v -> selectTerminal(clickListener, terminal, v));

            // Dimming applies only when the adapter has dimInactive set and the terminal is not a
            // POS; otherwise the saved defaults are restored, because a reused holder may still be
            // dimmed from an earlier row.
            if (dimInactive && !terminal.isPos() && !terminal.isPos()) {
                txtTitle.setTextColor(Color.parseColor("#CACFD3"));
                imgIcon.setColorFilter(Color.parseColor("#CACFD3"));
            } else {
                txtTitle.setTextColor(defaultTitleColors);
                imgIcon.setColorFilter(defaultIconFilter);
            }

            // The icon comes from the TerminalTypeImage constant named like the terminal's type,
            // and valueOf throws IllegalArgumentException if no constant has that name.
            imgIcon.setImageResource(TerminalTypeImage.valueOf(terminal.terminalType.name()).getValue());
        }

        private void selectTerminal(ItemPayload cl, Terminal terminal, @SuppressWarnings("unused") View v) {
            ((ItemClickListener<Terminal>) cl).onItemClick(terminal);
        }
    }
}
