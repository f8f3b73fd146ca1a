/*
 * Connects the eleven view fields of MessageBottomSheetDialog to views in its inflated layout.
 * Clicks on image_message, text_link, next and prev go to its onViewClicked. The constructor finds
 * each view by id, checks its class and keeps the four clickable views so unbind can remove their
 * listeners. unbind nulls the fields, detaches the listeners and refuses a second call.
 */
package com.gallaren.sekeh.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class MessageBottomSheetDialog_ViewBinding implements Unbinder {
  private MessageBottomSheetDialog target;

  /**
   * Kept only so unbind can detach this listener. The same holds for the three View fields below.
   */
  private View imageMessageView;

  private View textLinkView;

  private View nextView;

  private View prevView;

  public MessageBottomSheetDialog_ViewBinding(MessageBottomSheetDialog target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    View view;
    // Fetched as a plain View and then cast, so the same view serves both the typed field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.image_message, "field 'imageMessage' and method 'onViewClicked'");
    target.imageMessage = Utils.castView(view, R.id.image_message, "field 'imageMessage'", ImageView.class);
    imageMessageView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled. A
    // quick double tap on next therefore does not skip a page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_link, "field 'textLink' and method 'onViewClicked'");
    target.textLink = Utils.castView(view, R.id.text_link, "field 'textLink'", TextView.class);
    textLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buttonPrev = Utils.findRequiredViewAsType(source, R.id.buttonPrev, "field 'buttonPrev'", CardView.class);
    target.counter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counter'", TextView.class);
    target.buttonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'buttonNext'", CardView.class);
    target.relativeController = Utils.findRequiredViewAsType(source, R.id.relative_controller, "field 'relativeController'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.imageRing = Utils.findRequiredViewAsType(source, R.id.image_ring, "field 'imageRing'", ImageView.class);
    // prev has no field on the dialog, only a click route. The buttonPrev field is bound
    // separately from R.id.buttonPrev.
    view = Utils.findRequiredView(source, R.id.prev, "method 'onViewClicked'");
    prevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageBottomSheetDialog target = this.target;
    // unbind uses a local copy of target and nulls the field first, so a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.imageMessage = null;
    target.textDesc = null;
    target.textLink = null;
    target.buttonPrev = null;
    target.counter = null;
    target.buttonNext = null;
    target.relativeController = null;
    target.next = null;
    target.scrollView = null;
    target.imageRing = null;

    // Removing the listeners drops their captured target, so the views no longer call into the
    // dialog after unbind.
    imageMessageView.setOnClickListener(null);
    imageMessageView = null;
    textLinkView.setOnClickListener(null);
    textLinkView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    prevView.setOnClickListener(null);
    prevView = null;
  }
}
