/*
 * Binds a list screen with an included toolbar: a BindingListAdapter becomes the RecyclerView's
 * adapter, and a TitleViewModel is forwarded to the toolbar child. Each setter sets its own dirty
 * bit and requests a rebind. executeBindings clears the flags under the lock, applies only the
 * parts whose bit or the full-rebind bit 4 is set, then always runs the toolbar's pending
 * bindings. The lifecycle owner, pending checks and invalidation are all passed on to the toolbar.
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

import app.binding.BindingListAdapter;
import app.binding.TitleViewModel;

public class RecyclerListBinding extends ServiceListBinding {

    private final ToolbarBackBinding toolbarBackBinding;

    private final ConstraintLayout rootLayout;

    private final ArcMenuBinding3 headerBinding;

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsById;

    // Bit 1: list model changed, bit 2: detail model changed, bit 4: full rebind requested.
    private long dirtyFlags = -1L;

    public RecyclerListBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsById));
    }

    private RecyclerListBinding(DataBindingComponent component, View view, Object[] views) {
        super(component, view, 0,
                (RelativeLayout) views[2],
                (RecyclerView) views[1],
                (RelativeLayout) views[3]);

        this.container.setTag(null);

        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);

        // Slot 4 may be missing from the inflated layout, so the header binding is created only
        // when its view exists.
        this.headerBinding = views[4] != null ? ArcMenuBinding3.bind((View) views[4]) : null;

        // Slot 5 holds the toolbar binding created for the include declared in sIncludes;
        // setContainedBinding registers it as a child.
        this.toolbarBackBinding = (ToolbarBackBinding) views[5];
        setContainedBinding(this.toolbarBackBinding);

        this.recyclerView.setTag(null);
        this.footerLayout.setTag(null);

        setRootTag(view);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBackBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Set the variable value.
     *
     * @param variableId Id of the variable
     * @param value      variable value
     * @return {@code true} if the variable is set, {@code false}
     * otherwise
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // 1 is the list variable id and 41 the detail id, matching the ids each setter passes to
        // notifyPropertyChanged.
        if (1 == variableId) {
            setListModel((BindingListAdapter) value);
        } else if (41 == variableId) {
            setDetailModel((TitleViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListModel(BindingListAdapter listModel) {
        this.listModel = listModel;

        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setDetailModel(TitleViewModel detailModel) {
        this.detailModel = detailModel;

        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Executes bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        BindingListAdapter listModel = this.listModel;
        TitleViewModel detailModel = this.detailModel;

        // Mask 6 means bit 2 (detail) or bit 4 (full rebind). After setListModel alone the flags
        // are 1, and 1 & 6 is zero, so the toolbar keeps its model.
        if ((dirtyFlags & 6L) != 0) {
            this.toolbarBackBinding.setViewModel(detailModel);
        }

        // Mask 5 means bit 1 (list) or bit 4. The same flags of 1 give 1 & 5 = 1, so only the
        // adapter is replaced.
        if ((dirtyFlags & 5L) != 0) {
            this.recyclerView.setAdapter(listModel);
        }

        // This call sits outside the checks, so the toolbar applies its own pending changes on
        // every pass.
        executeBindingsOn(this.toolbarBackBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        if (this.toolbarBackBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes both masks, since 4 & 6 and 4 & 5 are both non-zero, so a full
            // rebind resets both the adapter and the toolbar model.
            this.dirtyFlags = 4L;
        }

        this.toolbarBackBinding.invalidateAll();

        super.requestRebind();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The toolbar_back layout is included inside the view at slot 3, and its binding goes to
        // slot 5. With no id table, every other view is found by its binding tag.
        sIncludes.setIncludes(3, new String[]{"toolbar_back"}, new int[]{5}, new int[]{R.layout.toolbar_back});
        sViewsById = null;
    }
}
