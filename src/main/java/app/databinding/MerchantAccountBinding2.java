/*
 * Binds a transfer form whose included toolbar_back_merchant layout is bound as a
 * ServiceDetailBinding. Two variables drive it: a title string (id 37, bit 0) and a TitleViewModel
 * (id 41, bit 1). Each setter stores its value, sets its bit and requests a rebind.
 * executeBindings passes the view model to the included binding through setDetail and writes the
 * title into helperText, each only when its own bit or the full-invalidation bit 2 is set. Pending
 * state, invalidation and the lifecycle owner are all forwarded to the included binding, whose
 * bindings run at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.gallaren.eskeef.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.TitleViewModel;

public class MerchantAccountBinding2 extends TransferFormBinding{
    /**
     * The view in slot 2 holds the include, whose binding goes into slot 5 of the 13-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, new java.lang.String[]{"toolbar_back_merchant"}, new int[]{5}, new int[]{ R.layout.toolbar_back_merchant});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutForm, 6);
        sViewsWithIds.put(R.id.MyTextView12, 7);
        sViewsWithIds.put(R.id.edtAccount, 8);
        sViewsWithIds.put(R.id.btnAccounts, 9);
        sViewsWithIds.put(R.id.edtCurrentIban, 10);
        sViewsWithIds.put(R.id.edtNewIban, 11);
        sViewsWithIds.put(R.id.btnServiceRequest, 12);
    }

    private final ConstraintLayout rootLayout;
    private final ServiceDetailBinding toolbarIncluded;
    private final ArcLayoutBinding toolbarBinding;
    /**
     * Starts at -1 so the binding is pending until the first executeBindings; only bits 0 to 2
     * (mask 0x7) carry meaning.
     */
    private long mDirtyFlags = -1L;

    public MerchantAccountBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private MerchantAccountBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observed fields, so onFieldChange has nothing to
        // handle and returns false.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[7]
                , (AppCompatImageView) bindings[9]
                , (RelativeLayout) bindings[12]

                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[10]
                , (AppCompatEditText) bindings[11]
                , (ConstraintLayout) bindings[6]
                , (LinearLayout) bindings[2]

                , (ConstraintLayout) bindings[1]

                , (AppCompatTextView) bindings[3]

        );
        buttonRow.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The view in slot 4 is wrapped with ArcLayoutBinding.bind, or left null when that view is
        // absent.
        Object toolbarView = bindings[4];
        this.toolbarBinding = toolbarView != null ? ArcLayoutBinding.bind((View) toolbarView) : null;
        // mapBindings has already built the included layout's binding from the include table, so
        // it is cast here rather than bound.
        this.toolbarIncluded = (ServiceDetailBinding) bindings[5];
        // Registers this binding as the parent, so rebinds requested by the included binding are
        // routed through this one.
        setContainedBinding(this.toolbarIncluded);
        bottomBar.setTag(null);
        helperText.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarIncluded.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well.
        if (toolbarIncluded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidating the child too ensures that the next pass resends setDetail and fully
        // rebinds the toolbar.
        toolbarIncluded.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 37 and 41 select the title and the view model; any other id returns false and
        // changes nothing.
        if (37 == variableId) {

            setTitle((java.lang.String) variable);

        } else if (41 == variableId) {

            setViewModel((TitleViewModel) variable);

        } else {

            variableSet = false;
        }
        return variableSet;
    }


    /**
     * Sets the title variable and schedules a rebind.
     *
     * @param Title The variable value to be set
     **/
    @Override
    public void setTitle(java.lang.String Title) {
        // The value is stored before bit 0 is raised, so the triggered pass reads the new title.
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();

    }

    /**
     * Sets the view model variable and schedules a rebind.
     *
     * @param ViewModel The variable value to be set
     **/
    @Override
    public void setViewModel(TitleViewModel ViewModel) {
        // The value is stored before bit 1 is raised, so the triggered pass hands the new model to
        // setDetail.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();

    }


    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int mDirtyFlagsOffset) {
        return false;
    }


    /**
     * Executes data binding.
     **/

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;

        }
        // Both values are read after the flags are cleared, so a setter that runs after the copy
        // raises a new bit and causes another pass.
        java.lang.String localTitle = this.title;
        TitleViewModel localViewModel = this.viewModel;

        // bit 0: title, bit 1: view model, bit 2: full invalidation
        long titleDirty = (mDirtyFlags) & ((long) (0x5L));

        // For example, setViewModel leaves 0x2: 0x2 & 0x6 is nonzero, so setDetail runs, while 0x2
        // & 0x5 is 0, so helperText is left alone; the 0x4 from invalidateAll matches both masks.
        if ((mDirtyFlags & 0x6L) != 0) {
            this.toolbarIncluded.setDetail(localViewModel);
        }
        if (titleDirty != 0)
        {
            TextViewBindingAdapter.setText(this.helperText, localTitle);

        }

        // Runs the included binding's work after setDetail within this pass, so the new view model
        // reaches its views without waiting for a separate rebind.
        ViewDataBinding.executeBindingsOn(this.toolbarIncluded);
    }

}
