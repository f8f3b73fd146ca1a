/*
 * Holds the card, root layout and year text of a yearly toll row, all set once by the constructor.
 * setYearlyModel is left to a subclass and records the item in yearlyModel.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.gallaren.sekeh.activities.car.toll.yearly.models.YearlyTollItem;

public abstract class TollYearlyBinding extends ViewDataBinding {
  public final CardView cardView;

  public final RelativeLayout rootLayout;

  public final AppCompatTextView yearText;

  protected YearlyTollItem yearlyModel;

  /**
   * yearText comes before rootLayout in this parameter list.
   */
  protected TollYearlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatTextView yearText, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.rootLayout = rootLayout;
    this.yearText = yearText;
  }

  public abstract void setYearlyModel(YearlyTollItem yearlyModel);
}
