/*
 * Fills the item detail layout from a TaraInvoiceModel held in the parent's model field. setModel
 * sets bit 0x1 and requests a rebind. executeBindings then clears the flags and writes three text
 * views when bit 0x1 or the invalidation bit 0x2 is set. The local field count is 0, so
 * onFieldChange never has anything to route.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.gallaren.eskeef.R;
import com.gallaren.sekeh.utils.FormatUtils;
import app.model.tara.TaraInvoiceModel;

/**
 * Shows one TaraInvoiceModel in the item detail layout. The amount, the transaction time and the
 * description each go to a text view. Nothing is observed, so a change inside the model shows only
 * after setModel or invalidateAll.
 */
public class ReceiptDetailBinding extends ItemDetailBinding {

    /**
     * There are no included layouts. Only the logo view is looked up by id, and it lands at
     * bindings index 4 for the parent's ImageView.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_logo, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    // bit 0x1: model changed, bit 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    public ReceiptDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ReceiptDetailBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 0 is the count of observed fields; bindings 1 to 3 are the three text views written
        // in executeBindings.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelText.setTag(null);
        this.amountText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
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
            // Sets only the 0x2 bit. The 0x3 mask in executeBindings matches it, so the first pass
            // after construction writes all three texts.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Variable id 20 is the only one this layout takes; any other id returns false.
        if (20 == variableId) {
            setModel((TaraInvoiceModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable final TaraInvoiceModel Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags out under the lock, so a setModel call during this pass sets a new bit
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final TaraInvoiceModel model1 = this.model;
        java.lang.String modelGetDescModelDate = null;
        java.lang.String formatRialAmountLongModelAmount = null;
        java.lang.String modelGetDescModelDateAndModelDateGetDescModelAmount = null;
        long modelAmount = 0;

        // With a null model the amount stays 0 and is still formatted. The first text then shows
        // FormatUtils.formatRialAmountLong(0), while the other two are set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model1 != null) {
                // read model.desc
                modelGetDescModelDate = model1.getDesc();
                // read model.transactionTime
                modelGetDescModelDateAndModelDateGetDescModelAmount = model1.getTransactionTime();
                // read model.amount
                modelAmount = model1.getAmount();
            }
            // read FormatUtils.formatRialAmountLong(model.amount)
            formatRialAmountLongModelAmount = FormatUtils.formatRialAmountLong(modelAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // labelText gets the formatted amount, amountText the transaction time and statusText
            // the description.
            TextViewBindingAdapter.setText(this.labelText, formatRialAmountLongModelAmount);
            TextViewBindingAdapter.setText(this.amountText, modelGetDescModelDateAndModelDateGetDescModelAmount);
            TextViewBindingAdapter.setText(this.statusText, modelGetDescModelDate);
        }
    }
}
