/*
 * Concrete binding for a flight info form with one bindable variable, a TitleViewModel presenter,
 * which it passes on to an included toolbar_back binding. The constructor maps 11 view slots,
 * hands the form views to the FormFieldsBinding base, registers the toolbar as a contained binding
 * and marks everything dirty. setPresenter sets flag bit 1 and requests a rebind. executeBindings
 * reads and clears the flags under the lock, pushes the presenter into the toolbar when needed,
 * and always runs the toolbar's own pending bindings. invalidateAll and hasPendingBindings also
 * reach into the toolbar, so the two bindings stay in step.
 */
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

import com.gallaren.eskeef.R;
import app.binding.TitleViewModel;

public class FlightInfoFragmentBinding extends FormFieldsBinding {

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final ToolbarBackBinding toolBarBinding;
    /**
     * The slot count 11 must match the count passed to mapBindings and must cover the highest slot
     * used, 10.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The view in slot 1 includes the toolbar_back layout, and mapping stores that included
        // binding in slot 3.
        sIncludes.setIncludes(
                1
                , new String[]{"toolbar_back"}
                , new int[]{3}
                , new int[]{R.layout.toolbar_back});
        // Views with ids but no binding expressions get fixed slots here, so the constructor can
        // read them from the bindings array by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutTopBar, 2);
        sViewsWithIds.put(R.id.linearLayout7, 4);
        sViewsWithIds.put(R.id.txtFlightDate, 5);
        sViewsWithIds.put(R.id.txtFlightTime, 6);
        sViewsWithIds.put(R.id.edtFlightNumber, 7);
        sViewsWithIds.put(R.id.edtFlightCompany, 8);
        sViewsWithIds.put(R.id.txtFromCity, 9);
        sViewsWithIds.put(R.id.buttonNext, 10);
    }

    /**
     * Bit 1 marks the presenter as changed and bit 2 asks for a full rebind. The constructor's invalidateAll()
     * sets this to 2.
     */
    private long dirtyFlags = -1L;

    public FlightInfoFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FlightInfoFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is wrapped with ArcMenuBinding3.bind only when mapping found a view there;
        // otherwise the base receives null.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[10]
                , (AppCompatEditText) bindings[8]
                , (AppCompatEditText) bindings[7]
                , bindings[2] != null ? ArcMenuBinding3.bind((View) bindings[2]) : null
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[1]
                , (AppCompatEditText) bindings[5]
                , (AppCompatEditText) bindings[6]
                , (AppCompatEditText) bindings[9]
        );
        // Tags on bound views are cleared so the binding framework's markers do not stay on them
        // after mapping.
        this.rightLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolBarBinding = (ToolbarBackBinding) bindings[3];
        // Registering the toolbar as contained links it to this binding, so a rebind the toolbar
        // requests is routed through this one.
        setContainedBinding(toolBarBinding);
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
            // Same lock as executeBindings(), so a change made during a pass is kept for the next one.
            dirtyFlags |= 1L;
        }
        // Listeners are notified under id 41, the same id setVariable accepts for the presenter.
        notifyPropertyChanged(41);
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
            // This runs with flags 1 after setPresenter or 2 after invalidateAll; a null presenter
            // is passed through as well.
            this.toolBarBinding.setViewModel(presenter);
        }

        // This runs outside the flag check, so the toolbar's own pending changes apply on every
        // pass even when the presenter is unchanged.
        ViewDataBinding.executeBindingsOn(this.toolBarBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (41 == variableId) {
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
        // This is checked after the lock is released: the binding counts as pending while the
        // toolbar still has work, even when its own flags are 0.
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
        // Invalidating the toolbar as well makes the next pass rebind it fully, not just its
        // presenter.
        toolBarBinding.invalidateAll();
        requestRebind();
    }
}
