/*
 * Supplies card suggestions to an autocomplete field. The filter searches a fixed copy of every
 * card, and a second list holding the matches is what getItem, getCount and getView read. Picking
 * a suggestion writes the card's full number into the field, while each row shows the dashed
 * masked number and a bank logo.
 */
package cardselect2;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class CardSuggestionAdapter extends ArrayAdapter<CardModel> {
    private final Context context;
    private final int layoutResId;
    /**
     * Cards currently offered. This list is refilled on each publishResults and is read in place
     * of the list handed to the superclass.
     */
    private final List<CardModel> visibleCards;
    private final List<CardModel> allCards;

    public CardSuggestionAdapter(Context context, int textViewResourceId, List<CardModel> cardModels) {
        super(context, textViewResourceId, cardModels);
        this.context = context;
        this.layoutResId = textViewResourceId;
        this.visibleCards = new ArrayList<>(cardModels);
        this.allCards = new ArrayList<>(cardModels);
    }

    @Override
    public CardModel getItem(int position) {
        return visibleCards.get(position);
    }

    @Override
    public int getCount() {
        return visibleCards.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public String convertResultToString(Object resultValue) {
                // The chosen card's full number becomes the field's text, not the masked number
                // shown in the row.
                return ((CardModel) resultValue).getPan();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new Filter.FilterResults();
                List cards = new ArrayList();
                if (null != constraint) {
                    for (CardModel card : allCards) {
                        // Non-digits are stripped from the typed text, so "1234-56" becomes
                        // "123456" and matches a masked number such as "123456******7890". Text
                        // with no digits becomes empty and matches every card.
                        if (card.getMaskedPan().toLowerCase().startsWith(FormatUtils.keepDigitsOnly(constraint.toString().toLowerCase()))) {
                            cards.add(card);
                        }
                    }
                    filterResults.values = cards;
                    filterResults.count = cards.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // A null constraint yields null values and a zero count, so it reaches the branch
                // that restores every card. A non-null constraint with no matches leaves the list
                // empty.
                visibleCards.clear();
                if (results != null && results.count > 0) {
                    for (Object object : ((List) results.values)) {
                        if (object instanceof CardModel) {
                            visibleCards.add((CardModel) object);
                        }
                    }
                    notifyDataSetChanged();
                } else if (constraint == null) {
                    visibleCards.addAll(allCards);
                    notifyDataSetInvalidated();
                } else {
                    notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        try {
            if (view == null) {
                // The context must be an Activity for this cast. Any failure while building the
                // row is caught below, and the view is returned as it stands.
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                view = inflater.inflate(layoutResId, parent, false);
            }
            CardModel model = getItem(position);

            TextView panText = view.findViewById(R.id.text_pan);
            ImageView cardIcon = view.findViewById(R.id.image_logo);

            panText.setText(model.getMaskedPanWithDash());

            try {
                // A masked number shorter than six characters throws here and falls back to the
                // transparent drawable. Otherwise the drawable named "bank" plus that prefix is
                // looked up by name.
                String bankPrefix = model.getMaskedPan().substring(0, 6);
                cardIcon.setImageResource(context.getResources().getIdentifier("bank" + bankPrefix, "drawable", context.getPackageName()));
            } catch (Exception e) {
                cardIcon.setImageResource(R.drawable.transparent_radius);
            }

        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return view;
    }
}
