/*
 * Binds a score-and-insurance result screen. A count is shown as a "your score" text, and a
 * LoanPaymentViewModel supplies both the debt (price, payment status, free flag) and a LiveData of
 * purchase detail whose result fills the policy and member texts. A TitleViewModel goes to an
 * included back-toolbar binding. Each setter ORs its own dirty bit and requests a rebind, and
 * executeBindings snapshots the bits and updates only the views whose masks match. Two position
 * click listeners route taps back into onItemClick, which asks the state to show loading or to
 * pay.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.binding.TitleViewModel;
import app.cards.Resource;
import androidx.appcompat.content.res.AppCompatResources;
import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.merchant.Branch;
import com.gallaren.sekeh.utils.FormatUtils;
import app.insurance3.InsuranceDebt;
import app.insurance3.Members;
import app.insurance3.PurchaseDetailResponse;
import listeners.PositionClickListener;
import app.loan.payment.LoanPaymentViewModel;

import java.math.BigDecimal;

public class ScoreResultBinding extends CountSelectorBinding implements PositionClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView1;
    /**
     * Bound through ArcMenuBinding3 from slot 21, and null when that view is absent from the
     * inflated layout; no variables are passed to it here.
     */
    private final ArcMenuBinding3 mboundView21;
    private final AppCompatTextView mboundView10;
    private final ConstraintLayout mboundView11;
    private final AppCompatTextView mboundView12;
    private final AppCompatTextView mboundView13;
    private final AppCompatTextView mboundView14;
    private final AppCompatTextView mboundView15;
    private final ConstraintLayout mboundView16;
    private final AppCompatTextView mboundView17;
    private final AppCompatTextView mboundView18;
    private final TextView mboundView19;
    /**
     * Included toolbar_back binding from slot 22; this class drives its invalidation, pending
     * checks, lifecycle owner and execution.
     */
    private final ToolbarBackBinding mToolbarTitle1;
    private final TextView mboundView3;
    private final AppCompatTextView mboundView4;
    private final AppCompatTextView mboundView5;
    private final AppCompatTextView mboundView6;
    private final AppCompatTextView mboundView7;
    private final AppCompatTextView mboundView8;
    private final AppCompatTextView mboundView9;
    /**
     * Listener for position 1, attached to mboundView19; a tap calls onItemClick(1, view).
     */
    private final View.OnClickListener mCallback194;
    /**
     * Listener for position 2, attached to layoutTop; a tap calls onItemClick(2, view).
     */
    private final View.OnClickListener mCallback193;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 16. The
     * bits are 0x1 for the detail LiveData, 0x2 for the toolbar model, 0x4 for the count, 0x8 for
     * the state and 0x10 for invalidate-all.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 2 of the 27 holds an include of toolbar_back, whose own binding lands in slot 22.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(2,
                new String[]{"toolbar_back"},
                new int[]{22},
                new int[]{R.layout.toolbar_back});
        // These four ids carry no expressions but are needed as fields, so they take slots 23 to
        // 26 after the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topPanel, 23);
        sViewsWithIds.put(R.id.btnPrint, 24);
        sViewsWithIds.put(R.id.imgLogo, 25);
        sViewsWithIds.put(R.id.cardView4, 26);
    }

    public ScoreResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private ScoreResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the detail LiveData registered in
        // executeBindings. The superclass receives the views from slots 24, 20, 26, 25, 1, 2 and
        // 23 in its declared order.
        super(bindingComponent, root, 1
                , (AppCompatImageButton) bindings[24]
                , (RelativeLayout) bindings[20]
                , (CardView) bindings[26]
                , (AppCompatImageView) bindings[25]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (LinearLayout) bindings[23]
        );
        // Tags on bound views are cleared once mapBindings has found them.
        this.layoutTop.setTag(null);
        this.layoutBottom.setTag(null);
        // The root view, slot 0, is stored in the field named mboundView1.
        this.mboundView1 = (ConstraintLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView21 = (bindings[21] != null) ? ArcMenuBinding3.bind((View) bindings[21]) : null;
        this.mboundView10 = (AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (AppCompatTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (AppCompatTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (AppCompatTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (ConstraintLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (AppCompatTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (AppCompatTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mToolbarTitle1 = (ToolbarBackBinding) bindings[22];
        // Registers the include as a child of this binding so its rebinds are coordinated with
        // this one.
        setContainedBinding(this.mToolbarTitle1);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.layoutList.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback194 = new PositionClickListener(this, 1);
        this.mCallback193 = new PositionClickListener(this, 2);
        // Runs last, after both listeners exist, so the first pass, which carries bit 0x10, can
        // attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR keeps only the invalidate bit 0x10. Every mask tested in
            // executeBindings includes that bit, so the next pass rewrites every view.
            mDirtyFlags = 16;
        }
        // Invalidates the included toolbar too, since its views are not covered by this binding's
        // flags.
        this.mToolbarTitle1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when the included toolbar still has unapplied changes, even if this
        // binding itself is clean.
        if (mToolbarTitle1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Starts true and flips to false only for an unknown id, so the result tells the caller
        // whether the id belongs to this layout: 41 is the toolbar model, 32 the count and 46 the
        // state.
        boolean variableSet = true;
        if (41 == variableId) {
            setToolbarViewModel((TitleViewModel) variable);
        } else if (32 == variableId) {
            setCount((Integer) variable);
        } else if (46 == variableId) {
            setState((LoanPaymentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setToolbarViewModel(@Nullable TitleViewModel Item) {
        // Bit 0x2 is read only by the 0x12 mask, so only the toolbar model is pushed again.
        this.mModel = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer Count) {
        // Bit 0x4 feeds the 0x14 mask, so only the score text is redone.
        this.mCount = Count;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setState(@Nullable LoanPaymentViewModel State) {
        // Bit 0x8 matches both the debt views (0x18) and the detail texts (0x19), because the
        // detail LiveData is obtained from the state.
        this.mState = State;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field: the detail LiveData.
        switch (localFieldId) {
            case 0:
                return onChangeData((MutableLiveData<Resource<PurchaseDetailResponse>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(MutableLiveData<Resource<PurchaseDetailResponse>> Data, int fieldId) {
        // Field id 0 means the LiveData's value changed as a whole. Marking 0x1 and returning true
        // makes the framework schedule a rebind, which rereads the detail texts but not the debt
        // views.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Position 1 only shows loading and position 2 pays; both do nothing when the state is null.
     */
    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        switch (callbackArg_0) {
            case 1: {
                // localize variables for thread safety
                // state != null
                boolean stateJavaLangObjectNull = false;
                // state
                LoanPaymentViewModel state = mState;


                stateJavaLangObjectNull = (state) != (null);
                if (stateJavaLangObjectNull) {


                    state.showLoading();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // state.getDebt() != null
                boolean stateGetDebtJavaLangObjectNull = false;
                // state.getBranch() != null
                boolean stateGetBranchJavaLangObjectNull = false;
                // state.getBranch().branchCode
                Long stateGetBranchBranchCode = null;
                // state
                LoanPaymentViewModel state = mState;
                // state.getDebt()
                InsuranceDebt stateGetDebt = null;
                // state.getDebt().getPolicyId()
                long stateGetDebtPolicyId = 0;
                // state.getDebt().getInsuranceType()
                String stateGetDebtInsuranceType = null;
                // state.getBranch()
                Branch stateGetBranch = null;
                // state != null
                boolean stateJavaLangObjectNull = false;


                stateJavaLangObjectNull = (state) != (null);
                // Pay runs only when the state, its debt and its branch are all non-null. For
                // example, a debt with no branch selected produces no call and the tap is ignored.
                if (stateJavaLangObjectNull) {


                    stateGetDebt = state.getDebt();

                    stateGetDebtJavaLangObjectNull = (stateGetDebt) != (null);
                    if (stateGetDebtJavaLangObjectNull) {


                        // The policy id and insurance type come from the debt and the branch code
                        // from the branch; the branch is read only after the debt check passes.
                        stateGetDebtPolicyId = stateGetDebt.getPolicyId();
                        stateGetDebtInsuranceType = stateGetDebt.getInsuranceType();
                        stateGetBranch = state.getBranch();

                        stateGetBranchJavaLangObjectNull = (stateGetBranch) != (null);
                        if (stateGetBranchJavaLangObjectNull) {


                            stateGetBranchBranchCode = stateGetBranch.branchCode;
                            state.pay(stateGetDebtPolicyId, stateGetDebtInsuranceType, stateGetBranchBranchCode);
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are swapped out under the lock, so a setter running during this pass sets a new
        // bit and triggers another pass rather than being cleared.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so every view in this pass sees the same objects.
        TitleViewModel item = mModel;
        Integer count = mCount;
        LoanPaymentViewModel state = mState;
        // A visibility of 0 is View.VISIBLE, so the national code row shows unless the code turns
        // out null below.
        int nationalCodeVisibility = 0;
        String yourscoreText = null;
        int summaryVisibility = 0;
        String priceText = null;
        String paymentStatus = null;
        Drawable amountBackground = null;
        String startDateFa = null;
        String insuranceTypeShow = null;
        String endDateFa = null;
        String policyNumber = null;
        String insurerTitle = null;
        String insuranceType = null;
        String computerCode = null;
        String beneficiaryApplicantTitle = null;
        String fullName = null;
        String nationalCode = null;
        String birthDateFa = null;

        // safeUnbox turns a null count into 0, so the score text shows a formatted zero instead of
        // failing.
        if ((dirtyFlags & 0x14L) != 0) {
            // read String.format(your_score, FormatUtils.formatThousandsInt(count))
            String countText = FormatUtils.formatThousandsInt(ViewDataBinding.safeUnbox(count));
            yourscoreText = mboundView3.getResources().getString(R.string.your_score, countText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The debt is reread only when the state changed or everything was invalidated; a
            // LiveData change alone (bit 0x1) leaves the debt views untouched.
            if ((dirtyFlags & 0x18L) != 0) {
                // read state != null ? state.getDebt() : null
                InsuranceDebt debt = (state != null) ? state.getDebt() : null;
                BigDecimal price = null;
                boolean free = false;
                // With no debt, free stays false: the formatter gets a null price, the status is
                // null, the active background is used and the summary stays visible.
                if (debt != null) {
                    price = debt.getPrice();
                    paymentStatus = debt.getPaymentStatus();
                    free = debt.isFree();
                }
                if (free) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
                priceText = FormatUtils.formatScoreDecimal(price);
                // a free debt shows the inactive amount background and hides the summary
                amountBackground = AppCompatResources.getDrawable(mboundView18.getContext(),
                        free ? R.drawable.amount_back_raja_deactive : R.drawable.amount_back_raja);
                summaryVisibility = free ? View.GONE : View.VISIBLE;
            }

            // read state != null ? state.getDetailState() : null
            LiveData<Resource<PurchaseDetailResponse>> detailState = (state != null) ? state.getDetailState() : null;
            // Re-registering on each matching pass moves the slot 0 observer to whatever LiveData
            // the current state returns, so its updates arrive through onFieldChange.
            updateLiveDataRegistration(0, detailState);

            // Only the current value is read; a null value, Resource or result leaves every policy
            // and member text null.
            Resource<PurchaseDetailResponse> detailResource = (detailState != null) ? detailState.getValue() : null;
            PurchaseDetailResponse detail = (detailResource != null) ? detailResource.getResult() : null;
            Members member = null;
            if (detail != null) {
                startDateFa = detail.getStartDateFa();
                insuranceTypeShow = detail.getInsuranceTypeShow();
                endDateFa = detail.getEndDateFa();
                member = detail.getMember();
                policyNumber = detail.getPolicyNumber();
                insurerTitle = detail.getInsurerTitle();
                insuranceType = detail.getInsuranceType();
                computerCode = detail.getComputerCode();
            }
            // Member values are read only from a non-null member, so a detail without a member
            // clears the name, national code, birth date and applicant title.
            if (member != null) {
                beneficiaryApplicantTitle = member.getBeneficiaryApplicantTitle();
                fullName = member.getFullName();
                nationalCode = member.getNationalCode();
                birthDateFa = member.getBirthDateFa();
            }
            // read nationalCode == null
            boolean nationalCodeMissing = nationalCode == null;
            if ((dirtyFlags & 0x19L) != 0) {
                if (nationalCodeMissing) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // A missing member or a null national code both hide mboundView11 with GONE, while any
            // non-null code keeps it visible.
            if (nationalCodeMissing) {
                nationalCodeVisibility = View.GONE;
            }
        }
        // The click listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.layoutTop.setOnClickListener(mCallback193);
            this.mboundView19.setOnClickListener(mCallback194);
        }
        // The member and policy texts share the 0x19 mask, so a state change, a LiveData update or
        // a full invalidation rewrites all of them together.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, beneficiaryApplicantTitle);
            this.mboundView11.setVisibility(nationalCodeVisibility);
            TextViewBindingAdapter.setText(this.mboundView12, nationalCode);
            TextViewBindingAdapter.setText(this.mboundView13, fullName);
            TextViewBindingAdapter.setText(this.mboundView14, startDateFa);
            TextViewBindingAdapter.setText(this.mboundView15, endDateFa);
            TextViewBindingAdapter.setText(this.mboundView4, birthDateFa);
            TextViewBindingAdapter.setText(this.mboundView5, insurerTitle);
            TextViewBindingAdapter.setText(this.mboundView6, insuranceTypeShow);
            TextViewBindingAdapter.setText(this.mboundView7, insuranceType);
            TextViewBindingAdapter.setText(this.mboundView8, policyNumber);
            TextViewBindingAdapter.setText(this.mboundView9, computerCode);
        }
        // Uses the 0x18 mask, matching the block that computed these four values, so they are
        // never written with their defaults on a LiveData-only pass.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView16.setVisibility(summaryVisibility);
            TextViewBindingAdapter.setText(this.mboundView17, priceText);
            ViewBindingAdapter.setBackground(this.mboundView18, amountBackground);
            TextViewBindingAdapter.setText(this.mboundView18, paymentStatus);
        }
        // Bit 0x2 or a full invalidation hands the title model to the included toolbar.
        if ((dirtyFlags & 0x12L) != 0) {
            this.mToolbarTitle1.setViewModel(item);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, yourscoreText);
        }
        // Runs the included toolbar's pending bindings last, after it has received the model in
        // this pass.
        executeBindingsOn(mToolbarTitle1);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included toolbar; data binding needs a lifecycle owner to
        // observe the detail LiveData.
        super.setLifecycleOwner(lifecycleOwner);
        this.mToolbarTitle1.setLifecycleOwner(lifecycleOwner);
    }
}
