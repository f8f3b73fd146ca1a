/*
 * Binds one fare row: a CipSuite ticket supplies a title and adult, child and infant fees, each
 * shown as an amount to pay with the full fee beside it, and a quantity and price decide which of
 * two mark drawables the icon shows. Each of the four setters stores its value and sets one dirty
 * bit before requesting a rebind; executeBindings takes the bits under the lock and recomputes
 * only the groups those bits touch. The root's click listener is a PositionClickListener built
 * with this binding as its callback, and onItemClick hands the ticket and quantity to the
 * AmountHandler offer.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Objects;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.utils.FormatUtils;
import app.cip.model.CipSuite;
import listeners.AmountHandler;
import listeners.PositionClickListener;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class PassengerFareBinding extends BusTicketContentBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The fourteen ids here get slots 9 to 22 for lookup by id; the remaining slots 0 to 8 are
        // tagged views.
        sViewsWithIds.put(R.id.perHoursTitle, 9);
        sViewsWithIds.put(R.id.inputTitle, 10);
        sViewsWithIds.put(R.id.btn_adult, 11);
        sViewsWithIds.put(R.id.text_adult, 12);
        sViewsWithIds.put(R.id.pay_adult, 13);
        sViewsWithIds.put(R.id.btn_child, 14);
        sViewsWithIds.put(R.id.text_child, 15);
        sViewsWithIds.put(R.id.pay_child, 16);
        sViewsWithIds.put(R.id.btn_infant, 17);
        sViewsWithIds.put(R.id.text_infant, 18);
        sViewsWithIds.put(R.id.pay_infant, 19);
        sViewsWithIds.put(R.id.btn_pay2, 20);
        sViewsWithIds.put(R.id.text_pay2, 21);
        sViewsWithIds.put(R.id.text_amount2, 22);
    }

    // views
    private final RelativeLayout rootLayout;
    private final AppCompatTextView titleText;
    private final AppCompatImageView iconImage;

    /**
     * Built once in the constructor and attached to the root only when bit 0x10 is set, which only
     * invalidateAll sets.
     */
    private final View.OnClickListener clickListener;

    private long dirtyFlags = -1;

    public PassengerFareBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private PassengerFareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The twenty views go to BusTicketContentBinding by position; slot 0 is the root, 3 the
        // title text and 8 the icon, kept here because this class writes to them.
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
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[6]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[3];
        this.titleText.setTag(null);
        this.iconImage = (AppCompatImageView) bindings[8];
        this.iconImage.setTag(null);
        this.labelThird.setTag(null);
        this.labelFourth.setTag(null);
        this.labelEighth.setTag(null);
        this.textThird.setTag(null);
        this.textFourth.setTag(null);
        this.textFifth.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 12, 29, 34 and 11 select offer, quantity, price and ticket; quantity and price are
        // cast to Integer, so any other type throws ClassCastException.
        if (12 == variableId) {
            setOffer((AmountHandler) variable);
        } else if (29 == variableId) {
            setQuantity((Integer) variable);
        } else if (34 == variableId) {
            setPrice((Integer) variable);
        } else if (11 == variableId) {
            setTicket((CipSuite) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTicket(CipSuite Ticket) {
        this.ticket = Ticket;
        synchronized (this) {
            // Bit 0x8 marks the ticket, 0x1 the offer, 0x2 the quantity, 0x4 the price and 0x10 a
            // full invalidate.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setOffer(AmountHandler Offer) {
        // The offer feeds no view; onItemClick reads it at click time, so its bit 0x1 is not
        // tested in executeBindings.
        this.offer = Offer;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setQuantity(Integer Quantity) {
        this.quantity = Quantity;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setPrice(Integer Price) {
        this.price = Price;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        boolean offerJavaLangObjectNull = false;
        // Fields are copied to locals once so the null check and the call use the same offer even
        // if a setter runs meanwhile; ticket and quantity can still be null when passed on.
        Integer quantity1 = quantity;
        AmountHandler offer1 = offer;
        CipSuite ticket1 = ticket;

        offerJavaLangObjectNull = (offer1) != (null);
        if (offerJavaLangObjectNull) {
            offer1.onItemSelected(ticket1, quantity1);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer quantity1 = quantity;
        Integer price1 = price;
        CipSuite ticket1 = ticket;
        Drawable markDrawable = null;

        // Mask 0x16 is quantity, price or invalidate. Objects.equals treats two nulls as equal, so
        // with neither set the icon shows skh_mark; quantity 2 and price 2 also give skh_mark,
        // while quantity 2 and price 3 give skh_cip_m.
        if ((dirtyFlags & 0x16L) != 0) {
            // quantity and price are compared by value
            boolean selected = Objects.equals(quantity1, price1);
            dirtyFlags |= selected ? 0x10000L : 0x8000L;
            markDrawable = AppCompatResources.getDrawable(iconImage.getContext(),
                    selected ? R.drawable.skh_mark : R.drawable.skh_cip_m);
        }

        String ticketTitle = null;
        String adultFeeText = null;
        String childFeeText = null;
        String infantFeeText = null;
        long adultFeeWithDiscount = 0;
        long childFeeWithDiscount = 0;
        long infantFeeWithDiscount = 0;
        boolean adultDiscountZero = false;
        boolean childDiscountZero = false;
        boolean infantDiscountZero = false;
        int adultDiscountVisibility = 0;
        int childDiscountVisibility = 0;
        int infantDiscountVisibility = 0;

        // Mask 0x18 is ticket or invalidate; with a null ticket every fee and discounted fee stays
        // 0 and the title stays null.
        if ((dirtyFlags & 0x18L) != 0) {
            long childFee = 0;
            long infantFee = 0;
            long adultFee = 0;
            if (ticket1 != null) {
                // read ticket.infantFeeWithDiscount
                infantFeeWithDiscount = ticket1.getInfantFeeWithDiscount();
                // read ticket.childFeeWithDiscount
                childFeeWithDiscount = ticket1.getChildFeeWithDiscount();
                // read ticket.childFee
                childFee = ticket1.getChildFee();
                // read ticket.adultFeeWithDiscount
                adultFeeWithDiscount = ticket1.getAdultFeeWithDiscount();
                // read ticket.title
                ticketTitle = ticket1.getTitle();
                // read ticket.infantFee
                infantFee = ticket1.getInfantFee();
                // read ticket.adultFee
                adultFee = ticket1.getAdultFee();
            }
            // A discounted fee of exactly 0 counts as no discount: the row then shows the full fee
            // as its main text and hides the separate full-fee view.
            infantDiscountZero = infantFeeWithDiscount == 0L;
            childDiscountZero = childFeeWithDiscount == 0L;
            childFeeText = FormatUtils.formatRialAmountLong(childFee);
            adultDiscountZero = adultFeeWithDiscount == 0L;
            infantFeeText = FormatUtils.formatRialAmountLong(infantFee);
            adultFeeText = FormatUtils.formatRialAmountLong(adultFee);

            // flag bits mark which discounted amounts have to be formatted below
            if (infantDiscountZero) {
                dirtyFlags = dirtyFlags | 0x100L | 0x4000L;
            } else {
                dirtyFlags = dirtyFlags | 0x80L | 0x2000L;
            }
            if (childDiscountZero) {
                dirtyFlags = dirtyFlags | 0x40L | 0x400L;
            } else {
                dirtyFlags = dirtyFlags | 0x20L | 0x200L;
            }
            if (adultDiscountZero) {
                dirtyFlags = dirtyFlags | 0x1000L | 0x40000L;
            } else {
                dirtyFlags = dirtyFlags | 0x800L | 0x20000L;
            }
            infantDiscountVisibility = infantDiscountZero ? View.GONE : View.VISIBLE;
            childDiscountVisibility = childDiscountZero ? View.GONE : View.VISIBLE;
            adultDiscountVisibility = adultDiscountZero ? View.GONE : View.VISIBLE;
        }

        // Bits 0x200, 0x80 and 0x20000 come only from the nonzero-discount branches above, so a
        // discounted fee is formatted only when it will be displayed.
        String childDiscountText = (dirtyFlags & 0x200L) != 0
                ? FormatUtils.formatRialAmountLong(Long.valueOf(childFeeWithDiscount)) : null;
        String infantDiscountText = (dirtyFlags & 0x80L) != 0
                ? FormatUtils.formatRialAmountLong(Long.valueOf(infantFeeWithDiscount)) : null;
        String adultDiscountText = (dirtyFlags & 0x20000L) != 0
                ? FormatUtils.formatRialAmountLong(Long.valueOf(adultFeeWithDiscount)) : null;

        String adultText = null;
        String infantText = null;
        String childText = null;
        if ((dirtyFlags & 0x18L) != 0) {
            // Worked case: adultFee 500000 with adultFeeWithDiscount 450000 puts the formatted
            // 450000 in titleText and leaves textThird visible with the formatted 500000; with
            // adultFeeWithDiscount 0, titleText gets the formatted 500000 and textThird is hidden.
            adultText = adultDiscountZero ? adultFeeText : adultDiscountText;
            infantText = infantDiscountZero ? infantFeeText : infantDiscountText;
            childText = childDiscountZero ? childFeeText : childDiscountText;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Set only on a full invalidate, so the listener is attached once per invalidateAll,
            // starting with the constructor's call.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // titleText, labelThird and labelFourth take the adult, child and infant amounts to
            // show, labelEighth the ticket title, and textThird, textFourth and textFifth the full
            // fees, each hidden when its discount is zero.
            TextViewBindingAdapter.setText(this.titleText, adultText);
            TextViewBindingAdapter.setText(this.labelThird, childText);
            TextViewBindingAdapter.setText(this.labelFourth, infantText);
            TextViewBindingAdapter.setText(this.labelEighth, ticketTitle);
            TextViewBindingAdapter.setText(this.textThird, adultFeeText);
            this.textThird.setVisibility(adultDiscountVisibility);
            TextViewBindingAdapter.setText(this.textFourth, childFeeText);
            this.textFourth.setVisibility(childDiscountVisibility);
            this.textFifth.setVisibility(infantDiscountVisibility);
            TextViewBindingAdapter.setText(this.textFifth, infantFeeText);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Runs under the same 0x16 mask as the drawable lookup, so markDrawable here is the
            // one just looked up.
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, markDrawable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

}
