/*
 * Holds a RelativeLayout root view. bind throws NullPointerException for null and casts the view,
 * so a view of another type throws ClassCastException.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

public final class ToolbarBackBinding2 {

  private final RelativeLayout rootView;
  
  private ToolbarBackBinding2(RelativeLayout rootView) {
    this.rootView = rootView;
  }
  
  public static ToolbarBackBinding2 bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    return new ToolbarBackBinding2((RelativeLayout) rootView);
  }
}
