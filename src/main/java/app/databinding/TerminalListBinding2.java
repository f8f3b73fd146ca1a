/*
 * Binds a list screen: a TitleViewModel goes to an included toolbar_back binding and a
 * BindingListAdapter becomes the RecyclerView's adapter. setListModel sets bit 0x1, setDetailModel
 * bit 0x2 and invalidateAll bit 0x4; executeBindings updates each target only when its bit or the
 * invalidate bit is set, then always flushes the toolbar binding. Lifecycle owner, pending checks
 * and invalidation are forwarded to the toolbar binding so the pair behaves as one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import app.binding.BindingListAdapter;
import app.binding.TitleViewModel;

public class TerminalListBinding2 extends ListActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The toolbar_back layout is included inside the view at slot 3 and its binding is placed
        // in slot 5 of the nine-slot array.
        sIncludes.setIncludes(3
                , new String[]{"toolbar_back"}
                , new int[]{5}
                , new int[]{R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        // Views at slots 4, 6, 7 and 8 are found by id; slots 0 to 3 come from binding tags.
        sViewsWithIds.put(R.id.layoutArc, 4);
        sViewsWithIds.put(R.id.layoutForm, 6);
        sViewsWithIds.put(R.id.edtTerminalId, 7);
        sViewsWithIds.put(R.id.btnTerminals, 8);
    }

    // views
    private final ConstraintLayout rootLayout;
    private final ToolbarBackBinding toolbarBinding;

    private long dirtyFlags = -1;

    public TerminalListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TerminalListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is wrapped with ArcMenuBinding3.bind only when the view exists; otherwise null
        // reaches the superclass.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[8]
                , (AppCompatTextView) bindings[7]
                , (ConstraintLayout) bindings[2]
                , (bindings[4] != null) ? ArcMenuBinding3.bind((View) bindings[4]) : null
                , (LinearLayout) bindings[6]
                , (RecyclerView) bindings[1]
                , (RelativeLayout) bindings[3]);
        this.topBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarBinding = (ToolbarBackBinding) bindings[5];
        setContainedBinding(this.toolbarBinding);
        this.recyclerList.setTag(null);
        this.emptyLayout.setTag(null);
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
        // Forwarded so the included toolbar binding runs under the same lifecycle owner as this
        // one.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 41 selects the TitleViewModel and id 1 the adapter; other ids return false.
        if (41 == variableId) {
            setListModel((TitleViewModel) variable);
        } else if (1 == variableId) {
            setDetailModel((BindingListAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetailModel(BindingListAdapter DetailModel) {
        this.detailModel = DetailModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setListModel(TitleViewModel ListModel) {
        this.listModel = ListModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitleViewModel listModel1 = listModel;
        BindingListAdapter detailModel1 = detailModel;

        // Mask 0x5 is a new listModel or a full invalidate; the model is passed on even when null.
        if ((dirtyFlags & 0x5L) != 0) {
            this.toolbarBinding.setViewModel(listModel1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 is a new adapter or a full invalidate; a null detailModel detaches any
            // adapter the RecyclerView had.
            this.recyclerList.setAdapter(detailModel1);
        }
        // Runs every pass, whatever the flags, so changes pending inside the toolbar binding are
        // applied in the same pass as this one.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the toolbar alone counts as pending for this binding.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Invalidating the toolbar too makes the next executeBindingsOn rebind all of its views.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

}
