/*
 * Shows the user's cards as fixed-ratio rows and keeps the list in step with single-card edits.
 * Both constructors and replaceCards put the card flagged defaultCard first. upsertCard and
 * removeCard find a card by masked PAN and send the matching RecyclerView notification. Each bind
 * takes a six-character prefix from the card number; that prefix picks the number, title and
 * bank-name colors, the bank name, the logo drawable and the background. It also wires the
 * optional click and long-click listeners to the card.
 */
package com.gallaren.sekeh.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.utils.SekehUtils;

import java.util.ArrayList;
import java.util.List;

import listener.ActionCallback;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {


    public CardClickListener cardClickListener;
    public CardLongClickListener cardLongClickListener;
    Context context;
    List<CardModel> cards;
    ActionCallback primaryListener;
    ActionCallback secondaryListener;
    /**
     * When true, the default badge stays hidden even for the default card.
     */
    private boolean hideDefaultBadge = false;

    public CardAdapter(Context context, List<CardModel> cards) {
        // The list passed in is reordered in place and kept, not copied, so the caller and the
        // adapter share the same list.
        this.cards = moveDefaultCardToFront(cards);
        this.context = context;
    }

    public CardAdapter(Context context, List<CardModel> cards, CardClickListener cardClickListener, CardLongClickListener cardLongClickListener, boolean hideDefaultBadge) {
        this.cards = moveDefaultCardToFront(cards);
        this.context = context;
        this.cardClickListener = cardClickListener;
        this.cardLongClickListener = cardLongClickListener;
        this.hideDefaultBadge = hideDefaultBadge;
        new com.chauthai.swipereveallayout.ViewBinderHelper().setOpenOnlyOne(true);
    }

    /**
     * Linear scan matching on getMaskedPan equality; returns the first match or -1. It is bounded
     * by getItemCount, which is 0 when cards is null.
     */
    private int indexOfCard(CardModel card) {
        for (int i = 0; i < getItemCount(); i++) {
            if (cards.get(i).getMaskedPan().equals(card.getMaskedPan())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Moves the last card with defaultCard set to index 0, e.g. [A, B*, C] becomes [B*, A, C].
     * With no default card, or an empty list, the list is returned untouched. It edits the given
     * list, which must allow remove and add when a default card exists.
     */
    private List<CardModel> moveDefaultCardToFront(List<CardModel> cards) {
        CardModel defaultCard = new CardModel();
        int defaultIndex = -1, index = 0;
        for (CardModel item : cards) {
            if (item.defaultCard) {
                defaultIndex = index;
                defaultCard = item;
            }
            index++;
        }
        if (defaultIndex != -1) {
            cards.remove(defaultIndex);
            cards.add(0, defaultCard);
        }
        return cards;
    }

    /**
     * Swaps the list reference without moving the default card to the front, unlike the
     * constructors and replaceCards.
     */
    public void setCards(ArrayList<CardModel> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }


    /**
     * A card whose masked PAN is already present is replaced where it is. Any other card goes to
     * position 0, ahead of the default card.
     */
    public void upsertCard(CardModel card) {
        int index = indexOfCard(card);
        if (index != -1) {
            cards.set(index, card);
            notifyItemChanged(index);
        } else {
            cards.add(0, card);
            notifyItemInserted(0);
        }
    }

    @Override
    public void onBindViewHolder(CardViewHolder cardViewHolder, int position) {
        String prefix;
        CardModel card = cards.get(position);

        // Strips dashes and asterisks and keeps the first six characters, e.g. 1234-56**-****-7890
        // becomes 1234567890 and then 123456. If maskedPan is null or too short, pan is used the
        // same way, and a failure there is not caught.
        try {
            prefix = card.maskedPan.replace("-", "").replace("*", "").substring(0, 6);
        } catch (Exception e) {
            prefix = card.pan.replace("-", "").replace("*", "").substring(0, 6);
        }

        cardViewHolder.imageViewZaltano.setVisibility(card.hasTsmToken ? View.VISIBLE : View.GONE);

        // Every parseInt below needs prefix to be six digits; otherwise they throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(prefix)) {
            cardViewHolder.textViewCardNumber.setTextColor(SekehUtils.getBankNumberTextColor(Integer.parseInt(prefix)));
        }

        cardViewHolder.textViewCardNumber.setText(card.maskedPan);

        // Title and owner are joined with a dash, e.g. title Main and owner Owner give Main-Owner.
        // An empty owner leaves just the title.
        String cardName = card.getTitle();
        if (!TextUtils.isEmpty(card.getOwnerName())) {
            cardName += "-" + card.getOwnerName();
        }

        cardViewHolder.textViewTitle.setText(cardName);
        cardViewHolder.textViewTitle.setTextColor(SekehUtils.getBankTitleTextColor(Integer.parseInt(prefix)));
        cardViewHolder.BankName.setText(SekehUtils.getBankName(Integer.parseInt(prefix), context));
        cardViewHolder.BankName.setTextColor(SekehUtils.getBankNameTextColor(Integer.parseInt(prefix)));
        // Looks up a drawable named bank plus the prefix, such as bank123456. getIdentifier
        // returns 0 when none exists, which leaves the logo without an image.
        int resourceId = context.getResources().getIdentifier("bank" + prefix, "drawable", context.getPackageName());
        cardViewHolder.imageViewBankLogo.setImageResource(resourceId);
        if (!hideDefaultBadge && card.defaultCard)
            cardViewHolder.image_default.setVisibility(View.VISIBLE);
        else
            cardViewHolder.image_default.setVisibility(View.GONE);

        // Any failure picking or loading the background is swallowed, leaving the layout's current
        // background in place.
        try {
            cardViewHolder.layoutCard.setBackground(ContextCompat.getDrawable(context, SekehUtils.getBankColorRes(Integer.parseInt(prefix))));
        } catch (Exception ignore) {
        }

        if (cardClickListener != null)
            cardViewHolder.layoutCard.setOnClickListener(v -> cardClickListener.onCardClick(card));

        // Returning false leaves the long press unconsumed, so the click listener can still fire
        // when the finger lifts.
        if (cardLongClickListener != null)
            cardViewHolder.layoutCard.setOnLongClickListener(v -> {
                cardLongClickListener.onCardLongClick(card);
                return false;
            });

    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // The row is five sixths of the parent width and four ninths of that in height, with a
        // twelfth of the parent width as each side margin. For example, a 1080 px parent gives a
        // 900 by 400 row with 90 px margins, which together fill the width. The parent width is
        // read when the holder is created.
        int parentWidth = viewGroup.getWidth();
        int rowWidth = parentWidth * 5 / 6;
        int sideMargin = parentWidth / 12;
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_card, viewGroup, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(rowWidth, rowWidth * 4 / 9);
        params.setMargins(sideMargin, 1, sideMargin, 0);
        params.gravity = Gravity.CENTER;
        itemView.setLayoutParams(params);

        return new CardViewHolder(itemView);
    }


    public void removeCard(CardModel card) {
        int index = indexOfCard(card);
        if (index != -1) {
            cards.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void setPrimaryListener(ActionCallback listener) {
        this.primaryListener = listener;
    }

    public void setSecondaryListener(ActionCallback listener) {
        this.secondaryListener = listener;
    }

    public void setCardClickListener(CardClickListener listener) {
        this.cardClickListener = listener;
    }


    @Override
    public int getItemCount() {
        return cards != null ? cards.size() : 0;
    }

    /**
     * Empties the held list, then refills it from the argument after moving its default card to
     * the front. The argument must be a different list, since clearing the held one first would
     * otherwise empty it too.
     */
    public void replaceCards(List<CardModel> cards) {
        this.cards.clear();
        this.cards.addAll(moveDefaultCardToFront(cards));
        notifyDataSetChanged();
    }


    public class CardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.topLayout)
        View topLayout;
        @BindView(R.id.textExp1)
        TextView textExp1;
        @BindView(R.id.imageViewZaltano)
        ImageView imageViewBankLogo, imageViewZaltano;
        @BindView(R.id.bodyLayout)
        View bodyLayout;
        @BindView(R.id.textViewCardNumber)
        TextView textViewCardNumber;
        @BindView(R.id.textViewTitle)
        TextView textViewTitle;
        @BindView(R.id.textViewBankName)
        TextView BankName;
        @BindView(R.id.swipeRevealLayout)
        RelativeLayout swipeRevealLayout;
        @BindView(R.id.image_default)
        RelativeLayout image_default;
        @BindView(R.id.layoutCard)
        LinearLayout layoutCard;
        @BindView(R.id.cardViewCard)
        ViewGroup cardViewCard;

        public CardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped card. Set it through the constructor or setCardClickListener before
     * binding, because onBindViewHolder only attaches a click handler when a listener is present.
     */
    public interface CardClickListener {
        void onCardClick(CardModel card);
    }

    public interface CardLongClickListener {
        void onCardLongClick(CardModel card);
    }
}
