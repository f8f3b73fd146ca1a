/*
 * Binds a wallet transfer form to a ScoreTransferViewModel presenter and a TitleViewModel. The
 * presenter's destination and amount fill the name and amount inputs, user edits flow back through
 * two inverse listeners, and a tap on the rial layout calls the presenter's validate. The
 * TitleViewModel is passed on to the included walletSummary binding, whose pending work this
 * binding also runs and reports. Setters mark dirty bits under the object's lock and request a
 * rebind. executeBindings then clears the bits and applies only the parts each bit covers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.gallaren.eskeef.R;

import adapters.EditTextBindingAdapters;
import listeners.PositionClickListener;
import score.ScoreTransferViewModel;
import app.binding.TitleViewModel;

public class WalletFavoritesBinding extends WalletLayoutBinding implements PositionClickListener.ItemClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Ten slots in all. Slot 1, the view passed as rootLayout, includes the toolbar_back layout,
    // and that layout's binding lands in slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(1
        , new String[] {"toolbar_back"}
        , new int[] {6}
        , new int[] {R.layout.toolbar_back});
    sViewsWithIds = new SparseIntArray();
    // These slots are found by id. Slot 5 holds the view the toolbar binding is built from, and
    // slots 7 to 9 hold the views passed as titleText, favoritesButton and descriptionText.
    sViewsWithIds.put(R.id.include3, 5);
    sViewsWithIds.put(R.id.rial, 7);
    sViewsWithIds.put(R.id.button_favorites, 8);
    sViewsWithIds.put(R.id.text_wallet_desc, 9);
  }
  // views
  private final View.OnClickListener mCallback0;
  private final ConstraintLayout mboundView0;
  // listeners
  private androidx.databinding.InverseBindingListener amountWatcher = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Passes the edited amount back to the presenter
      String textWalletCode = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amountInput);
      ScoreTransferViewModel wProvider = presenter;

      // With no presenter set, an amount edit is dropped and the text stays only in the view.
      boolean wProviderJavaLangObjectNull = (wProvider) != null;
      if (wProviderJavaLangObjectNull) {
        wProvider.setAmount(textWalletCode);
      }
    }
  };
  /**
   * Same path as the amount listener, for nameInput: edits go to setDestination, and they are
   * dropped while the presenter is null.
   */
  private androidx.databinding.InverseBindingListener nameWatcher = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Passes the edited destination back to the presenter
      String textWalletCode = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
      ScoreTransferViewModel wProvider = presenter;

      boolean wProviderJavaLangObjectNull = (wProvider) != null;
      if (wProviderJavaLangObjectNull) {
        wProvider.setDestination(textWalletCode);
      }
    }
  };

  public WalletFavoritesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  /**
   * Slots 2 to 4 appear in neither table, so they are found by binding tags and are passed as
   * amountInput, nameInput and rialLayout.
   */
  private WalletFavoritesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, id 0 in onFieldChange(), for the included walletSummary. Slot 5 may be null, and then
    // toolbarBinding is null too.
    super(bindingComponent, root, 1
        , (AppCompatImageButton) bindings[8]
        , (RelativeLayout) bindings[4]
        , (ConstraintLayout) bindings[1]
        , (AppCompatEditText) bindings[3]
        , (AppCompatEditText) bindings[2]
        , bindings[5] != null ? ArcMenuBinding3.bind((View) bindings[5]) : null
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[9]
        , (ToolbarBackBinding) bindings[6]
        );
    // The tags on the tagged views are cleared once mapping is done.
    this.rialLayout.setTag(null);
    this.rootLayout.setTag(null);
    this.nameInput.setTag(null);
    this.amountInput.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links walletSummary to this binding, so the included layout's updates run through this
    // binding's passes.
    setContainedBinding(walletSummary);
    setRootTag(root);
    // listeners
    mCallback0 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock. Bits: 0x1 summary changed, 0x2 viewModel set,
    // 0x4 presenter set, 0x8 full rebind from invalidateAll().
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TitleViewModel ViewModelName = viewModel;
    String presenterDestination = null;
    ScoreTransferViewModel presenter = this.presenter;
    String presenterAmount = null;

    // Both 0x4 and 0x8 require reading the presenter, and with no presenter both inputs are set to
    // null. For example, after setPresenter alone the flags are 0x4: the inputs are refilled
    // because 0x4 is in 0xc, listeners are not reattached because 0x8 is clear, and walletSummary
    // gets no model because 0x4 is not in 0xa.
    if ((dirtyFlags & 0xcL) != 0) {
      if (presenter != null) {
        presenterDestination = presenter.getDestination();
        presenterAmount = presenter.getAmount();
      }
    }
    // listeners and adapters are attached only on the first pass
    if ((dirtyFlags & 0x8L) != 0) {
      this.rialLayout.setOnClickListener(mCallback0);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, nameWatcher);
      EditTextBindingAdapters.setupInput(amountInput, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(amountInput, null, null, null, amountWatcher);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, presenterDestination);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountInput, presenterAmount);
    }
    // 0xa combines 0x2 from setViewModel with 0x8 from invalidateAll.
    if ((dirtyFlags & 0xaL) != 0) {
      this.walletSummary.setViewModel(ViewModelName);
    }
    // The child's bindings run on every pass, including one triggered only by bit 0x1.
    ViewDataBinding.executeBindingsOn(this.walletSummary);
  }

  /**
   * Work pending in either this binding or walletSummary counts. The lock covers only this
   * binding's bits.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (walletSummary.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * 0x8 alone passes every mask that executeBindings checks, so replacing the earlier bits loses
   * no work. The child is invalidated too.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    walletSummary.invalidateAll();
    requestRebind();
  }

  /**
   * Forwarded so the included binding observes the same lifecycle.
   */
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycle_owner) {
    super.setLifecycleOwner(lifecycle_owner);
    walletSummary.setLifecycleOwner(lifecycle_owner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeWalletSummary((ToolbarBackBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 marks bit 0x1, and returning true reports the change as handled.
   */
  private boolean onChangeWalletSummary(ToolbarBackBinding binding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Id 41 goes to setViewModel and id 45 to setPresenter. Any other id returns false.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (41 == variableId) {
      setViewModel((TitleViewModel) variable);
    }
    else if (45 == variableId) {
      setPresenter((ScoreTransferViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The field is written before bit 0x2 is set, so the rebind that follows reads the new model.
   */
  @Override
  public void setViewModel(TitleViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }
  @Override
  public void setPresenter(ScoreTransferViewModel Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  /**
   * A tap on the rial layout calls the presenter's validate. Nothing happens while no presenter is
   * set.
   */
  @Override
  public final void onItemClick(int sourceId, View view) {
    ScoreTransferViewModel presenter = this.presenter;
    boolean presenterJavaLangObjectNull = (presenter) != null;
    if(presenterJavaLangObjectNull) {
      presenter.validate();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
