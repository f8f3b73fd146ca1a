/*
 * Shows one charity group in a layout that has an icon image and a title text. setCharityGroup
 * stores the group and schedules a rebind. executeBindings reads the title and icon URL from the
 * group and writes them to the two views. There are no included layouts and no observable fields,
 * so the dirty flags are the only state shared between the setter and the binding pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.generals.CharityGroups;

public class CharityGroupBinding2 extends CharityGroupBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.RelativeLayout rootLayout;
    private final androidx.appcompat.widget.AppCompatImageView iconImage;
    private final androidx.appcompat.widget.AppCompatTextView titleText;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon view is found by id, into slot 3; slots 1 and 2 are filled through binding
        // tags.
        sViewsWithIds.put(R.id.icon, 3);
    }

    // bit 0: charity group changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public CharityGroupBinding2(DataBindingComponent bindingComponent, View root) {
        // Fills a 4-slot array: the root in slot 0, the icon image in 1, the title text in 2 and
        // the view found by id in 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CharityGroupBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the only view reference handed to the superclass.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[3]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.iconImage.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops bit 0; both bits cause the same work under mask 0x3, so nothing
            // is lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 8 is handled. A value of another type under that id throws ClassCastException,
        // and any other id returns false.
        if (8 == variableId) {
            setCharityGroup((CharityGroups) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCharityGroup(CharityGroups charityGroup) {
        this.mCharityGroup = charityGroup;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a setter call during the pass schedules a
        // new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String charityGroupTitle0 = null;
        CharityGroups charityGroup = this.mCharityGroup;
        String charityGroupIconUrl0 = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null group, both values stay null and are still written to the views below.
            if (charityGroup != null) {
                charityGroupTitle0 = charityGroup.getTitle();
                charityGroupIconUrl0 = charityGroup.getIconUrl();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The icon goes through the static helper on CharityGroups and the title through the
            // standard text adapter, both using the values read above.
            CharityGroups.loadImage(this.iconImage, charityGroupIconUrl0);
            TextViewBindingAdapter.setText(this.titleText, charityGroupTitle0);
        }
    }
}
