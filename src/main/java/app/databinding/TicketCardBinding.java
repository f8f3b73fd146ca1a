/*
 * Declares typed references to a card with an icon, a constraint layout and three text views. It
 * also declares a protected mCache field for a subclass to use. The constructor assigns each view
 * once, and no setter for the pair is declared here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import kotlin.Pair;
import app.receipt.CurrencyPair;

/**
 * Card with an icon and three text views. mCache is typed Pair<String, CurrencyPair>,
 * and subclasses assign and read it.
 */
public abstract class TicketCardBinding extends ViewDataBinding {

    /**
     * Public and final so callers can change the icon directly; the reference itself cannot be
     * replaced after construction.
     */
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * kotlin.Pair is immutable, so changing either half means assigning a new pair.
     */
    protected Pair<String, CurrencyPair> mCache;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView valueText;
    public final androidx.cardview.widget.CardView cardContainer;

    /**
     * The card comes first, then the icon, the layout and the title, subtitle and value texts;
     * subclasses must keep this order, because the three text views share one type.
     */
    protected TicketCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.cardview.widget.CardView cardContainer
            , androidx.appcompat.widget.AppCompatImageView iconImage
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , androidx.appcompat.widget.AppCompatTextView titleText
            , androidx.appcompat.widget.AppCompatTextView subtitleText
            , androidx.appcompat.widget.AppCompatTextView valueText
    ) {
        // The local field count passed to ViewDataBinding sizes its table of observed fields for
        // this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainer = cardContainer;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

}
