/*
 * Holds typed references to the views of a balance layout, each assigned once by the constructor
 * and exposed as a public final field, together with the CardBalance model that a concrete
 * subclass binds through setBalanceModel. includedHeader and backToolbar are nested bindings, not
 * plain views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gallaren.sekeh.activities.card.balance.models.CardBalance;

public abstract class CardBalanceBinding extends ViewDataBinding {

    public final LinearLayout listLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView amountText;
    public final AppCompatImageView icon1;
    public final AppCompatImageView icon2;
    public final AppCompatImageView icon3;
    public final AppCompatImageView icon4;
    /**
     * Nested binding for an included layout; its own views are reached through it, not through
     * fields of this class.
     */
    public final TicketActionsBinding includedHeader;
    public final ConstraintLayout topContainer;
    public final ConstraintLayout bottomContainer;
    public final LinearLayout extraList;
    public final AppCompatTextView noteText;
    public final RelativeLayout footerLayout;
    public final AppCompatTextView footerText;
    public final AppCompatImageView footerIcon;
    public final ArcMenuBinding3 backToolbar;
    public final AppCompatTextView labelText1;
    public final AppCompatTextView labelText2;
    public final AppCompatTextView labelText3;
    public final AppCompatTextView labelText4;
    public final RelativeLayout rootLayout;

    /**
     * Protected so the concrete subclass can store the model passed to setBalanceModel and read it
     * when it binds.
     */
    protected CardBalance balanceModel;

    /**
     * The first three arguments go to ViewDataBinding and the rest are stored in the order given.
     * Many share the type AppCompatTextView or AppCompatImageView, so a subclass that passes two
     * of them in swapped order still compiles and only shows the wrong text or image at run time.
     */
    protected CardBalanceBinding(Object object, View view, int fieldId, LinearLayout listLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView amountText, AppCompatImageView icon1, AppCompatImageView icon2, AppCompatImageView icon3, AppCompatImageView icon4, TicketActionsBinding includedHeader, ConstraintLayout topContainer, ConstraintLayout bottomContainer, LinearLayout extraList, AppCompatTextView noteText, RelativeLayout footerLayout, AppCompatTextView footerText, AppCompatImageView footerIcon, ArcMenuBinding3 backToolbar, AppCompatTextView labelText1, AppCompatTextView labelText2, AppCompatTextView labelText3, AppCompatTextView labelText4, RelativeLayout rootLayout) {
        super(object, view, fieldId);
        this.listLayout = listLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.includedHeader = includedHeader;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.extraList = extraList;
        this.noteText = noteText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.footerIcon = footerIcon;
        this.backToolbar = backToolbar;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.rootLayout = rootLayout;
    }

    /**
     * Accepts null; what the views show then is left to the subclass that implements it.
     */
    public abstract void setBalanceModel(@Nullable CardBalance balanceModel);

}
