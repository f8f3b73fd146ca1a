/*
 * Keeps final references to the views of a detail layout: text views, three cards, a close button
 * and several layouts. It also keeps two nested bindings, toolbarBinding and toolbarBack. The
 * constructor stores every view once, and the two abstract setters are the only way the screen's
 * data comes in. The protected viewModel and item fields give subclasses a place to keep those
 * values between setter calls and binding passes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.TitleViewModel;
import app.pelrorex.PelrorexInfoViewModel;

/**
 * Base detail screen with a title view model and a PelrorexInfoViewModel item. Subclasses decide how
 * each one is bound.
 */
public abstract class ItemDetailBinding2 extends ViewDataBinding {
    public final TextView titleText;
    public final TextView valueText;
    /**
     * This is a binding object, not a plain view, so it carries its own variables; toolbarBack is
     * another of the same kind.
     */
    public final ArcMenuBinding3 toolbarBinding;
    public final ImageButton closeButton;
    public final LinearLayout listLayout;
    public final TextView labelTwo;
    public final TextView labelOne;
    public final CardView cardSecond;
    public final AppCompatTextView badgeText;
    public final CardView cardThird;
    public final RelativeLayout footerLayout;
    public final ConstraintLayout contentLayout;
    public final CardView cardFirst;
    public final ToolbarBackBinding toolbarBack;

    /**
     * Neither field is assigned in this class, so both stay null until a subclass sets them.
     */
    protected TitleViewModel viewModel;
    protected PelrorexInfoViewModel item;


    /**
     * Several names change here: description becomes titleText, pelrorexDesContent becomes valueText,
     * aboutClose becomes closeButton, fitScreen becomes listLayout, screenTitle becomes badgeText,
     * and toolbarMenu becomes contentLayout. Callers must pass views in this parameter order.
     */
    protected ItemDetailBinding2(Object bindingComponent, View root, int sAnnotationClass, TextView description, TextView pelrorexDesContent, ArcMenuBinding3 toolbarBinding, ImageButton aboutClose, CardView cardFirst, CardView cardSecond, CardView cardThird, LinearLayout fitScreen, RelativeLayout footerLayout, TextView labelOne, TextView labelTwo, AppCompatTextView screenTitle, ToolbarBackBinding toolbarBack, ConstraintLayout toolbarMenu) {
        // The first three arguments go to ViewDataBinding. Every other argument is stored as
        // given, with no null checks.
        super(bindingComponent, root, sAnnotationClass);
        this.titleText = description;
        this.valueText = pelrorexDesContent;
        this.toolbarBinding = toolbarBinding;
        this.closeButton = aboutClose;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.listLayout = fitScreen;
        this.footerLayout = footerLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.badgeText = screenTitle;
        this.toolbarBack = toolbarBack;
        this.contentLayout = toolbarMenu;
    }

    public abstract void setViewModel(TitleViewModel viewModel);

    public abstract void setItem(PelrorexInfoViewModel item);

}
