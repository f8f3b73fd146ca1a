/*
 * Binds a tabbed pager screen whose only bound value is a TitleViewModel forwarded to the included
 * back toolbar. It declares one observable local field: a change reported on it with field id 0
 * raises bit 0x1, setViewModel raises 0x2 and invalidateAll raises 0x4. executeBindings clears the
 * bits under the object's lock, re-sends the model to the toolbar when 0x2 or 0x4 is set, and then
 * runs the toolbar's own bindings every time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import app.binding.TitleViewModel;
import com.gallaren.eskeef.R;
import com.google.android.material.tabs.TabLayout;

public class TabPagerFragmentBinding extends TabPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The toolbar_back include sits inside the view in slot 1 (the bottom bar), and its
        // binding fills slot 3.
        sIncludes.setIncludes(1, new String[]{"toolbar_back"}, new int[]{3}, new int[]{R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutTopBar, 2);
        sViewsWithIds.put(R.id.tab_service, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.btnNext, 6);
    }

    public TabPagerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TabPagerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: container takes slot 6 (btnNext), and arcMenu is built from slot 2
        // (layoutTopBar) or is null. bottomBar takes slot 1, tabLayout slot 4 (tab_service),
        // toolbarBack slot 3 and viewPager slot 5 (view_pager). localFieldCount is 1.
        super(bindingComponent, root, 1, (RelativeLayout) bindings[6],
                (bindings[2] != null) ? ArcMenuBinding3.bind((View) bindings[2]) : null, (LinearLayout) bindings[1], (TabLayout) bindings[4], (ToolbarBackBinding) bindings[3], (ViewPager) bindings[5]);

        this.bottomBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The superclass has already stored the toolbar; registering it as contained routes its
        // rebind requests through this binding.
        this.setContainedBinding(this.toolbarBack);

        setRootTag(root);

        invalidateAll();
    }

    private boolean onToolbarBackChanged(ToolbarBackBinding toolbarBack, int fieldId) {
        // Only field id 0 marks this binding dirty and reports the change as handled; any other
        // field id is ignored.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1;
                }
                return true;

            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarBackChanged((ToolbarBackBinding) object, fieldId);

            default:
                return false;
        }
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (41 == variableId) {

            setViewModel((TitleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TitleViewModel viewModel) {

        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TitleViewModel viewModel = this.viewModel;
        // Mask 0x6 covers the view model bit and the invalidate bit but not 0x1. Example: bits 0x1
        // alone give 0x1 & 0x6 = 0, so a toolbar field change does not re-send the model, though
        // the toolbar's pending bindings still run below.
        if ((dirtyFlags & 0x6L) != 0L) {


            this.toolbarBack.setViewModel(viewModel);
        }

        executeBindingsOn(this.toolbarBack);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }

        this.toolbarBack.invalidateAll();
        super.requestRebind();
    }

}
