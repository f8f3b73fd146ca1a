/*
 * Binds a form screen. It locates the plaque layout, number, letter, code and phone inputs, a
 * list, the favorites and next buttons, and an included back-toolbar layout, then forwards a
 * TitleViewModel to that toolbar. Because the toolbar is a child binding, lifecycle owner,
 * invalidation, pending checks and binding passes are all passed down to it. setItem marks the
 * change and requests a rebind; executeBindings hands the model on when either low bit is set and
 * then runs the toolbar's own pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TitleViewModel;

import com.gallaren.eskeef.R;

public class PlateInputBinding extends InputFormBinding {

    /**
     * There are 19 slots: 0 is the root, 1 to 3 hold tagged views and the included toolbar, and 4
     * to 18 hold views found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The toolbar_back layout is included inside the view in slot 1, and its binding is stored
        // in slot 3.
        sIncludes.setIncludes(1, new String[]{"toolbar_back"}, new int[]{3}, new int[]{R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutPlaque, 4);
        sViewsWithIds.put(R.id.constraintLayout, 5);
        sViewsWithIds.put(R.id.btnFavorites, 6);
        sViewsWithIds.put(R.id.edtLeftNumber, 7);
        sViewsWithIds.put(R.id.txtCenterLetter, 8);
        sViewsWithIds.put(R.id.edtRightNumber, 9);
        sViewsWithIds.put(R.id.view3, 10);
        sViewsWithIds.put(R.id.edtCountryCode, 11);
        sViewsWithIds.put(R.id.edtCarType, 12);
        sViewsWithIds.put(R.id.edtNationalCode, 13);
        sViewsWithIds.put(R.id.imgNationalCode, 14);
        sViewsWithIds.put(R.id.edtPhone, 15);
        sViewsWithIds.put(R.id.imgMyPhone, 16);
        sViewsWithIds.put(R.id.rclList, 17);
        sViewsWithIds.put(R.id.btnNext, 18);
    }

    private final ToolbarBackBinding mToolbarBinding;
    private final ArcMenuBinding3 mHeaderBinding;
    private final ConstraintLayout mContainer2;
    // bit 0: item changed, bit 1: rebind everything
    private long mDirtyFlags = -1;

    public PlateInputBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    private PlateInputBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatImageButton) bindings[6], (RelativeLayout) bindings[18], (ConstraintLayout) bindings[5],
                (AppCompatTextView) bindings[12], (AppCompatEditText) bindings[11], (AppCompatEditText) bindings[7],
                (AppCompatEditText) bindings[13], (AppCompatEditText) bindings[15], (AppCompatEditText) bindings[9],
                (AppCompatImageView) bindings[16], (AppCompatImageView) bindings[14], (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[4], (RecyclerView) bindings[17], (AppCompatTextView) bindings[8], (View) bindings[10]);
        mFooterLayout.setTag(null);
        // Slot 2 is bound only when present, so mHeaderBinding is null for a layout that lacks
        // that view.
        mHeaderBinding = bindings[2] != null ? ArcMenuBinding3.bind((View) bindings[2]) : null;
        mContainer2 = (ConstraintLayout) bindings[0];
        mContainer2.setTag(null);
        mToolbarBinding = (ToolbarBackBinding) bindings[3];
        // Registering the toolbar as a contained binding makes this binding its parent, so the
        // toolbar's rebind requests are routed through here.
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
        // The super call sets the owner on this binding only, so the contained toolbar needs its
        // own call.
        mToolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handle = false;
        if (41 == variableId) {
            setItem((TitleViewModel) object);
            handle = true;
        }
        return handle;
    }

    @Override
    public void setItem(TitleViewModel titleViewModel) {
        this.mItem = titleViewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleViewModel titleViewModel = mItem;
        // After setItem flags is 1, and after invalidateAll it is 2. Both pass the mask of 3, so
        // the toolbar receives the current model, which may be null.
        long flag = 3 & flags;
        if (flag != 0) {
            mToolbarBinding.setViewModel(titleViewModel);
        }
        // Runs even when no flag was set, so changes pending inside the toolbar are still applied.
        executeBindingsOn(mToolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts as pending for this screen.
        if (mToolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Invalidating the toolbar as well makes the next pass rewrite its views, not only this
        // binding's.
        mToolbarBinding.invalidateAll();
        requestRebind();
    }
}
