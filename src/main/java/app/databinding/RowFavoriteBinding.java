/*
 * Abstract binding for a favorites row layout. It holds the row's logo, operator frame and two
 * text views, plus the IdentityBase<String> item shown in the row. The static inflate methods
 * inflate the row_favorite layout and return its binding; the three-argument form uses
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallaren.eskeef.R;

import quavodex.identity.IdentityBase;

public abstract class RowFavoriteBinding extends ViewDataBinding {
  public final ImageView imgLogo;

  public final FrameLayout layoutOperator;

  public final AppCompatTextView textSubtitle;

  public final AppCompatTextView textTitle;

  /**
   * Subclasses read this when binding; it stays null until setItem is called.
   */
  protected IdentityBase<String> mItem;

  protected RowFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLogo, FrameLayout layoutOperator, AppCompatTextView textSubtitle,
      AppCompatTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.layoutOperator = layoutOperator;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  public abstract void setItem(IdentityBase<String> item);

  public static RowFavoriteBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes on the default binding component set through DataBindingUtil, which is null when none
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFavoriteBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot follows the LayoutInflater rule: when it is true, the inflated row is added to
    // root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_favorite, root, attachToRoot, component);
  }
}
