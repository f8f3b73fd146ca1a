/*
 * Binds one contract item card. The two setters store a Contract model or an item callback, set a
 * dirty bit and request a rebind. executeBindings then turns the model into texts, visibilities, a
 * bank logo and a status colour on the inherited views. Dirty bits are 1 for the callback, 2 for
 * the model and 4 for a full invalidation. Clicks on the card and the action button reach
 * onItemClick through PositionClickListener with positions 1 and 2, which pass the current model
 * to the callback's edit or delete method. Every read and write of the flag word synchronizes on
 * the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.veltavik.IxmevanItemCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.wallet.ixmevan.models.Contract;
import com.gallaren.sekeh.utils.FormatUtils;
import listeners.PositionClickListener;

public class IxmevanContractItemBinding extends AbstractIxmevanCardBinding implements PositionClickListener.ItemClickCallback {

  /**
   * There are no included layouts, so mapBindings resolves only tagged views and the ids below.
   */
  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps four view ids to slots 11 to 14 of the 15-slot bindings array that mapBindings fills.
   */
  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout rootLayout;

  private final View.OnClickListener onClickListener;

  private final View.OnClickListener onClickListener2;

  /**
   * Starts with every bit set. The constructor's invalidateAll replaces it with 4 before any
   * binding pass runs.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtContractLenghtTitle, 11);
    sViewsWithIds.put(R.id.txtContractStartTitle, 12);
    sViewsWithIds.put(R.id.txtContractExpireTitle, 13);
    sViewsWithIds.put(R.id.txtContractWalletMinAmountTitle, 14);
  }

  public IxmevanContractItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private IxmevanContractItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots come from the layout's binding tags and from the id map. Slot 0 is the root layout,
    // which is kept here instead of being passed up.
    super(bindingComponent, root, 0, (CardView) bindings[2],
        (AppCompatImageView) bindings[1],
        (AppCompatTextView) bindings[13],
        (AppCompatTextView) bindings[7],
        (AppCompatButton) bindings[10],
        (AppCompatTextView) bindings[11],
        (AppCompatTextView) bindings[5],
        (AppCompatTextView) bindings[12],
        (AppCompatTextView) bindings[6],
        (AppCompatTextView) bindings[9],
        (AppCompatTextView) bindings[14],
        (AppCompatTextView) bindings[8],
        (AppCompatTextView) bindings[3],
        (AppCompatTextView) bindings[4]);
    // Clears the binding tags that mapBindings used to find these views, now that each view is
    // held in a field.
    this.cardView.setTag(null);
    this.iconImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitleText.setTag(null);
    this.actionButton.setTag(null);
    this.valueText.setTag(null);
    this.dateText.setTag(null);
    this.statusText.setTag(null);
    this.referenceText.setTag(null);
    this.feeText.setTag(null);
    this.totalText.setTag(null);
    setRootTag(root);
    // listeners
    onClickListener = new PositionClickListener(this, 1);
    onClickListener2 = new PositionClickListener(this, 2);
    // Sets bit 4 so the first binding pass writes every view and attaches the click listeners.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int index, Object object, int index2) {
    // The local field count is 0, so there are no observed fields to react to.
    return false;
  }

  @Override
  public boolean setVariable(int index, Object object) {
    // Variable ids 30 and 13 are the only ones this layout accepts. Any other id returns false, so
    // the caller knows the value was not taken.
    boolean variableSet = true;
    switch (index) {
      case 30:
        setCallback((IxmevanItemCallback) object);
        break;
      case 13:
        setPaymentModel((Contract) object);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  @Override
  public void setPaymentModel(Contract paymentModel) {
    this.paymentModel = paymentModel;
    synchronized (this) {
      // Bit 2 makes the next executeBindings recompute every model-driven view.
      this.mDirtyFlags |= 2;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public void setCallback(IxmevanItemCallback callback) {
    this.paymentDetail = callback;
    synchronized (this) {
      // Bit 1 on its own leads to no view update in executeBindings, because the callback is read
      // only when a click arrives.
      this.mDirtyFlags |= 1;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int position, View view) {
    // The callback and model are read at click time, so a click uses whatever was last set. With
    // no callback the click is ignored, and a null model is passed on as it is.
    if (position == 1) {
      IxmevanItemCallback callback = this.paymentDetail;
      Contract model = this.paymentModel;
      boolean hasCallback = (callback != null);
      if (hasCallback) {
        callback.onItemEdit(model);
      }
    } else if (position == 2) {
      IxmevanItemCallback callback = this.paymentDetail;
      Contract model = this.paymentModel;
      boolean hasCallback = (callback != null);
      if (hasCallback) {
        callback.onItemDelete(model);
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Flags are taken and cleared under the lock. A setter called during the pass sets its bit
      // again, and that schedules another pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    Contract paymentModel = this.paymentModel;
    String periodTitle = null;
    int contractPeriod = 0;
    Contract.ContractStatus modelStatus = null;
    int defaultContractGoneInt = 0;
    boolean modelWaitingForConfirm = false;
    boolean defaultContract = false;
    String bankTitle = null;
    int modelWaitingForConfirmViewVISIBLEViewINVISIBLE = 0;
    long walletMinAmount = 0;
    String minAmountAsRial = null;
    String modelBankLogoUrl = null;
    String modelRemainingDaysText = null;
    String modelStartDate = null;
    String endDate = null;
    String statusTitle = null;
    // Mask 6 covers a new model (2) or a full invalidation (4). With a null model every value
    // keeps its default: null texts, period 0, minimum amount 0 and both visibilities INVISIBLE.
    if ((dirtyFlags & 6) != 0) {
      if (paymentModel != null) {
        // read paymentModel.status
        modelStatus = paymentModel.getStatus();
        // compare paymentModel.status with WAITING_FOR_CONFIRM
        modelWaitingForConfirm = modelStatus != null && modelStatus.equals(Contract.ContractStatus.WAITING_FOR_CONFIRM);
        // read paymentModel.walletMinAmount
        walletMinAmount = paymentModel.walletMinAmount;
        // read paymentModel.defaultContract
        defaultContract = paymentModel.defaultContract;
        // read paymentModel.getRemainingDaysText()
        modelRemainingDaysText = paymentModel.getRemainingDaysText();
        // read paymentModel.bankLogoUrl
        modelBankLogoUrl = paymentModel.getBankLogoUrl();
        // read paymentModel.getBankTitle()
        bankTitle = paymentModel.getBankTitle();
        // read paymentModel.contractPeriod
        contractPeriod = paymentModel.contractPeriod;
        // read paymentModel.getStatusTitle()
        statusTitle = paymentModel.getStatusTitle();
        // read paymentModel.getFormattedExpirationDate()
        endDate = paymentModel.getFormattedExpirationDate();
        // read paymentModel.getFormattedStartDate()
        modelStartDate = paymentModel.getFormattedStartDate();
      }
      if ((dirtyFlags & 6) != 0) {
        if (modelWaitingForConfirm) {
          dirtyFlags |= 16;
        } else {
          dirtyFlags |= 8;
        }
      }
      if ((dirtyFlags & 6) != 0) {
        if (defaultContract) {
          dirtyFlags |= 64;
        } else {
          dirtyFlags |= 32;
        }
      }
      // Formats the wallet minimum as a Rial amount. With a null model this formats 0.
      minAmountAsRial = FormatUtils.formatRialAmountLong(walletMinAmount);
      // read paymentModel.defaultContract ? View.VISIBLE : View.INVISIBLE
      defaultContractGoneInt = defaultContract ? View.VISIBLE : View.INVISIBLE;
      // read waiting for confirm ? View.VISIBLE : View.INVISIBLE
      modelWaitingForConfirmViewVISIBLEViewINVISIBLE = modelWaitingForConfirm ? View.VISIBLE : View.INVISIBLE;
      // Example: a contract period of 12 is passed as the single argument of the remain_days
      // resource string, and the result goes to valueText.
      periodTitle = this.valueText.getResources().getString(R.string.remain_days, Integer.valueOf(contractPeriod));
      // statusTitle is overwritten with the contract_state resource, which wraps the model's own
      // status title.
      statusTitle = this.statusText.getResources().getString(R.string.contract_state, statusTitle);
      // bankTitle is overwritten with the put_dash resource applied to the bank title and the
      // remaining-days text. The result is shown in totalText.
      bankTitle = this.totalText.getResources().getString(R.string.put_dash, bankTitle, modelRemainingDaysText);
    }
    // Click listeners are attached only on a full invalidation (bit 4). The constructor's
    // invalidateAll guarantees this for the first pass.
    if ((dirtyFlags & 4) != 0) {
      this.cardView.setOnClickListener(onClickListener);
      this.actionButton.setOnClickListener(onClickListener2);
    }
    if ((dirtyFlags & 6) != 0) {
      // The logo loader and the status colour helper receive the raw URL and status, which are
      // null when no model is set.
      Contract.loadBankLogo(iconImage, modelBankLogoUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, endDate);
      // The action button shows only for a WAITING_FOR_CONFIRM status, and feeText shows only for
      // a default contract. Otherwise both are INVISIBLE and still take up their space.
      this.actionButton.setVisibility(modelWaitingForConfirmViewVISIBLEViewINVISIBLE);
      TextViewBindingAdapter.setText(valueText, periodTitle);
      TextViewBindingAdapter.setText(dateText, modelStartDate);
      TextViewBindingAdapter.setText(statusText, statusTitle);
      Contract.setStatusTextColor(statusText, modelStatus);
      TextViewBindingAdapter.setText(referenceText, minAmountAsRial);
      this.feeText.setVisibility(defaultContractGoneInt);
      TextViewBindingAdapter.setText(totalText, bankTitle);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit counts as pending, including bit 1 from a callback change alone.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the flags instead of OR-ing them. Bit 4 alone still passes the mask 6 check, so
      // every view is rewritten.
      this.mDirtyFlags = 4;
    }
    super.requestRebind();
  }

}
