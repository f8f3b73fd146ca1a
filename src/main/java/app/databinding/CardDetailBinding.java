/*
 * Keeps typed, final references to the views of a transaction history card, including its images,
 * its title, amount, date and status texts and two side layouts. The views arrive once through the
 * constructor. The shown item goes into cardModel, whose setter a subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.transaction.history.TransactionHistoryItem;

public abstract class CardDetailBinding extends ViewDataBinding {
  public final ImageView logoImage;

  public final CardView cardView;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView amountText;

  public final AppCompatTextView dateText;

  public final AppCompatTextView statusText;

  public final RelativeLayout leftLayout;

  public final RelativeLayout rightLayout;

  public final AppCompatTextView titleText;

  protected TransactionHistoryItem cardModel;

  /**
   * amountText comes right after cardView and titleText comes last, so callers must follow this
   * signature rather than the field list.
   */
  protected CardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatTextView amountText, ImageView logoImage,
      AppCompatImageView iconImage, RelativeLayout leftLayout, RelativeLayout rightLayout,
      AppCompatTextView statusText, AppCompatTextView dateText, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.logoImage = logoImage;
    this.iconImage = iconImage;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.titleText = titleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
  }

  public abstract void setCardModel(TransactionHistoryItem cardModel);
}
