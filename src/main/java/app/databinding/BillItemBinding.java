/*
 * Binds a FineReceipt to a card row: the formatted amount goes to titleText, the receipt type's
 * title to subtitleText, and the bill id, through the billPayId string, to amountText. The
 * receipt's selection state picks the icon. setItem stores the receipt in the inherited viewModel
 * field and sets bit 0x1, invalidateAll sets 0x2, and executeBindings rebuilds every view whenever
 * either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.inquiry3.FineReceipt;
import app.inquiry3.FineType;
import com.gallaren.eskeef.R;
import com.gallaren.sekeh.utils.FormatUtils;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * titleText, subtitleText, amountText and the card view are inherited from CardTextBinding; the
 * root container and the icon are held here.
 */
public class BillItemBinding extends CardTextBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.item, 5);
  }
  // views
  private final RelativeLayout container;
  private final androidx.appcompat.widget.AppCompatImageView icon;

  private long mDirtyFlags = -1L;
  public BillItemBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: 0 is the root container, 1 to 4 are the tagged views, and 5 is the card found by
    // the item id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private BillItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.container = (android.widget.RelativeLayout) bindings[0];
    this.container.setTag(null);
    this.icon = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
    this.icon.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.amountText.setTag(null);
    setRootTag(root);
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
      // A full invalidation is bit 0x2 and is assigned rather than ORed, because it already forces
      // every view to refresh.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 25 is accepted, and its value must be a FineReceipt or the cast throws.
    if (25 == variableId) {
      setItem((FineReceipt) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(FineReceipt Item) {
    // The receipt goes into the inherited field named viewModel, which executeBindings reads back.
    this.viewModel = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemGetBillId = null;
    java.lang.String ResourceBillPayId = null;
    java.lang.String javaLangStringFormatUtilsFormatRialAmountLongInt0 = null;
    long itemGetAmount = 0L;
    java.lang.String ItemGetReceiptTypeGetTitle = null;
    boolean itemIsSelected = false;
    android.graphics.drawable.Drawable iconDrawable = null;
    FineType itemGetReceiptType = null;

    FineReceipt item = viewModel;
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null item the amount stays 0, the bill id and the type stay null, and the row shows
      // the unselected logo.
      if (item != null) {
        // read item.billId
        itemGetBillId = item.getBillId();
        // read item.amount
        itemGetAmount = item.getAmount();
        // read item.receiptType
        itemGetReceiptType = item.getReceiptType();
        // read item.isSelected
        itemIsSelected = item.isSelected();
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if(itemIsSelected) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }

      // read @string/billPayId
      ResourceBillPayId = amountText.getResources().getString(R.string.billPayId, itemGetBillId);
      // read FormatUtils.formatRialAmountLong(item.amount)
      javaLangStringFormatUtilsFormatRialAmountLongInt0 = FormatUtils.formatRialAmountLong(itemGetAmount);
      if(itemIsSelected) {
          // read @drawable/skh_mark
          iconDrawable = AppCompatResources.getDrawable(icon.getContext(), R.drawable.skh_mark);
      }
      else {
          // read @drawable/skh_mytehranlogo
          iconDrawable = AppCompatResources.getDrawable(icon.getContext(), R.drawable.skh_mytehranlogo);
      }
      // read item.receiptType.title
      if (itemGetReceiptType != null) {
          ItemGetReceiptTypeGetTitle = itemGetReceiptType.getTitle();
      }
    }
    // All four views are written together whenever the receipt bit or a full invalidation is
    // pending.
    if ((dirtyFlags & 0x3L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
      TextViewBindingAdapter.setText(this.titleText, javaLangStringFormatUtilsFormatRialAmountLongInt0);
      TextViewBindingAdapter.setText(this.subtitleText, ItemGetReceiptTypeGetTitle);
      TextViewBindingAdapter.setText(this.amountText, ResourceBillPayId);
    }
  }
}
