/*
 * Binds one selectable amount row: a CipSubService supplies the icon, the texts, two visibilities
 * and the title background, and a click on the row hands that model and the stored position to an
 * AmountHandler. Each setter stores its value in an inherited field, ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears the bits under the lock and writes
 * only the views whose mask matches. The bits are 0x1 position, 0x2 handler, 0x4 payment model and
 * 0x8 full invalidation, and only 0x4 and 0x8 reach the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import listeners.PositionClickListener;
import app.cip.model.CipSubService;
import listeners.AmountHandler;
import com.gallaren.eskeef.R;
import com.gallaren.sekeh.utils.FormatUtils;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * The views icon, titleText, subtitleText, valueText and statusText, and the paymentModel,
 * listModel and itemPosition slots, are inherited from PaymentItemBinding2; this class fills them
 * and serves as the row's click callback.
 */
public class AmountItemBinding extends PaymentItemBinding2 implements PositionClickListener.ItemClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.btn_adult, 6);
  }
  // views
  private final View.OnClickListener mCallback23;
  private final RelativeLayout rootLayout;

  /**
   * The constructor's invalidateAll overwrites this with 0x8, the full-rebind bit.
   */
  private long mDirtyFlags = -1L;
  public AmountItemBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings scans the inflated tree into a 7-slot array: slot 0 is the root layout, slots 1
    // to 5 are the tagged views handed to the superclass, and slot 6 is the btn_adult view found
    // by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AmountItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // Clearing the binding tags that mapBindings used to find each view leaves those views' tags
    // free for other use.
    this.icon.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.valueText.setTag(null);
    this.statusText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback23 = new PositionClickListener(this, 1);
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, because 0x8 alone makes executeBindings refresh every view and
      // reattach the click listener.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Ids 29, 12 and 10 select the position, the handler and the payment model; any other id
    // returns false. A value of the wrong type under a known id makes the cast throw
    // ClassCastException.
    if (29 == variableId) {
      setItemPosition((java.lang.Integer) variable);
    }
    else if (12 == variableId) {
      setListModel((AmountHandler) variable);
    }
    else if (10 == variableId) {
      setPaymentModel((CipSubService) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPaymentModel(CipSubService PaymentModel) {
    // Bit 0x4 is one of the two bits in the 0xc mask, so a new payment model refreshes every row
    // view on the next pass.
    this.paymentModel = PaymentModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public void setListModel(AmountHandler ListModel) {
    // Bit 0x2 lies outside every mask executeBindings checks, so a new handler changes no view; it
    // is only read when the row is clicked.
    this.listModel = ListModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  @Override
  public void setItemPosition(java.lang.Integer ItemPosition) {
    // Like the handler, bit 0x1 triggers no view update; the position is read at click time and
    // handed to the handler.
    this.itemPosition = ItemPosition;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock means a setter called during this pass marks a
    // fresh rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String paymentModelGetQuantity = null;
    long paymentModelGetPriceWithDiscount = 0L;
    java.lang.String ResourcePutNumber = null;
    java.lang.String javaLangStringFormatUtilsFormatRialAmountLongPaymentModelGetPriceWithDiscount = null;
    java.lang.String paymentModelGetTitle = null;
    java.lang.String javaLangStringFormatUtilsFormatRialAmountLongPaymentModelGetPrice = null;
    long paymentModelGetPrice = 0L;
    boolean paymentModelIsSelected = false;
    android.graphics.drawable.Drawable selectedIconAndroidDrawableSkhCipM = null;
    boolean paymentModelGetQuantityNull = false;
    android.graphics.drawable.Drawable selectedIconAndroidDrawableAmountBackRajaPaymentModelIsSelected = null;
    boolean paymentModelPriceWithDiscountZero = false;
    int statusTextVisibility = 0;
    int titleTextVisibility = 0;

    CipSubService paymentModel = this.paymentModel;
    if ((dirtyFlags & 0xcL) != 0) {
      // With a null model the locals keep their defaults: price and discount 0, title and quantity
      // null, not selected. So statusText and titleText are hidden, and the unselected icon and
      // background are shown.
      if (paymentModel != null) {
        // read paymentModel.getPrice()
        paymentModelGetPrice = paymentModel.getPrice();
        // read paymentModel.getTitle()
        paymentModelGetTitle = paymentModel.getTitle();
        // read paymentModel.getQuantity()
        paymentModelGetQuantity = paymentModel.getQuantity();
        // read paymentModel.getPriceWithDiscount()
        paymentModelGetPriceWithDiscount = paymentModel.getPriceWithDiscount();
        // read paymentModel.isSelected()
        paymentModelIsSelected = paymentModel.isSelected();
      }
      if ((dirtyFlags & 0xcL) != 0) {
        if(paymentModelIsSelected) {
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x100L;
        }
        if(paymentModelIsSelected) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }

      // read FormatUtils.formatRialAmountLong(paymentModel.getPrice())
      javaLangStringFormatUtilsFormatRialAmountLongPaymentModelGetPrice = FormatUtils.formatRialAmountLong(paymentModelGetPrice);
      // read @string/put_number
      ResourcePutNumber = titleText.getResources().getString(R.string.put_number, paymentModelGetQuantity);
      // read paymentModel.getQuantity() == null
      paymentModelGetQuantityNull = (paymentModelGetQuantity) == (null);
      // read paymentModel.getPriceWithDiscount() == 0
      paymentModelPriceWithDiscountZero = (paymentModelGetPriceWithDiscount) == (0);
      // read FormatUtils.formatRialAmountLong(paymentModel.getPriceWithDiscount())
      javaLangStringFormatUtilsFormatRialAmountLongPaymentModelGetPriceWithDiscount = FormatUtils.formatRialAmountLong(paymentModelGetPriceWithDiscount);
      // read paymentModel.isSelected() ? @drawable/skh_mark : @drawable/skh_cip_m
      selectedIconAndroidDrawableSkhCipM = AppCompatResources.getDrawable(icon.getContext(), paymentModelIsSelected ? R.drawable.skh_mark : R.drawable.skh_cip_m);
      if(paymentModelIsSelected) {
          // read @drawable/amount_back_raja
          selectedIconAndroidDrawableAmountBackRajaPaymentModelIsSelected = AppCompatResources.getDrawable(titleText.getContext(), R.drawable.amount_back_raja);
      }
      else {
          // read @drawable/amount_back_raja_deactive
          selectedIconAndroidDrawableAmountBackRajaPaymentModelIsSelected = AppCompatResources.getDrawable(titleText.getContext(), R.drawable.amount_back_raja_deactive);
      }
      if ((dirtyFlags & 0xcL) != 0) {
        if(paymentModelGetQuantityNull) {
            dirtyFlags |= 0x800L;
        }
        else {
            dirtyFlags |= 0x400L;
        }
      }
      if ((dirtyFlags & 0xcL) != 0) {
        if(paymentModelPriceWithDiscountZero) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }

      // read paymentModel.getQuantity() == null ? View.GONE : View.VISIBLE
      titleTextVisibility = paymentModelGetQuantityNull ? android.view.View.GONE : android.view.View.VISIBLE;
      // read paymentModel.getPriceWithDiscount() == 0 ? View.GONE : View.VISIBLE
      statusTextVisibility = paymentModelPriceWithDiscountZero ? android.view.View.GONE : android.view.View.VISIBLE;
    }
    // For example, a model with price 50000, discount 0 and quantity "2" leaves subtitleText
    // holding the formatted 50000, hides statusText and shows titleText with the put_number text.
    if ((dirtyFlags & 0xcL) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.icon, selectedIconAndroidDrawableSkhCipM);
      ViewBindingAdapter.setBackground(this.titleText, selectedIconAndroidDrawableAmountBackRajaPaymentModelIsSelected);
      TextViewBindingAdapter.setText(this.titleText, ResourcePutNumber);
      this.titleText.setVisibility(titleTextVisibility);
      TextViewBindingAdapter.setText(this.subtitleText, javaLangStringFormatUtilsFormatRialAmountLongPaymentModelGetPrice);
      TextViewBindingAdapter.setText(this.valueText, paymentModelGetTitle);
      TextViewBindingAdapter.setText(this.statusText, javaLangStringFormatUtilsFormatRialAmountLongPaymentModelGetPriceWithDiscount);
      this.statusText.setVisibility(statusTextVisibility);
    }
    // Only a full invalidation reattaches the row listener, since the listener depends on no
    // variable.
    if ((dirtyFlags & 0x8L) != 0) {
      this.rootLayout.setOnClickListener(mCallback23);
    }
  }
  /**
   * The position argument is ignored; the handler receives the stored itemPosition and payment
   * model, either of which may be null.
   */
  @Override
  public final void onItemClick(int position, View view) {
    // localize variables for thread safety
    // listModel
    AmountHandler listModel = this.listModel;
    // listModel != null
    boolean listModelJavaLangObjectNull = false;
    // paymentModel
    CipSubService paymentModel = this.paymentModel;
    // itemPosition
    java.lang.Integer itemPosition = this.itemPosition;

    listModelJavaLangObjectNull = (listModel) != (null);
    // A click that arrives before a handler is set does nothing.
    if (listModelJavaLangObjectNull) {
        listModel.onItemSelected(paymentModel, itemPosition);
    }
  }
}
