/*
 * Shows one coin gift offer and lets the player trade points for it. onCreate reads the intent
 * extras (icon and background URLs, required score, gift id, title, description and coin type),
 * fills the views and wires the click listeners. The next button compares the player's total score
 * with the required score and, if it is high enough, requestGift posts the gift type id to the
 * score-to-gift endpoint. On success, the response's gift code, description, guide URL and new
 * total score replace the offer text. A chain of CountDownTimers then staggers a coin flip, a swap
 * of the coin artwork and a final shine. giftCode and giftUrl only get their values from a
 * successful response, so the copy and guide actions rely on that order.
 */
package com.gallaren.sekeh.activities.lottery;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.newgame.NewCoinLuck;
import com.gallaren.sekeh.dialogs.SekehDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.game.GameRequestModel;
import com.gallaren.sekeh.model.game.GameResponseModel;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import anim.IconFlipAnimation;
import app.callback3.ApiCallback;
import network.ApiCaller;
import network.ServiceEndpoint;
import app.ui.LoadingDialog;

import java.util.Objects;

public class CoinLuckShowGiftActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate and used as the Context for dialogs, Picasso, preferences
     * and the loading dialog.
     */
    Context context;

    @BindView(R.id.background)
    ImageView backgroung;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.icon2)
    ImageView icon2;
    @BindView(R.id.shine)
    ImageView shine;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content2)
    TextView content2;
    @BindView(R.id.content1)
    TextView content1;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.bt_layer)
    RelativeLayout bt_layer;
    @BindView(R.id.link)
    LinearLayout btn_link;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.pay)
    RelativeLayout buttonNext;
    Animation shineAnimation, slideUpAnimation;
    /**
     * Kept in a field because Picasso holds a Target only weakly, so without this reference the
     * listener could be collected before the bitmap arrives.
     */
    Target backgroundTarget;
    /**
     * iconUrl and levelScore come from the intent. levelScore stays a string and is parsed on each
     * click. giftUrl is set only by a successful response.
     */
    String iconUrl, levelScore, giftUrl;
    /**
     * Parsed from the "id" extra in onCreate and sent as the gift type id.
     */
    int giftId;
    /**
     * Holds the gift value from the last successful response; both copy actions put whatever it
     * holds on the clipboard.
     */
    String giftCode = "";
    /**
     * Created in onCreate and reused by copyGiftToClipboard to show its confirmation snackbar.
     */
    private SekehDialog dialog;

    /**
     * Sends a keyed request that carries only the gift type id; its callbacks drive the loading
     * dialog and every later UI change on this screen.
     */
    private void requestGift() {
        GameRequestModel gameRequestModel = new GameRequestModel();
        gameRequestModel.commandParams.setGiftTypeId(giftId);

        LoadingDialog loadingDialog = new LoadingDialog(context);
        new ApiCaller<>().sendKeyedRequest(new ApiCallback() {
            @Override
            public void onStart() {
                loadingDialog.show();
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... exceptionExtraParams) {
                // Re-enables the next button that onNextClicked disabled, so the player can retry
                // after the error dialog.
                SekehUtils.showErrorDialog(CoinLuckShowGiftActivity.this, exceptionModel, getSupportFragmentManager(), false, null);
                loadingDialog.dismiss();
                buttonNext.setEnabled(true);
            }

            @Override
            public void onSuccess(Object result) {
                // On success the next button is never re-enabled, and its layer is hidden below.
                loadingDialog.dismiss();
                Gson gson = new Gson();
                // The result arrives untyped, so it is serialized back to JSON and parsed as
                // GameResponseModel; the instance created on the next line is replaced at once.
                String resultArray = gson.toJson(result);
                GameResponseModel response = new GameResponseModel();
                response = new Gson().fromJson(resultArray, GameResponseModel.class);
                content2.setVisibility(View.GONE);
                code.setVisibility(View.VISIBLE);

                bt_layer.setVisibility(View.INVISIBLE);
                // Stores the server's new total score locally.
                AppPreferences.setScore(context, response.getTotalScore());
                code.setText(response.getGift().getValue());
                giftCode = response.getGift().getValue();
                code.startAnimation(slideUpAnimation);

                giftUrl = response.getGift().getGiftType().url;
                content1.setText(response.getGift().description);
                // The guide link is wired only here, once giftUrl is known.
                btn_link.setOnClickListener(v -> openGuide(v));



                // Flips from icon2 to icon; if icon2 is already GONE, the flip is applied at once
                // without animating.
                IconFlipAnimation rotationAnimation = new IconFlipAnimation(icon2, icon);
                if (icon2.getVisibility() == View.GONE) {
                    rotationAnimation.flipImmediately();

                } else {
                    icon2.startAnimation(rotationAnimation);
                }

                // The timers tick every millisecond and ignore ticks, so they act as delays. At
                // 1020 ms, icon2 gets the plain coin drawable for the type and its image is
                // cleared. The "type" extra must be present; any other type leaves the background
                // as it was.
                new CountDownTimer(1020, 1) {

                    public void onTick(long millisUntilFinished) {


                    }

                    public void onFinish() {
                        if (getIntent().getStringExtra("type").equals("GOLD")) {
                            icon2.setBackgroundResource(R.drawable.skh_gold);
                        } else if (getIntent().getStringExtra("type").equals("SILVER")) {
                            icon2.setBackgroundResource(R.drawable.skh_silver);
                        } else if (getIntent().getStringExtra("type").equals("BRONZE")) {
                            icon2.setBackgroundResource(R.drawable.skh_bronze);
                        }
                        icon2.setImageResource(R.color.zxing_transparent);

                    }

                }.start();

                // At 2000 ms a second flip starts. Its inner timers restore the big coin artwork
                // at 2000 + 1020 = 3020 ms and show the shine at 2000 + 2000 = 4000 ms after
                // success.
                new CountDownTimer(2000, 1) {

                    public void onTick(long millisUntilFinished) {


                    }

                    public void onFinish() {
                        IconFlipAnimation nextRotationAnimation = new IconFlipAnimation(icon2, icon);
                        if (icon2.getVisibility() == View.GONE) {
                            nextRotationAnimation.flipImmediately();

                        } else {
                            icon2.startAnimation(rotationAnimation);
                        }

                        new CountDownTimer(1020, 1) {

                            public void onTick(long millisUntilFinished) {


                            }

                            public void onFinish() {
                                // Switching on a string needs a non-null "type" extra; a type
                                // other than the three cases keeps the current background.
                                switch (getIntent().getStringExtra("type")) {
                                    case "GOLD":
                                        icon2.setBackgroundResource(R.drawable.skh_yalda_goldcoin_big);
                                        break;
                                    case "SILVER":
                                        icon2.setBackgroundResource(R.drawable.skh_yalda_silvercoin_big);
                                        break;
                                    case "BRONZE":
                                        icon2.setBackgroundResource(R.drawable.skh_yalda_bronzcoin_big);
                                        break;
                                }
                                // Reloads the remote icon over the restored coin background.
                                Picasso.with(context).load(iconUrl).into(icon2);

                            }

                        }.start();


                        new CountDownTimer(2000, 1) {

                            public void onTick(long millisUntilFinished) {


                            }

                            public void onFinish() {

                                // The shine is made visible only here, at the end of the sequence.
                                shine.setVisibility(View.VISIBLE);
                                shine.startAnimation(shineAnimation);


                            }

                        }.start();


                    }

                }.start();


            }

        }, gameRequestModel, ServiceEndpoint.ScoreToGift.getValue());
    }

    /**
     * Copies giftCode as plain text labelled "gift" and shows a confirmation snackbar. Any
     * exception, including the one requireNonNull throws when no clipboard service is returned, is
     * swallowed, so a failed copy shows no snackbar.
     */
    private void copyGiftToClipboard() {
        try {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("gift", giftCode);
            Objects.requireNonNull(clipboardManager).setPrimaryClip(clipData);
            dialog.showBpSnackBarInformation("در حافظه موقت کپی شد.").show(getSupportFragmentManager(), "");
        } catch (Exception ignored) {
        }
    }


    /**
     * Redeems only when NewCoinLuck.totalScore is at least levelScore. Example: with levelScore
     * "500", a total of 400 shows the warning, while 500 or more sends the request. The button is
     * disabled before either branch, and enabled again after the warning or a failed request. parseInt throws
     * if levelScore is not numeric.
     */
    private void onNextClicked(View v) {
        buttonNext.setEnabled(false);
        if (Integer.parseInt(levelScore) > NewCoinLuck.totalScore) {
            new SekehDialog(context).showBpSnackBarWarning(String.format("حداقل امتیاز  مورد نیاز %s می باشد.", String.valueOf(levelScore))).show(getSupportFragmentManager(), "");
            buttonNext.setEnabled(true);
        } else {
            requestGift();
        }
    }

    private void onCodeClicked(View v) {
        copyGiftToClipboard();
    }

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_luck_show_gift);
        // Binding looks up views in the layout inflated by setContentView, so it must come after
        // it; the view fields are null before this call.
        ButterKnife.bind(this);
        context = this;

        Window window = this.getWindow();
        // setStatusBarColor takes effect only when system bar backgrounds are drawn and the
        // translucent status flag is cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(0xFF1B63D2);

        shineAnimation = AnimationUtils.loadAnimation(this, R.anim.shine_anim);
        slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.to_up);
        // The code view stays hidden until a successful request shows it.
        code.setVisibility(View.GONE);

        iconUrl = getIntent().getStringExtra("iconUrl");
        levelScore = getIntent().getStringExtra("levelScore");
        // The "id" extra must be a numeric string, or parseInt throws and onCreate fails.
        giftId = Integer.parseInt(getIntent().getStringExtra("id"));
        title.setText(getIntent().getStringExtra("title"));
        content1.setText(getIntent().getStringExtra("desc"));

        content2.setText("با دریافت این کوپن " + levelScore + " امتیاز از امتیاز های شما کاسته می شود.");
        // Colors each occurrence of levelScore followed by the appended word inside the message
        // set just above; with levelScore "500", that is the substring starting at "500".
        highlightText(content2, levelScore + " امتیاز");

        dialog = new SekehDialog(this);

        // load background image
        backgroundTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                backgroung.setBackground(new BitmapDrawable(context.getResources(), bitmap));
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        // Loads the background at 1626x2010 into the held target. A failed load leaves the
        // background unchanged, because onBitmapFailed is empty.
        Picasso.with(context).load(getIntent().getStringExtra("bg")).resize(1626, 2010).into(backgroundTarget);

        // Each coin type gets its big coin artwork as the background and a tint applied as a color
        // filter to the image. An unknown type gets neither, and the remote icon below loads as
        // the image either way.
        switch (getIntent().getStringExtra("type")) {
            case "GOLD":
                icon2.setBackgroundResource(R.drawable.skh_yalda_goldcoin_big);
                icon2.setColorFilter(context.getResources().getColor(R.color.tint1));

                break;
            case "SILVER":
                icon2.setBackgroundResource(R.drawable.skh_yalda_silvercoin_big);
                icon2.setColorFilter(context.getResources().getColor(R.color.tint2));

                break;
            case "BRONZE":
                icon2.setBackgroundResource(R.drawable.skh_yalda_bronzcoin_big);
                icon2.setColorFilter(context.getResources().getColor(R.color.tint3));

                break;
        }

        Picasso.with(context)
                .load(iconUrl)
                .into(icon2);


        buttonNext.setOnClickListener(this::onNextClicked);
        // The copy and link buttons are made visible only when the code's slide-up animation ends,
        // and that animation is started only by a successful request.
        slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationStart(Animation a) {
            }

            public void onAnimationRepeat(Animation a) {
            }

            public void onAnimationEnd(Animation a) {
                copy.setVisibility(View.VISIBLE);
                btn_link.setVisibility(View.VISIBLE);
            }

        });

        // Tapping either the copy button or the code itself copies the gift code.
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyGiftToClipboard();
            }
        });
        code.setOnClickListener(this::onCodeClicked);

        back.setOnClickListener(this::onBackClicked);
    }

    private void openGuide(View v) {
        SekehUtils.openWebView(this, giftUrl, "راهنمای استفاده");
    }

    /**
     * Searches with TextUtils.indexOf and restarts each search at the end of the previous match,
     * so matches never overlap. Example: for "ab ab" and "ab", it finds 0 and spans 0–2, then
     * searches from 2 and finds 3 and spans 3–5, then searches from 5, gets -1 and stops.
     */
    private void highlightText(TextView tv, String textToHighlight) {

        Spannable wordToSpan = new SpannableString(tv.getText());
        for (int ofe = TextUtils.indexOf(wordToSpan, textToHighlight); ofe >= 0; ofe = TextUtils.indexOf(wordToSpan, textToHighlight, ofe + textToHighlight.length())) {
            wordToSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorBronzeDark)), ofe, ofe + textToHighlight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The spans live on the copy, so the text must be set back on the view for the colors to
        // show.
        tv.setText(wordToSpan);
    }
}
