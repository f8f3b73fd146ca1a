/*
 * Binds the service request layout, whose only bound content is the TitleViewModel passed on to an
 * included back toolbar. setViewModel stores the model, raises dirty bit 0x1 and requests a
 * rebind. invalidateAll raises 0x2 and also invalidates the toolbar. executeBindings clears the
 * bits under the object's lock and, if either bit was set, hands the model to the toolbar before
 * running the toolbar's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.TitleViewModel;
import com.gallaren.eskeef.R;

public class ServiceRequestFragmentBinding2 extends ServiceRequestBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private final ArcMenuBinding3 arcMenu;
    private final ToolbarBackBinding toolbarBack;


    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The toolbar_back include sits inside the view in slot 2 (passed on as contentLayout),
        // and its binding fills slot 4.
        sIncludes.setIncludes(2, new String[]{"toolbar_back"}, new int[]{4}, new int[]{R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edtComment, 5);
        sViewsWithIds.put(R.id.btnServiceRequest, 6);
        sViewsWithIds.put(R.id.btp, 7);
    }

    public ServiceRequestFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ServiceRequestFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: container takes slot 6 (btnServiceRequest), titleText slot 7 (btp),
        // commentInput slot 5 (edtComment), sendLayout slot 1 and contentLayout slot 2.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[6],
                (AppCompatTextView) bindings[7], (AppCompatEditText) bindings[5],
                (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[2]);

        this.sendLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 3 may be empty, leaving arcMenu null. Otherwise ArcMenuBinding3.bind wraps it and
        // throws if its arc child is missing.
        this.arcMenu = (bindings[3] != null) ? ArcMenuBinding3.bind((View) bindings[3]) : null;
        this.toolbarBack = (ToolbarBackBinding) bindings[4];
        this.setContainedBinding(this.toolbarBack);

        this.contentLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // This layout uses variable id 42 for the view model, while ScoreBinding,
        // TabPagerFragmentBinding and WalletFragmentBinding use 41. An unknown id returns false.
        if (42 == variableId) {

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
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TitleViewModel viewModel = this.viewModel;
        // Bit 0x1 (new model) or bit 0x2 (invalidateAll) passes this mask. A null model is handed
        // to the toolbar as null.
        if ((dirtyFlags & 0x3L) != 0L) {


            this.toolbarBack.setViewModel(viewModel);
        }

        executeBindingsOn(this.toolbarBack);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (this.toolbarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }

        this.toolbarBack.invalidateAll();
        super.requestRebind();
    }

}
