/*
 * Fills a purchased-ticket card from an IsfahanPurchasedResponse. setIsfahanTicket or
 * setVariable(38, …) stores the ticket and marks dirty bit 1, and invalidateAll marks bit 2. When
 * either bit is set, executeBindings writes the session title, reference number, a count caption
 * and the formatted date. The ticket is not observed, so changes inside it appear only after it is
 * set again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.gallaren.eskeef.R;
import app.ticket.IsfahanPurchasedResponse;

public class ReferenceCardBinding extends TicketRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mRoot;
    /**
     * Slot 1 is not passed to the base constructor, so this class keeps that title view itself;
     * only executeBindings writes to it.
     */
    private final AppCompatTextView mTxtTitle;
    /**
     * All bits start set so the binding reports pending work before its first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 5);
        sViewsWithIds.put(R.id.layoutTitle, 6);
        sViewsWithIds.put(R.id.txtTitle, 7);
        sViewsWithIds.put(R.id.layoutReferenceNumber, 8);
    }

    public ReferenceCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ReferenceCardBinding(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[5]
                , (LinearLayout) bindings[8]
                , (ConstraintLayout) bindings[6]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[7]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTxtTitle = (AppCompatTextView) bindings[1];
        this.mTxtTitle.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the card is filled even before a ticket is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;
            else return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 38 is accepted; other ids return false.
        if (38 == variableId) {
            setIsfahanTicket((IsfahanPurchasedResponse) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsfahanTicket(IsfahanPurchasedResponse IsfahanTicket) {
        // Stored before the flag so the scheduled bind reads the new ticket.
        this.ticketItem = IsfahanTicket;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final IsfahanPurchasedResponse ticketItem = this.ticketItem;
        java.lang.String ticketTitle = null;
        java.lang.String ticketStringValueValueTextResourcesGetStringRStringCount = null;
        java.lang.String ticketDate = null;
        java.lang.String referenceNumber = null;
        int ticketItemSafeJsonTickcetSuccessValueJsonTickcetSuccessCount = 0;
        int countString = 0;
        if ((dirtyFlags & 3) != 0) {
            if (ticketItem != null) {
                referenceNumber = ticketItem.getReferenceNumber();
                // The quantity stays 0 when there is no ticket.
                ticketItemSafeJsonTickcetSuccessValueJsonTickcetSuccessCount = ticketItem.getQuantity();
                ticketTitle = ticketItem.getSansTitle();
                ticketDate = ticketItem.formatFromDateTime();
            }

            // The count label comes from R.string.count and becomes the first argument of
            // put_collon_caption, with the quantity as the second.
            String stringValueValueTextResourcesGetStringRString = this.valueText.getResources().getString(R.string.count);
            countString = ticketItemSafeJsonTickcetSuccessValueJsonTickcetSuccessCount;

            // Example: a ticket with quantity 3 yields put_collon_caption formatted with the count
            // label and 3; a null ticket still produces the caption, with 0.
            ticketStringValueValueTextResourcesGetStringRStringCount = this.valueText.getResources().getString(R.string.put_collon_caption, stringValueValueTextResourcesGetStringRString, countString);
        }
        // batch finished
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mTxtTitle, ticketTitle);
            TextViewBindingAdapter.setText(this.labelText, referenceNumber);
            TextViewBindingAdapter.setText(this.valueText, ticketStringValueValueTextResourcesGetStringRStringCount);
            TextViewBindingAdapter.setText(this.dateText, ticketDate);
        }
    }

}
