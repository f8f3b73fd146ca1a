/*
 * Binds a layout that holds a RecyclerView and has no data variables. The constructor finds the
 * root and the recycler and stores them. Each binding pass does nothing but clear its single dirty
 * bit. hasPendingBindings reports true only between an invalidateAll and the pass that follows it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.gallaren.eskeef.R;

public class ServiceDataBinding extends RecyclerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler is found by id into slot 1; the root takes slot 0 of the 2-slot array.
        sViewsWithIds.put(R.id.cip_service_data, 1);
    }

    // bit 0: full rebind requested
    private long mDirtyFlags = -1L;

    public ServiceDataBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ServiceDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's mapping tag; setRootTag then tags it with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since there is no variable whose change needs tracking.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on data, so the pass only resets the flag to 0.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
