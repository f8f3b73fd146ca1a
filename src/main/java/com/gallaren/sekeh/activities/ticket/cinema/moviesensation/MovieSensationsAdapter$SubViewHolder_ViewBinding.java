/*
 * Binds the text_time view of a MovieSensationsAdapter.SubViewHolder item to its textTime field,
 * failing while binding if the item layout lacks that id, and clears the field in unbind. A second
 * unbind throws because target is nulled first.
 */
package com.gallaren.sekeh.activities.ticket.cinema.moviesensation;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class MovieSensationsAdapter$SubViewHolder_ViewBinding implements Unbinder {
  private MovieSensationsAdapter.SubViewHolder target;

  public MovieSensationsAdapter$SubViewHolder_ViewBinding(MovieSensationsAdapter.SubViewHolder target,
       View source) {
    this.target = target;

    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MovieSensationsAdapter.SubViewHolder target = this.target;
    if (target == null) throw new  IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTime = null;
  }
}
