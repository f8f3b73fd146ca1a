/*
 * Shows a KeyValuePair of strings in two text views, the key in keyText and the value in
 * valueText. setValues stores the pair and sets bit 0x1, invalidateAll sets bit 0x2, and
 * executeBindings clears both under the lock and writes the texts when either was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.keyvalue.KeyValuePair;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class KeyValueBinding2 extends PairDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view needs an id lookup; all three slots, the root at 0 and the two texts at 1 and 2,
     * come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public KeyValueBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private KeyValueBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 1 go to the superclass in that order; it fills the inherited keyText and
        // valueText fields that are untagged below.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.keyText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 27 is the only accepted variable; the cast checks only that the object is a
        // KeyValuePair, since its type arguments are erased, so a non-String key or value fails
        // later when read as a String.
        if (27 == variableId) {
            setValues((KeyValuePair<String, String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setValues(KeyValuePair<String, String> Values) {
        this.values = Values;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        KeyValuePair<String, String> values1 = values;
        String charSequenceKey = null;
        String charSequenceKey1 = null;

        // A null pair leaves both strings null, so the two views are cleared rather than keeping
        // old text.
        if ((dirtyFlags & 0x3L) != 0 && values1 != null) {
            // read values.key
            charSequenceKey = values1.getKey();
            // read values.value
            charSequenceKey1 = values1.getValue();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.keyText, charSequenceKey);
            TextViewBindingAdapter.setText(this.valueText, charSequenceKey1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
