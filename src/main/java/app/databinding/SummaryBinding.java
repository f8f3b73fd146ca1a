/*
 * Holds the views of a summary card with a title, a value and two labelled rows, along with two
 * text variables meant for them. A subclass passes the views in through the constructor and
 * implements the two string setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.cardview.widget.CardView card;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView valueText;
    @NonNull
    public final android.widget.RelativeLayout firstRow;
    @NonNull
    public final android.widget.RelativeLayout secondRow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView firstLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondLabel;
    // variables
    protected java.lang.String mFirstText;
    protected java.lang.String mSecondText;

    /**
     * The eight views are assigned without checks to the fields of the same name, so passing two
     * text views in swapped order would still compile but show data in the wrong place.
     */
    protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.cardview.widget.CardView card
        , android.widget.LinearLayout container
        , androidx.appcompat.widget.AppCompatTextView valueText
        , android.widget.RelativeLayout firstRow
        , android.widget.RelativeLayout secondRow
        , androidx.appcompat.widget.AppCompatTextView firstLabel
        , androidx.appcompat.widget.AppCompatTextView secondLabel
    ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.card = card;
        this.container = container;
        this.valueText = valueText;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    /**
     * The two texts are separate variables, so each can be set on its own; the annotation allows
     * null.
     */
    public abstract void setFirstText(@Nullable java.lang.String FirstText);

    public abstract void setSecondText(@Nullable java.lang.String SecondText);
}
