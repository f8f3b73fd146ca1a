/*
 * Binds a loan form screen to two variables: a TitleViewModel handed down to the included toolbar
 * binding, and a MerchantCalcViewModel presenter whose label, merchant code and formatted amount
 * fill three text views. The presenter's canSubmit LiveData is observed as local field 1, so a
 * change to its value marks bit 0x2 and shows or hides the loan input layout on the next pass.
 * Setters and invalidateAll only set bits and request a rebind; executeBindings snapshots the
 * bits, updates what each bit affects, then flushes the included binding. The bits are 0x1
 * toolbar, 0x2 canSubmit, 0x4 view model, 0x8 presenter and 0x10 full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.utils.FormatUtils;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.TitleViewModel;
import app.math.MerchantCalcViewModel;

public class LoanFormBinding extends TransferLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final TextInputLayout loanInputLayout;
    private long dirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);

        // The toolbar_back layout is included inside view slot 1, and its binding lands in slot 7
        // before being passed to the superclass.
        sIncludes.setIncludes(1, new String[]{"toolbar_back"}, new int[]{7},
                new int[]{R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arc, 6);
        sViewsWithIds.put(R.id.textInputLayoutPermission, 8);
        sViewsWithIds.put(R.id.edtLicence, 9);
        sViewsWithIds.put(R.id.textInputLayoutLoan, 10);
        sViewsWithIds.put(R.id.edtLoan, 11);
        sViewsWithIds.put(R.id.edtInterestRate, 12);
        sViewsWithIds.put(R.id.btnNext, 13);
    }

    public LoanFormBinding(final DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private LoanFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arc view in slot 6 gets its own binding through ArcMenuBinding3.bind only when that
        // view was found; otherwise null is passed.
        super(bindingComponent, root, 2,
                bindings[6] != null ? ArcMenuBinding3.bind((View) bindings[6]) : null,
                (RelativeLayout) bindings[13],
                (AppCompatEditText) bindings[12],
                (AppCompatEditText) bindings[9],
                (AppCompatEditText) bindings[11],
                (RelativeLayout) bindings[1],
                (TextInputLayout) bindings[10],
                (TextInputLayout) bindings[8],
                (AppCompatTextView) bindings[2],
                (ToolbarBackBinding) bindings[7],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loanInputLayout = (TextInputLayout) bindings[5];
        this.loanInputLayout.setTag(null);
        this.buttonLayout.setTag(null);
        this.titleText.setTag(null);
        setContainedBinding(this.summaryBinding);
        this.hintText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeToolbar(ToolbarBackBinding Toolbar, int fieldId) {
        // Only field id 0, the whole-object change, marks the toolbar dirty; any other field id
        // reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoanEnabled(MutableLiveData<Boolean> LoanEnabled, int fieldId) {
        // LiveData changes arrive with field id 0, which sets bit 0x2 so the next pass re-reads
        // canSubmit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBackBinding) object, fieldId);
            case 1:
                return onChangeLoanEnabled((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so the included binding can observe LiveData as well.
        this.summaryBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 41 sets the view model and id 45 the presenter; any other id returns false.
        if (41 == variableId) {
            setViewModel((TitleViewModel) value);
        } else if (45 == variableId) {
            setPresenter((MerchantCalcViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TitleViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setPresenter(MerchantCalcViewModel Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        // Copying and clearing the flags under the lock lets changes made during this pass set
        // bits for the next one.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        int loanEnabledViewGONE = 0;
        String label = null;
        TitleViewModel ViewModel = this.viewModel;
        String title = null;
        MutableLiveData<Boolean> LoanEnabledModel = null;
        String footer = null;
        boolean isLoanEnabledModel;
        MerchantCalcViewModel Presenter = this.presenter;
        // The mask 0x1a covers canSubmit, presenter and full refresh. For example, if only
        // canSubmit changed (0x2), this block runs but the inner 0x18 test fails, so only the
        // visibility is recomputed.
        if ((dirtyFlagsLocal & 0x1aL) != 0) {
            if ((dirtyFlagsLocal & 0x18L) != 0) {
                if (Presenter != null) {
                    label = Presenter.getLabel();
                    title = Presenter.getMerchantCode();
                }
                // The formatter is called even when the presenter is null, and then it receives
                // null.
                footer = FormatUtils.formatDecimalAmount(
                        Presenter != null ? Presenter.getAmount() : null);
            }
            if (Presenter != null) {
                LoanEnabledModel = Presenter.getCanSubmit();
            }
            // This re-registers local field 1 on the presenter's current canSubmit LiveData, so
            // swapping presenters moves the observation to the new LiveData; a null presenter
            // passes null.
            updateLiveDataRegistration(1, LoanEnabledModel);
            // safeUnbox turns a missing LiveData or a null value into false, which hides the loan
            // field.
            isLoanEnabledModel = ViewDataBinding.safeUnbox(
                    LoanEnabledModel != null ? LoanEnabledModel.getValue() : null);

            if ((dirtyFlagsLocal & 0x1aL) != 0) {
                dirtyFlagsLocal |= isLoanEnabledModel ? 0x40L : 0x20L;
            }

            // the loan field is shown only while the presenter enables it
            loanEnabledViewGONE = isLoanEnabledModel ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlagsLocal & 0x1aL) != 0) {
            this.loanInputLayout.setVisibility(loanEnabledViewGONE);
        }
        if ((dirtyFlagsLocal & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.hintText, label);
            TextViewBindingAdapter.setText(this.footerText, footer);
        }
        // The view model reaches the included binding only on bit 0x4 or on a full refresh.
        if ((dirtyFlagsLocal & 0x14L) != 0) {
            this.summaryBinding.setViewModel(ViewModel);
        }
        // The included binding's pending work runs right after this one, in the same pass.
        ViewDataBinding.executeBindingsOn(summaryBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (summaryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than OR-ed: 0x10 is in every mask, so one full-refresh
            // bit is enough. The included binding is invalidated too.
            dirtyFlags = 0x10L;
        }
        summaryBinding.invalidateAll();
        requestRebind();
    }

}
