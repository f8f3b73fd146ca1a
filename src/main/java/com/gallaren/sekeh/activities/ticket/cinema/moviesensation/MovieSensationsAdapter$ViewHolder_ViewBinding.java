/*
 * Looks up the poster image, movie name, director text and nested showing-time list in one movie
 * row of MovieSensationsAdapter, and assigns each to its ViewHolder field, cast to the field's
 * type. Binding fails if the row layout lacks any of these ids or holds a view of another type
 * there.
 */
package com.gallaren.sekeh.activities.ticket.cinema.moviesensation;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class MovieSensationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MovieSensationsAdapter.ViewHolder target;

  public MovieSensationsAdapter$ViewHolder_ViewBinding(MovieSensationsAdapter.ViewHolder target,
       View source) {
    this.target = target;

    target.imageMovie = Utils.findRequiredViewAsType(source, R.id.image_movie, "field 'imageMovie'", AppCompatImageView.class);
    target.textMovie = Utils.findRequiredViewAsType(source, R.id.text_movie, "field 'textMovie'", AppCompatTextView.class);
    target.textDirector = Utils.findRequiredViewAsType(source, R.id.text_director, "field 'textDirector'", AppCompatTextView.class);
    target.recyclerSensList = Utils.findRequiredViewAsType(source, R.id.recycler_sens_list, "field 'recyclerSensList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MovieSensationsAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws rather than nulling the
    // fields twice.
    if (target == null) throw new  IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageMovie = null;
    target.textMovie = null;
    target.textDirector = null;
    target.recyclerSensList = null;
  }
}
