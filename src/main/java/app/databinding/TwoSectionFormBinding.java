/*
 * Declares the views of a two-section form for a data binding subclass: a RelativeLayout root, two
 * text inputs, two LinearLayout sections and a middle ConstraintLayout. The subclass maps them and
 * passes them up through the constructor, and it implements setViewModel() for a TitleViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.TitleViewModel;

public abstract class TwoSectionFormBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final AppCompatEditText firstInput;
    public final AppCompatEditText secondInput;
    public final LinearLayout firstSection;
    public final ConstraintLayout middleLayout;
    public final LinearLayout lastSection;
    protected TitleViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the view arguments are stored as given,
     * in declaration order.
     */
    protected TwoSectionFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout
        , AppCompatEditText firstInput
        , AppCompatEditText secondInput
        , LinearLayout firstSection
        , ConstraintLayout middleLayout
        , LinearLayout lastSection
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstSection = firstSection;
        this.middleLayout = middleLayout;
        this.lastSection = lastSection;
    }

    /**
     * Takes the TitleViewModel; the subclass decides which views it updates.
     */
    public abstract void setViewModel(TitleViewModel VM);

}
