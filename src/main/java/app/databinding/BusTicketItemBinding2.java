/*
 * Binds one BusTrip onto the views of a bus ticket card. setBusTicket, or setVariable with id 5,
 * stores the trip and raises a dirty bit, and requestRebind schedules executeBindings. That pass
 * reads the trip's fields once, formats prices and captions from string resources, then writes the
 * texts, the logo image and the visibility of the discounted price together. The dirty flags are
 * guarded by the binding's own lock, while views are touched only in executeBindings.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ticket.airplane.models.FlightInfo2;
import com.gallaren.sekeh.activities.ticket.bus.models.BusTrip;
import com.gallaren.sekeh.utils.FormatUtils;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class BusTicketItemBinding2 extends BusTicketDetailBinding {


    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        // These views have layout ids but no binding tag; each number is the view's slot in the
        // array built by mapBindings, after the tagged views in slots 0 to 9.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.cardView, 10);
        VIEW_IDS.put(R.id.layTime, 11);
        VIEW_IDS.put(R.id.imageView, 12);
        VIEW_IDS.put(R.id.guideline, 13);
        VIEW_IDS.put(R.id.layType, 14);
        VIEW_IDS.put(R.id.layId, 15);
        VIEW_IDS.put(R.id.layFee, 16);
    }


    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit 1 marks a new trip and bit 2 a full invalidation; bits 4 and 8 record inside
     * executeBindings which discount branch was taken. The -1 start is replaced by 2 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public BusTicketItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 17 is the size of the view array: slots 0 to 9 come from tagged views in the layout and
        // 10 to 16 from VIEW_IDS.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 17, BusTicketItemBinding2.INCLUDES, BusTicketItemBinding2.VIEW_IDS));
    }

    private BusTicketItemBinding2(DataBindingComponent bindingComponent, View view, Object[] os) {
        // Each slot is cast to the view type the superclass expects at that position, so the slot
        // order must match VIEW_IDS and the layout tags.
        super(bindingComponent, view, 0, (CardView) os[10], (Guideline) os[13], (AppCompatImageView) os[12], (AppCompatImageView) os[9], (ConstraintLayout) os[16], (ConstraintLayout) os[15], (ConstraintLayout) os[11], (ConstraintLayout) os[14], (AppCompatTextView) os[7], (AppCompatTextView) os[5], (AppCompatTextView) os[8], (AppCompatTextView) os[4], (AppCompatTextView) os[2], (AppCompatTextView) os[6], (AppCompatTextView) os[1], (AppCompatTextView) os[3]);
        this.arrowImage.setTag(null);
        this.rootLayout = (ConstraintLayout) os[0];
        this.rootLayout.setTag(null);
        this.originLayout.setTag(null);
        this.destinationLayout.setTag(null);
        this.priceLayout.setTag(null);
        this.seatLayout.setTag(null);
        this.originText.setTag(null);
        this.destinationText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(view);
        // Forces the first executeBindings to fill every view, even if no trip is ever set.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled;
        if (5 == variableId) {
            setBusTicket((BusTrip) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setBusTicket(@Nullable BusTrip busTicket) {
        // Only the dirty bit is written under the lock; executeBindings reads whichever trip is
        // current when it runs.
        this.mBusTrip = busTicket;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        String formattedPrice;
        String type;
        String capacityCaption;
        String company;
        String departureTime;
        String formattedDiscountedPrice;
        String originCaption;
        String destinationCaption;

        synchronized (this) {
            localDirtyFlags = this.mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setter called during this pass
            // raises a fresh bit and causes another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        BusTrip busTicket = this.mBusTrip;
        int discountVisibility = 0;
        String imageUrl = null;
        // A new trip (1) or a full invalidation (2) recomputes every field; when neither is set
        // all values stay null and no view is written.
        long ticketDirtyFlags = localDirtyFlags & 3L;
        if (ticketDirtyFlags != 0L) {
            String price;
            String origin;
            Integer capacity;
            Integer discount;
            String destination;
            String discountedPrice;
            // A null trip leaves every field null, so the texts are cleared, imageUrl stays null
            // and the discount counts as 0.
            if (busTicket != null) {
                price = busTicket.getPriceString();
                type = busTicket.type;
                origin = busTicket.originCity;
                capacity = busTicket.availableSeats;
                discount = busTicket.maxDiscountPercentage;
                destination = busTicket.destinationCity;
                departureTime = busTicket.getShortDepartureTime();
                company = busTicket.company;
                discountedPrice = busTicket.getDiscountedPriceString();
                imageUrl = busTicket.getCompanyLogo();
            } else {
                price = null;
                type = null;
                origin = null;
                capacity = null;
                discount = null;
                destination = null;
                departureTime = null;
                company = null;
                discountedPrice = null;
            }
            formattedPrice = FormatUtils.formatRialAmountText(price);
            originCaption = this.dateText.getResources().getString(R.string.put_from, origin);
            Resources resources = this.priceLayout.getResources();
            Object[] captionArgs = new Object[2];
            captionArgs[0] = this.priceLayout.getResources().getString(R.string.remain_capacity);
            captionArgs[1] = capacity;
            // The localized remaining-capacity label and the seat count fill the two arguments of
            // the put_collon_caption format; a null count is passed through as null.
            capacityCaption = resources.getString(R.string.put_collon_caption, captionArgs);
            // safeUnbox turns a null discount into 0, so a trip without a discount value behaves
            // like one with 0 percent.
            int discountValue = ViewDataBinding.safeUnbox(discount);
            destinationCaption = this.timeText.getResources().getString(R.string.put_to, destination);
            formattedDiscountedPrice = FormatUtils.formatRialAmountText(discountedPrice);
            boolean noDiscount = discountValue == 0;
            if (ticketDirtyFlags != 0L) {
                localDirtyFlags |= noDiscount ? 8L : 4L;
            }
            // For example, a discount of 0 or null hides the discounted price
            // text, while 5 leaves it shown.
            if (noDiscount) {
                discountVisibility = android.view.View.GONE;
            }
        } else {
            formattedPrice = null;
            company = null;
            departureTime = null;
            capacityCaption = null;
            formattedDiscountedPrice = null;
            type = null;
            originCaption = null;
            destinationCaption = null;
        }

        if ((localDirtyFlags & 3L) != 0L) {
            FlightInfo2.loadImage(arrowImage, imageUrl);
            TextViewBindingAdapter.setText(priceText, formattedPrice);
            TextViewBindingAdapter.setText(plateText, type);
            TextViewBindingAdapter.setText(seatText, capacityCaption);
            TextViewBindingAdapter.setText(busNameText, company);
            TextViewBindingAdapter.setText(originText, departureTime);
            TextViewBindingAdapter.setText(destinationText, formattedDiscountedPrice);
            // discountVisibility stays 0, which is View.VISIBLE, unless the discount is zero;
            // setting it on every pass lets a reused card show the view again for a discounted
            // trip.
            this.destinationText.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(dateText, originCaption);
            TextViewBindingAdapter.setText(timeText, destinationCaption);

        }

    }

}
