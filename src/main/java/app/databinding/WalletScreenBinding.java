/*
 * Binds a wallet form. An edit text shows and edits the selected CreditViewModel's token count, a
 * container click asks that model to calculate, and a TitleViewModel is passed into an included
 * toolbar_back binding. The flow is two-way: executeBindings writes getTokenCount into the input,
 * and textListener writes typed text back through setTokenCount. Setters set dirty bits and
 * request a rebind; executeBindings copies and clears them, updates only the parts tied to the set
 * bits, then always flushes the included binding. hasPendingBindings, invalidateAll and
 * setLifecycleOwner also reach that binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.TitleViewModel;
import app.credit.CreditViewModel;
import adapters.EditTextBindingAdapters;
import listeners.PositionClickListener;

import com.gallaren.eskeef.R;

public class WalletScreenBinding extends FormBinding3 implements PositionClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout layout;
    private final View.OnClickListener clickListener;

    // Writes the edited text back into the selection's amount
    private InverseBindingListener textListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // The input text is read on each change, and mSelection is read at that moment too.
            // Edits go to whichever model is selected then and are dropped when none is.
            String newValue = TextViewBindingAdapter.getTextString(input);
            CreditViewModel value = mSelection;
            boolean valueNotNull = value != null;
            if (valueNotNull) {
                value.setTokenCount(newValue);
            }
        }
    };
    // bit 0: toolbar, bit 1: state, bit 2: selection, bit 3: full rebind
    private long mDirtyFlags = -1L;

    static {
        // Eight slots. Slot 1 includes the toolbar_back layout, whose binding fills slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"toolbar_back"}, new int[]{5}, new int[]{R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        // IDs of views outside the include: include3 at slot 4 (wrapped as an ArcMenuBinding3
        // below), rial at 6 and the description text at 7.
        sViewsWithIds.put(R.id.include3, 4);
        sViewsWithIds.put(R.id.rial, 6);
        sViewsWithIds.put(R.id.text_wallet_desc, 7);
    }

    public WalletScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private WalletScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, gives the base one observed field, which reaches onFieldChange as
        // field 0.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (AppCompatEditText) bindings[2]
                , bindings[4] != null ? ArcMenuBinding3.bind((View) bindings[4]) : null
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (ToolbarBackBinding) bindings[5]
        );
        this.container.setTag(null);
        super.layout.setTag(null);
        this.input.setTag(null);
        // This class's own layout field holds the root from slot 0 and hides the base's layout
        // field, which is reached through super just above.
        this.layout = (ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(contentBinding);
        setRootTag(root);
        // Clicks on the container reach onItemClick with source ID 1.
        clickListener = new PositionClickListener(this, 1);
        // Sets bit 3 so the first pass attaches the listeners and fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included binding counts as pending here too.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 8 is bit 3 alone. Each of the masks 0xc, 0x8 and 0xa includes it, so every
            // block in executeBindings runs.
            mDirtyFlags = 8L;
        }
        // The child is invalidated as well, so a full rebind also refreshes its views.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 is handled; every other ID returns false.
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((ToolbarBackBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onToolbarChanged(ToolbarBackBinding ToolbarBack, int fieldId) {
        // Only property ID 0 of the toolbar binding sets bit 0 and returns true; other IDs return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // ID 41 maps to setState and ID 45 to setSelection; other IDs return false. A value of the
        // wrong type fails at the cast.
        if (41 == variableId) {
            setState((TitleViewModel) variable);
        } else if (45 == variableId) {
            setSelection((CreditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(TitleViewModel state) {
        this.mState = state;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setSelection(CreditViewModel selection) {
        this.mSelection = selection;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleViewModel state = this.mState;
        String selectionCurrentValue = null;
        CreditViewModel selection = this.mSelection;
        // Example: setSelection(s) sets 0x4. 0x4 & 0xc is nonzero, so s.getTokenCount() is written
        // to the input. 0x4 & 0x8 and 0x4 & 0xa are zero, so the listeners and the toolbar are
        // left alone. A null selection writes null to the input.
        if ((dirtyFlags & 0xcL) != 0) {
            if (selection != null) {
                selectionCurrentValue = selection.getTokenCount();
            }
        }
        // Listeners are attached only on a full rebind. They read this.mSelection when they fire,
        // so a later selection change needs no re-attach.
        if ((dirtyFlags & 0x8L) != 0) {
            this.container.setOnClickListener(clickListener);
            EditTextBindingAdapters.setupInput(this.input, null);
            // The three null callbacks leave textListener as the only hook, which the adapter
            // calls on each text change.
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, textListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.input, selectionCurrentValue);
        }
        // The mask 0xa is state's bit 1 plus the full bit 3; a null state is passed down as well.
        if ((dirtyFlags & 0xaL) != 0) {
            this.contentBinding.setViewModel(state);
        }
        // Runs outside every mask, so changes made inside the included binding are flushed on each
        // pass.
        executeBindingsOn(contentBinding);
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // mSelection is read at click time; with no selection, the click does nothing.
        CreditViewModel selection = this.mSelection;
        boolean selectionNotNull = selection != null;
        if (selectionNotNull) {
            selection.calculate();
        }
    }
}
