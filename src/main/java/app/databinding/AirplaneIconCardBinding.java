package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ticket.airplane.models.FlightInfo2;
import app.model.tara.OnlineMerchant;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds an OnlineMerchant's icon, description and title to the card's image and two text views.
 */
public class AirplaneIconCardBinding extends PlainCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These two views are found by id and go to slots 4 and 5. The other slots are filled
        // without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.icBackGround, 5);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Bit 1 marks the item as changed and bit 2 asks for a full rebind. The constructor's invalidateAll()
     * replaces this start value with 2.
     */
    private long dirtyFlags = -1L;

    public AirplaneIconCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AirplaneIconCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six slots: 0 is the root, 1 the image, 2 and 3 the texts, 4 and 5 the id-mapped views.
        // They are passed in the superclass parameter order.
        super(bindingComponent, root, 0
                , (CardView) bindings[5]
                , (FrameLayout) bindings[4]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        this.iconImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets and requests the binding for the {@link Object mItem} field.
     *
     * @param item value for {@link Object mItem}.
     */
    @Override
    public void setItem(OnlineMerchant item) {
        this.mItem = item;
        synchronized (this) {
            // Set under the same lock as executeBindings(), so a change made during a pass is not cleared by it.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Executes pending binding logic based on the set data values.
     */
    @Override
    protected void executeBindings() {
        // local variables
        long flags;
        OnlineMerchant item;
        String logo;
        String title;
        String subtitle;

        synchronized (this) {
            flags = this.dirtyFlags;
            dirtyFlags = 0;
        }

        // reads data
        String logo0 = null;
        String title0 = null;
        String subtitle0 = null;
        item = this.mItem;
        // Mask 3 covers the item bit and the full-rebind bit. A null item passes null for all
        // three values.
        if ((flags & 3L) != 0) {
            if (item != null) {
                logo0 = item.getIcon();
                // The description goes to titleText and the title goes to subtitleText.
                title0 = item.getDescription();
                subtitle0 = item.getTitle();
            }
        }
        logo = logo0;
        title = title0;
        subtitle = subtitle0;

        // fires bindings
        if ((flags & 3L) != 0) {
            FlightInfo2.loadImage(this.iconImage, logo);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 24 must match the id used in setItem. A value of another type throws ClassCastException.
        if (24 == variableId) {
            setItem((OnlineMerchant) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * @return is there any pending bindings?
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;

            return false;
        }
    }

    /**
     * Marks every binding as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

}
