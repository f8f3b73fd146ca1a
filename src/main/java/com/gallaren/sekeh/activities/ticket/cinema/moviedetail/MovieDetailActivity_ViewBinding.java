/*
 * Connects MovieDetailActivity's annotated fields and click handler to the views of its inflated
 * layout, and removes that link in unbind. The constructor looks up each required view by id in
 * source, casts it to the field's type and assigns it to the target. A layout that lacks one of
 * these ids, or holds a view of another type there, therefore fails while binding rather than on
 * first use. The next and back views both send clicks through a DebouncingOnClickListener into
 * onViewClicked, and their references are kept so unbind can detach the listeners.
 */
package com.gallaren.sekeh.activities.ticket.cinema.moviedetail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MovieDetailActivity_ViewBinding implements Unbinder {
  private MovieDetailActivity target;

  /**
   * Kept only so unbind can clear the listener on the back button, which has no field on the
   * activity.
   */
  private View btnBackView;

  private View buttonNextView;

  public MovieDetailActivity_ViewBinding( final MovieDetailActivity target,  View source) {
    this.target = target;

    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.imageMovie = Utils.findRequiredViewAsType(source, R.id.image_movie, "field 'imageMovie'", AppCompatImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", CardView.class);
    target.directorValue = Utils.findRequiredViewAsType(source, R.id.director_value, "field 'directorValue'", TextView.class);
    target.priceValue = Utils.findRequiredViewAsType(source, R.id.price_value, "field 'priceValue'", TextView.class);
    target.sensationValue = Utils.findRequiredViewAsType(source, R.id.sensation_value, "field 'sensationValue'", TextView.class);
    target.sensation = Utils.findRequiredViewAsType(source, R.id.sensation, "field 'sensation'", TextView.class);
    target.summeryMovie = Utils.findRequiredViewAsType(source, R.id.summery_movie, "field 'summeryMovie'", TextView.class);
    // buttonNext is both a field and a click target, so the view is found once, cast for the field
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.buttonNext, "field 'buttonNext' and method 'onViewClicked'");
    target.buttonNext = Utils.castView(view, R.id.buttonNext, "field 'buttonNext'", RelativeLayout.class);
    buttonNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_back is bound only for its click, so the description passed to the lookup names just the
    // method.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MovieDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing the
    // fields again.
    if (target == null) throw new  IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.imageMovie = null;
    target.banner = null;
    target.directorValue = null;
    target.priceValue = null;
    target.sensationValue = null;
    target.sensation = null;
    target.summeryMovie = null;
    target.buttonNext = null;

    buttonNextView.setOnClickListener(null);
    buttonNextView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
