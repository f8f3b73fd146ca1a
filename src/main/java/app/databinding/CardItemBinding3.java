/*
 * Binds a Factor to a card row by copying its title, paid date, formatted payable amount and
 * factor number into four text views. setCardItem stores the Factor and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and either one requests a rebind; executeBindings later takes and
 * clears the bits under the object lock before writing the texts. The card view itself is found by
 * id and passed to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallaren.eskeef.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.insurance3.Factor;

public class CardItemBinding3 extends CardItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.card is stored at binding slot 5; slots 0 to 4 hold the root and the four text
        // views found by their binding tags.
        sViewsWithIds.put(R.id.card, 5);
    }

    // views
    private final ConstraintLayout rootLayout;
    private final AppCompatTextView titleText;
    private final AppCompatTextView subtitleText;
    private final AppCompatTextView valueText;
    private final AppCompatTextView extraText;

    /**
     * Starts at -1 so every bit is set, but the constructor's invalidateAll overwrites it with 0x2
     * before any binding runs.
     */
    private long dirtyFlags = -1;

    public CardItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CardItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing each view's tag drops the binding tag mapBindings used to locate it.
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (AppCompatTextView) bindings[2];
        this.subtitleText.setTag(null);
        this.valueText = (AppCompatTextView) bindings[3];
        this.valueText.setTag(null);
        this.extraText = (AppCompatTextView) bindings[4];
        this.extraText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 25 is the only one accepted; any other id returns false and leaves state
        // unchanged.
        if (25 == variableId) {
            setCardItem((Factor) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCardItem(Factor Card) {
        // The model field is inherited, as it is not declared here; the flag update is
        // synchronized because executeBindings reads and clears dirtyFlags under the same lock.
        this.model = Card;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Factor card = model;
        String cardPaidDateTimeFa = null;
        String cardFormattedPayableAmount = null;
        String cardTitle = null;
        String cardFactorNumber = null;

        // Mask 0x3 covers a new Factor and a full invalidate; if the Factor is null all four
        // strings stay null and the text views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {

            if (card != null) {
                // read card.paidDateTimeFa
                cardPaidDateTimeFa = card.getPaidDateTimeFa();
                // read card.formattedPayableAmount
                cardFormattedPayableAmount = card.getFormattedPayableAmount();
                // read card.title
                cardTitle = card.getTitle();
                // read card.factorNumber
                cardFactorNumber = card.getFactorNumber();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, cardTitle);
            TextViewBindingAdapter.setText(this.subtitleText, cardPaidDateTimeFa);
            TextViewBindingAdapter.setText(this.valueText, cardFormattedPayableAmount);
            TextViewBindingAdapter.setText(this.extraText, cardFactorNumber);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending means a setter or invalidateAll has set a bit that executeBindings has not
            // yet consumed.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
