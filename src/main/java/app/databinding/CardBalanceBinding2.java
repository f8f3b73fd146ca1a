/*
 * Fills a card-balance screen from one CardBalance model. The constructors map the inflated
 * layout's views into a 24-slot array, pass them to the base binding, clear their binding tags and
 * schedule a first bind. setBalanceModel or setVariable(3, …) stores the model and marks dirty bit
 * 1, and invalidateAll sets bit 2. executeBindings takes and clears the flags under the lock, then
 * copies the model's strings into the text views, shows or hides bottomContainer and loads the
 * footer bank icon. The model is not observed, so changes inside a CardBalance appear only after
 * it is set again or everything is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.card.balance.models.CardBalance;
import com.gallaren.sekeh.activities.merchant.MerchantHistoryActivity;

public class CardBalanceBinding2 extends CardBalanceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to fixed slots of the bindings array; views not listed here reach their
     * slots through the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    // views
    private final CoordinatorLayout mRoot;
    private final ItemHeaderBinding mInclude6;
    /**
     * Starts with every bit set so the binding reports pending work before the first bind; the
     * constructor then narrows it to bit 2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootView, 10);
        sViewsWithIds.put(R.id.include6, 11);
        sViewsWithIds.put(R.id.buttonNext, 13);
        sViewsWithIds.put(R.id.relativeLayout9, 14);
        sViewsWithIds.put(R.id.textViewTransactionTitle, 15);
        sViewsWithIds.put(R.id.time, 16);
        sViewsWithIds.put(R.id.l12, 17);
        sViewsWithIds.put(R.id.textView6, 18);
        sViewsWithIds.put(R.id.textView61, 19);
        sViewsWithIds.put(R.id.imgBpLogo, 20);
        sViewsWithIds.put(R.id.imgSekeLogo, 21);
        sViewsWithIds.put(R.id.imgTaxLogo, 22);
        sViewsWithIds.put(R.id.imgZaltanoLogo, 23);
    }

    public CardBalanceBinding2(DataBindingComponent bindingComponent, View root) {
        // The slot count 24 must exceed the highest index used, 23 in sViewsWithIds, or
        // mapBindings could not place that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private CardBalanceBinding2(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // Slot 11 (include6) is wrapped as a TicketActionsBinding and slot 10 (rootView) as an
        // ArcMenuBinding3; either is null when its view is not in the inflated layout.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[13]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[2]
                , (AppCompatImageView) bindings[20]
                , (AppCompatImageView) bindings[21]
                , (AppCompatImageView) bindings[23]
                , (AppCompatImageView) bindings[22]
                , bindings[11] != null ? TicketActionsBinding.bind((View) bindings[11]) : null
                , (ConstraintLayout) bindings[17]
                , (ConstraintLayout) bindings[5]
                , (LinearLayout) bindings[9]
                , (AppCompatTextView) bindings[8]
                , (RelativeLayout) bindings[14]
                , (AppCompatTextView) bindings[7]
                , (AppCompatImageView) bindings[3]
                , bindings[10] != null ? ArcMenuBinding3.bind((View) bindings[10]) : null
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[19]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[16]
                , (RelativeLayout) bindings[1]);
        // Clearing the tags removes the binding markers from the views this class writes to,
        // leaving their tags free for other code.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.noteText.setTag(null);
        this.bottomContainer.setTag(null);
        this.mRoot = (CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mInclude6 = (bindings[12] != null ? ItemHeaderBinding.bind((View) bindings[12]) : null);
        this.rootLayout.setTag(null);
        this.footerText.setTag(null);
        this.amountText.setTag(null);
        this.footerIcon.setTag(null);
        this.extraList.setTag(null);
        // setRootTag ties this binding to root so the library can find it again from the view.
        setRootTag(root);
        // Requesting a full bind here fills the views once even if no model is ever set; with no
        // model they all get null text.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) return true;
            else return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // executeBindings tests bits 1 and 2 together through the mask 3, so either one
            // refreshes every view.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false so the caller knows the
        // variable is not handled here.
        if (3 == variableId) {
            setBalanceModel((CardBalance) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBalanceModel(CardBalance BalanceModel) {
        // Stored before the flag is set so the bind scheduled by requestRebind reads the new
        // model.
        this.balanceModel = BalanceModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together under the lock means a setter running during
            // the bind sets fresh bits and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        final CardBalance BalanceModel = this.balanceModel;
        java.lang.String availableBalance = null;
        java.lang.String maskedPan = null;
        java.lang.String account = null;
        java.lang.String date = null;
        java.lang.String balance = null;
        boolean accountEmpty = false;
        int accountEmptyViewGone = 0;
        if ((dirtyFlags & 3) != 0) {
            if (BalanceModel != null) {
                availableBalance = BalanceModel.availableBalance;
                maskedPan = BalanceModel.maskedPan;
                account = BalanceModel.account;
                date = BalanceModel.date;
                balance = BalanceModel.balance;
            }

            // A non-null account, even an empty string, sets accountEmpty to true and makes
            // bottomContainer VISIBLE; a null model or a null account gives GONE.
            if (account != null) {
                accountEmpty = true;
            } else {
                accountEmpty = false;
            }
            if ((dirtyFlags & 3) != 0) {
                if (accountEmpty) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }


            if (accountEmpty) {
                accountEmptyViewGone = android.view.View.VISIBLE;
            } else {
                accountEmptyViewGone = android.view.View.GONE;
            }
        }
        // Example: after setBalanceModel(null) the flags are 1, so this block runs with every
        // string null, clears all five texts, hides bottomContainer and passes a null maskedPan to
        // loadBankIcon.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, maskedPan);
            TextViewBindingAdapter.setText(this.subtitleText, account);
            TextViewBindingAdapter.setText(this.noteText, date);
            this.bottomContainer.setVisibility(accountEmptyViewGone);
            TextViewBindingAdapter.setText(this.footerText, availableBalance);
            TextViewBindingAdapter.setText(this.amountText, balance);
            // The footer icon is chosen from the masked card number, the same string shown in
            // titleText.
            MerchantHistoryActivity.TransactionItem.loadBankIcon(this.footerIcon, maskedPan);
        }
    }

}
