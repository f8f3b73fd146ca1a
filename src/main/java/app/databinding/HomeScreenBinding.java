/*
 * Exposes the views of a home screen layout as final fields: an icon, banner cards, three grid
 * rows, a services RecyclerView, footer cards and an embedded ArcMenuBinding3. It also declares an
 * abstract setter for a TitleViewModel. ViewDataBinding receives the binding component, root view
 * and local field count first, and only then are the view references stored, after which they stay
 * fixed for the binding's lifetime.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TitleViewModel;

public abstract class HomeScreenBinding extends ViewDataBinding {
    public final AppCompatImageView iconImage;
    public final LinearLayout bannerLayout;
    public final CardView bannerCard;
    public final AppCompatImageView arrowImage;
    public final CardView actionCard;
    public final ArcMenuBinding3 arcMenu;
    public final LinearLayout gridLayout1;
    public final LinearLayout gridLayout2;
    public final LinearLayout gridLayout3;
    /**
     * Only the list view itself; this class sets no adapter or items on it.
     */
    public final RecyclerView servicesList;
    public final CardView servicesCard;
    public final AppCompatTextView servicesTitle;
    public final CardView footerCardOne;
    public final CardView footerCardTwo;
    public final AppCompatTextView footerText;
    /**
     * Protected slot for the bound TitleViewModel, left for implementations of setViewModel to
     * fill and read.
     */
    protected TitleViewModel mViewModel;

    /**
     * Arguments arrive in the same order as the fields are declared, so callers must pass views in
     * that order; swapping two views of the same type would still compile but would store the
     * wrong widget in each field.
     */
    protected HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView iconImage, LinearLayout bannerLayout, CardView bannerCard,
            AppCompatImageView arrowImage, CardView actionCard, ArcMenuBinding3 arcMenu,
            LinearLayout gridLayout1, LinearLayout gridLayout2, LinearLayout gridLayout3,
            RecyclerView servicesList, CardView servicesCard, AppCompatTextView servicesTitle,
            CardView footerCardOne, CardView footerCardTwo, AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.bannerLayout = bannerLayout;
        this.bannerCard = bannerCard;
        this.arrowImage = arrowImage;
        this.actionCard = actionCard;
        this.arcMenu = arcMenu;
        this.gridLayout1 = gridLayout1;
        this.gridLayout2 = gridLayout2;
        this.gridLayout3 = gridLayout3;
        this.servicesList = servicesList;
        this.servicesCard = servicesCard;
        this.servicesTitle = servicesTitle;
        this.footerCardOne = footerCardOne;
        this.footerCardTwo = footerCardTwo;
        this.footerText = footerText;
    }

    public abstract void setViewModel(TitleViewModel viewModel);
}
