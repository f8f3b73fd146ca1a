/*
 * Renders MostUsedModel entries as rows with a logo, a decoded title and a description, and
 * narrows them by a text query. Two lists are kept: the base class's items, which each filter pass
 * reads, and filteredItems, which is what the rows show and what getItemCount, onBindViewHolder
 * and click binding all read. replaceItems refills filteredItems and hands the list on to the base
 * class, while the Filter rebuilds filteredItems from items and refreshes every row. Each
 * FavoriteHolder picks its logo and text from the entry's type and, for phone-like types, from the
 * ChargeData matched to the normalized value.
 */
package com.gallaren.sekeh.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.ChargeData;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.model.raja.Passenger;
import com.gallaren.sekeh.utils.FormatUtils;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import quavodex.identity.Identity;

import listener.ItemPayload;
import listener.ItemClickListener;

/**
 * Every row uses the one layout passed in, whatever the entry's type.
 */
public class MostUsedAdapter<T extends MostUsedModel> extends BaseListAdapter<T> implements Filterable {

    /**
     * The rows actually shown; the base class's items keep the full set.
     */
    public ArrayList<T> filteredItems;
    List<ChargeData> chargeData;
    int layoutRes;

    public MostUsedAdapter(int layoutRes, List<T> items, List<ChargeData> chargeData) {
        super(layoutRes, items);
        this.layoutRes = layoutRes;
        this.chargeData = chargeData;
        filteredItems = new ArrayList<>();
        // Starts as a copy of every entry, so all rows show before any query is applied.
        filteredItems.addAll(items);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Position indexes filteredItems, not items, so positions follow the current filter.
        holder.bindItem(filteredItems.get(position));
        holder.bindPosition(filteredItems.get(position), position);
        holder.bindListener(filteredItems.get(position), itemListener);
    }

    @Override
    public void replaceItems(List<T> items) {
        filteredItems.clear();
        filteredItems.addAll(items);
        // filteredItems is refilled from the new list first, so any earlier filter result is
        // discarded and all new entries show.
        super.replaceItems(items);
    }

