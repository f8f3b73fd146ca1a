/*
 * Adapts MostUsedModel items to list rows and filters them by typed prefix. Two copies of the data
 * are kept: originalItems stays as built, while items is the shown subset that getCount and
 * getItem read. The filter keeps only the digits of the typed text and matches them as a prefix of
 * each item's value. publishResults then refills items, or restores the full list when there is no
 * constraint. Each row shows the item's value and title, and a CARD row also shows a bank logo
 * found by the first six characters of its value.
 */
package app.mostused2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class MostUsedAdapter2 extends ArrayAdapter<MostUsedModel>  {
    private final int layoutResId;
    private final Context context;
    /**
     * The full list, copied from the constructor argument and never changed afterwards, so every
     * filter pass starts from all items.
     */
    private final List<MostUsedModel> originalItems;
    /**
     * The shown subset; because getCount and getItem read this copy, filtering changes what is
     * shown without touching the list passed to super.
     */
    private final List<MostUsedModel> items;

    public MostUsedAdapter2(Context context, int resource, List<MostUsedModel> items) {
        super(context, resource, items);
        this.context = context;
        layoutResId = resource;
        this.items = new ArrayList<>(items);
        this.originalItems = new ArrayList<>(items);
    }


    @Override
    public long getItemId(int position) {
        // The id is just the position, so the same item gets a different id after filtering.
        return position;
    }

    @Override
    public MostUsedModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        try {
            if (convertView == null) {
                // Rows are inflated only when there is no recycled view, and the cast requires the
                // context to be an Activity.
                convertView = ((Activity) context).getLayoutInflater().inflate(layoutResId, parent, false);
            }

            MostUsedModel p = getItem(position);

            // The view named title shows the item's value and the one named price shows its title.
            TextView title = (TextView) convertView.findViewById(R.id.text_value);
            TextView price = (TextView) convertView.findViewById(R.id.text_title);
            ImageView img = (ImageView) convertView.findViewById(R.id.image_logo);
            title.setText(p.getValue());
            price.setText(p.getTitle());
            int resId = 0;

            try {

                switch (p.getType()) {
                    case CARD:
                        // the first six digits of a card number identify the bank logo
                        String bankCode = p.getValue().substring(0, 6);
                        // For example, value "1234567890123456" looks up the drawable "bank123456"
                        // in this package.
                        resId = context.getResources().getIdentifier("bank" + bankCode, "drawable", context.getPackageName());
                        img.setImageResource(resId);
                        break;
                }

            } catch (Exception e) {
                img.setImageResource(R.drawable.transparent_radius);
            }
        } catch (Exception e) {
            // Any other failure is only logged, and the row is returned in whatever state it
            // reached.
            e.printStackTrace();
        }

        return convertView;
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                ArrayList<MostUsedModel> tempList = new ArrayList<MostUsedModel>();

                // With a null constraint the result stays empty, with count 0, which
                // publishResults treats as a reset. Otherwise typed "12 34" is lowercased and
                // reduced to its digits by FormatUtils.keepDigitsOnly, then compared as a prefix
                // of each value; text with no digits matches every item.
                if (constraint != null) {
                    for (MostUsedModel mostUsedModel : originalItems) {
                        if (mostUsedModel.getValue().toLowerCase().startsWith(FormatUtils.keepDigitsOnly(constraint.toString().toLowerCase())))
                            tempList.add(mostUsedModel);
                    }
                    filterResults.values = tempList;
                    filterResults.count = tempList.size();
                }
                return filterResults;
            }


            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Cleared first on every publish, so an earlier subset never mixes with the new
                // one.
                items.clear();
                if (results != null && results.count > 0) {

                    List<?> result = (List<?>) results.values;
                    for (Object object : result) {
                        if (object instanceof MostUsedModel) {
                            items.add((MostUsedModel) object);
                        }
                    }
                    notifyDataSetChanged();
                } else if (constraint == null) {
                    items.addAll(originalItems);
                    notifyDataSetInvalidated();
                } else {
                    // A non-null constraint with no matches leaves the list empty.
                    notifyDataSetChanged();
                }

            }

            @Override
            public String convertResultToString(Object resultValue) {
                // A chosen result turns back into its value string.
                return ((MostUsedModel) resultValue).getValue();
            }
        };
    }

}
