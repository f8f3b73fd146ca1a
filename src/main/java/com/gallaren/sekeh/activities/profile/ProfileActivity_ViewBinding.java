/*
 * Wires ProfileActivity's annotated fields and its click handler to the inflated layout, and
 * releases them again on unbind. The constructor looks up each required view in source and assigns
 * it to the matching activity field. It gives the five clickable views a debouncing listener that
 * forwards to onViewClicked, and keeps those views so unbind can detach the listeners later.
 * unbind works only once: it drops the target, nulls the fields and removes the listeners, and a
 * second call throws.
 */
package com.gallaren.sekeh.activities.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private ProfileActivity target;

  /**
   * The five stored views are kept only so unbind can remove their click listeners.
   */
  private View sexView;

  private View dateView;

  private View exitView;

  private View saveView;

  private View backView;

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view has a different
    // type. The quoted description names the field in that error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'edtName'", EditText.class);
    target.edtFamily = Utils.findRequiredViewAsType(source, R.id.editTextFamily, "field 'edtFamily'", EditText.class);
    // The sex view is both a field and a click target, so it is looked up once as a plain View and
    // then cast for the field. The stored reference serves the listener.
    view = Utils.findRequiredView(source, R.id.editTextSex, "field 'edtSex' and method 'onViewClicked'");
    target.edtSex = Utils.castView(view, R.id.editTextSex, "field 'edtSex'", TextView.class);
    sexView = view;
    // The debouncing listener drops rapid repeat taps, and each accepted tap is passed to
    // onViewClicked with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtNationalCode = Utils.findRequiredViewAsType(source, R.id.editTextNCode, "field 'edtNationalCode'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'edtEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.editTextDate, "field 'edtBirthDate' and method 'onViewClicked'");
    target.edtBirthDate = Utils.castView(view, R.id.editTextDate, "field 'edtBirthDate'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Exit, save and back are not bound to any field; they only get a listener, so the layout must
    // still contain them.
    view = Utils.findRequiredView(source, R.id.btnExit, "method 'onViewClicked'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so the binding counts as unbound from here on.
    this.target = null;

    target.txtTitle = null;
    target.edtName = null;
    target.edtFamily = null;
    target.edtSex = null;
    target.edtNationalCode = null;
    target.edtEmail = null;
    target.edtBirthDate = null;

    // Removing the listeners breaks the path from the views back to the activity through the
    // anonymous listener classes.
    sexView.setOnClickListener(null);
    sexView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
