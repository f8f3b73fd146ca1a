/*
 * Locates the views of an IBAN screen (the title, number and owner texts and the next button) by
 * id and hands them to TripleTextBinding; no value is written into any of them here. A
 * TitleViewModel can be supplied through setVariable or setModel, which stores it in mItem.
 * executeBindings only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.TitleViewModel;

import com.gallaren.eskeef.R;

public class IbanBinding extends TripleTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // All four child views are found by id rather than by binding tags, filling slots 1 to 4
        // after the root in slot 0.
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.text_iban_number, 2);
        sViewsWithIds.put(R.id.text_iban_owner, 3);
        sViewsWithIds.put(R.id.buttonNext, 4);
    }

    private final RelativeLayout mRoot;
    private long mDirtyFlags = -1L;

    public IbanBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private IbanBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RelativeLayout) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[1]);
        mRoot = (RelativeLayout) bindings[0];
        mRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Returns true only for variable id 41, after the model has been stored.
        boolean handle = false;
        if (41 == variableId) {
            setModel((TitleViewModel) object);
            handle = true;
        }
        return handle;
    }

    public void setModel(TitleViewModel titleViewModel) {
        this.mItem = titleViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until the first executeBindings pass zeroes the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
