/*
 * Abstract binding base for a contract card layout. It holds the card's root CardView, set once by
 * the constructor, and a protected contract model slot that subclasses fill.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.insurance3.InsuranceDebt;

public abstract class ContractCardBinding extends ViewDataBinding {

  public final CardView cardRoot;

  protected InsuranceDebt contractModel;

  protected ContractCardBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
  }
}
