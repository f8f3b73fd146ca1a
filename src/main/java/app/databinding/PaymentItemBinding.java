/*
 * Shows one transaction history item in a card layout. setServiceState stores the item and
 * schedules a rebind, and executeBindings copies five of its values into the views. Status,
 * description, date-time and token count go into text views. Status and transaction type also pass
 * through two static helpers on TransactionHistoryItem, which both write to the badge image. The
 * dirty flags are the only state shared between the setter and the binding pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.transaction.history.TransactionHistoryItem;
import app.transaction.TransactionType2;

import com.gallaren.eskeef.R;

public class PaymentItemBinding extends ServiceCardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Kept here because the superclass receives no reference to the root.
     */
    private final android.widget.FrameLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Four views are found by id, into slots 6 to 9; slots 1 to 5 hold the tagged views that
        // receive data.
        sViewsWithIds.put(R.id.buttonNext, 6);
        sViewsWithIds.put(R.id.pay, 7);
        sViewsWithIds.put(R.id.regularLayout, 8);
        sViewsWithIds.put(R.id.imageViewShowDetail, 9);
    }

    // bit 0: service state changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public PaymentItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 10-slot array, with the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PaymentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.widget.ImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        // Tags are cleared on the root and on the five views that receive data.
        this.statusText.setTag(null);
        this.badgeIcon.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is dropped by the assignment, but both bits lead to the same work under mask
            // 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 43 is handled. A value other than a TransactionHistoryItem under that id throws
        // ClassCastException, and any other id returns false.
        if (43 == variableId) {
            setServiceState((TransactionHistoryItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setServiceState(TransactionHistoryItem serviceState) {
        this.mServiceState = serviceState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 43 changed, then schedules the rebind.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags under the lock; a new item set during the pass causes
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        TransactionType2 serviceTransactionType0 = null;
        TransactionHistoryItem serviceState = this.mServiceState;
        String serviceTransactionDateTime0 = null;
        String serviceStatus0 = null;
        String serviceDescription0 = null;
        String serviceTokenCount0 = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves all five values null. They are still passed on, so the text views
            // are cleared and both badge helpers receive null.
            if (serviceState != null) {
                serviceTokenCount0 = serviceState.getTokenCount();
                serviceTransactionType0 = serviceState.getTransactionType();
                serviceTransactionDateTime0 = serviceState.getTransactionDateTime();
                serviceStatus0 = serviceState.getStatus();
                serviceDescription0 = serviceState.getDescription();
            }
        }

        // Runs for flags of 0x1 or 0x2 alike: either a new item or a full invalidation rewrites
        // all five views.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, serviceStatus0);
            // Both calls write to badgeIcon: first the background chosen from the status, then
            // the icon chosen from the transaction type.
            TransactionHistoryItem.setStatusBackground(this.badgeIcon, serviceStatus0);
            TransactionHistoryItem.setTypeIcon(this.badgeIcon, serviceTransactionType0);
            TextViewBindingAdapter.setText(this.subtitleText, serviceTransactionDateTime0);
            TextViewBindingAdapter.setText(this.titleText, serviceDescription0);
            // The token count is already a String from the item, so no formatting happens here.
            TextViewBindingAdapter.setText(this.valueText, serviceTokenCount0);
        }
    }
}
