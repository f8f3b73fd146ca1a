/*
 * Builds the wallet screen binding over a sixteen-slot view array, handing most located views to
 * PhoneInfoBinding and keeping the root and the included back toolbar itself. Its only variable is
 * a TitleViewModel: setViewModel raises dirty bit 0x1 and invalidateAll raises 0x2.
 * executeBindings forwards the model to the toolbar whenever either bit is set, then runs the
 * toolbar's bindings. Lifecycle owner, pending state and invalidation are all passed on to the
 * toolbar as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.TitleViewModel;

public class WalletFragmentBinding extends PhoneInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ToolbarBackBinding toolbarBack;
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;


    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The toolbar_back include sits inside the view in slot 1 (later linearBottom), and its
        // binding fills slot 3.
        sIncludes.setIncludes(1, new String[]{"toolbar_back"}, new int[]{3}, new int[]{com.gallaren.eskeef.R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.gallaren.eskeef.R.id.layoutTopBar, 2);
        sViewsWithIds.put(com.gallaren.eskeef.R.id.linearLayout7, 4);
        sViewsWithIds.put(com.gallaren.eskeef.R.id.imageView6, 5);
        sViewsWithIds.put(com.gallaren.eskeef.R.id.wallet_info, 6);
        sViewsWithIds.put(com.gallaren.eskeef.R.id.buttonNext, 7);
        sViewsWithIds.put(com.gallaren.eskeef.R.id.relativeLayout7, 8);
        sViewsWithIds.put(com.gallaren.eskeef.R.id.layoutPhone, 9);
        sViewsWithIds.put(com.gallaren.eskeef.R.id.cardView2, 10);
        sViewsWithIds.put(com.gallaren.eskeef.R.id.phone_btn, 11);
        sViewsWithIds.put(com.gallaren.eskeef.R.id.imageButtonMyPhone, 12);
        sViewsWithIds.put(com.gallaren.eskeef.R.id.contact, 13);
        sViewsWithIds.put(com.gallaren.eskeef.R.id.credit, 14);
        sViewsWithIds.put(com.gallaren.eskeef.R.id.rial, 15);
    }

    public WalletFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private WalletFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {


        // Slot mapping: container buttonNext (7), phoneLayout cardView2 (10), imageLeft contact
        // (13), editPrimary credit (14), frame imageButtonMyPhone (12), imageRight imageView6 (5),
        // walletLayout layoutPhone (9), arcMenu from layoutTopBar (2) or null, linearTop
        // linearLayout7 (4), linearBottom slot 1, editSecondary phone_btn (11), relativeBottom
        // relativeLayout7 (8), titleText rial (15) and subtitleText wallet_info (6).
        super(bindingComponent, root, 0, (RelativeLayout) bindings[7], (RelativeLayout) bindings[10], (AppCompatImageView) bindings[13], (AppCompatEditText) bindings[14], (FrameLayout) bindings[12], (AppCompatImageView) bindings[5], (RelativeLayout) bindings[9], (bindings[2] != null) ? ArcMenuBinding3.bind((View) bindings[2]) : null, (LinearLayout) bindings[4], (LinearLayout) bindings[1], (AppCompatEditText) bindings[11], (RelativeLayout) bindings[8], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[6]);


        this.linearBottom.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarBack = (ToolbarBackBinding) bindings[3];
        this.setContainedBinding(this.toolbarBack);

        setRootTag(root);

        // Replaces the all-ones starting flags with 0x2 and invalidates the toolbar. The first
        // executeBindings therefore hands the toolbar the current view model, which is still null
        // at this point.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The local field count passed to the superclass is 0, so no observable field can
            // match and the result is always false.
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
        // Id 41 is the view model. Other ids return false, and a value that is not a
        // TitleViewModel fails the cast.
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
            mDirtyFlags |= 0x1;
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
        // Bit 0x1 from setViewModel or bit 0x2 from invalidateAll passes this mask. For example,
        // invalidateAll alone gives 0x2 & 0x3 = 2, so the toolbar is given the current model even
        // if it never changed.
        if ((dirtyFlags & 0x3L) != 0L) {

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
            this.mDirtyFlags = 0x2L;
        }

        this.toolbarBack.invalidateAll();
        super.requestRebind();
    }
}
