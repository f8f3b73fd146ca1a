/*
 * Binds a tabbed screen whose container includes a toolbar_back layout. Its only variable, a
 * TitleViewModel, is passed down into that included ToolbarBackBinding. setViewModel stores the
 * model, sets bit 0 and requests a rebind; executeBindings hands the model to the child and then
 * always runs the child's pending bindings. hasPendingBindings, invalidateAll and
 * setLifecycleOwner also reach the child, so parent and child update together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.binding.TitleViewModel;

import com.gallaren.eskeef.R;
import com.google.android.material.tabs.TabLayout;

public class TabbedScreenWithToolbarBinding extends TabbedScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // bit 0: viewModel, bit 1: full rebind
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    private final ToolbarBackBinding mboundView3;

    static {
        // Seven slots. Slot 1, the container, includes the toolbar_back layout, whose binding
        // fills slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"toolbar_back"}, new int[]{3}, new int[]{R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        // IDs of views outside the include: arc at slot 2, tabs at 4, the swipe layout at 5 and
        // the pager at 6.
        sViewsWithIds.put(R.id.arc, 2);
        sViewsWithIds.put(R.id.tab_tara_merchant, 4);
        sViewsWithIds.put(R.id.swipe_container, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }


    public TabbedScreenWithToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TabbedScreenWithToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the layout has no arc view, toolbarBinding is null instead of a binding.
        super(bindingComponent, root, 0
                , bindings[2] != null ? ArcMenuBinding3.bind((View) bindings[2]) : null
                , (SwipeRefreshLayout) bindings[5]
                , (TabLayout) bindings[4]
                , (RelativeLayout) bindings[1]
                , (ViewPager) bindings[6]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ToolbarBackBinding) bindings[3];
        // Registers the included binding as a child of this one.
        setContainedBinding(mboundView3);
        this.container.setTag(null);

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
        // A pending change inside the included toolbar counts as pending here too.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone. The single mask 0x3 in executeBindings includes it, so the view model
            // is pushed down again.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full rebind also refreshes the toolbar's own
        // views.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields, so it never reports a change.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 41 is the only accepted ID; a value of another type fails at the cast.
        if (41 == variableId) {
            setViewModel((TitleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TitleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleViewModel viewModel = this.viewModel;

        // Example: setViewModel sets 0x1, and 0x1 & 0x3 is nonzero, so the new model, null
        // included, goes to the toolbar binding.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView3.setViewModel(viewModel);
        }
        // Runs outside the mask, so changes made inside the toolbar binding itself are also
        // flushed in this pass.
        executeBindingsOn(mboundView3);
    }
}
