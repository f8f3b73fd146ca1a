/*
 * Abstract base binding for a bus ticket content layout. It holds the layout's views as public
 * final fields and four bindable variables: a ticket, an offer, a quantity and a price. A concrete
 * subclass implements the abstract setters for those variables. The constructor only stores the
 * views it is handed, so a subclass must pass them in parameter order. Several parameters share a
 * type, such as the seven RelativeLayouts and the eight AppCompatTextViews, so a swapped argument
 * still compiles and binds the wrong view.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.cip.model.CipSuite;
import listeners.AmountHandler;

public abstract class BusTicketContentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RelativeLayout layoutFirst;
    @NonNull
    public final RelativeLayout layoutSecond;
    @NonNull
    public final RelativeLayout layoutThird;
    @NonNull
    public final RelativeLayout layoutFourth;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final RelativeLayout layoutFifth;
    @NonNull
    public final RelativeLayout layoutSixth;
    @NonNull
    public final RelativeLayout layoutSeventh;
    @NonNull
    public final TextView textSecond;
    /**
     * The eight label views are the only nullable views here, so code reading them must check for
     * null first.
     */
    @Nullable
    public final AppCompatTextView labelFirst;
    @Nullable
    public final AppCompatTextView labelSecond;
    @Nullable
    public final AppCompatTextView labelThird;
    @Nullable
    public final AppCompatTextView labelFourth;
    @Nullable
    public final AppCompatTextView labelFifth;
    @Nullable
    public final AppCompatTextView labelSixth;
    @Nullable
    public final AppCompatTextView labelSeventh;
    @Nullable
    public final AppCompatTextView labelEighth;
    @NonNull
    public final TextView textThird;
    @NonNull
    public final TextView textFourth;
    @NonNull
    public final TextView textFifth;
    /**
     * Bindable variables held for a subclass to read when it binds; each is written only through
     * its abstract setter below.
     */
    protected CipSuite ticket;
    protected AmountHandler offer;
    /**
     * Boxed Integer rather than int, so these stay null until a value is set, and unboxing them
     * unchecked would throw.
     */
    protected Integer quantity;
    protected Integer price;

    /**
     * Every view argument is stored as given with no null check, so a label passed as null stays
     * null.
     */
    protected BusTicketContentBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout layoutFirst
            , RelativeLayout layoutSecond
            , RelativeLayout layoutThird
            , RelativeLayout layoutFourth
            , TextView textFirst
            , RelativeLayout layoutFifth
            , RelativeLayout layoutSixth
            , RelativeLayout layoutSeventh
            , TextView textSecond
            , AppCompatTextView labelFirst
            , AppCompatTextView labelSecond
            , AppCompatTextView labelThird
            , AppCompatTextView labelFourth
            , AppCompatTextView labelFifth
            , AppCompatTextView labelSixth
            , AppCompatTextView labelSeventh
            , AppCompatTextView labelEighth
            , TextView textThird
            , TextView textFourth
            , TextView textFifth
    ) {
        // The base class gets localFieldCount first, which sizes its tracking of observable
        // fields; the view fields are assigned after it.
        super(bindingComponent, root, localFieldCount);
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.textFirst = textFirst;
        this.layoutFifth = layoutFifth;
        this.layoutSixth = layoutSixth;
        this.layoutSeventh = layoutSeventh;
        this.textSecond = textSecond;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.labelFifth = labelFifth;
        this.labelSixth = labelSixth;
        this.labelSeventh = labelSeventh;
        this.labelEighth = labelEighth;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
    }

    /**
     * Sets and requests the binding for the {@link Object ticket} field.
     *
     * @param ticket value for {@link Object ticket}.
     */
    public abstract void setTicket(CipSuite ticket);

    /**
     * Sets and requests the binding for the {@link Object offer} field.
     *
     * @param offer value for {@link Object offer}.
     */
    public abstract void setOffer(AmountHandler offer);

    /**
     * Sets and requests the binding for the {@link Object quantity} field.
     *
     * @param quantity value for {@link Object quantity}.
     */
    public abstract void setQuantity(Integer quantity);

    /**
     * Sets and requests the binding for the {@link Object price} field.
     *
     * @param price value for {@link Object price}.
     */
    public abstract void setPrice(Integer price);

}
