/*
 * Shows the rows of a history receipt in a RecyclerView, one title/value pair per row. The
 * constructor sorts the given items and keeps only rows meant for the first page that are not
 * business, QR, header or footer rows. onBindViewHolder then picks a layout by item type: card
 * rows get a bank logo and a formatted number, wallet and grade rows get a fixed or grade-based
 * icon, and all other rows show a URL-decoded value with the logo hidden. Each row's views are
 * looked up once in DetailViewHolder and reused on every bind.
 */
package app.history2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import receipt.HistoryItem;
import receipt2.PageType;
import app.transaction.ReceiptItemType;

public class DetailHistoryAdapter extends RecyclerView.Adapter<DetailHistoryAdapter.DetailViewHolder> {
    AppCompatActivity activity;
    private List<HistoryItem> items;
    private int selectedPosition;

    public DetailHistoryAdapter(AppCompatActivity activity, List<HistoryItem> items) {
        // Collections.sort reorders the caller's own list in place, by HistoryItem's natural
        // order, before the copy is filtered.
        Collections.sort(items);
        this.items = new ArrayList<>();
        for (HistoryItem item : items) {
            // An item is kept only when its type is none of the four excluded kinds and its page
            // type string equals FIRST_PAGE or BOTH_PAGE by name; the kept rows go to a new list,
            // so the adapter does not hold the caller's list.
            if (item.getType().isBusiness() || item.getType().isQR() || item.getType().isHaeder() || item.getType().isFooter()) {
                //skip business, QR, header and footer rows
            } else if (!item.getPageType().equals(PageType.FIRST_PAGE.name()) && !item.getPageType().equals(PageType.BOTH_PAGE.name())) {
                //skip rows not shown on the first page
            } else {
                this.items.add(item);
            }
        }
        this.activity = activity;
        selectedPosition = -1;
    }

    /**
     * Maps a grade string to one of five circle drawables by its letter, so "C2" gives the C
     * circle. A1 to A3 and any unlisted string fall through to the A circle. A null grade makes
     * the string switch throw NullPointerException.
     */
    private static int gradeDrawable(String grade) {
        switch (grade) {
            case "B1":
            case "B2":
            case "B3":
                return R.drawable.circle_grade_b;
            case "C1":
            case "C2":
            case "C3":
                return R.drawable.circle_grade_c;
            case "D1":
            case "D2":
            case "D3":
                return R.drawable.circle_grade_d;
            case "E1":
            case "E2":
            case "E3":
                return R.drawable.circle_grade_e;
            case "A1":
            case "A2":
            case "A3":
            default:
                return R.drawable.circle_grade_a;
        }
    }

    @Override
    public void onBindViewHolder(final DetailViewHolder holder, final int position) {

        // A first row with both title and value empty is filled with fixed payment-method labels
        // saying the payment was made with the wallet. The item itself is changed, so later binds
        // of row 0 keep the labels.
        if (position == 0 && items.get(position).getTitle().equals("") && items.get(position).getValue().equals("")) {
            items.get(position).setTitle("روش پرداخت");
            items.get(position).setValue("پرداخت با کیف پول");
        }

        if (items.get(position).getType().equals(ReceiptItemType.CARD)) {
            // The drawable name is "bank" plus the first six characters of the value once dashes
            // and spaces are gone, so "1234-5678-..." looks up "bank123456". A value shorter than
            // six characters makes substring throw, and the catch then leaves the logo untouched.
            // A missing drawable gives id 0, which clears the image.
            try {
                // bank logo drawables are named after the card's first six digits
                int resId = activity.getResources().getIdentifier("bank" + items.get(position).getValue().replace("-", "").replace(" ", "").substring(0, 6), "drawable", activity.getPackageName());
                // This line runs only after the lookup succeeds, since a throw in the lookup jumps
                // straight to the catch.
                holder.logoView.setVisibility(View.VISIBLE);
                holder.logoView.setImageResource(resId);
            } catch (Exception p) {
                //do nothing
            }
            // Every branch shows the title with a colon appended, so "Card" becomes "Card:".
            holder.titleView.setText(String.format("%s:", items.get(position).getTitle()));
            // A value with separators is stripped of them and regrouped. It is then masked unless
            // it is already masked; maskCardNumber reads the dashed form.
            if (items.get(position).getValue().contains(" ") || items.get(position).getValue().contains("-")) {
                if (SekehUtils.isMaskedCard(items.get(position).getValue())) {
                    holder.contentView.setText(FormatUtils.insertDashEvery5(items.get(position).getValue()
                            .replace(" ", "")
                            .replace("-", "")));
                } else {
                    holder.contentView.setText(FormatUtils.maskCardNumber(FormatUtils.insertDashEvery5(items.get(position).getValue().replace(" ", "").replace("-", "")).toString()));
                }
            } else {
                try {
                    // A value with no spaces or dashes is passed as is; if formatting throws, a
                    // warning snackbar says the card data is invalid and the content text is not
                    // set.
                    holder.contentView.setText(FormatUtils.formatCardWithDashes(items.get(position).getValue()));
                } catch (Exception ee) {
                    new BpSnackBar(activity).showBpSnackbarWarning("اطلاعات کارت نامعتبر می باشد.");
                }
            }
        } else if (items.get(position).getType().equals(ReceiptItemType.WALLET)) {
            // Wallet rows always show the same red wallet icon and the raw value.
            int resId = R.drawable.skh_wallet_red;
            holder.logoView.setVisibility(View.VISIBLE);
            holder.logoView.setImageResource(resId);
            holder.titleView.setText(String.format("%s:", items.get(position).getTitle()));
            holder.contentView.setText(items.get(position).getValue());
        } else if (items.get(position).getType().equals(ReceiptItemType.GRADE)) {
            int resId = gradeDrawable(items.get(position).getValue());
            holder.logoView.setVisibility(View.VISIBLE);
            holder.logoView.setImageResource(resId);
            // Padding is in pixels and shrinks the grade circle inside the logo view.
            holder.logoView.setPadding(18, 18, 18, 18);
            holder.titleView.setText(String.format("%s:", items.get(position).getTitle()));
            holder.contentView.setText(items.get(position).getValue());
        } else {
            // GONE hides the logo and also frees its space in the row.
            holder.logoView.setVisibility(View.GONE);
            holder.titleView.setText(String.format("%s:", items.get(position).getTitle()));
            try {
                // Decoding turns "%20" and "+" into spaces, so "a%20b" shows as "a b".
                holder.contentView.setText(URLDecoder.decode(items.get(position).getValue(), "UTF-8"));
            } catch (Exception ee) {
                // A malformed escape such as a lone "%" makes decode throw, and the raw value is
                // shown instead.
                holder.contentView.setText(items.get(position).getValue());
            }
        }

    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_detail_history, parent, false);
        return new DetailViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {

        public View regularLayout;
        ImageView logoView;
        TextView titleView;
        TextView contentView;


        /**
         * The four views are found once here so each bind only sets their content.
         */
        DetailViewHolder(View itemView) {
            super(itemView);
            regularLayout = itemView.findViewById(R.id.regularLayout);
            logoView = itemView.findViewById(R.id.logo);
            titleView = itemView.findViewById(R.id.text_title);
            contentView = itemView.findViewById(R.id.text_content);
        }

    }

}
