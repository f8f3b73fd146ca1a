/*
 * Binds a merchant account screen to a title string and a TitleViewModel. The title goes into
 * actionText, and the view model is passed to the included toolbar_back_merchant binding through
 * setDetail. setTitle marks bit 0x1, setViewModel bit 0x2 and invalidateAll bit 0x4.
 * executeBindings snapshots and clears these bits under the lock, updates only what the set bits
 * touch, then runs the included binding's pending work. No observable fields are registered, so
 * onFieldChange always reports no change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.gallaren.eskeef.R;

import app.binding.TitleViewModel;

public class MerchantAccountBinding extends TitleLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ServiceDetailBinding toolbarMerchantBinding;
    private final ConstraintLayout rootLayout4;
    private final ArcLayoutBinding toolbarBinding;
    private long dirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);

        // The included layout sits inside view slot 2 and its binding is stored in slot 5; the
        // IncludedLayouts size of 12 matches the slot count passed to mapBindings.
        sIncludes.setIncludes(2, new String[]{"toolbar_back_merchant"}, new int[]{5},
                new int[]{R.layout.toolbar_back_merchant});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutForm, 6);
        sViewsWithIds.put(R.id.MyTextView12, 7);
        sViewsWithIds.put(R.id.edtAccount, 8);
        sViewsWithIds.put(R.id.btnAccounts, 9);
        sViewsWithIds.put(R.id.edtCurrentIban, 10);
        sViewsWithIds.put(R.id.btnServiceRequest, 11);
    }


    public MerchantAccountBinding(final DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }


    private MerchantAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[7],
                (AppCompatImageView) bindings[9],
                (RelativeLayout) bindings[11],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[10],
                (ConstraintLayout) bindings[6],
                (LinearLayout) bindings[2],
                (ConstraintLayout) bindings[1],
                (AppCompatTextView) bindings[3]);
        this.listLayout.setTag(null);
        this.rootLayout4 = (ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        // Slot 4 gets a binding from ArcLayoutBinding.bind only when a view was found there.
        this.toolbarBinding = bindings[4] != null ? ArcLayoutBinding.bind((View) bindings[4]) : null;
        this.toolbarMerchantBinding = (ServiceDetailBinding) bindings[5];
        this.setContainedBinding(toolbarMerchantBinding);
        this.footerLayout.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // This is forwarded so the included binding shares this binding's lifecycle owner.
        this.toolbarMerchantBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 37 is the title and id 41 the view model; any other id returns false.
        if (37 == variableId) {
            setTitle((String) value);
        } else if (41 == variableId) {
            setViewModel((TitleViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TitleViewModel ViewModel) {
        this.viewModel = ViewModel;

        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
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
        String Title = this.title;
        TitleViewModel ViewModel = this.viewModel;
        // The mask 0x6 means view model or full refresh. For example, after only setTitle the
        // flags are 0x1, so this test fails and only actionText is rewritten through the 0x5 test.
        if ((dirtyFlagsLocal & 0x6L) != 0) {
            this.toolbarMerchantBinding.setDetail(ViewModel);
        }
        if ((dirtyFlagsLocal & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, Title);
        }
        // The included binding's pending work is executed here no matter which bits were set.
        ViewDataBinding.executeBindingsOn(toolbarMerchantBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The binding also counts as pending while the included one is.
        if (toolbarMerchantBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is in both masks, so a full refresh rewrites both the text and the detail;
            // the included binding is invalidated as well.
            dirtyFlags = 0x4L;
        }
        toolbarMerchantBinding.invalidateAll();
        requestRebind();
    }

}
