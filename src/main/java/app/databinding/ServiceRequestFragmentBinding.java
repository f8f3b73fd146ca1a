/*
 * Concrete binding for a service request form with one bindable TitleViewModel presenter, which it
 * forwards to an included toolbar_back binding. The constructor maps 8 view slots and passes the
 * form views to ItemFormBinding. It also binds an ArcMenuBinding3 when that view exists, and
 * registers the toolbar as a contained binding before invalidating everything. Setting the
 * presenter sets flag bit 1 and schedules a rebind. executeBindings clears the flags under the
 * lock, updates the toolbar when bit 1 or 2 is set, and then always flushes the toolbar's own
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.gallaren.eskeef.R;
import app.binding.TitleViewModel;

public class ServiceRequestFragmentBinding extends ItemFormBinding {

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ToolbarBackBinding toolBarBinding;
    @Nullable
    private final ArcMenuBinding3 toolbarInclude;
    /**
     * Eight slots, matching the count given to mapBindings; the highest slot used is 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The view in slot 2 includes toolbar_back; its binding lands in slot 4 and is cast to
        // ToolbarBackBinding in the constructor.
        sIncludes.setIncludes(
                2
                , new String[]{"toolbar_back"}
                , new int[]{4}
                , new int[]{R.layout.toolbar_back});
        // Id-only views are edtComment, btnServiceRequest and the view with id btp, which take
        // slots 5 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edtComment, 5);
        sViewsWithIds.put(R.id.btnServiceRequest, 6);
        sViewsWithIds.put(R.id.btp, 7);
    }

    /**
     * Bit 1 marks the presenter as changed and bit 2 asks for a full rebind. The constructor's invalidateAll()
     * sets this to 2.
     */
    private long dirtyFlags = -1L;

    public ServiceRequestFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ServiceRequestFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 to 7 come from the id table, and the layouts in slots 1 and 2 have their tags
        // cleared below.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (AppCompatEditText) bindings[5]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[2]
        );
        this.firstLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 3 is wrapped with ArcMenuBinding3.bind only when mapping returned a view there;
        // otherwise the field stays null.
        this.toolbarInclude = bindings[3] != null ? ArcMenuBinding3.bind((View) bindings[3]) : null;
        this.toolBarBinding = (ToolbarBackBinding) bindings[4];
        setContainedBinding(toolBarBinding);
        this.secondLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar is a separate binding and does not take this owner by itself, so the owner
        // is passed on explicitly.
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
            // Same lock as executeBindings(), so a change made during a pass is not lost.
            dirtyFlags |= 1L;
        }
        // Listeners are notified under id 42, the same id setVariable accepts for the presenter.
        notifyPropertyChanged(42);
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

        synchronized (this) {
            flags = this.dirtyFlags;
            dirtyFlags = 0;
        }
        presenter = this.presenter;

        // fires bindings
        if ((flags & 3L) != 0) {
            // This runs with flags 1 after setPresenter or 2 after invalidateAll; with flags 0 the
            // toolbar keeps its current view model.
            this.toolBarBinding.setViewModel(presenter);
        }

        // This flush sits outside the flag check, so pending toolbar changes apply even when the
        // presenter did not change.
        ViewDataBinding.executeBindingsOn(this.toolBarBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (42 == variableId) {
            setPresenter((TitleViewModel) variable);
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
        // The toolbar's pending work also counts, and it is checked after the lock is released.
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
            dirtyFlags = 2L;
        }
        // The toolbar is invalidated before this binding asks for a rebind, so the pass that
        // follows flushes a fully dirty toolbar.
        toolBarBinding.invalidateAll();
        requestRebind();
    }
}
