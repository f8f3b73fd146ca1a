/*
 * Binds a service request screen whose toolbar comes from an included toolbar_back layout.
 * setViewModel stores a TitleViewModel, sets bit 1 and requests a rebind, while invalidateAll sets
 * bit 2. Either bit makes executeBindings pass the model to the toolbar. Every pass then runs the
 * toolbar's own pending bindings, and the lifecycle owner, invalidation and pending checks are
 * forwarded to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.binding.TitleViewModel;

import com.gallaren.eskeef.R;

public class ServiceRequestBinding extends AbstractPanelBinding {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout rootLayout;

    private final ArcMenuBinding3 toolbarBinding;

    private final ToolbarBackBinding toolbar;

    private long mDirtyFlags = -1L;

    static {
        // There are eight slots. The layout in slot 2 includes toolbar_back, whose binding lands
        // in slot 4.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(2, new String[]{"toolbar_back"},
                new int[]{4},
                new int[]{R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edtComment, 5);
        sViewsWithIds.put(R.id.btnServiceRequest, 6);
        sViewsWithIds.put(R.id.btp, 7);
    }

    public ServiceRequestBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ServiceRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[6],
                (AppCompatTextView) bindings[7],
                (AppCompatEditText) bindings[5],
                (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[2]);
        this.leftPanel.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 3 is wrapped with ArcMenuBinding3 only when that view exists; otherwise the field
        // stays null.
        toolbarBinding = (bindings[3] != null) ? ArcMenuBinding3.bind((View) bindings[3]) : null;
        toolbar = (ToolbarBackBinding) bindings[4];
        // Registers the toolbar as a child binding. It is not an observed field, because the local
        // field count is 0 and onFieldChange always returns false.
        setContainedBinding(toolbar);
        this.rightPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int index2) {
        switch (index) {
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int index, Object object) {
        boolean variableSet = true;
        switch (index) {
            // Variable id 42 is the only accepted one. Any other id returns false.
            case 42:
                setViewModel((TitleViewModel) object);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TitleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TitleViewModel viewModel = this.viewModel;
        // Mask 3 covers a new view model (1) or a full invalidation (2). A null model is forwarded
        // as well.
        if ((dirtyFlags & 3) != 0) {
            this.toolbar.setViewModel(viewModel);
        }
        // Runs the toolbar's pending bindings on every pass, whether or not the model changed.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the toolbar still has dirty state.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 makes the next pass forward the model. The toolbar is invalidated too, so it
            // rebinds fully.
            this.mDirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        super.requestRebind();
    }
}
