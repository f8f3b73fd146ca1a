/*
 * Butter Knife binding for UserProfileActivity: the constructor finds each bound view by id in the
 * source view and assigns it to the activity's field, then wires the score layout and exit button
 * to OnViewClicked. unbind reverses this by nulling the fields and detaching both listeners, and
 * may be called once.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserProfileActivity_ViewBinding implements Unbinder {
  private UserProfileActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View layoutScoreView;

  private View btnExitView;

  /**
   * Each required lookup throws if the view is missing or of the wrong type; the quoted text names
   * the field in that message.
   */
  public UserProfileActivity_ViewBinding(UserProfileActivity target, View source) {
    this.target = target;

    target.buttonClose = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'buttonClose'", ImageButton.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'textViewTitle'", TextView.class);
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", EditText.class);
    target.editTextFamily = Utils.findRequiredViewAsType(source, R.id.editTextFamily, "field 'editTextFamily'", EditText.class);
    target.editTextDate = Utils.findRequiredViewAsType(source, R.id.editTextDate, "field 'editTextDate'", TextView.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
    target.editTextNCode = Utils.findRequiredViewAsType(source, R.id.editTextNCode, "field 'editTextNCode'", EditText.class);
    target.editTextSex = Utils.findRequiredViewAsType(source, R.id.editTextSex, "field 'editTextSex'", TextView.class);
    target.buttonUpdate = Utils.findRequiredViewAsType(source, R.id.buttonUpdate, "field 'buttonUpdate'", ImageView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", ImageView.class);
    target.RProfile = Utils.findRequiredViewAsType(source, R.id.RProfile, "field 'RProfile'", RelativeLayout.class);
    target.editPic = Utils.findRequiredViewAsType(source, R.id.editPic, "field 'editPic'", CircleImageView.class);
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txtScore, "field 'txtScore'", TextView.class);
    target.imageProfile = Utils.findRequiredViewAsType(source, R.id.ImgUserProfile, "field 'imageProfile'", CircleImageView.class);
    // Looked up without a type because only a click listener is attached.
    layoutScoreView = Utils.findRequiredView(source, R.id.layoutScore, "method 'OnViewClicked'");
    // The debouncing listener drops rapid repeat clicks before forwarding to OnViewClicked.
    layoutScoreView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    btnExitView = Utils.findRequiredView(source, R.id.btnExit, "method 'OnViewClicked'");
    btnExitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  /**
   * target is cleared first, so a second call finds null and throws.
   */
  @Override
  public void unbind() {
    UserProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonClose = null;
    target.textViewTitle = null;
    target.editTextName = null;
    target.editTextFamily = null;
    target.editTextDate = null;
    target.editTextEmail = null;
    target.editTextNCode = null;
    target.editTextSex = null;
    target.buttonUpdate = null;
    target.edit = null;
    target.RProfile = null;
    target.editPic = null;
    target.txtScore = null;
    target.imageProfile = null;

    // Detaching the listeners stops them calling OnViewClicked on an activity whose bindings are
    // gone.
    layoutScoreView.setOnClickListener(null);
    layoutScoreView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
  }
}
