/*
 * Shows the coin-luck guide screen: it colours the point thresholds in the three level
 * descriptions, shows the stored coin score, and fetches gift types from the server once per
 * creation. A successful response is parsed into two models, saved to preferences and kept in
 * fields. That result enables the level reward lists and shows the begin button after a delay.
 * Clicks go through onViewClicked, which opens the game screen with the parsed response, opens the
 * rewards screen with gifts filtered by level, or closes with a fade transition.
 */
package com.gallaren.sekeh.activities.lottery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.newgame.NewCoinLuck;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.lottery.GiftTypesModel;
import com.gallaren.sekeh.model.lottery.ResponsGiftsModel;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wang.avi.AVLoadingIndicatorView;

import app.ui.LoadingDialog;
import app.callback3.ApiCallback;
import network.ApiCaller;
import network.ServiceEndpoint;

import java.util.ArrayList;

public class CoinLuckGuidActivity extends AppCompatActivity {

    @BindView(R.id.relative_begin)
    RelativeLayout relativeBegin;
    @BindView(R.id.text_bronze_desc)
    TextView textBronzeDesc;
    @BindView(R.id.text_gold_desc)
    TextView textGoldDesc;
    @BindView(R.id.text_silver_desc)
    TextView textSilverDesc;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    /**
     * JSON of the response as a ResponsGiftsModel, set on success and passed to the game screen as
     * the images extra.
     */
    String images;
    private LoadingDialog gameHelper;
    /**
     * Becomes true only in the success callback, so reward-list clicks before the response arrives
     * or after a failure do nothing.
     */
    private boolean rewardsEnabled = false;
    private GenericResponseModel genericResponse;
    private Context context;
    private boolean fromVoucher = false;
    /**
     * Full gift list from the last successful response; openRewards filters it per level.
     */
    private ArrayList<GiftTypesModel> giftTypes;
    private ResponsGiftsModel responsGifts;

