/*
 * Binds the reason form layout into EditInputBinding, including an included toolbar_back layout
 * whose ToolbarBackBinding this binding holds. Setting the TitleViewModel sets bit 0x1 in
 * mDirtyFlags and invalidateAll sets 0x2. Either bit makes executeBindings pass the model to the
 * toolbar binding, which then runs its own bindings in the same pass. The lifecycle owner,
 * invalidation and the pending check are all forwarded to the toolbar binding as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.TitleViewModel;

import com.gallaren.eskeef.R;

public class ReasonFormBindingImpl extends EditInputBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The view in slot 2 contains an included toolbar_back layout, whose binding is stored in slot
    // 4 of the eight-slot array.
    sIncludes.setIncludes(2, new String[] {"toolbar_back"}, new int[] {4}, new int[] {R.layout.toolbar_back});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.edtReason, 5);
    sViewsWithIds.put(R.id.edtComment, 6);
    sViewsWithIds.put(R.id.btnServiceRequest, 7);
  }

  // views
  private final CoordinatorLayout layoutCoordinator;

  private final ConstraintLayout layoutContent;

  private final ArcMenuBinding3 mboundView3;

  private final ToolbarBackBinding toolbarBinding;

  public ReasonFormBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ReasonFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[7]
        , (AppCompatEditText) bindings[6]
        , (AppCompatTextView) bindings[5]
        , (LinearLayout) bindings[2]
        );
    // container is the LinearLayout from slot 2, the view that holds the included toolbar.
    this.container.setTag(null);
    this.layoutCoordinator = (CoordinatorLayout) bindings[0];
    this.layoutCoordinator.setTag(null);
    this.layoutContent = (ConstraintLayout) bindings[1];
    this.layoutContent.setTag(null);
    // Slot 3 is wrapped only when that view is present; otherwise mboundView3 stays null.
    this.mboundView3 = bindings[3] != null ? ArcMenuBinding3.bind((View) bindings[3]) : null;
    this.toolbarBinding = (ToolbarBackBinding) bindings[4];
    // Registers the toolbar binding as a child of this binding.
    setContainedBinding(toolbarBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included toolbar binding gets the same lifecycle owner as this binding.
    this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 42 is handled; any other id returns false.
    if (42 == variableId) {
      setViewModel((TitleViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(TitleViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TitleViewModel viewModel = mViewModel;

    // 0x3 covers both a new model and a full invalidation; on a pass with neither bit set, the
    // toolbar keeps its current model.
    if ((dirtyFlags & 0x3L) != 0) {
      this.toolbarBinding.setViewModel(viewModel);
    }
    // Runs the toolbar's pending bindings now, in this same pass, whether or not the model
    // changed.
    ViewDataBinding.executeBindingsOn(toolbarBinding);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar also counts as pending for this binding.
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidates the toolbar as well, so both bindings rebind in full on the next pass.
    toolbarBinding.invalidateAll();
    requestRebind();
  }
}
