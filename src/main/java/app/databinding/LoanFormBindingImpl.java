/*
 * Binds a loan form layout. It maps the inflated views into a 16-slot array, wires the included
 * toolbar_back layout as a child binding, and on each binding pass copies fields of the
 * ResultViewModel's InstallmentInfo source into text views and toggles the loan section's
 * visibility. Each setter records a bit in mDirtyFlags and requests a rebind. executeBindings then
 * reads and clears those bits under a lock and refreshes only the views whose inputs changed.
 * invalidateAll sets a bit that every mask in executeBindings includes, so the pass after
 * construction refreshes every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.TitleViewModel;
import com.gallaren.eskeef.R;
import com.gallaren.sekeh.utils.FormatUtils;
import merchant.loan.InstallmentInfo;
import app.result.viewmodel.ResultViewModel;

import java.math.BigDecimal;

public class LoanFormBindingImpl extends LoanFormBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sixteen slots, matching the count given to mapBindings; the toolbar_back layout is
        // included inside the view at slot 7 and its binding is stored in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(7, new String[] {"toolbar_back"}, new int[] {9},
                new int[] {R.layout.toolbar_back});
        // Views found by resource id, each mapped to its slot in the bindings array; slots 0 to 7
        // are not listed here and are located through the tags mapBindings reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.imageView3, 10);
        sViewsWithIds.put(R.id.appCompatTextView2, 11);
        sViewsWithIds.put(R.id.loan, 12);
        sViewsWithIds.put(R.id.amount, 13);
        sViewsWithIds.put(R.id.bank_desc, 14);
        sViewsWithIds.put(R.id.btnNext, 15);
    }

    private final RelativeLayout root;
    private final ConstraintLayout content;
    private final LinearLayoutCompat loanLayout;
    /**
     * amountText, installmentsText and periodText receive the formatted loan amount, the
     * installment count and the installment period from the loan state source.
     */
    private final AppCompatTextView amountText;
    private final AppCompatTextView installmentsText;
    private final AppCompatTextView periodText;

    public LoanFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Delegates to the private constructor with the array mapBindings fills, so every field is
        // assigned from a single walk of the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LoanFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 leaves one observable slot, which onFieldChange treats as the
        // toolbarBack child; the casts assume the layout keeps each view type at these slots, so
        // moving a view in the layout must be matched here.
        super(bindingComponent, root, 1
            , (LinearLayoutCompat) bindings[13]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[14]
            , (RelativeLayout) bindings[15]
            , (AppCompatTextView) bindings[6]
            , (ImageView) bindings[10]
            , (LinearLayoutCompat) bindings[12]
            , (RelativeLayout) bindings[7]
            , bindings[8] != null ? ArcMenuBinding3.bind((View) bindings[8]) : null
            , (ToolbarBackBinding) bindings[9]
            );
        // Clears the tag each bound view carried for mapBindings, now that the views are held
        // directly in fields.
        this.descriptionText.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.content = (ConstraintLayout) bindings[1];
        this.content.setTag(null);
        this.loanLayout = (LinearLayoutCompat) bindings[2];
        this.loanLayout.setTag(null);
        this.amountText = (AppCompatTextView) bindings[3];
        this.amountText.setTag(null);
        this.installmentsText = (AppCompatTextView) bindings[4];
        this.installmentsText.setTag(null);
        this.periodText = (AppCompatTextView) bindings[5];
        this.periodText.setTag(null);
        this.footerLayout.setTag(null);
        // Registers toolbarBack as a contained binding so a rebind requested by the child is
        // routed through this binding.
        setContainedBinding(this.toolbarBack);
        setRootTag(root);
        // Called last, after every field is assigned, because invalidateAll touches toolbarBack
        // and schedules a pass that reads the views.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing mDirtyFlags inside one lock means a setter that runs during this
        // pass sets bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Starts at 0, the value of View.VISIBLE.
        int loanStateHasNoResultViewGoneViewVisible = 0;
        String loanStateSourceGuideMessage = null;
        TitleViewModel viewModel = mViewModel;
        String javaLangStringUtilsFormatRialBigDecimalLoanStateSourceLoanAmount = null;
        ResultViewModel loanState = mLoanState;
        String loanStateSourceInstallmentsNumber = null;
        boolean loanStateHasNoResult = false;
        String loanStateSourceInstallmentPeriod = null;
        boolean loanStateSourceJavaLangObjectNull = false;
        BigDecimal loanStateSourceLoanAmount = null;
        InstallmentInfo loanStateSource = null;

        // 0xc is loanState (0x4) or invalidateAll (0x8). For example, setLoanState alone leaves
        // 0x4, and 0x4 & 0xc = 0x4, so this branch runs while the 0xa toolbar branch does not.
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null loanState, the source stays null and hasNoResult stays false, so every
            // text is passed null and the loan layout is made visible.
            if (loanState != null) {
                // read loanState.source
                loanStateSource = loanState.getSource();
                // read loanState.hasNoResult
                loanStateHasNoResult = loanState.hasNoResult();
            }
            // Records the hasNoResult outcome as bit 0x20 or 0x10 in the local copy only, since
            // mDirtyFlags was already cleared.
            if((dirtyFlags & 0xcL) != 0) {
                if(loanStateHasNoResult) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Guards every read of the InstallmentInfo; when the source is null, the three strings
            // and the amount stay null.
            loanStateSourceJavaLangObjectNull = (loanStateSource) != (null);
            if (loanStateSourceJavaLangObjectNull) {
                // read loanState.source.installmentPeriod
                loanStateSourceInstallmentPeriod = loanStateSource.getInstallmentPeriod();
                // read loanState.source.installmentsNumber
                loanStateSourceInstallmentsNumber = loanStateSource.getInstallmentsNumber();
                // read loanState.source.guideMessage
                loanStateSourceGuideMessage = loanStateSource.getGuideMessage();
                // read loanState.source.loanAmount
                loanStateSourceLoanAmount = loanStateSource.getLoanAmount();
            }
                // read (loanState.hasNoResult) ? (View.GONE) : (View.VISIBLE)
                loanStateHasNoResultViewGoneViewVisible = ((loanStateHasNoResult) ? (View.GONE) : (View.VISIBLE));
            // read com.gallaren.sekeh.utils.FormatUtils.formatRialBigDecimal(loanState.source.loanAmount)
            javaLangStringUtilsFormatRialBigDecimalLoanStateSourceLoanAmount = FormatUtils.formatRialBigDecimal(loanStateSourceLoanAmount);
        }
        // Uses the same 0xc mask as the read step, so views are written only on a pass where their
        // values were just computed.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, loanStateSourceGuideMessage);
            // GONE removes the loan section from the layout when there is no result, instead of
            // leaving empty space.
            this.loanLayout.setVisibility(loanStateHasNoResultViewGoneViewVisible);
            TextViewBindingAdapter.setText(this.amountText, javaLangStringUtilsFormatRialBigDecimalLoanStateSourceLoanAmount);
            TextViewBindingAdapter.setText(this.installmentsText, loanStateSourceInstallmentsNumber);
            TextViewBindingAdapter.setText(this.periodText, loanStateSourceInstallmentPeriod);
        }
        // 0xa is viewModel (0x2) or invalidateAll (0x8); the TitleViewModel is only handed on to
        // toolbarBack, and no view of this layout reads it.
        if ((dirtyFlags & 0xaL) != 0) {
            this.toolbarBack.setViewModel(viewModel);
        }
        // Runs the child's pending bindings on every pass, whatever the flags, so the toolbar
        // shows the view model just passed to it.
        executeBindingsOn(toolbarBack);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Lets generic code set a variable by id: 41 goes to setViewModel and 45 to setLoanState, the
     * same ids those setters report, and any other id returns false. A value of the wrong type for
     * its id throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (41 == variableId) {
                setViewModel((TitleViewModel) variable);
            }
            else if (45 == variableId) {
                setLoanState((ResultViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Stores the value before setting bit 0x2, so a pass that sees the bit also reads the new
     * value; it then reports property id 41 and schedules a rebind.
     */
    @Override
    public void setViewModel(TitleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    /**
     * Follows the same order as setViewModel with bit 0x4 and id 45; the next pass refreshes the
     * guide message, amount, installment count, period and loan section visibility.
     */
    @Override
    public void setLoanState(ResultViewModel LoanState) {
        this.mLoanState = LoanState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    /**
     * Assigns 0x8 instead of OR-ing, which drops any pending bits; every mask in executeBindings
     * includes 0x8, so all views still refresh. The child is invalidated too, so it redraws as
     * well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        toolbarBack.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while any of its own bits is set or the toolbarBack child has work, since
     * executeBindings flushes the child as part of this binding's pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Handles only local field 0, the toolbarBack child; every other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBack((ToolbarBackBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 when the child reports that all its properties changed and returns true to
     * accept it; a specific property id returns false.
     */
    private boolean onChangeToolbarBack(ToolbarBackBinding ToolbarBack, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Hands the same LifecycleOwner to the included toolbar so its bindings follow the host's
     * lifecycle too.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBack.setLifecycleOwner(lifecycleOwner);
    }
        /* flag mapping
        flag 0 (0x1L): toolbarBack
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): loanState
        flag 3 (0x8L): null
        flag 4 (0x10L): !loanState.hasNoResult
        flag 5 (0x20L): loanState.hasNoResult
    flag mapping end*/
}
