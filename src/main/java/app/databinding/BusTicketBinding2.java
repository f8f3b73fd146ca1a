/*
 * Holds typed references to a bus ticket layout's two buttons, card and two icons, plus the
 * BusTicketInfo it shows. A concrete subclass implements setBusModel and fills the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.gallaren.sekeh.activities.ticket.bus.models.BusTicketInfo;

public abstract class BusTicketBinding2 extends ViewDataBinding {
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final CardView cardContainer;
    public final AppCompatImageView iconStart;
    public final AppCompatImageView iconEnd;
    /**
     * Not assigned in this class, so it stays null until a subclass sets it.
     */
    protected BusTicketInfo busModel;


    /**
     * Parameter names differ from the fields: actionEnd becomes primaryButton, actionStart becomes
     * secondaryButton, logoStart becomes iconStart and logoEnd becomes iconEnd. Callers must pass
     * the views in this parameter order.
     */
    protected BusTicketBinding2(Object bindingComponent, View root, int sAnnotationClass, AppCompatButton actionEnd, AppCompatButton actionStart, CardView cardContainer, AppCompatImageView logoStart, AppCompatImageView logoEnd) {
        super(bindingComponent, root, sAnnotationClass);
        this.primaryButton = actionEnd;
        this.secondaryButton = actionStart;
        this.cardContainer = cardContainer;
        this.iconStart = logoStart;
        this.iconEnd = logoEnd;
    }

    public abstract void setBusModel(BusTicketInfo busModel);

}
