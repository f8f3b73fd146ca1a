/*
 * Holds direct references to the views of a single flight row and the flight model they show, so
 * callers reach each view without searching the layout. A concrete subclass finds the views,
 * passes them up through the constructor and decides how setFlight turns the model into text,
 * images and visibility. Every view field is final and filled once at construction; only the
 * flight reference changes afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallaren.sekeh.activities.ticket.airplane.models.FlightInfo;

/**
 * Abstract so that finding the views and the rules from model to view live in a subclass; this
 * class only stores the views and never writes to them.
 */
public abstract class FlightInfoBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView secondImageView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layFee;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layId;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layTime;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layType;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView capacityText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dateText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView typeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView idText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView destinationText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView originText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView arrivalAirportNameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView flightNumberText;
    // variables
    protected FlightInfo mFlight;

    /**
     * The three leading arguments go straight to the ViewDataBinding base, and _localFieldCount is
     * the number of observable fields the subclass tracks for change callbacks. The remaining
     * arguments are assigned without checks to the fields of the same name, so a subclass that
     * swaps two views of the same type would still compile but show data in the wrong place.
     */
    protected FlightInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , androidx.constraintlayout.widget.Guideline guideline
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.appcompat.widget.AppCompatImageView secondImageView
        , androidx.constraintlayout.widget.ConstraintLayout layFee
        , androidx.constraintlayout.widget.ConstraintLayout layId
        , androidx.constraintlayout.widget.ConstraintLayout layTime
        , androidx.constraintlayout.widget.ConstraintLayout layType
        , androidx.appcompat.widget.AppCompatTextView timeText
        , androidx.appcompat.widget.AppCompatTextView capacityText
        , androidx.appcompat.widget.AppCompatTextView dateText
        , androidx.appcompat.widget.AppCompatTextView priceText
        , androidx.appcompat.widget.AppCompatTextView typeText
        , androidx.appcompat.widget.AppCompatTextView idText
        , androidx.appcompat.widget.AppCompatTextView destinationText
        , androidx.appcompat.widget.AppCompatTextView originText
        , androidx.appcompat.widget.AppCompatTextView arrivalAirportNameText
        , androidx.appcompat.widget.AppCompatTextView flightNumberText
    ) {
        // Java requires the base constructor to run first; it stores the root and binding
        // component that later rebinds use.
        super( _bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.guideline = guideline;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.layFee = layFee;
        this.layId = layId;
        this.layTime = layTime;
        this.layType = layType;
        this.timeText = timeText;
        this.capacityText = capacityText;
        this.dateText = dateText;
        this.priceText = priceText;
        this.typeText = typeText;
        this.idText = idText;
        this.destinationText = destinationText;
        this.originText = originText;
        this.arrivalAirportNameText = arrivalAirportNameText;
        this.flightNumberText = flightNumberText;
    }

    /**
     * Implementations store the model in mFlight and schedule a rebind rather than updating the
     * views at once. The annotation allows null.
     */
    public abstract void setFlight(@Nullable FlightInfo Flight);
}
