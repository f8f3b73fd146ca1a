/*
 * Binds one merchant transaction row from a TransactionItem. setItem stores the item, sets dirty
 * bit 1 and requests a rebind, while invalidateAll sets bit 2; executeBindings acts on either bit.
 * The pass reads the raw item fields and builds two derived strings: a date and time joined by the
 * put_dash resource, and a formatted Rial amount. It then writes texts and two icons. Besides the
 * inherited views, the binding keeps five private views that only it writes to.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.merchant.MerchantHistoryActivity;
import com.gallaren.sekeh.utils.FormatUtils;

public class ReturningTripBinding extends MerchantHistoryItemBinding {

  /**
   * There are no included layouts. Slots 1 to 7 come from binding tags, and slots 8 to 19 come
   * from the id map.
   */
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  private final FrameLayout frameRoot;

  private final AppCompatTextView transactionTypeText;

  private final AppCompatImageView originIcon;

  private final AppCompatTextView destinationLabel;

  private final AppCompatTextView stationLabel;

  private final AppCompatTextView timeLabel;

  /**
   * Every bit is set until the constructor's invalidateAll replaces them with 2.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.buttonNext, 8);
    sViewsWithIds.put(R.id.viewSeprator, 9);
    sViewsWithIds.put(R.id.layoutReturning, 10);
    sViewsWithIds.put(R.id.txtReturningToStation, 11);
    sViewsWithIds.put(R.id.destination, 12);
    sViewsWithIds.put(R.id.txtReturningToTime, 13);
    sViewsWithIds.put(R.id.txtReturningTrainNumber, 14);
    sViewsWithIds.put(R.id.txtReturningDate, 15);
    sViewsWithIds.put(R.id.txtReturningFromStation, 16);
    sViewsWithIds.put(R.id.origin, 17);
    sViewsWithIds.put(R.id.txtReturningFromTime, 18);
    sViewsWithIds.put(R.id.pay, 19);
  }

  public ReturningTripBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private ReturningTripBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed, so onFieldChange always returns false.
    // Slot 0 is the root FrameLayout, which is kept privately.
    super(bindingComponent, root, 0, (CardView) bindings[8],
        (AppCompatTextView) bindings[12],
        (AppCompatImageView) bindings[7],
        (LinearLayout) bindings[10],
        (AppCompatTextView) bindings[17],
        (RelativeLayout) bindings[19],
        (AppCompatTextView) bindings[2],
        (AppCompatTextView) bindings[15],
        (AppCompatTextView) bindings[16],
        (AppCompatTextView) bindings[18],
        (AppCompatTextView) bindings[11],
        (AppCompatTextView) bindings[13],
        (AppCompatTextView) bindings[14],
        (View) bindings[9]);
    // Clears the binding tags on the views that executeBindings writes, once those views are held
    // in fields.
    this.iconImage.setTag(null);
    this.frameRoot = (FrameLayout) bindings[0];
    this.frameRoot.setTag(null);
    this.transactionTypeText = (AppCompatTextView) bindings[1];
    this.transactionTypeText.setTag(null);
    this.originIcon = (AppCompatImageView) bindings[3];
    this.originIcon.setTag(null);
    this.destinationLabel = (AppCompatTextView) bindings[4];
    this.destinationLabel.setTag(null);
    this.stationLabel = (AppCompatTextView) bindings[5];
    this.stationLabel.setTag(null);
    this.timeLabel = (AppCompatTextView) bindings[6];
    this.timeLabel.setTag(null);
    this.stationText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int index, Object object, int index2) {
    return false;
  }

  @Override
  public boolean setVariable(int index, Object object) {
    boolean variableSet = true;
    switch (index) {
      // Variable id 43 is the only accepted one. Any other id returns false.
      case 43:
        setItem((MerchantHistoryActivity.TransactionItem) object);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  @Override
  public void setItem(MerchantHistoryActivity.TransactionItem item) {
    this.item = item;
    synchronized (this) {
      this.mDirtyFlags |= 1;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      // Flags are read and cleared under the lock. A setItem call during the pass sets bit 1 again
      // and schedules another pass.
      this.mDirtyFlags = 0;
    }
    MerchantHistoryActivity.TransactionItem item = this.item;
    String transactionTypeStringName = null;
    String modelTransactionTypeStringStationStringTimeString = null;
    Long modelAmountString = null;
    String amountResultOfFormatRialAmountInLongStringManualVersion = null;
    String modelTimeString = null;
    String modelStationString = null;
    String modelBankName = null;
    String modelDescription = null;
    // Mask 3 covers a new item (1) or a full invalidation (2). With a null item every value stays
    // null, and both derived strings are built from nulls.
    if ((dirtyFlags & 3) != 0) {
      if (item != null) {
        // read item.transactionTime
        modelTimeString = item.transactionTime;
        // read item.pan
        modelBankName = item.pan;
        // read item.transactionDate
        modelStationString = item.transactionDate;
        // read item.transactionType
        transactionTypeStringName = item.transactionType;
        // read item.referenceNumber
        modelDescription = item.referenceNumber;
        // read item.amount
        modelAmountString = item.amount;
      }
      // read @string/put_dash#item.station#item.time
      modelTransactionTypeStringStationStringTimeString = stationLabel.getResources().getString(R.string.put_dash, modelStationString, modelTimeString);
      // The line above joins the transaction date and time with the put_dash resource. Here the
      // boxed Long amount is formatted as Rial, and it is null when no item is set.
      amountResultOfFormatRialAmountInLongStringManualVersion = FormatUtils.formatRialAmountLong(modelAmountString);
    }
    if ((dirtyFlags & 3) != 0) {
      // The row icon is chosen from the transaction type and the bank icon from the pan. Both
      // helpers receive null when no item is bound.
      MerchantHistoryActivity.TransactionItem.setDefaultIcon(iconImage, transactionTypeStringName);
      TextViewBindingAdapter.setText(transactionTypeText, transactionTypeStringName);
      MerchantHistoryActivity.TransactionItem.loadBankIcon(originIcon, modelBankName);
      TextViewBindingAdapter.setText(destinationLabel, modelBankName);
      // stationLabel shows the joined date and time, timeLabel the formatted amount, and
      // stationText the reference number.
      TextViewBindingAdapter.setText(stationLabel, modelTransactionTypeStringStationStringTimeString);
      TextViewBindingAdapter.setText(timeLabel, amountResultOfFormatRialAmountInLongStringManualVersion);
      TextViewBindingAdapter.setText(stationText, modelDescription);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Pending while any bit is set. This binding has no child bindings to ask.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the flags with bit 2, which passes the mask 3 check, so every view is rewritten.
      this.mDirtyFlags = 2;
    }
    super.requestRebind();
  }

}
