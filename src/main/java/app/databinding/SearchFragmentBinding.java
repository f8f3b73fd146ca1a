package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import app.binding.TitleViewModel;
import json.RecyclerAdapter;

/**
 * Search list: the presenter drives the included toolbar and the adapter model fills the
 * RecyclerView.
 */
public class SearchFragmentBinding extends AbstractListBinding {

    @Nullable
    private final ToolbarBackBinding toolBarBinding;
    /**
     * Eight slots: the include sits inside the view in slot 3, and its binding takes slot 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(
                3
                , new String[]{"toolbar_back"}
                , new int[]{5}
                , new int[]{R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        // Found by id. Slot 4 is wrapped as an ArcMenuBinding3 only when that view exists.
        sViewsWithIds.put(R.id.layoutArc, 4);
        sViewsWithIds.put(R.id.layoutForm, 6);
        sViewsWithIds.put(R.id.edtSearch, 7);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 is the presenter, bit 2 the adapter model and bit 4 a full rebind. A new variable
     * needs its own bit, with the full-rebind bit and the masks in executeBindings() moved to match.
     */
    private long dirtyFlags = -1L;

    public SearchFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SearchFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatEditText) bindings[7]
                , (ConstraintLayout) bindings[2]
                , bindings[4] != null ? ArcMenuBinding3.bind((View) bindings[4]) : null
                , (LinearLayout) bindings[6]
                , (RecyclerView) bindings[1]
                , (RelativeLayout) bindings[3]
        );
        super.rootLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolBarBinding = (ToolbarBackBinding) bindings[5];
        setContainedBinding(toolBarBinding);
        this.recyclerView.setTag(null);
        this.bottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sets and requests the binding for the {@link Object presenter} field.
     *
     * @param presenter value for {@link Object presenter}.
     */
    @Override
    public void setPresenter(TitleViewModel presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Sets and requests the binding for the {@link Object adapterModel} field.
     *
     * @param adapterModel value for {@link Object adapterModel}.
     */
    @Override
    public void setAdapterModel(RecyclerAdapter adapterModel) {
        this.adapterModel = adapterModel;
        synchronized (this) {
            // Same lock as executeBindings(), so a change made during a pass is kept for the next one.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Executes pending binding logic based on the set data values.
     */
    @Override
    protected void executeBindings() {
        // local variables
        long flags;
        TitleViewModel presenter;
        RecyclerAdapter adapterModel;

        synchronized (this) {
            flags = this.dirtyFlags;
            dirtyFlags = 0;
        }
        presenter = this.presenter;
        // Mask 5 is presenter or full rebind, and mask 6 is adapter or full rebind. Example:
        // setAdapterModel alone leaves flags 2, so 2 & 5 = 0 skips the toolbar and 2 & 6 = 2 sets
        // the adapter.
        adapterModel = this.adapterModel;

        // fires bindings
        if ((flags & 5L) != 0) {
            this.toolBarBinding.setViewModel(presenter);
        }
        if ((flags & 6L) != 0) {
            // A null adapterModel removes the list's adapter.
            this.recyclerView.setAdapter(adapterModel);
        }

        ViewDataBinding.executeBindingsOn(this.toolBarBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 41 and 1 must match setPresenter and setAdapterModel. Any other id returns false.
        if (41 == variableId) {
            setPresenter((TitleViewModel) variable);
        } else if (1 == variableId) {
            setAdapterModel((RecyclerAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * @return is there any pending bindings?
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this binding's lock. Pending work in the toolbar counts as pending here.
        if (toolBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Marks every binding, the included toolbar too, as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes both masks in executeBindings(), so both bindings run on the next pass.
            dirtyFlags = 4L;
        }
        toolBarBinding.invalidateAll();
        requestRebind();
    }
}
