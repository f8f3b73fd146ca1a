/*
 * Wires the register form's views to a TitleViewModel and a TicketViewModel. The setters record a
 * dirty bit and request a rebind, and executeBindings later applies only what those bits ask for.
 * The view model is handed on to the included back-toolbar binding, whose own pending work is run
 * and reported together with this one's. The form handler supplies the click actions and a text
 * watcher that copies the typed number into its identification data. Dirty bits are read and
 * written only inside blocks synchronized on this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.gallaren.eskeef.R;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.TitleViewModel;
import app.registration.RegisterDataModel;
import ticket.TicketViewModel;

/**
 * The binding the data-binding compiler writes for activity_pelrorex_register: the view model goes
 * to the included toolbar. Dirty bits: 0x1 toolbar, 0x2 view model, 0x4 form handler, 0x8 full
 * invalidation.
 */
public class ActivityPelrorexRegisterBinding extends TransferFormBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces that with the
     * full-invalidation bit alone.
     */
    private long dirtyFlags = -1L;

    static {
        // toolbar_back is included inside the view at index 1, and its binding lands at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"toolbar_back"}, new int[]{2},
                new int[]{R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        // Views found by id, each mapped to the slot of the bindings array that the constructor
        // casts it from; slots 0 to 2 hold the root, the input layout and the toolbar.
        sViewsWithIds.put(R.id.arc, 3);
        sViewsWithIds.put(R.id.edtName, 4);
        sViewsWithIds.put(R.id.edtIban, 5);
        sViewsWithIds.put(R.id.edtAmount, 6);
        sViewsWithIds.put(R.id.btnNext, 7);
        sViewsWithIds.put(R.id.textInputLayoutLoan, 8);
        sViewsWithIds.put(R.id.textInputLayoutPermission, 9);
    }

    public ActivityPelrorexRegisterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityPelrorexRegisterBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 1 is the number of observed local fields; the arc view in slot 3 gets its own
        // binding only when the layout contains it, and otherwise null.
        super(bindingComponent, root, 1,
                bindings[3] != null ? ArcMenuBinding3.bind((View) bindings[3]) : null,
                (RelativeLayout) bindings[1],
                (AppCompatEditText) bindings[4],
                (AppCompatEditText) bindings[5],
                (AppCompatEditText) bindings[6],
                (RelativeLayout) bindings[7],
                (TextInputLayout) bindings[8],
                (TextInputLayout) bindings[9],
                (ToolbarBackBinding) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The binding tags that mapBindings read from the layout are cleared once they have been
        // used.
        this.rootLayout.setTag(null);
        this.layoutInput.setTag(null);
        // Registers the toolbar as a child binding, and setRootTag lets the root view be looked up
        // back to this binding.
        setContainedBinding(this.backToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces any pending bits instead of adding to them, since 0x8 alone
            // already selects every branch of executeBindings.
            dirtyFlags = 0x8L;
        }
        backToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Still true while only the toolbar has work left.
        return backToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (41 == variableId) {
            setViewModel((TitleViewModel) variable);
        } else if (42 == variableId) {
            setFormHandler((TicketViewModel) variable);
        } else {
            // Unknown ids return false, so the caller learns this layout has no such variable.
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable TitleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setFormHandler(@Nullable TicketViewModel formHandler) {
        this.formHandler = formHandler;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the toolbar's bindings observe the same lifecycle owner.
        backToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            // Returning true tells the data-binding runtime that this change needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // The bits are taken and cleared in one step, so a setter that runs during binding
            // sets fresh bits for the next pass.
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        // 0xa is 0x2 or 0x8. For example, after only setFormHandler (0x4) this is skipped and the
        // toolbar keeps its view model.
        if ((dirty & 0xaL) != 0) {
            backToolbar.setViewModel(viewModel);
        }
        final TicketViewModel handler = formHandler;
        // With a null handler, listeners set by an earlier pass stay attached.
        if ((dirty & 0xcL) != 0 && handler != null) {
            // the nationality and birth-date fields open their pickers; the number typed goes into
            // the identification data; the button submits
            inputName.setOnClickListener(v -> handler.showSubmitting());
            inputAmount.setOnClickListener(v -> handler.showProcessing());
            layoutButton.setOnClickListener(v -> handler.submitIdentification());
            TextViewBindingAdapter.setTextWatcher(inputIban, null, null, text -> {
                RegisterDataModel data = handler.getIdentificationData().getValue();
                // When the identification data has no current value, the typed text is dropped.
                if (data != null) data.setIdentificationNumber(text.toString());
            }, null);
        }
        // Runs last, so the toolbar binds with the view model it has just been given.
        executeBindingsOn(backToolbar);
    }
}
