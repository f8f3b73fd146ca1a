/*
 * Holds the views of a card that summarises a car fine: the card, its root layout, an icon and
 * several text fields. Each view is stored once by the constructor. setItem is left to a subclass
 * and records the fine in itemViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import bills.CarFine;

public abstract class CardSummaryBinding extends ViewDataBinding {
  public final CardView cardView;

  public final ConstraintLayout rootLayout;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView footerText;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView statusText;

  public final AppCompatTextView valueText;

  protected CarFine itemViewModel;

  /**
   * iconImage comes before rootLayout here, the reverse of the field order, so callers must follow
   * this signature.
   */
  protected CardSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatImageView iconImage, ConstraintLayout rootLayout,
      AppCompatTextView footerText, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView statusText, AppCompatTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.footerText = footerText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.valueText = valueText;
  }

  public abstract void setItem(CarFine itemViewModel);
}