    @NonNull
    @Override
    public FavoriteHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(layoutRes, viewGroup, false);
        return new FavoriteHolder(v);
    }

    @Override
    public int getItemCount() {
        return filteredItems != null ? filteredItems.size() : 0;
    }

    public class FavoriteHolder<T extends MostUsedModel> extends BaseViewHolder<T> {
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtDescription)
        TextView txtDescription;

        public FavoriteHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bindItem(T item) {
            try {
                try {
                    // Example: a value of %2B98912 shows as +98912; an empty or null value leaves
                    // the title as it was.
                    if (!TextUtils.isEmpty(item.value))
                        txtTitle.setText(URLDecoder.decode(item.value, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The value is normalized to the 989 prefix form before matching against
                // chargeData; a null result is treated as no match.
                ChargeData chargeDatum = FormatUtils.findChargeData(FormatUtils.normalizeMobileTo989(item.value), chargeData);
                // Set first without decoding, so the description is filled even when item.title is
                // empty and the block below skips.
                txtDescription.setText(chargeDatum != null ? chargeDatum.title + " - " + item.title : item.title);
                try {
                    if (!TextUtils.isEmpty(item.title)) {
                        // The prefix is added only when the match has a non-empty title, and the
                        // joined string is decoded as a whole.
                        txtDescription.setText(chargeDatum != null && !TextUtils.isEmpty(chargeDatum.title) ? URLDecoder.decode(chargeDatum.title + " - " + item.title, "UTF-8") : URLDecoder.decode(item.title, "UTF-8"));
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                switch (item.getType()) {
                    case MOBILE:
                    case MOBILE_BILL:


                        // When no ChargeData matches, the logo is left as it was.
                        if (chargeDatum != null) {
                            // Compares the matched title with fixed titles, each tied to one logo;
                            // a null title throws here and goes to the outer handler.
                            switch (chargeDatum.title) {
                                case "\u0627\u06cc\u0631\u0627\u0646\u0633\u0644":
                                    imgLogo.setImageResource(R.drawable.skh_irancell_charge);
                                    break;
                                case "\u0647\u0645\u0631\u0627\u0647 \u0627\u0648\u0644":
                                    imgLogo.setImageResource(R.drawable.skh_hamrahaval_logo);
                                    break;
                                case "\u0631\u0627\u06cc\u062a\u0644":
                                    imgLogo.setImageResource(R.drawable.skh_raightel_logo);
                                    break;
                                case "\u062a\u0627\u0644\u06cc\u0627":
                                    imgLogo.setImageResource(R.drawable.skh_talia_logo);
                                    break;
                                case "\u0634\u0627\u062a\u0644 \u0645\u0648\u0628\u0627\u06cc\u0644":
                                    imgLogo.setImageResource(R.drawable.skh_shatel_logo);
                                    break;
                                default:
                                    // A title with no logo of its own clears the image with
                                    // resource 0.
                                    imgLogo.setImageResource(0);

                            }
                        }

                        break;
                    case PHONE_BILL:
                        imgLogo.setImageResource(R.drawable.ic_mokhaberat);
                        break;
                    case PASSENGER:
                    case RAJA_PASSENGER:
                    case CIP_PASSENGER:
                    case BUS_PASSENGER:
                    case AIRPLANE_PASSENGER:
                        // The value holds a Passenger as JSON; a parse error is not caught by the
                        // handler below and reaches the outer one.
                        Passenger passenger = new Gson().fromJson(item.value, Passenger.class);
                        try {
                            if (!TextUtils.isEmpty(passenger.toString())) {
                                // Replaces the title set earlier from the raw value with the
                                // decoded toString of the parsed passenger.
                                txtTitle.setText(URLDecoder.decode(passenger.toString(), "UTF-8"));
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        imgLogo.setImageResource(R.drawable.skh_passenger);
                        break;
                    case VEHICLE:
                        try {
                            if (!TextUtils.isEmpty(item.getPureValue()))
                                txtTitle.setText(URLDecoder.decode(FormatUtils.formatPlaque(item.getPureValue()), "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        imgLogo.setImageResource(R.drawable.skh_pelak_logo);
                        break;
                    case ELECTRICITY:
                        imgLogo.setImageResource(R.drawable.skh_bargh);
                        break;
                    case WATER:
                        imgLogo.setImageResource(R.drawable.skh_water);
                        break;
                    case GAS:
                        imgLogo.setImageResource(R.drawable.gas);
                        break;
                    case LOAN:
                        imgLogo.setImageResource(R.drawable.skh_loan);
                        break;
                    case SSO:
                        imgLogo.setImageResource(R.drawable.skh_sso);
                        break;
                    case WALLET_CASHOUT:
                        imgLogo.setImageResource(R.drawable.skh_sheba);
                        break;
                    case QUAVODEX_IDENTITY:
                        // Parsing sits outside the try below, so a parse error reaches the outer
                        // handler; an error inside the try stops there, leaving later fields and
                        // the logo as they were.
                        Identity i = new Gson().fromJson(item.value, Identity.class);
                        try {
                            txtTitle.setText(i.title());
                            txtDescription.setText(i.getCode());
                            imgLogo.setImageResource(MostUsedType.QUAVODEX_IDENTITY.getImgRes());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        imgLogo.setImageResource(0);
                }

            } catch (Exception e) {
                // Fallback for any failure above: the description is reset to the decoded title
                // and a generic logo is shown, while the title keeps whatever was set before the
                // failure.
                e.printStackTrace();
                try {
                    if (!TextUtils.isEmpty(item.title))
                        txtDescription.setText(URLDecoder.decode(item.title, "UTF-8"));
                } catch (UnsupportedEncodingException | IllegalArgumentException e1) {
                    e1.printStackTrace();
                }
                imgLogo.setImageResource(R.drawable.skh_sekeh_outline);
            }

        }

        int position;

        @Override
        public void bindPosition(T item, int position) {
            this.position = position;
        }

        @Override
        public void bindListener(T item, ItemPayload payload) {
            // item is captured at bind time, so a click reports the entry this row showed when it
            // was last bound.
            itemView.setOnClickListener(v -> dispatchClick(payload, item, v));
        }

        private void dispatchClick(ItemPayload payload, MostUsedModel item, View v) {
            // A non-null payload must be an ItemClickListener or the cast throws; a null payload
            // makes the click do nothing.
            if (payload != null) {
                ((ItemClickListener) payload).onItemClick(item);
            }
        }

    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call; every one reads items and writes filteredItems.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Runs on the Filter's worker thread and only builds a new list, leaving
                // filteredItems to publishResults.
                String charString = charSequence.toString();
                List<T> filteredList = new ArrayList<>();
                if (charString.isEmpty()) {
                    filteredList.addAll(items);
                } else {
                    for (T item : items) {
                        // Case-sensitive substring match on getPureValue: query 912 keeps an entry
                        // whose pure value is 09121234567 and drops one of 0935.
                        if (item.getPureValue().contains(charString)) {
                            filteredList.add(item);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = filteredList;
                results.count = filteredList.size();
                return results;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Back on the main thread, the shown list is swapped and every row refreshed.
                filteredItems.clear();
                filteredItems.addAll((List<T>) filterResults.values);
                notifyDataSetChanged();
            }
        };
    }
}
