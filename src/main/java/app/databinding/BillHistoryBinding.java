/*
 * Binds a BillTransaction to a bill-history row: the icon, title, date, amount and status views
 * receive the item's bank, date, amount and payment channel. setItem records the change in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears the flags under the
 * lock and writes all five views when either low bit is set. invalidateAll sets only bit 1, which
 * forces the same full write with whatever item is current.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.bill.history.BillTransaction;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class BillHistoryBinding extends HistoryItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without a binding tag are found by id; the numbers are their slots in the array
     * mapBindings returns, after slot 0 for the root and slots 1 to 5 for the tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card, 6);
        sViewsWithIds.put(R.id.layoutReferenceNumber, 7);
    }

    private final ConstraintLayout mRoot;
    // bit 0: item changed, bit 1: rebind everything
    private long mDirtyFlags = -1L;

    public BillHistoryBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view and fills an 8-slot array, one slot per view that
        // the constructor below casts.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private BillHistoryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[5], (CardView) bindings[6], (LinearLayout) bindings[7],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
        mIcon.setTag(null);
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        mTitleText.setTag(null);
        mDateText.setTag(null);
        mAmountText.setTag(null);
        mStatusText.setTag(null);
        setRootTag(view);
        // Schedules a first full pass, which writes nulls until setItem supplies an item.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled = true;
        // Only this variable id is accepted; any other id returns false, so the caller knows the
        // value was not taken.
        if (43 == variableId) {
            setItem((BillTransaction) object);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setItem(BillTransaction historyItem) {
        this.mHistoryItem = historyItem;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BillTransaction historyItem = this.mHistoryItem;
        String icon = null;
        String date = null;
        String amount = null;
        String status = null;
        String title;
        // Mask 3 treats an item change (bit 0) and a full invalidation (bit 1) alike. For example,
        // after setItem alone flags is 1, and 1 & 3 = 1, so every view is rewritten.
        long next = flags & 3;
        if (next != 0) {
            if (historyItem != null) {
                date = historyItem.getDate();
                icon = historyItem.getBank();
                amount = historyItem.getAmount();
                status = historyItem.getPaymentChannel();
                title = historyItem.getBank();
            } else {
                // A null item leaves all four texts null and passes a null bank to the logo
                // loader.
                title = null;
            }
        } else {
            title = null;
        }
        if (next != 0) {
            BillTransaction.loadBankLogo(this.mIcon, icon);
            TextViewBindingAdapter.setText(this.mTitleText, title);
            TextViewBindingAdapter.setText(this.mDateText, date);
            TextViewBindingAdapter.setText(this.mAmountText, amount);
            TextViewBindingAdapter.setText(this.mStatusText, status);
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
