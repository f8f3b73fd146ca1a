/*
 * Attaches a ScoreAdapter.ScoreViewHolder to its row view. The constructor finds six text views
 * and the card view by id and stores them in the holder, and unbind nulls the stored holder
 * reference before clearing every field.
 */
package com.gallaren.sekeh.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class ScoreAdapter$ScoreViewHolder_ViewBinding implements Unbinder {
  private ScoreAdapter.ScoreViewHolder holder;

  public ScoreAdapter$ScoreViewHolder_ViewBinding(ScoreAdapter.ScoreViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if the id is missing from the row layout or the view has another class.
    // Every layout passed to ScoreAdapter must therefore contain points, title, time, date, price,
    // txtScoreTitle and card_point.
    holder.txtPoints = Utils.findRequiredViewAsType(source, R.id.points, "field 'txtPoints'", TextView.class);
    holder.txtTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'txtTitle'", TextView.class);
    holder.txtTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'txtTime'", TextView.class);
    holder.txtDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'txtDate'", TextView.class);
    holder.txtPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'txtPrice'", TextView.class);
    holder.txtScoreTitle = Utils.findRequiredViewAsType(source, R.id.txtScoreTitle, "field 'txtScoreTitle'", TextView.class);
    holder.cardView = Utils.findRequiredViewAsType(source, R.id.card_point, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    ScoreAdapter.ScoreViewHolder holder = this.holder;
    // The stored reference is nulled on the first unbind, so a second call finds null and throws
    // instead of clearing the fields again.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.txtPoints = null;
    holder.txtTitle = null;
    holder.txtTime = null;
    holder.txtDate = null;
    holder.txtPrice = null;
    holder.txtScoreTitle = null;
    holder.cardView = null;
  }
}
