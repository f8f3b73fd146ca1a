/*
 * Fills a wallet transaction detail card from a Transaction. setIxmevanModel or setVariable(43, …)
 * stores the model and sets dirty bit 1, invalidateAll sets bit 2, and executeBindings takes and
 * clears the flags under the lock before deriving display strings. The transaction status drives
 * the icon background and the status label's color and visibility. The amount and reference number
 * pass through FormatUtils, and the type title and description are joined through a string
 * resource.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.wallet.ixmevan.models.Bank;
import com.gallaren.sekeh.activities.wallet.ixmevan.models.Transaction;
import com.gallaren.sekeh.utils.FormatUtils;

/**
 * Binds a ixmevan Transaction to a detail card. The model is the only variable and is not observed,
 * so it must be set again to refresh the views.
 */
public class PaymentDetailsBinding extends IxmevanDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the card and the four title labels to slots 8 to 12; the views executeBindings fills
     * are found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRoot;
    /**
     * All bits start set, so the binding reports pending work until the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView4, 8);
        sViewsWithIds.put(R.id.txtBankNameTitle, 9);
        sViewsWithIds.put(R.id.txtDateTitle, 10);
        sViewsWithIds.put(R.id.txtReferenceNumberTitle, 11);
        sViewsWithIds.put(R.id.txtAmountTitle, 12);
    }

    public PaymentDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots cover the root at 0 and indices up to 12 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PaymentDetailsBinding(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[8]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[2]);
        // Clearing these tags releases the seven views that executeBindings fills.
        this.iconImage.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText1.setTag(null);
        this.valueText2.setTag(null);
        this.labelText3.setTag(null);
        this.labelText4.setTag(null);
        this.valueText4.setTag(null);
        setRootTag(root);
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
            // Bit 2 requests a full bind; executeBindings tests it together with bit 1 through the
            // mask 3.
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
        // Only variable id 43 is accepted; other ids return false so the caller can try another
        // binding.
        if (43 == variableId) {
            setIxmevanModel((Transaction) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIxmevanModel(Transaction IxmevanModel) {
        // Stored before the flag so the bind scheduled by requestRebind sees the new transaction.
        this.ixmevanModel = IxmevanModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Transaction ixmevanModel = this.ixmevanModel;
        java.lang.String mIxmevanModelKTitle = null;
        java.lang.String mIxmevanModelHTitle = null;
        java.lang.String mIxmevanModelF = null;
        Transaction.TransactionStatus mIxmevanModelI = null;
        int ixmevanModelFViewGone = 0;
        java.lang.String stringIxmevanModelDJavaLangStringIdStringFormatRStringCurrencyStringIxmevanModelDJavaLangStringIdStringFormatRStringCurrency = null;
        long ixmevanModelGD = 0;
        java.lang.String modelJTitle = null;
        boolean modelFJavaLangObjectNull = false;
        java.lang.String getModelE = null;
        java.lang.String modelGD = null;
        java.lang.String format = null;
        Bank modelH = null;
        Transaction.TransactionType modelK = null;
        if ((dirtyFlags & 3) != 0) {
            // With a null model every string stays null and the amount stays 0, so the amount text
            // is formatRialAmountLong(0).
            if (ixmevanModel != null) {
                modelK = ixmevanModel.getTransactionType();
                modelH = ixmevanModel.getSourceBank();
                mIxmevanModelF = ixmevanModel.getTransactionStatusTitle();
                getModelE = ixmevanModel.getFormattedDate();
                mIxmevanModelI = ixmevanModel.getTransactionStatus();
                modelJTitle = ixmevanModel.getDescription();
                modelGD = ixmevanModel.getReferenceNumber();
                ixmevanModelGD = ixmevanModel.getAmount();
            }
            // Type and bank are checked separately because either may be null even when a model is
            // present; their titles then stay null.
            if (modelK != null) {
                mIxmevanModelKTitle = modelK.getTitle();
            }
            if (modelH != null) {
                mIxmevanModelHTitle = modelH.getTitle();
            }

            // Records whether a status title exists; it decides labelText3's visibility below.
            modelFJavaLangObjectNull = (mIxmevanModelF != null);
            // The reference number goes through formatText and the amount through formatRialAmountLong
            // before display, even when they are null or 0.
            modelGD = FormatUtils.formatText(modelGD);
            format = FormatUtils.formatRialAmountLong(ixmevanModelGD);
            // R.string.put_dash receives the type title and description as its two arguments,
            // either of which may be null; the resources come from valueText4, the view that shows
            // the result.
            stringIxmevanModelDJavaLangStringIdStringFormatRStringCurrencyStringIxmevanModelDJavaLangStringIdStringFormatRStringCurrency = this.valueText4.getResources().getString(R.string.put_dash, mIxmevanModelKTitle, modelJTitle);
            if ((dirtyFlags & 3) != 0) {
                if (modelFJavaLangObjectNull) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }


            // Example: any non-null status title shows labelText3, while a null title, or a null
            // model, hides it.
            ixmevanModelFViewGone = modelFJavaLangObjectNull ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 3) != 0) {
            // The status object, not its title, picks the icon background and later the label
            // color, so a null status is passed through to both static helpers.
            Transaction.setStatusBackground(this.iconImage, mIxmevanModelI);
            TextViewBindingAdapter.setText(this.subtitleText, format);
            TextViewBindingAdapter.setText(this.valueText1, mIxmevanModelHTitle);
            TextViewBindingAdapter.setText(this.valueText2, getModelE);
            TextViewBindingAdapter.setText(this.labelText3, mIxmevanModelF);
            Transaction.setStatusTextColor(this.labelText3, mIxmevanModelI);
            this.labelText3.setVisibility(ixmevanModelFViewGone);
            TextViewBindingAdapter.setText(this.labelText4, modelGD);
            TextViewBindingAdapter.setText(this.valueText4, stringIxmevanModelDJavaLangStringIdStringFormatRStringCurrencyStringIxmevanModelDJavaLangStringIdStringFormatRStringCurrency);
        }
    }

}
