/*
 * Abstract binding for a count selector card layout. It exposes seven of the layout's views as
 * public fields and keeps three bound values: a TitleViewModel, a LoanPaymentViewModel state and
 * an Integer count. Subclasses implement the three setters that supply these values, and their
 * binding code reads the protected fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.TitleViewModel;
import app.loan.payment.LoanPaymentViewModel;

public abstract class CountSelectorBinding extends ViewDataBinding {
  protected TitleViewModel mModel;

  protected LoanPaymentViewModel mState;

  /**
   * Because this is a boxed Integer, the count can be null when no value has been supplied.
   */
  protected Integer mCount;

  public final AppCompatImageButton buttonAction;

  public final RelativeLayout layoutTop;

  public final CardView cardRoot;

  public final AppCompatImageView imageIcon;

  public final ConstraintLayout layoutBottom;

  public final ConstraintLayout layoutList;

  public final LinearLayout layoutFooter;

  protected CountSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton buttonAction, RelativeLayout layoutTop, CardView cardRoot,
      AppCompatImageView imageIcon, ConstraintLayout layoutBottom, ConstraintLayout layoutList,
      LinearLayout layoutFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAction = buttonAction;
    this.layoutTop = layoutTop;
    this.cardRoot = cardRoot;
    this.imageIcon = imageIcon;
    this.layoutBottom = layoutBottom;
    this.layoutList = layoutList;
    this.layoutFooter = layoutFooter;
  }

  public abstract void setToolbarViewModel(TitleViewModel model);

  public abstract void setState(LoanPaymentViewModel state);

  public abstract void setCount(Integer count);
}
