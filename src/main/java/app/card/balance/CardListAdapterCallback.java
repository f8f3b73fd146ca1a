/*
 * Renders the account list in the credit balance dialog and turns a tap on an account into a
 * balance request. Each row shows the account number and its description. The click handler passes
 * the chosen AccountItem to CreditBalancePresenter.startBalanceRequest, together with the payment
 * command params and the masked PAN kept by the owning CardListCallback.
 */
package app.card.balance;

import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.card.balance.models.AccountItem;
import com.gallaren.sekeh.adapter.DelegatingAdapter;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.PaymentCommandParams;

import java.util.List;

class CardListAdapterCallback implements DelegatingAdapter.ItemDelegate<AccountItem> {
    /**
     * Supplies the presenter, the authenticated payment command and the masked PAN that every row
     * click reuses.
     */
    final CardListCallback callback;

    CardListAdapterCallback(CardListCallback cardListCallback) {
        callback = cardListCallback;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, List<AccountItem> items) {
        CardItemViewHolder cardHolder = (CardItemViewHolder) holder;
        cardHolder.titleView.setText(String.format("شماره حساب: %s", items.get(position).accountNumber));
        cardHolder.subtitleView.setText(items.get(position).description);
        // The bound position and item list are captured in the listener and looked up again when
        // the row is tapped.
        cardHolder.itemView.setOnClickListener(view -> onItemClick(items, position,
                callback.model, callback.maskedPan, view));
    }

    private void onItemClick(List<AccountItem> items, int position,
                             GenericRequestModel<PaymentCommandParams> commandParams,
                             String maskedPan, View view) {
        // Only the inner commandParams of the request model is passed on, so the balance request
        // reuses the same card command.
        CreditBalancePresenter.startBalanceRequest(callback.presenter, items.get(position),
                commandParams.commandParams, maskedPan);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // Inflates the two-line row with the application context taken from the presenter's view,
        // with attachToRoot set to false as RecyclerView requires.
        return new CardItemViewHolder(LayoutInflater.from(callback.presenter.view.getApplicationContext())
                .inflate(R.layout.row_two_line, parent, false));
    }

    @Override
    public int describeContents() {
        // Reports no special Parcelable contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Holds the title and subtitle views of a two-line row so they are found once per holder and
     * not on every bind.
     */
    class CardItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView subtitleView;

        public CardItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txtTitle);
            subtitleView = itemView.findViewById(R.id.txtSubTitle);
        }
    }
}
