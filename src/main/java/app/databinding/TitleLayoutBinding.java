/*
 * Keeps the views of a titled layout: an icon, title, primary, secondary and action texts, a list
 * layout, and content and footer areas inside a root layout. Each view reaches its final field
 * once, through the constructor. The view model and the title string sit in protected fields, and
 * a subclass provides their setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.TitleViewModel;

public abstract class TitleLayoutBinding extends ViewDataBinding {
  public final AppCompatImageView iconImage;

  public final AppCompatTextView titleText;

  public final RelativeLayout rootLayout;

  public final AppCompatTextView primaryText;

  public final AppCompatTextView secondaryText;

  public final LinearLayout listLayout;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout footerLayout;

  public final AppCompatTextView actionText;

  protected TitleViewModel viewModel;

  protected String title;

  /**
   * titleText is the first view parameter although iconImage is the first field, so a subclass
   * must pass views in this signature's order.
   */
  protected TitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatImageView iconImage, RelativeLayout rootLayout,
      AppCompatTextView primaryText, AppCompatTextView secondaryText,
      ConstraintLayout contentLayout, LinearLayout listLayout, ConstraintLayout footerLayout,
      AppCompatTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.contentLayout = contentLayout;
    this.listLayout = listLayout;
    this.footerLayout = footerLayout;
    this.actionText = actionText;
  }

  public abstract void setViewModel(TitleViewModel viewModel);

  public abstract void setTitle(String title);
}
