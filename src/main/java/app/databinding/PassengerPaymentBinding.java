/*
 * Fills one passenger-fee row from a DralaDor transaction and two Integers, and forwards row
 * clicks to an AmountHandler. Each setter stores its value, sets its dirty bit and requests a
 * rebind. executeBindings() then snapshots and clears the bits and recomputes only what they
 * select. The transaction or a full rebind drives the fee texts, title and visibilities; the
 * count, total or a full rebind drive the mark image; and only a full rebind attaches the click
 * listener.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import listeners.AmountHandler;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.cip.model.DralaDor;
import com.gallaren.sekeh.utils.FormatUtils;
import androidx.appcompat.content.res.AppCompatResources;
import listeners.PositionClickListener;

/**
 * Binds one passenger-fee row: adult, child and infant fees with their discounted amounts, a
 * title, and a mark image. Dirty bits: 1 detail, 2 transaction, 4 count, 8 total, 16 full rebind.
 * Higher bits only record which branch executeBindings() took.
 */
public class PassengerPaymentBinding extends SummaryRowsBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Null because this row includes no other layout.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Maps fourteen view ids to slots 9 to 22 of the 23-slot array built in the constructor.
        // Slots 0 to 8 are filled without an id entry.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.gallaren.eskeef.R.id.perHoursTitle, 9);
        VIEWS_WITH_IDS.put(com.gallaren.eskeef.R.id.inputTitle, 10);
        VIEWS_WITH_IDS.put(com.gallaren.eskeef.R.id.btn_adult, 11);
        VIEWS_WITH_IDS.put(com.gallaren.eskeef.R.id.text_adult, 12);
        VIEWS_WITH_IDS.put(com.gallaren.eskeef.R.id.pay_adult, 13);
        VIEWS_WITH_IDS.put(com.gallaren.eskeef.R.id.btn_child, 14);
        VIEWS_WITH_IDS.put(com.gallaren.eskeef.R.id.text_child, 15);
        VIEWS_WITH_IDS.put(com.gallaren.eskeef.R.id.pay_child, 16);
        VIEWS_WITH_IDS.put(com.gallaren.eskeef.R.id.btn_infant, 17);
        VIEWS_WITH_IDS.put(com.gallaren.eskeef.R.id.text_infant, 18);
        VIEWS_WITH_IDS.put(com.gallaren.eskeef.R.id.pay_infant, 19);
        VIEWS_WITH_IDS.put(com.gallaren.eskeef.R.id.btn_pay2, 20);
        VIEWS_WITH_IDS.put(com.gallaren.eskeef.R.id.text_pay2, 21);
        VIEWS_WITH_IDS.put(com.gallaren.eskeef.R.id.text_amount2, 22);
    }

    private final RelativeLayout rootLayout;
    private final AppCompatTextView amountText;
    private final AppCompatImageView markImage;
    /**
     * One listener instance, built in the constructor and attached on full rebinds, routes every
     * row click to onItemClick().
     */
    private final View.OnClickListener clickListener;

    /**
     * Every bit starts set, so hasPendingBindings() reports pending work before the first bind.
     */
    private long dirtyFlags = -1L;

    public PassengerPaymentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 23-slot array, one slot for each view the constructor hands out.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, INCLUDES, VIEWS_WITH_IDS));
    }

    private PassengerPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands twenty of the 23 slots to the superclass. Slots 0, 3 and 8 stay here as the root,
        // the amount text and the mark image.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[17]
                , (RelativeLayout) bindings[20]
                , (TextView) bindings[10]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[16]
                , (RelativeLayout) bindings[19]
                , (TextView) bindings[9]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[22]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[21]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[6]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.amountText = (AppCompatTextView) bindings[3];
        this.amountText.setTag((Object) null);
        this.markImage = (AppCompatImageView) bindings[8];
        this.markImage.setTag((Object) null);
        this.valueThird.setTag((Object) null);
        this.valueFourth.setTag((Object) null);
        this.valueEighth.setTag((Object) null);
        this.valueNinth.setTag((Object) null);
        this.valueTenth.setTag((Object) null);
        this.valueEleventh.setTag((Object) null);
        this.setRootTag(root);
        // Built before invalidateAll() because the pass that call schedules attaches this listener
        // to the root.
        this.clickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every mask executeBindings() tests, so this sets every view again and reattaches the
            // click listener.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int field) {
        return false;
    }

    @Override
    public boolean setVariable(int id, Object object) {
        boolean boundField = true;
        // Maps the four variable ids to their setters, and any other id returns false. A null
        // object is passed through, but an object of the wrong type fails the cast.
        if (12 == id) {
            this.setDetail((AmountHandler) object);
        } else if (9 == id) {
            this.setTransaction((DralaDor) object);
        } else if (29 == id) {
            this.setCount((Integer) object);
        } else if (34 == id) {
            this.setTotal((Integer) object);
        } else {
            boundField = false;
        }
        return boundField;
    }

    @Override
    public void setTransaction(DralaDor _a) {
        // Bit 2 is in mask 18, so a new transaction rewrites every fee text, visibility and the
        // title. It leaves the mark image alone, because that image's mask 28 lacks bit 2.
        this.mTransaction = _a;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setDetail(AmountHandler _a) {
        this.mDetail = _a;
        synchronized (this) {
            // No mask in executeBindings() contains bit 1, so a new detail changes no view. It is read only when
            // the row is clicked.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer _a) {
        // Bit 4 is only in mask 28, so a new count redraws just the mark image and the fee texts
        // keep their values.
        this.mCount = _a;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setTotal(Integer _a) {
        // Like setCount(), bit 8 reaches only mask 28 and so affects only the mark image.
        this.mTotal = _a;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int itemId, View view) {
        // Reads the fields at click time rather than the last bound values, so a setter call whose
        // rebind has not yet run is already seen here. Without a detail the click does nothing,
        // and the total is not passed on.
        DralaDor presenter = this.mTransaction;
        AmountHandler detail = this.mDetail;
        Integer count = this.mCount;
        boolean pdBoolean = detail != null;
        if (pdBoolean) {
            detail.onItemSelected(presenter, count);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, so bits a setter sets during this pass start
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        DralaDor presenter = this.mTransaction;
        Integer count = this.mCount;
        Integer total = this.mTotal;
        // Mask 18 means bit 2 (transaction) or bit 16 (full rebind). With a null transaction every
        // fee stays 0 and every discounted fee counts as empty. The three plain-fee views are then
        // hidden and the title is null.
        long flags = dirtyFlags & 18L;
        long childFeeWithDiscount = 0L;
        long infantFeeWithDiscount = 0L;
        long adultFeeWithDiscount = 0L;
        boolean childFeeWithDiscountEmpty = false;
        boolean infantFeeWithDiscountEmpty = false;
        boolean adultFeeWithDiscountEmpty = false;
        String fullTitle = null;
        String infantFeeString = null;
        String adultFeeString = null;
        String childFeeString = null;
        int adultFeeVisibility = 0;
        int childFeeVisibility = 0;
        int infantFeeVisibility = 0;
        if (flags != 0L) {
            long infantFee = 0L;
            long adultFee = 0L;
            long childFee = 0L;
            if (presenter != null) {
                childFeeWithDiscount = presenter.getChildFeeWithDiscount();
                infantFee = presenter.getInfantFee();
                adultFee = presenter.getAdultFee();
                infantFeeWithDiscount = presenter.getInfantFeeWithDiscount();
                fullTitle = presenter.getFullTitle();
                childFee = presenter.getChildFee();
                adultFeeWithDiscount = presenter.getAdultFeeWithDiscount();
            }

            // A discounted fee of exactly 0 counts as absent. The plain fee strings are always
            // formatted here, because they appear either as the fallback amount or beside the
            // discount.
            childFeeWithDiscountEmpty = childFeeWithDiscount == 0L;
            infantFeeString = FormatUtils.formatRialAmountLong(infantFee);
            adultFeeString = FormatUtils.formatRialAmountLong(adultFee);
            infantFeeWithDiscountEmpty = infantFeeWithDiscount == 0L;
            childFeeString = FormatUtils.formatRialAmountLong(childFee);
            adultFeeWithDiscountEmpty = adultFeeWithDiscount == 0L;
            if (flags != 0L) {
                // Bit 32 marks a non-zero child discount and gates its formatting further down.
                if (childFeeWithDiscountEmpty) {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 512L;
                }
            }

            if ((dirtyFlags & 18L) != 0L) {
                // Bit 8192 likewise marks a non-zero infant discount and gates its formatting.
                if (infantFeeWithDiscountEmpty) {
                    dirtyFlags |= 256L;
                    dirtyFlags |= 16384L;
                } else {
                    dirtyFlags |= 128L;
                    dirtyFlags |= 8192L;
                }
            }

            if ((dirtyFlags & 18L) != 0L) {
                // Bit 131072 marks a non-zero adult discount and gates its formatting.
                if (adultFeeWithDiscountEmpty) {
                    dirtyFlags |= 65536L;
                    dirtyFlags |= 262144L;
                } else {
                    dirtyFlags |= 32768L;
                    dirtyFlags |= 131072L;
                }
            }

            // the plain fee is shown on its own only when a discounted fee exists
            adultFeeVisibility = adultFeeWithDiscountEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            childFeeVisibility = childFeeWithDiscountEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            infantFeeVisibility = infantFeeWithDiscountEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // Mask 28 means count, total or full rebind, so the mark image is chosen again only when
        // one of these changed. A transaction change alone leaves the image as it was.
        long markFlags = dirtyFlags & 28L;
        Drawable markDrawable = null;
        if (markFlags != 0L) {
            boolean isEqual = count == total;
            if (markFlags != 0L) {
                dirtyFlags |= isEqual ? 4096L : 2048L;
            }

            int markDrawableId = isEqual ? com.gallaren.eskeef.R.drawable.skh_mark : com.gallaren.eskeef.R.drawable.skh_cip_m;
            markDrawable = AppCompatResources.getDrawable(this.markImage.getContext(), markDrawableId);
        }

        String infantAmount = null;
        // Formatted only when that discount is non-zero. Otherwise the value stays null here and
        // the plain fee is swapped in below.
        if ((dirtyFlags & 8192L) != 0L) {
            infantAmount = FormatUtils.formatRialAmountLong(infantFeeWithDiscount);
        }

        String adultAmount = null;
        if ((dirtyFlags & 131072L) != 0L) {
            adultAmount = FormatUtils.formatRialAmountLong(adultFeeWithDiscount);
        }

        String childAmount = null;
        if ((dirtyFlags & 32L) != 0L) {
            childAmount = FormatUtils.formatRialAmountLong(childFeeWithDiscount);
        }

        // Example: an adult fee of 500000 with a discount of 450000 puts the formatted 450000 in
        // amountText and a visible formatted 500000 in valueNinth. With a discount of 0,
        // amountText gets the formatted 500000 and valueNinth is hidden.
        String childDisplay = null;
        if ((dirtyFlags & 18L) != 0L) {
            // fall back to the plain fee when there is no discounted one
            childDisplay = childFeeWithDiscountEmpty ? childFeeString : childAmount;
            if (infantFeeWithDiscountEmpty) {
                infantAmount = infantFeeString;
            }
            if (adultFeeWithDiscountEmpty) {
                adultAmount = adultFeeString;
            }
        } else {
            infantAmount = null;
            adultAmount = null;
        }

        // Only a full rebind attaches the listener. It is the same instance each time, so other
        // passes need not touch it.
        if ((dirtyFlags & 16L) != 0L) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }

        // amountText, valueThird and valueFourth show the adult, child and infant amounts with the
        // fallback applied. valueNinth to valueEleventh show the plain adult, child and infant
        // fees, each visible only beside a discount, and valueEighth gets the title.
        if ((dirtyFlags & 18L) != 0L) {
            TextViewBindingAdapter.setText(this.amountText, adultAmount);
            TextViewBindingAdapter.setText(this.valueThird, childDisplay);
            TextViewBindingAdapter.setText(this.valueFourth, infantAmount);
            TextViewBindingAdapter.setText(this.valueEighth, fullTitle);
            this.valueNinth.setVisibility(adultFeeVisibility);
            TextViewBindingAdapter.setText(this.valueNinth, adultFeeString);
            TextViewBindingAdapter.setText(this.valueTenth, childFeeString);
            this.valueTenth.setVisibility(childFeeVisibility);
            TextViewBindingAdapter.setText(this.valueEleventh, infantFeeString);
            this.valueEleventh.setVisibility(infantFeeVisibility);
        }

        // Runs under the same mask that chose the drawable above, so the image is never cleared by
        // a pass that skipped that choice.
        if ((dirtyFlags & 28L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.markImage, markDrawable);
        }

    }
}
