/*
 * Binds a card of four text views to an InsuranceDebt held in the inherited contractModel field.
 * Setting the model through setVariable or setCardModel stores it, raises dirty bit 0x1 and
 * requests a rebind. invalidateAll raises bit 0x2 instead. executeBindings takes and clears the
 * bits under the object's lock, then, if either bit was set, copies four getters of the model into
 * the text views. hasPendingBindings reports whether any bit is still waiting.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.insurance3.InsuranceDebt;

public class CardInfoBinding extends ContractCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final AppCompatTextView titleText;
    private final AppCompatTextView subtitleText;
    private final AppCompatTextView amountText;
    private final AppCompatTextView balanceText;


    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // The card view is located by its id and placed in slot 5 of the six-slot array that
        // mapBindings fills; slots 0 to 4 hold the root and the four text views.
        sViewsWithIds.put(com.gallaren.eskeef.R.id.card, 5);
    }

    public CardInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CardInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0, (CardView) bindings[5]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (AppCompatTextView) bindings[2];
        this.subtitleText.setTag(null);
        this.amountText = (AppCompatTextView) bindings[3];
        this.amountText.setTag(null);
        this.balanceText = (AppCompatTextView) bindings[4];
        this.balanceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observable field can match
        // here and the result is always false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 25 is the card model; any other id returns false so the caller knows it was not
        // handled, and a value of another type fails the cast.
        if (25 == variableId) {

            setCardModel((InsuranceDebt) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCardModel(InsuranceDebt cardModel) {

        this.contractModel = cardModel;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        InsuranceDebt cardModel = this.contractModel;
        String cardModelStatusJavaLangStringNClaBalanceText = null;
        String cardModelTypeJavaLangStringNClaAmountText = null;
        String cardModelTitleJavaLangStringNClaSubtitleText = null;
        String cardModelInstallmentsJavaLangStringNClaTitleText = null;
        // Either a new model (bit 0x1) or a full invalidation (bit 0x2) passes this mask. With a
        // null model all four strings stay null, so the text views are cleared.
        if ((dirtyFlags & 0x3L) != 0L) {

            if (cardModel != null) {
                cardModelTypeJavaLangStringNClaAmountText = cardModel.getInsurerTitle();
                cardModelTitleJavaLangStringNClaSubtitleText = cardModel.getTitle();
                cardModelStatusJavaLangStringNClaBalanceText = cardModel.getInsuranceType();
                cardModelInstallmentsJavaLangStringNClaTitleText = cardModel.getStatus();
            }
        }
        if ((dirtyFlags & 0x3L) != 0L) {


            // Mapping: titleText shows getTitle, subtitleText shows getStatus, amountText shows
            // getInsurerTitle and balanceText shows getInsuranceType.
            TextViewBindingAdapter.setText(this.titleText, cardModelTitleJavaLangStringNClaSubtitleText);
            TextViewBindingAdapter.setText(this.subtitleText, cardModelInstallmentsJavaLangStringNClaTitleText);
            TextViewBindingAdapter.setText(this.amountText, cardModelTypeJavaLangStringNClaAmountText);

            TextViewBindingAdapter.setText(this.balanceText, cardModelStatusJavaLangStringNClaBalanceText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }

        super.requestRebind();
    }

}
