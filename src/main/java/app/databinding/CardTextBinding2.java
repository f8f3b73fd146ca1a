/*
 * Abstract binding for a card layout with a CardView and a TextView label, plus a protected
 * InsurancePlan field that subclasses use as the card's model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.insurance3.InsurancePlan;

public abstract class CardTextBinding2 extends ViewDataBinding {
  public final CardView card;

  public final TextView label;

  protected InsurancePlan mModel;

  protected CardTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.label = label;
  }
}
