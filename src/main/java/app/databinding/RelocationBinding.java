/*
 * Binds a relocation request form whose only bound variable is a TitleViewModel, forwarded to the
 * included back toolbar. setItem stores it and raises a dirty bit; executeBindings hands it to the
 * toolbar binding and then runs that binding's pending work. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are also forwarded to the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.gallaren.eskeef.R;

import app.binding.TitleViewModel;

public class RelocationBinding
  extends AmountInputBinding {
    @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
  private static final SparseIntArray VIEW_IDS;
  static
  {
    INCLUDES = new ViewDataBinding.IncludedLayouts(10);
    // The toolbar_back layout is included inside the view at slot 2, and its binding fills slot 4
    // of the 10.
    INCLUDES.setIncludes(2, new String[] { "toolbar_back" }, new int[] { 4 }, new int[] { R.layout.toolbar_back });
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.edtDate, 5);
    VIEW_IDS.put(R.id.edtNewAddress, 6);
    VIEW_IDS.put(R.id.edtRelocationReason, 7);
    VIEW_IDS.put(R.id.btnServiceRequest, 8);
    VIEW_IDS.put(R.id.btp, 9);
  }
  @Nullable
  private final ArcMenuBinding3 toolbarBack;
  @NonNull
  private final RelativeLayout layoutSecondary;
  @NonNull
  private final RelativeLayout rootLayout8;
  @NonNull
  private final ToolbarBackBinding toolbarInclude;
  /**
   * Bit 1 marks a new item and bit 2 a full invalidation; both fall inside the mask 3 tested in
   * executeBindings.
   */
  private long mDirtyFlags = -1L;
  
  public RelocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, RelocationBinding.INCLUDES, RelocationBinding.VIEW_IDS));
  }
  
  private RelocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (RelativeLayout)bindings[8], (AppCompatTextView)bindings[9], (AppCompatEditText)bindings[5], (AppCompatEditText)bindings[6], (AppCompatEditText)bindings[7], (LinearLayout)bindings[2]);
    this.footerLayout.setTag(null);
    this.rootLayout8 = ((RelativeLayout)bindings[0]);
    this.rootLayout8.setTag(null);
    this.layoutSecondary = ((RelativeLayout)bindings[1]);
    this.layoutSecondary.setTag(null);
    Object temp = bindings[3];
    // Slot 3 may be empty; when a view is there it is wrapped by ArcMenuBinding3.bind, otherwise
    // the field stays null.
    this.toolbarBack = (temp != null ? ArcMenuBinding3.bind((View)temp) : null);
    this.toolbarInclude = ((ToolbarBackBinding)bindings[4]);
    setContainedBinding(this.toolbarInclude);
    setRootTag(root);
    invalidateAll();
  }

    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here.
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 2L;
    }
    this.toolbarInclude.invalidateAll();
    requestRebind();
  }
  
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
  }
  
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // This binding registers no observable fields, so it always reports no change.
    return false;
  }
  
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    TitleViewModel item = this.mItem;
    // The item is forwarded only when it changed or everything was invalidated; a null item is
    // forwarded as null.
    if ((dirtyFlags & 3L) != 0L) {
        this.toolbarInclude.setViewModel(item);
    }
      // Called on every pass so the toolbar's own changes are applied even when this binding had
      // none.
      ViewDataBinding.executeBindingsOn(this.toolbarInclude);
  }
  
  public boolean setVariable(int variableId, @Nullable Object value)
  {
    boolean bool = true;
    // Only id 42 is handled; any other id returns false.
    if (42 == variableId)
    {
      setItem((TitleViewModel)value);
    }
    else
    {
      bool = false;
    }
    return bool;
  }
  
  public void setItem(@Nullable TitleViewModel item)
  {
    this.mItem = item;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x1;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }
}
