/*
 * Fills HomeGuideDialog's view fields from a root view and sends taps on constraint_touch and
 * text_understand to its onclick method. unbind later nulls those fields and removes both
 * listeners. Each lookup throws IllegalStateException if the id is missing or the view has the
 * wrong class, and unbind throws if it is called a second time.
 */
package com.gallaren.sekeh.activities.home.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeGuideDialog_ViewBinding implements Unbinder {
  private HomeGuideDialog target;

  /**
   * Kept so unbind can detach the listeners. text_understand has no field on the dialog, so
   * understandView is its only reference.
   */
  private View constraintTouchView;

  private View understandView;

  public HomeGuideDialog_ViewBinding(HomeGuideDialog target, View source) {
    this.target = target;

    target.homeGuide = Utils.findRequiredViewAsType(source, R.id.home_guide, "field 'homeGuide'", ConstraintLayout.class);
    target.imageScrolling = Utils.findRequiredViewAsType(source, R.id.image_scrolling, "field 'imageScrolling'", ImageView.class);
    target.imagePointing = Utils.findRequiredViewAsType(source, R.id.image_pointing, "field 'imagePointing'", ImageView.class);
    View view;
    // Found once as a View and then cast, so the same object fills constraintTouch and gets the
    // debounced listener. The listener passes the clicked view on so onclick can switch on its id.
    view = Utils.findRequiredView(source, R.id.constraint_touch, "field 'constraintTouch' and method 'onclick'");
    target.constraintTouch = Utils.castView(view, R.id.constraint_touch, "field 'constraintTouch'", ConstraintLayout.class);
    constraintTouchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_understand, "method 'onclick'");
    understandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HomeGuideDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call fail at the null check above.
    this.target = null;

    target.homeGuide = null;
    target.imageScrolling = null;
    target.imagePointing = null;
    target.constraintTouch = null;
    target.textTitle = null;
    target.textDesc = null;

    // Each listener captures the dialog, so the listeners are removed as well; dropping only the
    // fields would leave the views still holding the dialog.
    constraintTouchView.setOnClickListener(null);
    constraintTouchView = null;
    understandView.setOnClickListener(null);
    understandView = null;
  }
}
