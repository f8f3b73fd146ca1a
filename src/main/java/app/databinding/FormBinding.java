/*
 * Holds the view references and the view model slot for a large form layout, to be filled in by a
 * concrete subclass. The subclass resolves each view from the inflated tree and passes it by
 * position to the constructor. The constructor stores each one in a public final field, so callers
 * can reach the views directly without lookups. The only behaviour left to the subclass is
 * setViewModel, which decides how a model reaches the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.TitleViewModel;

public abstract class FormBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    public final android.widget.RelativeLayout headerLayout;
    public final android.widget.RelativeLayout footerLayout;
    public final androidx.appcompat.widget.AppCompatEditText inputOne;
    public final androidx.appcompat.widget.AppCompatEditText inputTwo;
    public final android.widget.RelativeLayout inputLayout;
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    public final android.widget.LinearLayout rowLayout;
    public final androidx.appcompat.widget.AppCompatImageView leftIcon;
    public final androidx.appcompat.widget.AppCompatImageView rightIcon;
    public final android.widget.LinearLayout columnLayout;
    public final android.widget.RelativeLayout panelLayout;
    /**
     * A nested binding rather than a view, so the views of the included layout are reached through
     * its own fields.
     */
    public final ArcMenuBinding3 includedToolbar;
    public final android.widget.LinearLayout buttonLayout;
    public final android.widget.LinearLayout sectionOne;
    public final android.widget.LinearLayout sectionTwo;
    public final android.widget.LinearLayout sectionThree;
    public final androidx.appcompat.widget.AppCompatImageView startIcon;
    public final androidx.appcompat.widget.AppCompatImageView endIcon;
    public final androidx.appcompat.widget.AppCompatTextView captionText;
    public final androidx.appcompat.widget.AppCompatEditText inputThree;
    /**
     * Progress indicator from the CircularProgressView library, held by its concrete type rather
     * than as a plain View.
     */
    public final com.github.rahatarmanahmed.cpv.CircularProgressView progressView;
    public final android.widget.RelativeLayout progressLayout;
    public final androidx.appcompat.widget.AppCompatTextView statusText;
    public final androidx.appcompat.widget.AppCompatTextView hintText;
    /**
     * View model slot shared with subclasses; nothing in this class reads it or writes it.
     */
    protected TitleViewModel model;

    /**
     * Each argument is assigned to the field of the same name, in order. Many neighbouring
     * parameters share a type: three AppCompatEditText and several LinearLayout, RelativeLayout
     * and AppCompatTextView. A swapped argument therefore still compiles but wires the wrong view
     * into a field.
     */
    protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatImageView iconImage, android.widget.RelativeLayout headerLayout, android.widget.RelativeLayout footerLayout, androidx.appcompat.widget.AppCompatEditText inputOne, androidx.appcompat.widget.AppCompatEditText inputTwo, android.widget.RelativeLayout inputLayout, androidx.appcompat.widget.AppCompatTextView labelText, android.widget.LinearLayout rowLayout, androidx.appcompat.widget.AppCompatImageView leftIcon, androidx.appcompat.widget.AppCompatImageView rightIcon, android.widget.LinearLayout columnLayout, android.widget.RelativeLayout panelLayout, ArcMenuBinding3 includedToolbar, android.widget.LinearLayout buttonLayout, android.widget.LinearLayout sectionOne, android.widget.LinearLayout sectionTwo, android.widget.LinearLayout sectionThree, androidx.appcompat.widget.AppCompatImageView startIcon, androidx.appcompat.widget.AppCompatImageView endIcon, androidx.appcompat.widget.AppCompatTextView captionText, androidx.appcompat.widget.AppCompatEditText inputThree, com.github.rahatarmanahmed.cpv.CircularProgressView progressView, android.widget.RelativeLayout progressLayout, androidx.appcompat.widget.AppCompatTextView statusText, androidx.appcompat.widget.AppCompatTextView hintText) {
        // The local field count is passed to the base class, which sizes its tracking of
        // observable fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputLayout = inputLayout;
        this.labelText = labelText;
        this.rowLayout = rowLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.columnLayout = columnLayout;
        this.panelLayout = panelLayout;
        this.includedToolbar = includedToolbar;
        this.buttonLayout = buttonLayout;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.captionText = captionText;
        this.inputThree = inputThree;
        this.progressView = progressView;
        this.progressLayout = progressLayout;
        this.statusText = statusText;
        this.hintText = hintText;
    }

    /**
     * Each subclass decides how a new model is stored and when a rebind is requested.
     */
    public abstract void setViewModel(TitleViewModel viewModel);
}
