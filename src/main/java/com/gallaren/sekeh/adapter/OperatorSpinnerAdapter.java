/*
 * Supplies rows for a spinner of strings, using one row builder for both the closed view and the
 * drop-down list. It keeps its own item list and overrides getCount and getItem, so the list
 * inside ArrayAdapter goes unused. A row is inflated only when no recycled view is passed in; its
 * title and arrow are looked up once, styled, and cached in a RowViewHolder tag, and later calls
 * only set the text. The arrow tint depends on the operatorType passed to the constructor.
 */
package com.gallaren.sekeh.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gallaren.eskeef.R;

import java.util.List;
import java.util.Objects;

public class OperatorSpinnerAdapter extends ArrayAdapter<String> {

    boolean showIcons = true;
    private Context context;
    private List<String> items;
    private int operatorType;

    /**
     * buildRow always inflates R.layout.row_top_up itself, so resLayout is only handed to
     * ArrayAdapter.
     */
    public OperatorSpinnerAdapter(Context contex, int resLayout, List<String> items, int operatorType) {
        super(contex, resLayout);
        this.context = contex;
        this.items = items;
        this.operatorType = operatorType;
    }

    static class RowViewHolder {
        TextView title;
        ImageView arrow;
    }

    public View buildRow(int position, View v, ViewGroup parent) {

        RowViewHolder holder;
        View rowView = v;
        // Styling runs only on first inflation; a recycled row keeps its tint and font, which
        // works because operatorType is fixed for the adapter's lifetime.
        if (rowView == null) {
            holder = new RowViewHolder();
            Object inflater = Objects.requireNonNull(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            rowView = ((LayoutInflater) inflater).inflate(R.layout.row_top_up, parent, false);
            holder = new RowViewHolder();
            holder.title = rowView.findViewById(R.id.textView1);
            holder.arrow = rowView.findViewById(R.id.arow);

            // operatorType values 0, 1, 2 and 7 each pick a color resource for the arrow tint; any
            // other value leaves the arrow untinted.
            if (operatorType == 0)
                holder.arrow.setColorFilter(ContextCompat.getColor(context, R.color.mci));
            if (operatorType == 1)
                holder.arrow.setColorFilter(ContextCompat.getColor(context, R.color.mtn));
            if (operatorType == 2)
                holder.arrow.setColorFilter(ContextCompat.getColor(context, R.color.ritel));
            if (operatorType == 7)
                holder.arrow.setColorFilter(ContextCompat.getColor(context, R.color.shatel));
            holder.title.setTextColor(Color.BLACK);
            // TextView.setTextSize with a bare number uses scaled pixels (sp).
            holder.title.setTextSize(20);
            // The font is loaded from assets for each newly inflated row, and
            // Typeface.createFromAsset throws if the asset is missing.
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/iran.ttf");
            holder.title.setTypeface(tf);

            rowView.setTag(holder);
        } else {
            // A recycled view must come from this adapter, because its tag is cast to
            // RowViewHolder.
            holder = (RowViewHolder) rowView.getTag();
        }
        holder.title.setText(items.get(position));
        return rowView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return buildRow(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return buildRow(position, convertView, parent);
    }
}
