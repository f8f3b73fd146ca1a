/*
 * Connects SekehDialog's annotated fields and click method to the views of an inflated layout, and
 * releases them again. The constructor looks up each required view by id, casts it to the field's
 * type, and routes taps on the action button and action icon through debouncing listeners to
 * onViewClicked. It keeps those two views so that unbind can detach their listeners. unbind clears
 * the target, nulls every bound field and removes both listeners, and it can run only once.
 */
package com.gallaren.sekeh.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SekehDialog_ViewBinding implements Unbinder {
  private SekehDialog target;

  private View actionButtonView;

  private View actionIconView;

  public SekehDialog_ViewBinding(final SekehDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the description string names the
    // field in that error.
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    target.textButton = Utils.findRequiredViewAsType(source, R.id.text_button, "field 'textButton'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.action_button, "field 'actionButton' and method 'onViewClicked'");
    target.actionButton = Utils.castView(view, R.id.action_button, "field 'actionButton'", CardView.class);
    actionButtonView = view;
    // The debouncing listener ignores further taps until the current one is handled, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_icon, "field 'actionIcon' and method 'onViewClicked'");
    target.actionIcon = Utils.castView(view, R.id.action_icon, "field 'actionIcon'", CardView.class);
    actionIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SekehDialog target = this.target;
    // The first unbind clears target, so a second call fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.textDesc = null;
    target.textButton = null;
    target.cardView = null;
    target.actionButton = null;
    target.actionIcon = null;

    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    actionIconView.setOnClickListener(null);
    actionIconView = null;
  }
}
