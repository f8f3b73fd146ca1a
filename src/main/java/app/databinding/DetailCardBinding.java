/*
 * Binds one InsurancePlan to a card: the insurer, title, insurance type and formatted monthly
 * price go into four text views. setDetail stores the plan and marks bit 0x1, and invalidateAll
 * marks bit 0x2; either bit makes executeBindings reread the plan and write all four texts.
 * Variable id 25 routes a generic setVariable call to setDetail. No observable fields are watched,
 * so changes inside the plan show only after setDetail or invalidateAll is called again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.insurance3.InsurancePlan;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.utils.FormatUtils;

public class DetailCardBinding extends CardTextBinding2 {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;

    static {
        sIncludes = null;
        // The card and the "more detail" text have ids but no bound expression, so they take slots
        // 5 and 6 after the five bound views 0 to 4, making 7 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card, 5);
        sViewsWithIds.put(R.id.text_more_detail, 6);
    }

    public DetailCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * mapBindings returned the views by slot: slots 5 and 6 go to the superclass, slots 0 to 4 are
     * kept here, and their tags are cleared once the views are found.
     */
    private DetailCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first bind only after every view field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces the all-ones start value with just the
            // invalidate bit, which the 0x3 test in executeBindings still matches.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        // 25 is the id of the Detail variable; any other id is left unset and the method reports
        // false.
        if (25 == variableId) {
            setDetail((InsurancePlan) variable);
            variableSet = true;
        }
        return variableSet;
    }

    public void setDetail(@Nullable InsurancePlan Detail) {
        // mModel is inherited from the superclass, since this class does not declare it.
        this.mModel = Detail;
        synchronized (this) {
            // Bit 0x1 marks the plan as changed, notifyPropertyChanged(25) tells outside
            // listeners, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (local field count 0), so there is never a field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a setDetail arriving during the bind sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.math.BigDecimal monthlyPrice = null;
        java.lang.String insurer = null;
        java.lang.String insuranceType = null;
        java.lang.String title = null;
        java.lang.String amountText = null;
        InsurancePlan detail = mModel;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null plan leaves every read value null; the formatter below is still called, with
            // a null price.
            if (detail != null) {
                // read Detail.MonthlyPrice
                monthlyPrice = detail.getMonthlyPrice();
                // read Detail.Insurer
                insurer = detail.getInsurer();
                // read Detail.InsuranceType
                insuranceType = detail.getInsuranceType();
                // read Detail.Title
                title = detail.getTitle();
            }


            // read com.gallaren.sekeh.utils.FormatUtils.formatScoreDecimal(Detail.MonthlyPrice)
            amountText = FormatUtils.formatScoreDecimal(monthlyPrice);
        }
        // Both blocks test the same 0x3 mask, so the texts are written only on passes where the
        // plan changed or all bindings were invalidated.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, insurer);
            TextViewBindingAdapter.setText(this.mboundView2, title);
            TextViewBindingAdapter.setText(this.mboundView3, insuranceType);
            TextViewBindingAdapter.setText(this.mboundView4, amountText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
