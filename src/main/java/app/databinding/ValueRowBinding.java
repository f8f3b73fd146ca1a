/*
 * Concrete binding for one key and value row built from an InquiryRow. executeBindings shows
 * either a divider or the value layout, depending on whether the key is the string "seperator",
 * writes the key through the put_collon string and the value with optional background and text
 * color resources. setPaymentData marks bit 0x1 and invalidateAll bit 0x2, and either bit triggers
 * the full update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bill.inquiry.CardOwnerInquiryPresenter;
import app.bill.inquiry.InquiryRow;

import com.gallaren.eskeef.R;

public class ValueRowBinding extends ValueBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includeMap = null;
    /**
     * Only layValue needs an id lookup, into slot 5; the other slots of the six-entry array are
     * filled by mapBindings from the layout itself.
     */
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layValue, 5);
    }

    private final ConstraintLayout layoutValue;
    private final LinearLayout layoutContainer;
    private final View separatorView;

    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1;

    public ValueRowBinding(@Nullable final DataBindingComponent bindingComponent,
                           @NonNull final View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, includeMap, viewIdMap));
    }

    /**
     * primaryText and secondaryText come from slots 4 and 3 through the superclass; the root
     * container, the divider and the value layout in slots 0 to 2 stay private here.
     */
    private ValueRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                //
                , (LinearLayout) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]);
        this.layoutContainer = (LinearLayout) bindings[0];
        this.layoutContainer.setTag(null);
        this.separatorView = (View) bindings[1];
        this.separatorView.setTag(null);
        this.layoutValue = (ConstraintLayout) bindings[2];
        this.layoutValue.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int localFieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 27 carries an InquiryRow; other ids return false.
        if (27 == variableId) {
            setPaymentData((InquiryRow) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPaymentData(@Nullable InquiryRow PaymentData) {
        this.mData = PaymentData;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String tempPrimary;
        String tempSecondary;
        String tempColon;
        long dirtyFlags;
        boolean contentVisible;
        // Flags are read and reset under the lock, so a change made while binding sets fresh bits
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final InquiryRow paymentData = this.mData;
        int contentVisibleVar;
        int valueVisibleVar;

        int viewBackground = 0;
        int viewTextColor = 0;

        final long DA = dirtyFlags & 0x3L;
        if (DA != 0) {
            // A null row leaves key and value null and passes 0 for both resources.
            if (paymentData != null) {
                tempPrimary = paymentData.getKey();
                tempSecondary = paymentData.getValue();
                viewBackground = paymentData.getBackgroundRes();
                viewTextColor = paymentData.getTextColorRes();
            } else {
                tempPrimary = null;
                tempSecondary = null;
                viewBackground = 0;
                viewTextColor = 0;
            }

            // The key goes through put_collon even when it is null.
            tempColon = this.primaryText.getResources().getString(R.string.put_collon, tempPrimary);

            // Worked example: key "seperator" gives contentVisible true, so the divider becomes
            // VISIBLE and layoutValue GONE; any other key, or null, gives the reverse. The match
            // is exact and case-sensitive.
            contentVisible = tempPrimary != null?tempPrimary.equals("seperator"):false;
            if (DA != 0) {
                if (contentVisible) {
                    dirtyFlags |= 0x20;
                }
                else {
                    dirtyFlags |= 0x10;
                }
            }

            // separator row: show the divider, hide the value layout
            contentVisibleVar = contentVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            if ((dirtyFlags & 0x3) != 0) {
                if (contentVisible) {
                    dirtyFlags |= 0x4;
                } else {
                    dirtyFlags |= 0x8;
                }
            }
            // Inverted so the value layout always gets the opposite visibility of the divider.
            contentVisible = !contentVisible;

            valueVisibleVar = contentVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        else{
            // Without bits 0x1 or 0x2 nothing below runs, so these defaults never reach the views.
            tempSecondary = null;
            tempColon = null;
            contentVisibleVar = 0;
            valueVisibleVar = 0;
        }

        if ((dirtyFlags & 0x3) != 0) {
            this.separatorView.setVisibility(contentVisibleVar);
            this.layoutValue.setVisibility(valueVisibleVar);
        }
        if (DA != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.primaryText, tempColon);
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.secondaryText, tempSecondary);
            CardOwnerInquiryPresenter.setBackgroundIfSet(this.secondaryText, viewBackground);
            CardOwnerInquiryPresenter.setTextColorIfSet(this.secondaryText, viewTextColor);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

}
