/*
 * Fills a flight row from a FlightInfo model using dirty flags. setFlight or invalidateAll set
 * bits and ask for a rebind, and executeBindings later takes and clears those bits under the
 * object lock, reads the model once and writes every view. The constructor finds the views through
 * mapBindings, stores them in the base class and forces a first full bind through invalidateAll.
 * Amounts go through FormatUtils, the image goes through FlightInfo2.loadImage, and the discount
 * view is hidden when the discount is zero. No observable fields are watched, so the views change
 * only when a new flight is set or everything is invalidated.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.gallaren.sekeh.activities.ticket.airplane.models.FlightInfo2;
import com.gallaren.sekeh.activities.ticket.airplane.models.FlightInfo;
import com.gallaren.sekeh.utils.FormatUtils;

public class FlightInfoBindingImpl extends FlightInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views are reached by id, and each id gets a fixed slot, 12 to 18, in the 19-entry
        // bindings array; slots 0 to 11 hold the root and the views bound to expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.gallaren.eskeef.R.id.cardView, 12);
        sViewsWithIds.put(com.gallaren.eskeef.R.id.layTime, 13);
        sViewsWithIds.put(com.gallaren.eskeef.R.id.imageView, 14);
        sViewsWithIds.put(com.gallaren.eskeef.R.id.guideline, 15);
        sViewsWithIds.put(com.gallaren.eskeef.R.id.layType, 16);
        sViewsWithIds.put(com.gallaren.eskeef.R.id.layId, 17);
        sViewsWithIds.put(com.gallaren.eskeef.R.id.layFee, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FlightInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 19 must equal the highest slot used, 18, plus one, because the constructor
        // below reads bindings[18].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FlightInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the base expects, so this argument order ties layout
        // positions to field names: for example, slot 11 becomes secondImageView and slot 9
        // becomes timeText. The 0 means no observable local fields are registered.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Once the bound views are held in fields, their layout tags are no longer needed to find
        // them, so each bound view and the root have their tags cleared. The views mapped by id
        // are left as they are.
        this.secondImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeText.setTag(null);
        this.capacityText.setTag(null);
        this.dateText.setTag(null);
        this.priceText.setTag(null);
        this.typeText.setTag(null);
        this.idText.setTag(null);
        this.destinationText.setTag(null);
        this.originText.setTag(null);
        this.arrivalAirportNameText.setTag(null);
        this.flightNumberText.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first executeBindings writes every view even before a flight is
        // set, using null text and a zero discount.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from a new flight or a full invalidation, means executeBindings
            // has not yet run for that change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which replaces the all-ones start value with the
                // single full-refresh bit; executeBindings treats 0x2 the same as a flight change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable model fields are registered, so there is no field change to handle, and
        // false tells the base that nothing needs rebinding.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 18 belongs to this layout. Any other id returns false, so generic
        // callers can tell the variable was not used. A value of the wrong type fails the cast
        // with ClassCastException.
        if (18 == variableId) {
            setFlight((FlightInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlight(@Nullable FlightInfo Flight) {
        this.mFlight = Flight;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear, so a
            // flight set during a rebind is either seen by that pass or left for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        // The views are not touched here. requestRebind schedules executeBindings, so repeated
        // sets before the scheduled bind are handled in one pass with the last flight.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means changes that arrive while the
            // views are being written set fresh bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one model even if setFlight runs
        // meanwhile.
        FlightInfo flight = mFlight;
        int dateTextVisibility = 0;
        java.lang.String flightLogoUrl = null;
        java.lang.String flightOrigin = null;
        java.lang.String flightDestination = null;
        java.lang.String flightFlightNumber = null;
        java.lang.String flightArrivalAirportName = null;
        java.lang.String flightFlightTypeName = null;
        java.lang.String flightFlightData = null;
        java.lang.String flightId = null;
        int flightFreeSeatCount = 0;
        long flightDiscount = 0;
        long flightFare = 0;
        java.lang.String stringFormatFlightData = null;
        java.lang.String stringFormatRemainCapacity = null;
        java.lang.String formattedDiscount = null;
        java.lang.String formattedFare = null;

        // Mask 0x3 covers both a new flight (0x1) and a full refresh (0x2). With a null flight the
        // defaults above remain, so the texts are set from null and zero values.
        if ((dirtyFlags & 0x3L) != 0) {
            if (flight != null) {
                flightLogoUrl = flight.getDepartureAirportCode();
                flightOrigin = flight.getDepartureCityName();
                flightDestination = flight.getArrivalCityName();
                flightFlightNumber = flight.getOperatorName();
                flightArrivalAirportName = flight.getArrivalAirportName();
                flightFlightTypeName = flight.getFlightTypeName();
                flightFlightData = flight.getDepartureTime();
                flightId = flight.flightId;
                flightFreeSeatCount = flight.freeSeatCount;
                flightDiscount = flight.getDiscount();
                flightFare = flight.getWagedTotalSingleAdultFare();
            }

            // The departure time is inserted into the flight_data format string, and the result is
            // shown on priceText.
            stringFormatFlightData = priceText.getResources().getString(com.gallaren.eskeef.R.string.flight_data, flightFlightData);
            Resources resources = capacityText.getResources();
            // The remain_capacity caption is fetched first and passed as the first argument, then
            // the free seat count follows as an int. With a null flight the count shown is 0.
            stringFormatRemainCapacity = resources.getString(com.gallaren.eskeef.R.string.put_collon_caption,
                    capacityText.getResources().getString(com.gallaren.eskeef.R.string.remain_capacity), flightFreeSeatCount);
            // the discount line is hidden when there is no discount
            boolean flightDiscountIsZero = flightDiscount == 0;
            // Both amounts are formatted even when the discount is zero; in that case the discount
            // text is still set, but its view is hidden.
            formattedDiscount = FormatUtils.formatRialAmountLong(flightDiscount);
            formattedFare = FormatUtils.formatRialAmountLong(flightFare);
            if ((dirtyFlags & 0x3L) != 0) {
                // A zero discount adds 0x8 and a non-zero discount adds 0x4, which records the
                // branch taken as in the flag map at the end of the class.
                dirtyFlags |= flightDiscountIsZero ? 0x8L : 0x4L;
            }
            if (flightDiscountIsZero) {
                // With a discount of 0, dateText becomes GONE. Any other value, for example 5000,
                // keeps the initial 0, which is View.VISIBLE.
                dateTextVisibility = View.GONE;
            }
        }
        // Every view is written whenever either bit is set, so fields that did not change are
        // written again too.
        if ((dirtyFlags & 0x3L) != 0) {
            // The departure airport code is the value handed to loadImage for secondImageView; a
            // null flight passes null.
            FlightInfo2.loadImage(this.secondImageView, flightLogoUrl);
            TextViewBindingAdapter.setText(this.timeText, formattedFare);
            TextViewBindingAdapter.setText(this.capacityText, stringFormatRemainCapacity);
            TextViewBindingAdapter.setText(this.dateText, formattedDiscount);
            this.dateText.setVisibility(dateTextVisibility);
            TextViewBindingAdapter.setText(this.priceText, stringFormatFlightData);
            TextViewBindingAdapter.setText(this.typeText, flightFlightTypeName);
            TextViewBindingAdapter.setText(this.idText, flightId);
            TextViewBindingAdapter.setText(this.destinationText, flightDestination);
            TextViewBindingAdapter.setText(this.originText, flightOrigin);
            TextViewBindingAdapter.setText(this.arrivalAirportNameText, flightArrivalAirportName);
            TextViewBindingAdapter.setText(this.flightNumberText, flightFlightNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flight
        flag 1 (0x2L): null
        flag 2 (0x4L): discount != 0
        flag 3 (0x8L): discount == 0
    flag mapping end*/
}
