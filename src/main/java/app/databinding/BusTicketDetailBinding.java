/*
 * Declares typed references to the views of a bus trip detail card: origin, destination, date,
 * time, price, seat, bus name and plate texts, their layouts, a logo, an arrow and a guideline. It
 * also declares a BusTrip variable. The constructor assigns every view once. A concrete subclass
 * implements setBusTicket and decides how trip data reaches these views.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.gallaren.sekeh.activities.ticket.bus.models.BusTrip;

/**
 * Abstract; only a concrete subclass can create it through this protected constructor.
 */
public abstract class BusTicketDetailBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView arrowImage;
    public final androidx.constraintlayout.widget.ConstraintLayout originLayout;
    /**
     * Guideline from the layout, exposed so code can read or move the split point the other views
     * are constrained to.
     */
    public final Guideline midGuideline;
    public final androidx.appcompat.widget.AppCompatTextView seatText;
    /**
     * Backing store for the BusTrip passed to setBusTicket.
     */
    protected BusTrip mBusTrip;
    public final androidx.appcompat.widget.AppCompatTextView originText;
    public final androidx.constraintlayout.widget.ConstraintLayout priceLayout;
    public final androidx.appcompat.widget.AppCompatTextView plateText;
    public final androidx.constraintlayout.widget.ConstraintLayout destinationLayout;
    public final androidx.appcompat.widget.AppCompatTextView timeText;
    public final androidx.appcompat.widget.AppCompatImageView logoImage;
    public final androidx.constraintlayout.widget.ConstraintLayout seatLayout;
    public final androidx.cardview.widget.CardView cardContainer;
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    public final androidx.appcompat.widget.AppCompatTextView destinationText;
    public final androidx.appcompat.widget.AppCompatTextView busNameText;
    public final androidx.appcompat.widget.AppCompatTextView dateText;

    /**
     * Views are passed grouped by kind: the card, guideline and images first, then the four
     * constraint layouts, then the eight text views. Subclasses must match this sequence, because
     * several parameters share a type and a wrong order would still compile.
     */
    protected BusTicketDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.cardview.widget.CardView cardContainer
            , Guideline midGuideline
            , androidx.appcompat.widget.AppCompatImageView logoImage
            , androidx.appcompat.widget.AppCompatImageView arrowImage
            , androidx.constraintlayout.widget.ConstraintLayout originLayout
            , androidx.constraintlayout.widget.ConstraintLayout destinationLayout
            , androidx.constraintlayout.widget.ConstraintLayout priceLayout
            , androidx.constraintlayout.widget.ConstraintLayout seatLayout
            , androidx.appcompat.widget.AppCompatTextView originText
            , androidx.appcompat.widget.AppCompatTextView destinationText
            , androidx.appcompat.widget.AppCompatTextView dateText
            , androidx.appcompat.widget.AppCompatTextView timeText
            , androidx.appcompat.widget.AppCompatTextView priceText
            , androidx.appcompat.widget.AppCompatTextView seatText
            , androidx.appcompat.widget.AppCompatTextView busNameText
            , androidx.appcompat.widget.AppCompatTextView plateText
    ) {
        // The local field count sizes the observable field tracking kept by ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainer = cardContainer;
        this.midGuideline = midGuideline;
        this.logoImage = logoImage;
        this.arrowImage = arrowImage;
        this.originLayout = originLayout;
        this.destinationLayout = destinationLayout;
        this.priceLayout = priceLayout;
        this.seatLayout = seatLayout;
        this.originText = originText;
        this.destinationText = destinationText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.priceText = priceText;
        this.seatText = seatText;
        this.busNameText = busNameText;
        this.plateText = plateText;
    }

    /**
     * The setter name differs from the field name mBusTrip; the subclass links the two.
     */
    public abstract void setBusTicket(BusTrip MBusTrip);

}
