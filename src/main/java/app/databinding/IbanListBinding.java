/*
 * Binds a list screen whose toolbar comes from an included toolbar_back layout, passing one
 * TitleViewModel down to that nested binding. setViewModel and invalidateAll set dirty bits, and
 * executeBindings forwards the model to the toolbar and then runs the toolbar's own pending
 * bindings. The toolbar is local field 0, so its changes arrive through onFieldChange and set bit
 * 0x1. Pending state, invalidation and the lifecycle owner are all passed on to the nested
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.TitleViewModel;

public class IbanListBinding extends PairsListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
            // Slot 1 of the 8-slot array holds the include: the toolbar_back layout goes into slot
            // 3, while the views mapped by id take slots 2 and 4 to 7.
            sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
            sIncludes.setIncludes(1, 
            new String[] {"toolbar_back"},
            new int[] {3},
            new int[] {com.gallaren.eskeef.R.layout.toolbar_back});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gallaren.eskeef.R.id.arc_layout, 2);
        sViewsWithIds.put(com.gallaren.eskeef.R.id.edit_select_bank, 4);
        sViewsWithIds.put(com.gallaren.eskeef.R.id.ibanList, 5);
        sViewsWithIds.put(com.gallaren.eskeef.R.id.fabAdd, 6);
        sViewsWithIds.put(com.gallaren.eskeef.R.id.info, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IbanListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IbanListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field for the included toolbar binding. Slot 2 is
        // wrapped in a ToolbarBackBinding2 only when that view exists, so the first view argument
        // may be null.
        super(bindingComponent, root, 1
            , bindings[2] != null ? ToolbarBackBinding2.bind((android.view.View) bindings[2]) : null
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (ToolbarBackBinding) bindings[3]
            );
        this.contentLayout.setTag(null);
        // Registers the toolbar binding as a contained binding, so its property changes reach
        // onFieldChange as local field 0.
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Pending work in the included toolbar counts as pending for the whole screen, so callers
        // waiting on this binding also wait for the toolbar.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full refresh, and the toolbar is invalidated as well so both layers
                // are rewritten on the next pass.
                mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 41 is accepted; other ids return false.
        if (41 == variableId) {
            setViewModel((TitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TitleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records a new view model, which executeBindings then passes on to the
            // toolbar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner, so any lifecycle-aware values it observes follow
        // this screen's lifecycle.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeToolbar(ToolbarBackBinding Toolbar, int fieldId) {
        // Only field id 0 on the toolbar counts as a change and sets 0x1; other ids return false
        // and cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBackBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleViewModel viewModel = mViewModel;

        // Mask 0x6 means a new model or a full refresh. A change inside the toolbar alone (0x1)
        // skips setViewModel, because the toolbar already holds its model.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarBinding.setViewModel(viewModel);
        }
        // Runs the toolbar's bindings on every pass, whatever the flags, so its own pending
        // changes are applied together with this screen's.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
