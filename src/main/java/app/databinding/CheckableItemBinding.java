/*
 * Binds a TransactionType2 to a checkbox row by writing its title into the label view; the
 * checkbox is only located by id and receives no value here. setItem records the change in bit 0
 * of mDirtyFlags and requests a rebind. executeBindings reads and clears the flags in one locked
 * step before touching the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.transaction.TransactionType2;

import com.gallaren.eskeef.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CheckableItemBinding extends CheckItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The checkbox has no binding tag, so it is found by id and placed in slot 2 of the 3-slot
        // array.
        sViewsWithIds.put(R.id.check_box, 2);
    }

    private final ConstraintLayout mRoot;
    // bit 0: item changed, bit 1: rebind everything
    private long mDirtyFlags = -1L;

    public CheckableItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private CheckableItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatCheckBox) bindings[2], (AppCompatTextView) bindings[1]);
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        mLabelText.setTag(null);
        setRootTag(view);
        // The first pass writes a null title, which leaves the label empty until an item is set.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled = true;
        // Any variable id other than this one is reported as unhandled.
        if (44 == variableId) {
            setItem((TransactionType2) object);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setItem(TransactionType2 transactionType) {
        this.mItem = transactionType;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Reading and zeroing the flags in one locked step means a setItem that arrives during
        // this pass sets a new bit and schedules another pass instead of being lost.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String transactionTypeTitle = null;
        TransactionType2 transactionType = this.mItem;
        // With no change pending, the label is left untouched; with a change but a null item, the
        // label is set to null.
        if ((3 & flags) != 0 && transactionType != null) {
            transactionTypeTitle = transactionType.getTitle();
        }
        if ((3 & flags) != 0) {
            TextViewBindingAdapter.setText(this.mLabelText, transactionTypeTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
