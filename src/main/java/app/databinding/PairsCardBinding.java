/*
 * Binds one CarFine to a card row. setItem, variable id 17, stores the fine and marks bit 0x1, and
 * invalidateAll marks 0x2. executeBindings then reads the fine's date, paid flag, formatted
 * amount, city-location, location and city, and writes them to five text views and an icon, all
 * under the single 0x3 mask. The paid flag also picks the background drawable for titleText.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gallaren.eskeef.R;

import bills.CarFine;

public class PairsCardBinding extends CardSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView4, 7);
        sViewsWithIds.put(R.id.rclPairs, 8);
    }

    public PairsCardBinding(final DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PairsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is cast to CardView and slot 8 to ConstraintLayout; slots 1 to 6 carry the icon
        // and the text views whose tags are cleared below.
        super(bindingComponent, root, 0,
                (CardView) bindings[7],
                (AppCompatImageView) bindings[1],
                (ConstraintLayout) bindings[8],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2]);
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.statusText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // invalidateAll sets the flags to 0x2, so the first pass fills every view even before an
        // item is set.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 17 is the item variable; any other id returns false.
        if (17 == variableId) {
            setItem((CarFine) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(CarFine Item) {
        this.itemViewModel = Item;

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            // Copying and clearing the flags under the lock lets changes made during this pass set
            // bits for the next one.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        String ValueText = null;
        String StatusText = null;
        // These are the defaults used when the item is null: every text is null and paid is false.
        boolean isItemModelPaid = false;
        String FooterText = null;
        CarFine ItemModel = this.itemViewModel;
        String City = null;
        String Title = null;
        Drawable drawableStatus = null;
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            if (ItemModel != null) {
                Title = ItemModel.date;
                isItemModelPaid = ItemModel.paid;
                FooterText = ItemModel.getFormattedAmount();
                ValueText = ItemModel.getCityLocation();
                StatusText = ItemModel.location;
                City = ItemModel.city;
            }

            if ((dirtyFlagsLocal & 0x3L) != 0) {
                dirtyFlagsLocal |= isItemModelPaid ? 0x8L : 0x4L;
            }

            // paid items get the deactivated background
            drawableStatus = AppCompatResources.getDrawable(titleText.getContext(), isItemModelPaid
                    ? R.drawable.amount_back_raja_deactive
                    : R.drawable.amount_back_raja);
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            // The views are filled as follows: titleText shows the city-location string,
            // subtitleText the date, valueText the formatted amount, statusText the location and
            // footerText the city, which also picks the icon through setFineIcon.
            CarFine.setFineIcon(this.iconImage, City);
            ViewBindingAdapter.setBackground(this.titleText, drawableStatus);
            TextViewBindingAdapter.setText(this.titleText, ValueText);
            TextViewBindingAdapter.setText(this.subtitleText, Title);
            TextViewBindingAdapter.setText(this.valueText, FooterText);
            TextViewBindingAdapter.setText(this.statusText, StatusText);
            TextViewBindingAdapter.setText(this.footerText, City);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no child bindings, so pending work depends only on the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
