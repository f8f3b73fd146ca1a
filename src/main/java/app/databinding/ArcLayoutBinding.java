/*
 * Wraps an ArcLayout root together with the ArcLayout child found under it by the arc id; bind
 * throws NullPointerException naming that id when the child is missing.
 */
package app.databinding;

import android.view.View;

import com.gallaren.eskeef.R;
import com.gartavik.arclayout.ArcLayout;

import androidx.viewbinding.ViewBindings;

public final class ArcLayoutBinding  {
  private final ArcLayout rootView;

  public final ArcLayout arcLayout;

  private ArcLayoutBinding(final ArcLayout rootView, final ArcLayout arcLayout) {
    this.rootView = rootView;
    this.arcLayout = arcLayout;
  }

  public static ArcLayoutBinding bind(final View rootView) {

    final ArcLayout arcLayout = ViewBindings.findChildViewById(rootView, R.id.arc);
    if (arcLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.arc)));
    }

    // The root itself is cast to ArcLayout, so bind throws ClassCastException for any other root
    // type.
    return new ArcLayoutBinding((ArcLayout) rootView, arcLayout);
  }
}
