/*
 * Shows one key/value pair of strings in two text views, with the key passed through a string
 * resource. setEntries or setVariable stores the pair, sets bit 1 and requests a rebind.
 * executeBindings reads and clears the flags under the lock and, when bit 1 or the full-rebind bit
 * 2 is set, writes both texts. Both tables are null because the root and both text views are found
 * by binding tag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallaren.eskeef.R;

import app.keyvalue.KeyValuePair;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class KeyValueItemBinding extends KeyValueBinding {

    private final ConstraintLayout rootLayout;

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsById;

    // Bit 1: entries changed, bit 2: full rebind requested.
    private long dirtyFlags = -1L;

    public KeyValueItemBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3,
                sIncludes, sViewsById));
    }

    private KeyValueItemBinding(DataBindingComponent component, View view,
                                Object[] views) {
        // The superclass exposes these two slots as the keyText and valueText views used below.
        super(component, view, 0, (AppCompatTextView) views[2], (AppCompatTextView) views[1]);

        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);

        this.keyText.setTag(null);

        this.valueText.setTag(null);

        setRootTag(view);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        return false;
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
        // 27 is the pair's variable id, the same id setEntries passes to notifyPropertyChanged.
        if (27 == variableId) {
            // The cast is unchecked, so only the raw KeyValuePair type is tested here. A pair
            // holding non-String values fails later, in executeBindings, when getKey or getValue
            // is assigned to a String.
            setEntries((KeyValuePair<String, String>) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntries(KeyValuePair<String, String> entries) {
        this.entries = entries;

        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(27);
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

        String keyText = null;
        String valueText = null;

        KeyValuePair<String, String> entries = this.entries;
        if ((dirtyFlags & 3L) != 0) {
            if (entries != null) {
                keyText = entries.getKey();
                valueText = entries.getValue();
            }
            // This runs even when entries is null, so the resource is then formatted with a null
            // key. Here this.keyText is the view, used only for its Resources, and the local
            // keyText shadows it.
            keyText = this.keyText.getResources().getString(R.string.put_collon, keyText);
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.keyText, keyText);
            TextViewBindingAdapter.setText(this.valueText, valueText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 2 replaces any pending bit 1. Since 2 & 3 is non-zero, both texts are
            // still written.
            this.dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsById = null;
    }
}
