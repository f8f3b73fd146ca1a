/*
 * setItem stores a RalneNixBill, marks bit 0 of mDirtyFlags and requests a rebind. Each binding
 * pass chooses between two icon drawables by isSelected and formats three texts through string
 * resources and FormatUtils before writing five views. The icon view is held in this class, while
 * the other views come from RalneNixItemBinding.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.car.ralnenix.model.RalneNixBill;
import com.gallaren.sekeh.utils.FormatUtils;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binds one RalneNixBill row: selection icon, street, amount, bill date and stop time. The card
 * and state text are only located by id.
 */
public class RalneNixItemBinding2 extends RalneNixItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The card and state text are found by id into slots 6 and 7; slots 1 to 5 are tagged
        // views, and slot 0 is the root.
        sViewsWithIds.put(R.id.item, 6);
        sViewsWithIds.put(R.id.txtState, 7);
    }

    private final RelativeLayout mRoot;
    /**
     * Cast from tagged slot 5.
     */
    private final AppCompatImageView mIcon;
    // bit 0: item changed, bit 1: rebind everything
    private long mDirtyFlags = -1L;

    public RalneNixItemBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private RalneNixItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (CardView) bindings[6], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[2]);
        mRoot = (RelativeLayout) bindings[0];
        mRoot.setTag(null);
        mIcon = (AppCompatImageView) bindings[5];
        mIcon.setTag(null);
        mPlateText.setTag(null);
        mCityText.setTag(null);
        mTypeText.setTag(null);
        mStatusText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled = true;
        // Variable id 4 is the only one accepted; any other id returns false.
        if (4 == variableId) {
            setItem((RalneNixBill) object);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setItem(RalneNixBill ralneNixBill) {
        this.mItem = ralneNixBill;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean selected;
        String stopTime;
        String billDate;
        long amountLong;
        long flags;
        Drawable drawableMark = null;
        String formatRialAmountLong;
        String tempText;
        String pricePerHourText;
        synchronized (this) {
            flags = this.mDirtyFlags;
            // Taking and clearing the flags under the lock means a setItem during this pass leaves
            // a new bit, and another pass follows.
            this.mDirtyFlags = 0;
        }
        RalneNixBill ralneNixBill = this.mItem;
        // Values are read only when bit 0 or 1 is set; otherwise every text stays null and no view
        // is written below.
        if ((3 & flags) != 0) {
            if (ralneNixBill != null) {
                selected = ralneNixBill.isSelected();
                pricePerHourText = ralneNixBill.getStreet();
                stopTime = ralneNixBill.getStopTime();
                billDate = ralneNixBill.getFormattedBillDate();
                amountLong = ralneNixBill.getAmountLong();
            } else {
                pricePerHourText = null;
                stopTime = null;
                amountLong = 0;
                billDate = null;
                selected = false;
            }
            if ((3 & flags) != 0) {
                flags |= selected ? 8 : 4;
            }
            // The drawable is resolved with the icon's own context on every pass that has either
            // low bit set.
            if (selected) {
                drawableMark = AppCompatResources.getDrawable(this.mIcon.getContext(), R.drawable.skh_mark);
            } else {
                drawableMark = AppCompatResources.getDrawable(this.mIcon.getContext(), R.drawable.skh_mainmenu_89);
            }
            // The raw stop time and bill date are used as format arguments of resource strings, so
            // the views show them inside those templates rather than on their own.
            stopTime = this.mStatusText.getResources().getString(R.string.stop_time, stopTime);
            billDate = this.mTypeText.getResources().getString(R.string.traffic_date_, billDate);
            // FormatUtils turns the long amount into the text that mCityText shows.
            formatRialAmountLong = FormatUtils.formatRialAmountLong(amountLong);
            tempText = billDate;
        } else {
            formatRialAmountLong = null;
            tempText = null;
            pricePerHourText = null;
            stopTime = null;
        }
        // For example, after setItem with a selected bill flags is 1, so all five views are
        // written, with skh_mark as the icon.
        if ((3 & flags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mIcon, drawableMark);
            TextViewBindingAdapter.setText(this.mPlateText, pricePerHourText);
            TextViewBindingAdapter.setText(this.mCityText, formatRialAmountLong);
            TextViewBindingAdapter.setText(this.mTypeText, tempText);
            TextViewBindingAdapter.setText(this.mStatusText, stopTime);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
