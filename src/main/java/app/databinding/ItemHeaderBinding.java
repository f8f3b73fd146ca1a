/*
 * View binding for a header row: bind looks up an image and two text views under a RelativeLayout
 * root and returns them together, or throws when any of them is missing.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.gallaren.eskeef.R;

import androidx.viewbinding.ViewBindings;

public final class ItemHeaderBinding  {
  private final RelativeLayout root;

  public final AppCompatImageView imageView;

  public final AppCompatTextView point;

  public final AppCompatTextView textTitle;

  private ItemHeaderBinding(final RelativeLayout root, final AppCompatImageView imageView,
      final AppCompatTextView point, final AppCompatTextView textTitle) {
    this.root = root;
    this.imageView = imageView;
    this.point = point;
    this.textTitle = textTitle;
  }

  public static ItemHeaderBinding bind(final View rootView) {
    int id;
    // Each lookup first records its id, so breaking out of the labelled block at the first missing
    // view lets the single throw below name that view. Only a complete set reaches the return
    // inside the block.
    missingId: {
      id = R.id.imageView7;
      final AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView7);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.point;
      final AppCompatTextView point = ViewBindings.findChildViewById(rootView, R.id.point);
      if (point == null) {
        break missingId;
      }

      id = R.id.textTitle;
      final AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, R.id.textTitle);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast, so it must be a RelativeLayout.
      return new ItemHeaderBinding((RelativeLayout) rootView, imageView, point, textTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
