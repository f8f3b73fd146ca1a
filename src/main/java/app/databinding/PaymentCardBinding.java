/*
 * Binds a TransactionHistoryItem to a payment history card. setCardModel, variable id 43, stores
 * the item and marks bit 0x1, and invalidateAll marks 0x2. Once either bit is set, executeBindings
 * reads the item's type, date-time, title, status and amount. The title fills titleText and also
 * keys the bank logo, and the transaction type sets the type icon on the same image. The
 * BigDecimal amount is formatted by FormatUtils.formatRialBigDecimal before it reaches amountText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.utils.FormatUtils;

import java.math.BigDecimal;

import app.transaction.history.TransactionHistoryItem;
import com.gallaren.sekeh.activities.bill.history.BillTransaction;
import app.transaction.TransactionType2;

public class PaymentCardBinding extends CardDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 9 are looked up by id: slot 6 becomes the CardView, slot 9 the ImageView, and
        // slots 7 and 8 the two RelativeLayouts passed to the superclass.
        sViewsWithIds.put(R.id.buttonNext, 6);
        sViewsWithIds.put(R.id.pay, 7);
        sViewsWithIds.put(R.id.regularLayout, 8);
        sViewsWithIds.put(R.id.imageViewShowDetail, 9);
    }

    public PaymentCardBinding(final DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PaymentCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CardView) bindings[6],
                (AppCompatTextView) bindings[2],
                (ImageView) bindings[9],
                (AppCompatImageView) bindings[1],
                (RelativeLayout) bindings[7],
                (RelativeLayout) bindings[8],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[3]);
        this.titleText.setTag(null);
        this.logoImage.setTag(null);
        // Slot 0 is the root FrameLayout, which is kept here rather than in the superclass.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x2 and requests the first pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 43 is the card model; any other id returns false.
        if (43 == variableId) {
            setCardModel((TransactionHistoryItem) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCardModel(TransactionHistoryItem CardModel) {
        this.cardModel = CardModel;

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            // Copying and clearing the flags under the lock lets changes made during this pass set
            // bits for the next one.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        String AmountMERCHANTMODEL = null;
        String DateText = null;
        String TitleText = null;
        String StatusText = null;
        // When the item is null, every value stays null, so every text view and both image helpers
        // receive null.
        TransactionHistoryItem ItemModel = this.cardModel;
        TransactionType2 enumTRANSACTIONTYPE = null;
        BigDecimal merchantAmount = null;
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            if (ItemModel != null) {
                enumTRANSACTIONTYPE = ItemModel.getTransactionType();
                DateText = ItemModel.getTransactionDateTime();
                TitleText = ItemModel.getTitle();
                StatusText = ItemModel.getStatus();
                merchantAmount = ItemModel.getAmount();
            }
            // The formatter runs even for a null item, and then it receives a null amount.
            AmountMERCHANTMODEL = FormatUtils.formatRialBigDecimal(
                    merchantAmount);
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, TitleText);
            // loadBankLogo is keyed by the title text. setTypeIcon runs after it on the same view, so
            // where both set the image, the type-based one remains.
            BillTransaction.loadBankLogo(this.logoImage, TitleText);
            TransactionHistoryItem.setTypeIcon(this.logoImage, enumTRANSACTIONTYPE);
            TextViewBindingAdapter.setText(this.amountText, AmountMERCHANTMODEL);
            TextViewBindingAdapter.setText(this.dateText, DateText);
            TextViewBindingAdapter.setText(this.statusText, StatusText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no child bindings, so only the local flags decide whether work is pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 covers the single 0x3 mask, so the next pass rewrites every bound
            // view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
