/*
 * Shows one lottery event's details, and for events of type 2 lets the user type a card number
 * with live dash formatting and a bank logo chosen from its first six digits. The activity is the
 * BaseView for a LotteryDetailPresenter built in onCreate from the serialized "data" intent extra.
 * The presenter drives the screen through the show methods and reads the two input fields through
 * getSubtitle and getScreenTitle. Button clicks and a card chosen in another screen are passed to
 * the presenter as card events.
 */
package com.gallaren.sekeh.activities.lottery.lottery_detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.card.BaseView;
import app.card.CardActionListener;
import app.ui.LoadingDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.game.ResponseLotteryEventsModel;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.FormatUtils;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.Map;

public class LotteryDetailActivity extends AppCompatActivity implements BaseView {
  @BindView(R.id.text_desc)
  TextView textDesc;
  @BindView(R.id.text_begin)
  TextView textBegin;
  @BindView(R.id.text_participate_detail)
  TextView textParticipateDetail;
  @BindView(R.id.image_logo)
  ImageView imageLogo;
  @BindView(R.id.text_score)
  TextView textScore;
  @BindView(R.id.text_award)
  TextView textAward;
  @BindView(R.id.edit_pan)
  EditText editPan;
  @BindView(R.id.edit_reference)
  EditText editReference;
  @BindView(R.id.linear_expand)
  LinearLayout linearExpand;
  @BindView(R.id.bank_logo)
  ImageView bankLogo;
  @BindView(R.id.relative_begin)
  RelativeLayout relativeBegin;
  @BindView(R.id.btn_back)
  ImageButton btnBack;
  @BindView(R.id.main_title)
  TextView mainTitle;
  CardActionListener presenter;
  LoadingDialog progressDialog;
  private BpSmartSnackBar snackBar;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 1201) {
        CardModel model = new Gson()
          .fromJson(data.getStringExtra("card"), CardModel.class);
        presenter.onCardSelected(model);
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The layout must be set before ButterKnife.bind, which looks up the annotated views inside
    // it.
    setContentView(R.layout.activity_lottery_detail);
    Window window = getWindow();
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));

    ButterKnife.bind(this);

    progressDialog = new LoadingDialog(this);

    snackBar = new BpSmartSnackBar(this);

    // Built last, so the bound views, the loading dialog and the snackbar already exist when the
    // presenter receives this view.
    presenter = new LotteryDetailPresenter(this, (ResponseLotteryEventsModel) getIntent().getSerializableExtra("data"));
  }

  /**
   * Each of the four bound ids either closes the screen or calls one presenter action. Ids outside
   * the switch do nothing.
   */
  @OnClick({R.id.relative_begin, R.id.btn_back, R.id.text_detail, R.id.buttonCards})
  public void onViewClicked(View view) {
    switch (view.getId()) {

      case R.id.btn_back:
        this.finish();
        break;
      case R.id.buttonCards:
        this.presenter.onCardDeleted();
        break;
      case R.id.relative_begin:
        this.presenter.onCardAdded();
        break;

      case R.id.text_detail:
        this.presenter.onCardRefresh();
        break;
    }
  }

  @Override
  public void showWait() {
    progressDialog.show();
  }

  @Override
  public void showError(String error) {
    // The error text is written into the card number field itself, and focus then moves to the
    // reference field.
    editPan.setText(error);
    editReference.requestFocus();
  }

  @Override
  public String getSubtitle() {
    // The card number text is passed through FormatUtils.removePatterns with the dash and space
    // used for display.
    return FormatUtils.removePatterns(editPan.getText().toString(), "-", " ");
  }

  @Override
  public void showMessage(String message) {
    textParticipateDetail.setText(message);
  }

  @Override
  public void showInfo(String message) {
    textBegin.setText(message);
  }

  @Override
  public void startActivity(Class targetActivity, int code, Map<String, Serializable> extras) {
    // Copies every extra into the intent and starts the target for a result with the given code. A
    // request code of 1201 brings the chosen card back to onActivityResult.
    Intent target = new Intent(getActivity(), targetActivity);
    //noinspection Convert2streamapi
    for (String extrasKey : extras.keySet()) {
      target.putExtra(extrasKey, extras.get(extrasKey));
    }
    startActivityForResult(target, code);
  }

  @Override
  public void dismissWait() {
    progressDialog.dismiss();
  }

  @Override
  public String getScreenTitle() {
    // The presenter reads the reference field's text through this method.
    return editReference.getText().toString();
  }

  @Override
  public Context getContext() {
    return this;
  }

  @Override
  public AppCompatActivity getActivity() {
    return this;
  }

  @Override
  public void showSnackMessage(String message, SnackMessageType type) {
    snackBar.show(message, type);
  }

  @Override
  public void showSnackMessageRes(int resourceId, SnackMessageType type) {
    showSnackMessage(getString(resourceId), type);
  }

  @Override
  public void showLotteryEvents(ResponseLotteryEventsModel lotteryEventsModel) {
    try {
      // The text fields are filled in finally, so a failing logo load still leaves the details
      // shown.
      Picasso.with(this).load(lotteryEventsModel.getLogoUrl()).into(imageLogo);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // The fixed label is followed by the score stored in AppPreferences.
      textScore.setText("امتیاز سکه شما: " + AppPreferences.getScore(this));
      mainTitle.setText(lotteryEventsModel.getTitle());
      textAward.setText(lotteryEventsModel.getAwards());
      textDesc.setText(lotteryEventsModel.getDesc());
      // Appends the event's score and a suffix to whatever textBegin already shows. For example,
      // text "Join" with score 50 becomes "Join 50" plus the suffix, and a second call would
      // append again.
      textBegin.setText(String.format("%s %d سکه ", textBegin.getText().toString(), lotteryEventsModel.getScore()));
    }
  }

  @Override
  public void showLotteryEventsList(ResponseLotteryEventsModel lotteryEventsModel) {
    // Inactive events get a grayscale logo, using a saturation of 0, and a dark gray background on
    // the begin button. Active events keep the layout's look.
    if (!lotteryEventsModel.isActive()) {
      ColorMatrix matrix = new ColorMatrix();
      matrix.setSaturation(0);

      ColorMatrixColorFilter cf = new ColorMatrixColorFilter(matrix);
      imageLogo.setColorFilter(cf);
      relativeBegin.setBackgroundColor(ContextCompat.getColor(this, R.color.grayDark));
    }
    // Type 2 shows the card entry section and attaches the formatter. Other types leave the
    // section as the layout sets it.
    if (lotteryEventsModel.getType() == 2) {
      linearExpand.setVisibility(View.VISIBLE);
      editPan.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          String pan = editPan.getText().toString();
          int pan_length = pan.length();
          // Text that ends in a dash is left unchanged.
          if (pan.endsWith("-"))
            return;
          // At lengths 5, 10 and 15 a dash is inserted before the newest character, so "12345"
          // becomes "1234-5" and "1234-56789" becomes "1234-5678-9". The setText call runs this
          // watcher again at length 6, 11 or 16, which matches no branch, so it does not loop.
          if (pan_length == 5 || pan_length == 10 || pan_length == 15) {
            editPan.setText(new StringBuilder(pan).insert(pan.length() - 1, "-").toString());
            // Places the cursor at the end of the replaced text so typing continues after the new
            // dash.
            editPan.setSelection(editPan.getText().length());
          }
        }

        @Override
        public void afterTextChanged(Editable s) {
          // The logo is left as it is when the text is exactly 14 characters long.
          if (editPan.getText().toString().length() != 14) {
            if (editPan.getText().length() >= 7) {
              // With at least 7 characters, the dashes are stripped and the first 6 digits name a
              // drawable, so "1234-56" looks up "bank123456". getIdentifier returns 0 when no such
              // drawable exists.
              String bankPrefix = editPan.getText().toString().replace("-", "").substring(0, 6);
              int srcId = getResources().getIdentifier("bank" + bankPrefix, "drawable", getPackageName());
              bankLogo.setImageResource(srcId);
            } else {
              // With fewer than 7 characters, the logo is reset to a transparent drawable.
              bankLogo.setImageResource(R.drawable.transparent_radius);
            }
          }

        }
      });
    }
  }
}
