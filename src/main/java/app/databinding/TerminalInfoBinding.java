/*
 * Binds a terminal's name and ID into two text views; the ID is first placed into the
 * R.string.terminal_id string resource. setTerminal stores the object, sets bit 0 and requests a
 * rebind. executeBindings copies and clears the bits. When either bit is set, it reads both fields
 * and writes both views together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.merchant.Terminal;

public class TerminalInfoBinding extends TerminalBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings gets no ID map and fills all three slots without one.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: terminal changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public TerminalInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the ConstraintLayout root at index 0 and the two text views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TerminalInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.root.setTag(null);
        this.codeText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass writes both texts even before any terminal is
        // set.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone is the full-rebind flag. The single mask 0x3 covers it, so both texts
            // are rewritten.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 25 is the only accepted ID; a value of another type throws ClassCastException at the
        // cast.
        if (25 == variableId) {
            setTerminal((Terminal) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTerminal(Terminal terminal) {
        this.mTerminal = terminal;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String terminalIdLabel = null;
        Terminal terminal = this.mTerminal;
        String terminalId = null;
        String terminalName = null;

        // Example: setTerminal(t) sets 0x1, and 0x1 & 0x3 is nonzero, so the name and ID are read
        // from t. With a null terminal both stay null, yet the resource string is still formatted,
        // with a null argument.
        if ((dirtyFlags & 0x3L) != 0) {
            if (terminal != null) {
                terminalName = terminal.terminalName;
                terminalId = terminal.terminalId;
            }
            // The string is formatted from codeText's own resources, so it follows that view's
            // configuration.
            terminalIdLabel = codeText.getResources().getString(R.string.terminal_id, terminalId);
        }
        // Both views are written under the same condition, so the name and the ID label always
        // change in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.codeText, terminalIdLabel);
            TextViewBindingAdapter.setText(this.nameText, terminalName);
        }
    }
}
