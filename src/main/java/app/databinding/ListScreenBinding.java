/*
 * Keeps the views of a list screen: a root and header layout, a RecyclerView, a content layout and
 * four text views. It takes two separate inputs, a FineInquiryResponse and a TitleViewModel, each
 * through its own abstract setter. Concrete subclasses decide which views each input fills.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TitleViewModel;
import app.inquiry3.FineInquiryResponse;

public abstract class ListScreenBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView priceText;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView footerText;
    protected TitleViewModel viewModel;
    /**
     * Not assigned in this class; setContent and setViewModel are where subclasses receive the two
     * values.
     */
    protected FineInquiryResponse content;
    public final LinearLayout headerLayout;

    /**
     * Argument order differs from field order: headerLayout comes second and priceText comes after
     * subtitleText, so callers must follow this signature.
     */
    protected ListScreenBinding(Object bindingComponent, View root, int sAnnotationClass, RelativeLayout rootLayout, LinearLayout headerLayout, RecyclerView recyclerView, ConstraintLayout contentLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView priceText, AppCompatTextView footerText) {
        super(bindingComponent, root, sAnnotationClass);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.footerText = footerText;
    }

    public abstract void setContent(FineInquiryResponse content);

    public abstract void setViewModel(TitleViewModel viewModel);

}
