/*
 * Binds a two-section request form whose header is an included toolbar_back layout, forwarding one
 * TitleViewModel to that nested binding. setViewModel and invalidateAll set dirty bits, and
 * executeBindings pushes the model into the header and then runs the header's own pending
 * bindings. Pending state, invalidation and the lifecycle owner are all passed down to the header.
 * The form's input and button views are only stored in the base class and are not written here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.TitleViewModel;

public class ServiceRequestBinding4 extends TwoSectionFormBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
            // In the 9-slot array, slot 2 holds the include and the toolbar_back layout occupies
            // slot 4; the views mapped by id take slots 5 to 8.
            sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
            sIncludes.setIncludes(2, 
            new String[] {"toolbar_back"},
            new int[] {4},
            new int[] {com.gallaren.eskeef.R.layout.toolbar_back});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gallaren.eskeef.R.id.layoutData, 5);
        sViewsWithIds.put(com.gallaren.eskeef.R.id.edtRef, 6);
        sViewsWithIds.put(com.gallaren.eskeef.R.id.edtComment, 7);
        sViewsWithIds.put(com.gallaren.eskeef.R.id.btnServiceRequest, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final ArcMenuBinding3 toolbarBinding;
    @NonNull
    private final ToolbarBackBinding contentBinding;

    public ServiceRequestBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ServiceRequestBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, so onFieldChange has nothing to
        // handle. Slot 8, the request button, is passed first, and slot 2, the last section, is
        // passed last.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.middleLayout.setTag(null);
        this.lastSection.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // ArcMenuBinding3 is bound only when slot 3 exists, so toolbarBinding may be null.
        this.toolbarBinding = bindings[3] != null ? ArcMenuBinding3.bind((android.view.View) bindings[3]) : null;
        // The header binding comes from the include entry and is used below without a null check,
        // so the include must be present in the layout.
        this.contentBinding = (ToolbarBackBinding) bindings[4];
        // Registers the header as a contained binding of this one.
        setContainedBinding(this.contentBinding);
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
        // Pending work in the header keeps the whole form pending.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh also invalidates the header, so both layers are rewritten.
                mDirtyFlags = 0x2L;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 42 is accepted; other ids return false.
        if (42 == variableId) {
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header receives the same lifecycle owner, so values it observes follow this form's
        // lifecycle.
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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

        // Mask 0x3 means a new model or a full refresh; otherwise the header keeps the model it
        // already has.
        if ((dirtyFlags & 0x3L) != 0) {
            this.contentBinding.setViewModel(viewModel);
        }
        // Runs on every pass, so the header's own changes are applied in the same pass as this
        // form's.
        executeBindingsOn(contentBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
