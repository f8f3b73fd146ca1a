/*
 * Fills a car-fine row from a CarFine and routes taps on its action button to an
 * ItemClickListener. setCardItem marks dirty bit 1, setPagedList bit 2 and invalidateAll bit 4.
 * executeBindings rewrites the texts, icon, title background and button visibility when bit 1 or 4
 * is set, and attaches the click callback only on a full invalidate. The listener is read not
 * during binding but at click time in onItemClick, so replacing it takes effect on the next tap
 * without a rebind.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import bills.CarFine;
import listeners.PositionClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import com.gallaren.eskeef.R;
import listener.ItemClickListener;

/**
 * Binds one CarFine row. Its action button forwards clicks through PositionClickListener to
 * onItemClick with source id 1.
 */
public class PairsItemBinding extends CardItemBinding4 implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRoot;
    /**
     * Built once with source id 1 and reused on every bind, so the button keeps one listener
     * instance.
     */
    private final View.OnClickListener mCallback;
    /**
     * All bits start set so the binding reports pending work before its first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView4, 8);
        sViewsWithIds.put(R.id.rclPairs, 9);
    }

    public PairsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PairsItemBinding(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[8]
                , (AppCompatImageView) bindings[1]
                , (ConstraintLayout) bindings[9]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[6]
                , (AppCompatButton) bindings[3]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[2]);
        this.iconImage.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionButton.setTag(null);
        this.valueText.setTag(null);
        this.statusText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the pass that sees bit 4 has a callback to attach.
        this.mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;
            else return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 stands for a full rebind and is the only bit that attaches the click callback.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids 17 (the fine) and 26 (the click listener) are accepted; anything else
        // returns false.
        if (17 == variableId) {
            setCardItem((CarFine) variable);

        } else if (26 == variableId) {
            setPagedList((ItemClickListener) variable);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCardItem(CarFine CardItem) {
        this.item = CardItem;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public void setPagedList(ItemClickListener<CarFine> PagedList) {
        this.pagedList = PagedList;
        synchronized (this) {
            // Bit 2 is outside the mask 5 that executeBindings tests, so setting only the listener
            // refreshes no views.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        CarFine item = this.item;
        ItemClickListener<CarFine> pagedList = this.pagedList;
        boolean PagedListJavaLangObjectNull = false;
        PagedListJavaLangObjectNull = (pagedList != null);
        if (PagedListJavaLangObjectNull) {
            pagedList.onItemClick(item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CarFine item = this.item;
        java.lang.String mLabelValue = null;
        java.lang.String mItemPeriority = null;
        Drawable title = null;
        java.lang.String mLabelValue1 = null;
        java.lang.String mValueText = null;
        int actionButtonViewBooleanVisibleGone = 0;
        java.lang.String imagId = null;
        boolean isPayed = false;
        java.lang.String mItemAmount = null;
        // Mask 5 covers an item change (bit 1) and a full invalidate (bit 4).
        if ((dirtyFlags & 5) != 0) {
            if (item != null) {
                mItemAmount = item.getFormattedAmount();
                mLabelValue = item.fineType;
                mItemPeriority = item.getCityLocation();
                imagId = item.imageId;
                isPayed = item.paid;
                mValueText = item.date;
                mLabelValue1 = item.deliveryType;
            }
            if ((dirtyFlags & 5) != 0) {
                if (isPayed) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }


            // Holds 1 or 0 for whether the fine has an image id, and is replaced at the end of
            // this block by the matching View constant: a non-null imageId gives VISIBLE, null
            // gives GONE.
            actionButtonViewBooleanVisibleGone = (imagId != null) ? 1 : 0;
            // Paid fines get the deactive amount background and unpaid ones the normal one; with a
            // null item isPayed stays false, so the normal background is used.
            title = AppCompatResources.getDrawable(this.titleText.getContext(), isPayed ? R.drawable.amount_back_raja_deactive : R.drawable.amount_back_raja);
            if ((dirtyFlags & 5) != 0) {
                if (actionButtonViewBooleanVisibleGone != 0) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }


            actionButtonViewBooleanVisibleGone = actionButtonViewBooleanVisibleGone != 0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 5) != 0) {
            // The delivery type drives both the fine icon and the date text.
            CarFine.setFineIcon(this.iconImage, mLabelValue1);
            ViewBindingAdapter.setBackground(this.titleText, title);
            TextViewBindingAdapter.setText(this.titleText, mItemAmount);
            TextViewBindingAdapter.setText(this.subtitleText, mItemPeriority);
            this.actionButton.setVisibility(actionButtonViewBooleanVisibleGone);
            TextViewBindingAdapter.setText(this.valueText, mValueText);
            TextViewBindingAdapter.setText(this.statusText, mLabelValue);
            TextViewBindingAdapter.setText(this.dateText, mLabelValue1);
        }
        // Attaching the listener only on a full invalidate is enough because mCallback never
        // changes and looks up the item and listener when clicked.
        if ((dirtyFlags & 4) != 0) {
            this.actionButton.setOnClickListener(this.mCallback);
        }
    }

}
