/*
 * Binds a rating-form screen: comment and date inputs, a rating bar, a request button and an
 * included back toolbar. The only variable is a TitleViewModel, which is passed through to the
 * toolbar binding; the form fields receive no values here. Because the toolbar is a contained
 * binding, lifecycle owner, invalidation, pending-state checks and each binding pass are forwarded
 * to it after this binding's own state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.TitleViewModel;

import com.gallaren.eskeef.R;

public class ServiceRequestBinding3 extends RatingFormBinding {

    /**
     * There are 9 slots: the root in 0, the footer in 1, the LinearLayout that holds the included
     * toolbar in 2, a header view in 3, the toolbar binding in 4, and views found by id in 5 to 8.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(2, new String[]{"toolbar_back"}, new int[]{4}, new int[]{R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edtDate, 5);
        sViewsWithIds.put(R.id.ratScore, 6);
        sViewsWithIds.put(R.id.edtComment, 7);
        sViewsWithIds.put(R.id.btnServiceRequest, 8);
    }

    private final FrameLayout mRoot;
    private final RelativeLayout mFooter;
    private final ToolbarBackBinding mToolbarBinding;
    private final ArcMenuBinding3 mHeaderBinding;
    // bit 0: item changed, bit 1: rebind everything
    private long mDirtyFlags = -1L;

    public ServiceRequestBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ServiceRequestBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RelativeLayout) bindings[8], (AppCompatEditText) bindings[7], (AppCompatEditText) bindings[5],
                (LinearLayout) bindings[2], (AppCompatRatingBar) bindings[6]);
        mRatingLayout.setTag(null);
        mRoot = (FrameLayout) bindings[0];
        mRoot.setTag(null);
        mFooter = (RelativeLayout) bindings[1];
        mFooter.setTag(null);
        // The header binding exists only when mapBindings filled slot 3.
        mHeaderBinding = bindings[3] != null ? ArcMenuBinding3.bind((View) bindings[3]) : null;
        mToolbarBinding = (ToolbarBackBinding) bindings[4];
        // Making the toolbar a contained binding lets this binding act as its parent when the
        // toolbar asks for a rebind.
        setContainedBinding(mToolbarBinding);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mToolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled = false;
        // Only id 42 is accepted; other ids return false and leave the model unchanged.
        if (42 == variableId) {
            setItem((TitleViewModel) object);
            handled = true;
        }
        return handled;
    }

    @Override
    public void setItem(TitleViewModel titleViewModel) {
        this.mItem = titleViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TitleViewModel titleViewModel = this.mItem;
        // Either low bit sends the current model, which may be null, to the toolbar; with no bits
        // set, the toolbar keeps its previous model.
        if ((flags & 3) != 0) {
            this.mToolbarBinding.setViewModel(titleViewModel);
        }
        // The toolbar's pass runs every time, so its own pending changes are applied even when
        // this binding had none.
        ViewDataBinding.executeBindingsOn(this.mToolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mToolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.mToolbarBinding.invalidateAll();
        requestRebind();
    }
}
