/*
 * Binds a list screen whose toolbar is an included toolbar_back layout, and forwards a
 * TitleViewModel to that child binding. setViewModel, or setVariable with id 41, stores the model,
 * sets bit 1 and requests a rebind. executeBindings passes the model to toolbarBinding when bit 1
 * or bit 2 is set, then runs the child's pending bindings at once. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach into toolbarBinding, keeping parent and
 * child in step. onFieldChange treats local field 0 as that toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import app.binding.TitleViewModel;

public class InvoiceListBinding extends ListWithToolbarBinding{
    /**
     * The view in slot 1 contains the toolbar_back include, whose binding is placed in slot 3 of
     * the five-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new java.lang.String[]{"toolbar_back"}, new int[]{3}, new int[]{ R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_invoice, 4);
    }

    private final ConstraintLayout rootLayout;
    private final ArcMenuBinding3 toolbarBinding2;
    /**
     * Bit 0 marks a change to the toolbar binding, bit 1 the view model and bit 2 a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;

    public InvoiceListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private InvoiceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed field that onFieldChange handles
        // as id 0.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[4]
                , (RelativeLayout) bindings[1]

                , (ToolbarBackBinding) bindings[3]
        );
        Object toolbarView = bindings[2];
        this.toolbarBinding2 = toolbarView != null ? ArcMenuBinding3.bind((View) toolbarView) : null;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        container.setTag(null);
        // Makes this binding the parent of the included toolbar binding, so a rebind the child
        // requests goes through this one.
        setContainedBinding(this.toolbarBinding);

        setRootTag(root);
        invalidateAll();

    }

    /**
     * Returns whether this binding or its included toolbar has pending changes.
     */
    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding as well.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so the next pass rebinds the toolbar completely.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included binding observe with the same lifecycle as this
        // one.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (41 == variableId) {
            setViewModel((TitleViewModel) variable);

        } else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * Sets the view model variable and schedules a rebind.
     *
     * @param ViewModel The variable value to be set
     **/
    @Override
    public void setViewModel(TitleViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int mDirtyFlagsOffset) {
        switch (localFieldId) {
            case 0: {
                return onChangeToolbarBinding((ToolbarBackBinding) object, mDirtyFlagsOffset);
            }
        }
        return false;
    }

    private boolean onChangeToolbarBinding(ToolbarBackBinding Toolbarbinding, int mDirtyFlagsOffset) {
        // field id 0 means the whole included binding changed
        if (mDirtyFlagsOffset == 0) {

            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;

        }

        // Any nonzero offset is ignored and reports no change, so no rebind is requested.
        return false;
    }

    /**
     * Executes data binding.
     **/

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;

        }

        TitleViewModel localViewModel = this.viewModel;

        // bit 1: view model, bit 2: full invalidation
        long viewModelDirty = (mDirtyFlags) & ((long) (0x6L));

        // For example, after setViewModel the flags are 0x2, and 0x2 & 0x6 is nonzero, so the
        // toolbar receives the model; a toolbar-only change (0x1) skips this step.
        if (viewModelDirty != 0)
        {

            this.toolbarBinding.setViewModel(localViewModel);

        }

        // Runs the child's bindings inside this pass instead of waiting for its own scheduled
        // rebind.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

}
