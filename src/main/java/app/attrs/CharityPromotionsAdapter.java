/*
 * Feeds a list of charity promotions to an auto image slider. Each page loads its image URL with
 * Picasso, and a tap opens the charity screen for a donation payment with that promotion's payer,
 * merchant, amount and title. The list starts empty. setPromotions replaces the whole list and
 * refreshes the slider, and getCount and onBindViewHolder both read the current list.
 */
package app.attrs;

import static app.transaction.TransactionType2.DONATION_PAYMENT;
import static com.gallaren.sekeh.utils.AppPreferences.PrefKey.AMOUNT;
import static com.gallaren.sekeh.utils.AppPreferences.PrefKey.FROM_URL;
import static com.gallaren.sekeh.utils.AppPreferences.PrefKey.MERCHANT;
import static com.gallaren.sekeh.utils.AppPreferences.PrefKey.PAYERID;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.CharityActivity;
import com.gallaren.sekeh.model.generals.CharityPromotions;
import com.gallaren.sekeh.model.generals.CharityServices;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CharityPromotionsAdapter extends SliderViewAdapter<CharityPromotionsAdapter.SliderViewHolder> {
    private Context context;

    {
        promotions = new ArrayList<>();
        services = new CharityServices();
    }

    private List<CharityPromotions> promotions;
    /**
     * An empty services model is created once per adapter and sent unchanged with every click.
     */
    private CharityServices services;

    public CharityPromotionsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup parent) {
        // The item is inflated with no parent, so it is not attached to the slider here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null);
        return new SliderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SliderViewHolder viewHolder, int position) {
        CharityPromotions item = promotions.get(position);
        Picasso.with(context).load(item.getUrl()).into(viewHolder.imageView);

        // These values are read at bind time and captured by the click listener, so a page keeps
        // sending the old values until it is bound again.
        final String payerId = item.getPayerId();
        final String merchantId = item.getMerchantId();
        final String amount = item.getAmount();
        final String title = item.getTitle();
        viewHolder.itemView.setOnClickListener((v) -> {
            startCharityActivity(merchantId, payerId, amount, title, v);
        });

    }

    class SliderViewHolder extends SliderViewAdapter.ViewHolder {

        View itemView;
        ImageView imageView, gifView;
        TextView textView;

        public SliderViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_auto_image_slider);
            gifView = itemView.findViewById(R.id.iv_gif_container);
            textView = itemView.findViewById(R.id.tv_auto_image_slider);
            this.itemView = itemView;
        }
    }

    /**
     * Stores the caller's list itself, not a copy. It must not be null, because getCount calls
     * size() on it.
     */
    public void setPromotions(List<CharityPromotions> promotions) {
        this.promotions = promotions;
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return promotions.size();
    }


    /**
     * The receiving activity must read these extras by the same keys: the PrefKey enum names plus
     * the literal keys code, title and model.
     */
    private void startCharityActivity(String merchantId, String payerId, String amount, String title, View v) {
        Intent intent = new Intent(context, CharityActivity.class);
        intent.putExtra(FROM_URL.name(), "receiveFromUrl");
        intent.putExtra("code", DONATION_PAYMENT);
        intent.putExtra(MERCHANT.name(), merchantId);
        intent.putExtra(PAYERID.name(), payerId);
        intent.putExtra(AMOUNT.name(), amount);
        intent.putExtra("title", title);
        intent.putExtra("model", services);
        context.startActivity(intent);
    }
}
