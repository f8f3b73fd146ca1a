/*
 * Holds typed references to the views of an airplane ticket layout (an action button, a card and
 * two images) plus the PassengerTicket it shows. A concrete subclass implements setAirplaneModel
 * and fills the views from that model.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.gallaren.sekeh.activities.ticket.airplane.models.PassengerTicket;

public abstract class AirplaneTicketBinding2 extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final CardView cardContainer;
    public final AppCompatImageView imageFirst;
    public final AppCompatImageView imageSecond;
    /**
     * Not assigned in this class, so it stays null until a subclass sets it.
     */
    protected PassengerTicket airplaneModel;


    /**
     * Stores the views that have already been located. The first three arguments go straight to
     * ViewDataBinding.
     */
    protected AirplaneTicketBinding2(Object bindingComponent, View root, int sAnnotationClass, AppCompatButton actionButton, CardView cardContainer, AppCompatImageView imageFirst, AppCompatImageView imageSecond) {
        super(bindingComponent, root, sAnnotationClass);
        this.actionButton = actionButton;
        this.cardContainer = cardContainer;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
    }

    public abstract void setAirplaneModel(PassengerTicket airplaneModel);

}
