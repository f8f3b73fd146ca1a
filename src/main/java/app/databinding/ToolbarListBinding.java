/*
 * Binds a TitleViewModel and a FineInquiryResponse into a list screen that includes a toolbar_back
 * layout, whose binding listBinding is a child of this one. setViewModel() sets bit 1,
 * setContent() sets bit 2 and invalidateAll() sets bit 4. executeBindings() passes the view model
 * to the child under mask 5 and writes the texts and footer visibility under mask 6, then runs the
 * child's pending bindings. invalidateAll(), hasPendingBindings() and setLifecycleOwner() all
 * forward to the child, so parent and child stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.TitleViewModel;
import app.inquiry3.FineInquiryResponse;

public class ToolbarListBinding extends ListScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The view at slot 2 holds the toolbar_back include, and that include's binding is placed
        // in slot 9.
        sIncludes.setIncludes(2, new String[]{"toolbar_back"}, new int[]{9}, new int[]{R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        // The list and the next button are located by id into slots 10 and 11.
        sViewsWithIds.put(R.id.rclList, 10);
        sViewsWithIds.put(R.id.btnNext, 11);
    }

    @Nullable
    private final ArcMenuBinding3 toolbarBinding0;
    private final LinearLayout footerLayout1;
    private final ConstraintLayout rootLayout9;
    private long mDirtyFlags = -1L;
    private final ToolbarBackBinding listBinding;

    public ToolbarListBinding(DataBindingComponent bindingComponent, View root) {
        // The constructor below reads slots up to index 11, and the 12 here and in IncludedLayouts(12) span
        // that range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ToolbarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[11]
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[10]
                , (ConstraintLayout) bindings[1]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[5]
        );
        this.headerLayout.setTag(null);
        this.rootLayout9 = (ConstraintLayout) bindings[0];
        this.rootLayout9.setTag(null);
        Object toolbarView = bindings[8];
        ArcMenuBinding3 toolbarBinding;
        // Slot 8 can be empty after mapping. ArcMenuBinding3.bind() is called only when a view is
        // present; otherwise the field holds null.
        if (toolbarView != null) {
            toolbarBinding = ArcMenuBinding3.bind((View) toolbarView);
        } else {
            toolbarBinding = null;
        }
        this.toolbarBinding0 = toolbarBinding;
        this.footerLayout1 = (LinearLayout) bindings[4];
        this.footerLayout1.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.footerText.setTag(null);
        this.listBinding = (ToolbarBackBinding) bindings[9];
        // Registering listBinding as a contained binding makes this binding its parent.
        this.setContainedBinding(this.listBinding);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // The child's pending work counts as pending here, because executeBindings() runs it
        // through executeBindingsOn().
        if (this.listBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than or-ed. 4 falls inside both masks used in executeBindings(), 6
            // and 5, so every text view and the included binding are rebound.
            this.mDirtyFlags = 4;
        }
        // The child is invalidated as well, so it performs a full pass when executeBindingsOn()
        // reaches it.
        this.listBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner as this binding.
        this.listBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Ids 42 and 19 are the same ones the two setters pass to notifyPropertyChanged(). Any other id returns false
        // and leaves the flags untouched.
        if (42 == variableId) {
            this.setViewModel((TitleViewModel) value);
        } else {
            if (19 != variableId) {
                return false;
            }
            this.setContent((FineInquiryResponse) value);
        }
        return true;
    }

    @Override
    public void setContent(@Nullable FineInquiryResponse content) {
        this.content = content;
        synchronized (this) {
            // Bit 2 is inside mask 6 but not mask 5, so a new content object rewrites the texts
            // without touching the child.
            this.mDirtyFlags |= 2L;

        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable TitleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 is inside mask 5 only, so a new view model reaches the child but leaves the
            // text views alone.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(42);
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
        FineInquiryResponse content = this.content;
        int footerVisibility = 0;
        String nationalCode = null;
        long contentDirty = dirtyFlags & 6L;
        String fullName;
        String address;
        String identifierCode;
        if (contentDirty != 0L) {
            // With null content every text is null and nationalCode stays null, which hides the
            // footer.
            if (content != null) {
                fullName = content.getFullName2();
                address = content.getAddress();
                identifierCode = content.getIdentifierCode();
                nationalCode = content.getNationalCode();
            } else {
                fullName = null;
                address = null;
                identifierCode = null;
            }

            boolean hasNationalCode = nationalCode != null;
            if (contentDirty != 0L) {
                if (hasNationalCode) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // the footer is shown only when a national code is present
            footerVisibility = hasNationalCode ? View.VISIBLE : View.GONE;
        } else {
            fullName = null;
            address = null;
            identifierCode = null;
        }

        // Example: after setViewModel() alone the flags are 1, so 1 & 5 = 1 updates the child and
        // 1 & 6 = 0 skips the texts. After invalidateAll() the flags are 4, and both blocks run.
        if ((5L & dirtyFlags) != 0L) {
            this.listBinding.setViewModel(viewModel);
        }

        if ((dirtyFlags & 6L) != 0L) {
            this.footerLayout1.setVisibility(footerVisibility);
            // Mapping by code: titleText shows the address, subtitleText the identifier code,
            // priceText the full name and footerText the national code.
            TextViewBindingAdapter.setText(this.titleText, address);
            TextViewBindingAdapter.setText(this.subtitleText, identifierCode);
            TextViewBindingAdapter.setText(this.priceText, fullName);
            TextViewBindingAdapter.setText(this.footerText, nationalCode);
        }

        // The child runs last, so it binds with the view model assigned earlier in this same pass.
        ViewDataBinding.executeBindingsOn(this.listBinding);
    }
}
