/*
 * Concrete binding that locates the eleven views of its layout once and hands ten of them to
 * InquiryBaseBinding. Its view model is stored through setVariable or setViewModel, but
 * executeBindings writes nothing to the views, so a binding pass only clears the dirty flags, and
 * hasPendingBindings reports true until such a pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.TitleViewModel;

import com.gallaren.eskeef.R;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

public class IbanInquiryBinding extends InquiryBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includeMap = null;
    /**
     * Maps view ids to slots of the bindings array that mapBindings fills; slot 0 is not listed
     * here and is read as the root RelativeLayout.
     */
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layout_inquiry, 1);
        viewIdMap.put(R.id.text_title, 2);
        viewIdMap.put(R.id.edtIban, 3);
        viewIdMap.put(R.id.edtName, 4);
        viewIdMap.put(R.id.layout_inquiry_result, 5);
        viewIdMap.put(R.id.txt_iban_number, 6);
        viewIdMap.put(R.id.txt_inquiry_result, 7);
        viewIdMap.put(R.id.buttonNext, 8);
        viewIdMap.put(R.id.inquiry, 9);
        viewIdMap.put(R.id.progress_view, 10);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1;

    private final RelativeLayout layoutRoot;

    public IbanInquiryBinding(@Nullable final DataBindingComponent bindingComponent,
                              @NonNull final View root) {
        this(bindingComponent, root
                , mapBindings(bindingComponent, root,
                11, includeMap, viewIdMap));
    }

    /**
     * Slots are taken by number, not in order: slot 8 goes first and slot 2 eighth, so this list
     * must match the parameter order of InquiryBaseBinding.
     */
    private IbanInquiryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                //
                , (RelativeLayout) bindings[8]
                , (AppCompatEditText) bindings[3]
                , (AppCompatEditText) bindings[4]
                , (AppCompatImageView) bindings[9]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[5]
                , (CircularProgressView) bindings[10]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[7]);
        this.layoutRoot = (RelativeLayout) bindings[0];
        // Clears the tag on the root view once it has been captured here.
        this.layoutRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only id 41 is handled; any other id returns false so the caller knows this binding has
        // no such variable.
        if (41 == variableId) {
            setViewModel((TitleViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TitleViewModel ViewModel) {
        this.mData = ViewModel;
    }

    @Override
    protected void executeBindings() {
        // Nothing is read from the model, so a pass only resets the flags.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

}
