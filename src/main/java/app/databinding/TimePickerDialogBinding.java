/*
 * Binds a time picker dialog layout whose views are a close image, an OK text, and hour and minute
 * NumberPickers, located by resource id and handed to DatePickerBinding. The layout has no binding
 * variables or expressions, so the dirty flag only tracks whether invalidateAll has been called.
 * executeBindings clears that flag and writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallaren.eskeef.R;

public class TimePickerDialogBinding extends DatePickerBinding {
    /**
     * No included layouts, so mapBindings resolves only the ids below plus the root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the five-entry bindings array; slot 0, not listed, is the
     * root CardView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_close, 1);
        sViewsWithIds.put(R.id.text_ok, 2);
        sViewsWithIds.put(R.id.picker_hours, 3);
        sViewsWithIds.put(R.id.picker_min, 4);
    }

    private final CardView mboundView0;

    public TimePickerDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TimePickerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing in this layout is observed, which is why onFieldChange has
        // no case to handle.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (NumberPicker) bindings[3]
            , (NumberPicker) bindings[4]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets flag 0x1, so hasPendingBindings reports true until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * This layout has no variables; the method returns true for every id without storing the
     * value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Returns false for every field, since no observable field is registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
