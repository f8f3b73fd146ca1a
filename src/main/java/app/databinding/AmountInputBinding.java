/*
 * Declares view references for an amount entry block: a root layout, a title, three edit texts and
 * a footer. It also declares a TitleViewModel variable that a subclass binds into them. Only the
 * constructor fills the final view fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.binding.TitleViewModel;

public abstract class AmountInputBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatEditText firstInput;
    public final RelativeLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatEditText thirdInput;
    /**
     * Holds the TitleViewModel passed to setItem; protected so the subclass can read it when it
     * applies bindings.
     */
    protected TitleViewModel mItem;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final LinearLayout footerLayout;
    public final androidx.appcompat.widget.AppCompatEditText secondInput;

    /**
     * The three edit texts arrive as first, second and third in this order, and each is stored
     * under the field of the same name.
     */
    protected AmountInputBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout rootLayout
            , androidx.appcompat.widget.AppCompatTextView titleText
            , androidx.appcompat.widget.AppCompatEditText firstInput
            , androidx.appcompat.widget.AppCompatEditText secondInput
            , androidx.appcompat.widget.AppCompatEditText thirdInput
            , LinearLayout footerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.footerLayout = footerLayout;
    }

    /**
     * The implementation decides which views, such as titleText, display the item's data.
     */
    public abstract void setItem(TitleViewModel Item);
}