    @Override
    public void onBackPressed() {
        closeWithAnimation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_luck_guid);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(0xFFF5ED86);
        // Binding must follow setContentView and come before initViews, which reads and writes the
        // bound views.
        ButterKnife.bind(this);
        this.context = this;
        // Only the exact string "true" sets the flag; a missing extra gives null and leaves it
        // false.
        this.fromVoucher = "true".equals(this.getIntent().getStringExtra("SEKEH_VOUCHER"));
        // Each creation resets the three stored location values to empty strings before the gift
        // request is sent.
        AppPreferences.setLocationXyA(context, "");
        AppPreferences.setLocationXyB(context, "");
        AppPreferences.setLocationXyC(context, "");
        initViews();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the front, so a score changed on another screen
        // is shown again here.
        score.setText("امتیاز سکه شما: " + AppPreferences.getScore(context));
    }

    private void closeWithAnimation() {
        finish();
        // Called right after finish so the fade animations replace the default closing transition.
        overridePendingTransition(R.anim.act_fade_in, R.anim.act_fade_out);
    }

    private void requestGiftTypes() {


        new ApiCaller<>().sendKeyedRequest(new ApiCallback() {
                                                          @Override
                                                          public void onStart() {

                                                          }

                                                          @Override
                                                          public void onFailed(ExceptionModel exceptionModel, Object... object) {
                                                              SekehUtils.showErrorDialog(CoinLuckGuidActivity.this, exceptionModel, getSupportFragmentManager(), false, null);
                                                              avi.setVisibility(View.GONE);
                                                          }

                                                          @Override
                                                          public void onSuccess(Object response) {
                                                              // The response is turned back into JSON and parsed
                                                              // twice: once as a generic wrapper whose data holds
                                                              // the gift types, and once as the gift response
                                                              // model.
                                                              genericResponse = new Gson().fromJson(new Gson().toJson(response), new TypeToken<GenericResponseModel<GiftTypesModel>>() {
                                                              }.getType());
                                                              responsGifts = new Gson().fromJson(new Gson().toJson(response), new TypeToken<ResponsGiftsModel>() {
                                                              }.getType());
                                                              images = new Gson().toJson(responsGifts);
                                                              // Saves the data list as JSON in preferences and
                                                              // keeps the same list for later filtering by level.
                                                              AppPreferences.setLotteryGift(CoinLuckGuidActivity.this, new Gson().toJson(genericResponse.data));
                                                              giftTypes = (ArrayList<GiftTypesModel>) genericResponse.data;
                                                              rewardsEnabled = true;
                                                              // Hides the spinner, then shows the begin button 400
                                                              // ms later with the view_show animation.
                                                              avi.setVisibility(View.GONE);
                                                              new Handler().postDelayed(this::showBeginButton, 400);
                                                          }

                                                          private void showBeginButton() {
                                                              relativeBegin.setVisibility(View.VISIBLE);
                                                              relativeBegin.startAnimation(AnimationUtils
                                                                      .loadAnimation(context,
                                                                              R.anim.view_show));
                                                          }
                                                      }
                , new GeneralRequestModel(), ServiceEndpoint.GiftType.getValue());
    }

    /**
     * Returns a new list of the entries whose level equals the given string, in their original
     * order; for levels BRONZE, GOLD, BRONZE and level BRONZE it returns the first and third
     * entries, and an empty input gives an empty list.
     */
    private ArrayList<GiftTypesModel> filterByLevel(String level, ArrayList<GiftTypesModel> data) {
        ArrayList<GiftTypesModel> result = new ArrayList<>();
        for (GiftTypesModel d : data) {
            if (d.level.equals(level)) {
                result.add(d);
            }
        }
        return result;
    }

    private void initViews() {
        // Each call colours every occurrence of the threshold text inside the description already
        // set by the layout.
        colorizeText(textBronzeDesc, "1،000 امتیاز", R.color.colorBronzeDark);
        colorizeText(textSilverDesc, "2،۰۰۰ امتیاز", R.color.colorSilverDark);
        colorizeText(textGoldDesc, "5،۰۰۰ امتیاز", R.color.colorOrange);
        gameHelper = new LoadingDialog(context);

        // Sent last, after the descriptions are coloured.
        requestGiftTypes();
    }

    /**
     * Builds a spannable copy of the current text and colours each non-overlapping match of span;
     * for text "a X b X" and span "X", matches start at 2 and 6 and are one character long, then
     * indexOf returns -1 and the loop ends. If span is absent, the text is set back with no colour
     * added.
     */
    private void colorizeText(TextView view, String span, int color) {
        Spannable spannable = new SpannableString(view.getText());

        int start = TextUtils.indexOf(spannable, span);
        while (start >= 0) { // indexOf returns -1 if no more found
            spannable.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(this, color)),
                    start,
                    start + span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // get next one
            start = TextUtils.indexOf(spannable, span, start + span.length());
        }
        view.setText(spannable);
    }

    /**
     * Opens the rewards screen with the level name under the type extra and that level's gifts as
     * a Serializable list under the data extra; CoinLuckRewardsActivity reads both back.
     */
    private void openRewards(String type) {
        startActivity(new Intent(context, CoinLuckRewardsActivity.class)
                .putExtra("data", filterByLevel(type, giftTypes))
                .putExtra("type", type));
        overridePendingTransition(R.anim.act_fade_in, R.anim.act_fade_out);
    }

    @OnClick({R.id.relative_begin, R.id.linear_bronze_rewards, R.id.linear_silver_rewards, R.id.linear_gold_rewards, R.id.btn_back})
    public void onViewClicked(View view) {
        // Reward rows react only once rewardsEnabled is set; the begin entry passes the parsed
        // response and the images JSON on to the game screen.
        switch (view.getId()) {
            case R.id.relative_begin:
                startActivity(new Intent(context, NewCoinLuck.class).putExtra("genericResponseModel", genericResponse).putExtra("images", images));
                overridePendingTransition(R.anim.act_fade_in, R.anim.act_fade_out);
                break;
            case R.id.linear_bronze_rewards:
                if (rewardsEnabled) openRewards("BRONZE");
                break;
            case R.id.linear_silver_rewards:
                if (rewardsEnabled) openRewards("SILVER");
                break;
            case R.id.linear_gold_rewards:
                if (rewardsEnabled) openRewards("GOLD");
                break;
            case R.id.btn_back:
                closeWithAnimation();
                break;
        }
    }
}
