/*
 * Binds a list row layout to a SubwayTicketType item. The icon image loads from the item's icon
 * URL, one text shows the amount formatted by FormatUtils.formatRialAmountLong, and the other
 * shows the item title followed by a space and the city value. setItem sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings checks both under the mask 0x3, reads the item once and
 * writes all three views together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.gallaren.sekeh.utils.FormatUtils;
import app.keyvalue.KeyValuePair;
import app.subway.SubwayTicketType;

public class TransactionItemBinding extends SummaryItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view of this layout is located by its binding tag; the four-slot array
     * holds the root and the three bound views.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout mboundView0;

    public TransactionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TransactionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: the item is a plain value, so no observable field is registered and
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.iconImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Defaults to 0, so with a null item the amount text is whatever
        // FormatUtils.formatRialAmountLong returns for 0.
        long itemAmount = 0;
        // Snapshot and reset under one lock, so a setItem that runs concurrently leaves its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemIconUrl = null;
        String itemTitle = null;
        KeyValuePair<String, String> city = null;
        String itemDataValue = null;
        // Read once into a local so the whole pass works on one item even if setItem runs
        // meanwhile.
        SubwayTicketType item = this.item;
        String javaLangStringUtilsFormatRialAmountLongItemAmount = null;
        String itemDataValueItemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.iconUrl
                itemIconUrl = item.getIconUrl();
                // read item.title
                itemTitle = item.getTitle();
                // read item.amount
                itemAmount = item.getAmount();
                // read item.city
                city = item.getCity();
            }

            // read com.gallaren.sekeh.utils.FormatUtils.formatRialAmountLong(item.amount)
            javaLangStringUtilsFormatRialAmountLongItemAmount = FormatUtils.formatRialAmountLong(itemAmount);
            // city can be null even when the item is not, and itemDataValue then stays null. For
            // example, title Single with city value North yields Single North for valueText.
            if (city != null) {
                // read item.city.value
                itemDataValue = city.getValue();
            }
            // read (item.title) + (" ") + (item.city.value)
            itemDataValueItemTitle = (itemTitle) + (" ") + (itemDataValue);
        }
        // Runs only when bit 0x1 or 0x2 is set; the icon is loaded through the static
        // SubwayTicketType.loadIcon rather than by this class.
        if ((dirtyFlags & 0x3L) != 0) {
            SubwayTicketType.loadIcon(this.iconImage, itemIconUrl);
            TextViewBindingAdapter.setText(this.titleText, javaLangStringUtilsFormatRialAmountLongItemAmount);
            TextViewBindingAdapter.setText(this.valueText, itemDataValueItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Accepts only id 39, which matches the id setItem reports through notifyPropertyChanged; any
     * other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (39 == variableId) {
                setItem((SubwayTicketType) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Assigns the item before setting bit 0x1 under the lock, so a pass that sees the bit reads
     * the new item; it then reports property 39 and schedules a rebind.
     */
    @Override
    public void setItem(SubwayTicketType Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    /**
     * Sets 0x2, which the 0x3 mask covers, so all three views refresh on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True only while a bit is waiting, since this binding has no child binding to check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
