/*
 * Fills one transaction history row from a TransactionInquiryResponse. setItem stores the item,
 * marks a dirty bit and requests a rebind. executeBindings later copies the item's reference
 * number, formatted amount, masked card text and request time into four text views. It also loads
 * a bank logo from the masked card number. A long of dirty flags, guarded by synchronized(this),
 * carries work between the setters and the binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.cardtransfer.TransactionInquiryResponse;
import com.gallaren.sekeh.activities.bill.history.BillTransaction;

import com.gallaren.eskeef.R;

/**
 * Inherits the image and four text-view fields from BaseItemBinding and supplies the concrete
 * binding logic for them.
 */
public class BillHistoryItemBindingImpl extends BaseItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The card view has an id but no binding expression, so it is registered here to reach
        // slot 6 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 6);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks a changed item and bit 0x2 marks a full invalidation; the initial -1 is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public BillHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a seven-slot array: slots 0 through 5 for the root and bound views,
        // and slot 6 for the card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the view type the layout has at that index, or construction fails with
     * a ClassCastException.
     */
    private BillHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        // Clearing the tags that mapBindings used to locate views lets those tags be reused once
        // the views are bound.
        this.mImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mTitleView.setTag(null);
        this.mValueView.setTag(null);
        this.mSubtitleView.setTag(null);
        this.mDetailView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even if setItem is never called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 0x2 alone is enough, because executeBindings tests the mask 3, which
            // includes it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 6 is the generated id of the item variable; any other id returns false so the caller
        // knows this binding does not own it.
        if (6 == variableId) {
            setItem((TransactionInquiryResponse) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(TransactionInquiryResponse Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the item property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        TransactionInquiryResponse item = this.mItem;

        String sourceMaskedPan = null;
        String formattedAmount = null;
        String requestTime = null;
        String referenceNumber = null;
        CharSequence sourceMaskedPanText = null;

        // Getters are only called when a bind is due and an item exists; with a null item every
        // local stays null.
        if ((dirtyFlags & 3) != 0 && item != null) {
            referenceNumber = item.getReferenceNumber();
            formattedAmount = item.getFormattedAmount();
            sourceMaskedPan = item.getSourceMaskedPan();
            requestTime = item.getRequestTime();
            sourceMaskedPanText = item.getSourceMaskedPanText();
        }
        // When the item is null, all four texts are cleared and loadBankLogo receives a null
        // number, so a row reused after clearing shows no stale data.
        if ((dirtyFlags & 3) != 0) {
            // load bank logo
            BillTransaction.loadBankLogo(this.mImage, sourceMaskedPan);
            // set view texts
            TextViewBindingAdapter.setText(this.mTitleView, formattedAmount);
            // The value view gets the CharSequence form of the masked number, while the logo
            // lookup uses its plain String form.
            TextViewBindingAdapter.setText(this.mValueView, sourceMaskedPanText);
            TextViewBindingAdapter.setText(this.mSubtitleView, referenceNumber);
            TextViewBindingAdapter.setText(this.mDetailView, requestTime);
        }
    }
}
