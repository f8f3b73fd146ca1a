/*
 * Shows cards in a RecyclerView, one row per CardModel, with the title, masked number, CVV2 and
 * slash-formatted expiry date filled in, and two extra labels shown only when the card has a
 * token. Each row's card view is sized in onCreateViewHolder from the parent's width, then
 * CardViewHolder.bind fills it for its position.
 */
package com.gallaren.sekeh.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.utils.FormatUtils;

import java.util.List;

public class NewNfcPagerAdapter extends RecyclerView.Adapter<NewNfcPagerAdapter.CardViewHolder> {
  List<CardModel> cards;
  private final Context context;
  private final RecyclerView recyclerView;
  private int pageOffset = 0;
  /**
   * Row layout used by the three-argument constructor; the four-argument one overrides it.
   */
  int layoutRes = R.layout.row_card_mellat;

  public NewNfcPagerAdapter(Context context, RecyclerView recyclerView, List<CardModel> cards) {
    this.context = context;
    this.cards = cards;
    this.recyclerView = recyclerView;
  }

  public NewNfcPagerAdapter(Context context, RecyclerView recyclerView, List<CardModel> cards, int layoutRes) {
    this.context = context;
    this.cards = cards;
    this.layoutRes = layoutRes;
    this.recyclerView = recyclerView;
  }

  public int dpToPx(int dp) {
    // Scales by the horizontal xdpi over the 160 dpi baseline rather than by display density: at
    // an xdpi of 320, 48 dp gives 96 px.
    return Math.round(dp * (context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
  }

  public CardModel getCard(int position) {
    return cards.get(position);
  }

  @Override
  public void onBindViewHolder(CardViewHolder holder, int position) {
    holder.bind(cards.get(position));
  }

  @Override
  public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
    LinearLayout cardViewLayout = view.findViewById(R.id.cardViewCard);
    // If the parent has not been laid out yet, its width is 0 and the card gets zero width and
    // height.
    int parentWidth = parent.getWidth();
    int spanCount = 12;
    int columnWidth = parent.getWidth() / spanCount;
    double desiredHeightWidthRatio = 8.5;
    // The card is as wide as the parent and 4.5/8.5 of that tall: a 1080 px parent gives 1080 *
    // 4.5 / 8.5 = 571.76, truncated to 571 px.
    RelativeLayout.LayoutParams layoutParms = new RelativeLayout.LayoutParams(parentWidth, (int) (parentWidth * 4.5 / desiredHeightWidthRatio));
    // Side margins of 48 dp on each side, with the card centred horizontally in its parent.
    layoutParms.setMargins(dpToPx(48), 0, dpToPx(48), 0);
    layoutParms.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
    cardViewLayout.setLayoutParams(layoutParms);
    return new CardViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return cards.size();
  }


  public static class CardViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.textViewNfcIsEnable)
    TextView textViewNfcIsEnable;
    @BindView(R.id.textViewTakeCard)
    TextView textViewTakeCard;
    @BindView(R.id.textViewPan)
    TextView textViewPan;
    @BindView(R.id.textViewCvv2)
    TextView textViewCvv2;
    @BindView(R.id.textViewExprDate)
    TextView textViewExprDate;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.layoutTop)
    View layoutTop;

    public CardViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bind(CardModel cardModel) {
      // A non-empty token shows both labels; a null or empty one hides them with GONE, so they
      // take no space.
      if (cardModel.token != null && !cardModel.token.isEmpty()) {
        textViewNfcIsEnable.setVisibility(View.VISIBLE);
        textViewTakeCard.setVisibility(View.VISIBLE);
      } else {
        textViewNfcIsEnable.setVisibility(View.GONE);
        textViewTakeCard.setVisibility(View.GONE);
      }
      title.setText(cardModel.getTitle());
      textViewPan.setText(cardModel.maskedPan);
      // getCardAuthenticateData must not return null, since it is dereferenced for both the CVV2
      // and the expiry date.
      textViewCvv2.setText(cardModel.getCardAuthenticateData().cvv2);
      textViewExprDate.setText(FormatUtils.formatDateWithSlash(cardModel.getCardAuthenticateData().expDate));
      layoutTop.setBackgroundResource(R.drawable.back_card_shap);
    }
  }
}
