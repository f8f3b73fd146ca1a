/*
 * Declares typed access to a flight ticket card: an action button, a card, a divider, a logo and a
 * RecyclerView. It also holds a FlightInfo2 variable that a concrete subclass binds into those
 * views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.sekeh.activities.ticket.airplane.models.FlightInfo2;

public abstract class AirplaneTicketListBinding extends ViewDataBinding {

    /**
     * Backing store for the flight variable, assigned by the subclass's implementation of
     * setAirplaneTicket.
     */
    protected FlightInfo2 mFlight;

    public final androidx.appcompat.widget.AppCompatButton actionButton;
    public final androidx.cardview.widget.CardView cardContainer;
    public final View dividerView;
    public final androidx.appcompat.widget.AppCompatImageView logoImage;
    public final RecyclerView ticketList;

    /**
     * The view arguments come in a different order from the field declarations; subclasses must
     * follow this parameter order.
     */
    protected AirplaneTicketListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatButton actionButton
            , androidx.cardview.widget.CardView cardContainer
            , androidx.appcompat.widget.AppCompatImageView logoImage
            , RecyclerView ticketList
            , View dividerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.cardContainer = cardContainer;
        this.logoImage = logoImage;
        this.ticketList = ticketList;
        this.dividerView = dividerView;
    }

    /**
     * Abstract setter for the FlightInfo2 variable; its binding logic lives entirely in the
     * subclass.
     */
    public abstract void setAirplaneTicket(FlightInfo2 MFlight);
}
