/*
 * Shows a paged score history and a paged gift history on one screen, with two tab buttons that
 * switch which list is visible and fade it in. onCreate sets up the score list and requests page
 * 0. The gift list's adapter, scroll listener and first request are built only on the first
 * gift-tab click, using the layout manager that onCreate creates. Each load sends a page-number
 * request, rebuilds a typed response from the untyped result, and hands the items to the matching
 * adapter. One shared loading dialog is shown when a request starts and dismissed when it succeeds
 * or fails; a failure offers a retry of the same page.
 */
package com.gallaren.sekeh.activities.history;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.GiftUserAdapter;
import com.gallaren.sekeh.adapter.ScoreAdapter;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.generals.Score;
import com.gallaren.sekeh.model.lottery.GiftsUserModel;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import com.google.gson.annotations.SerializedName;
import network.ApiCaller;
import network.ServiceEndpoint;
import pagination.EndlessScrollListener;
import app.ui.LoadingDialog;

import java.util.ArrayList;
import listener.ItemClickListener;

public class ScoreAndGiftHistoryActivity extends AppCompatActivity {
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.rclScores)
    RecyclerView rclScores;
    @BindView(R.id.rclGifts)
    RecyclerView rclGifts;
    @BindView(R.id.btn_score)
    Button btn_score;
    @BindView(R.id.btn_gift)
    Button btn_gift;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    /**
     * Created in onCreate with an empty list; the pages it receives come from loadScores.
     */
    ScoreAdapter<Score> scoreAdapter;
    /**
     * Stays null until the first gift-tab click; that null check is what makes the gift setup and
     * its first load run only once.
     */
    GiftUserAdapter<GiftsUserModel> giftAdapter;
    /**
     * Created at the end of onCreate and first used on the first gift-tab click, which can only
     * come later.
     */
    private LinearLayoutManager giftLayoutManager;
    /**
     * One dialog shared by score and gift requests, so either request's success or failure
     * dismisses it.
     */
    private Dialog waitDialog;

    /**
     * Handles the back, score and gift buttons. For example, tapping gift selects that button,
     * hides the score list, makes the gift list visible at alpha 0 and then fades it to full
     * opacity over 350 ms.
     */
    @OnClick({R.id.btn_back, R.id.btn_score, R.id.btn_gift})
    public void OnViewClicked(View view) {

        // Back returns early, so this stays null and nothing is animated.
        View toFadeIn = null;

        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                return;
            case R.id.btn_score:
                btn_score.setSelected(true);
                btn_gift.setSelected(false);

                rclGifts.setVisibility(View.GONE);

                // Alpha is zeroed before the list becomes visible so the fade starts from
                // transparent instead of briefly showing the list at full opacity.
                rclScores.setAlpha(0f);
                rclScores.setVisibility(View.VISIBLE);
                toFadeIn = rclScores;

                break;
            case R.id.btn_gift:
                btn_score.setSelected(false);
                btn_gift.setSelected(true);

                // First visit to the gift tab: build the adapter, wire item clicks to the detail
                // screen, attach endless scrolling and request page 0.
                if (giftAdapter == null) {
                    giftAdapter = new GiftUserAdapter<>(R.layout.row_gift_user, new ArrayList<>());
                    giftAdapter.setItemListener((ItemClickListener<GiftsUserModel>) this::openGiftDetail);
                    rclGifts.setLayoutManager(giftLayoutManager);
                    rclGifts.addOnScrollListener(new EndlessScrollListener(giftLayoutManager) {

                        @Override
                        public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                            // The page number chosen by the scroll listener is passed unchanged
                            // into the request body.
                            requestGiftPage(page);
                        }
                    });
                    rclGifts.setAdapter(giftAdapter);
                    loadGifts(0);
                }

                rclScores.setVisibility(View.GONE);

                rclGifts.setAlpha(0f);
                rclGifts.setVisibility(View.VISIBLE);
                toFadeIn = rclGifts;

                break;
        }

        //subtle animation for view transition
        if (toFadeIn != null) {
            toFadeIn
                    .animate()
                    .alpha(1f)
                    .setDuration(350)
                    .start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_history);

        ButterKnife.bind(this);

        //set Status bar color
        Window window = getWindow();
        // These three window calls let the activity paint the status bar in its own colour, which
        // needs system-bar drawing on and translucency off.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        mainTitle.setText("امتیازها و جوایز");
        waitDialog = new LoadingDialog(this);

        // Starts on the score tab, with the gift button deselected.
        btn_score.setSelected(true);
        btn_gift.setSelected(false);

        scoreAdapter = new ScoreAdapter<>(R.layout.row_score, new ArrayList<>());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rclScores.setLayoutManager(linearLayoutManager);
        rclScores.addOnScrollListener(new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                requestScorePage(page);
            }
        });
        rclScores.setAdapter(scoreAdapter);

        // Runs the bound click handler for the score button, so the score list is shown and faded
        // in the same way as a user tap.
        btn_score.callOnClick();
        // The score list needs its first page requested here; only later pages come from the
        // scroll listener.
        loadScores(0);

        giftLayoutManager = new LinearLayoutManager(this);

    }

    /**
     * Single entry point for the scroll listener and the error-dialog retry to load a gift page.
     */
    private void requestGiftPage(int page) {
        loadGifts(page);
    }

    /**
     * Single entry point for the scroll listener and the error-dialog retry to load a score page.
     */
    private void requestScorePage(int page) {
        loadScores(page);
    }

    /**
     * Sends a PageParams request for one gift page to the GiftUser endpoint and passes the
     * returned items to giftAdapter.
     */
    private void loadGifts(int page) {

        GenericRequestModel<PageParams> request = new GenericRequestModel<>();
        PageParams params = new PageParams();
        params.page = page;
        request.commandParams = params;
        new ApiCaller<Object>().sendKeyedRequest(new ApiCallback() {
            private void retryGiftPage(int page) {
                requestGiftPage(page);
            }


            @Override
            public void onStart() {
                waitDialog.show();
            }


            @Override
            public void onFailed(ExceptionModel error, Object... errorData) {
                // The retry lambda captures the same page number, so retrying re-requests the page
                // that failed.
                SekehUtils.showErrorDialog(ScoreAndGiftHistoryActivity.this, error, getSupportFragmentManager(), false, () -> retryGiftPage(page));
                waitDialog.dismiss();
            }

            @Override
            public void onSuccess(Object object) {
                Gson gson = new Gson();
                // The caller delivers an untyped object, so it is written back to JSON and
                // re-parsed with a TypeToken to get GenericResponseModel<GiftsUserModel> with
                // typed data.
                String body = gson.toJson(object);
                GenericResponseModel<GiftsUserModel> result = gson.fromJson(body, new TypeToken<GenericResponseModel<GiftsUserModel>>() {

                }.getType());

                giftAdapter.addItems(result.data);
                // Redraws the whole list after the new page's items are handed to the adapter.
                giftAdapter.notifyDataSetChanged();
                waitDialog.dismiss();
            }
        }, request, ServiceEndpoint.GiftUser.getValue());


    }

    /**
     * Same flow as loadGifts, but for score pages sent to the getScoreHistory endpoint.
     */
    private void loadScores(int page) {

        GenericRequestModel<PageParams> request = new GenericRequestModel<>();
        PageParams params = new PageParams();
        params.page = page;
        request.commandParams = params;
        new ApiCaller<Object>().sendKeyedRequest(new ApiCallback() {
            private void retryScorePage(int page) {
                requestScorePage(page);
            }

            private void dismissDialog() {
                waitDialog.dismiss();
            }

            @Override
            public void onStart() {
                waitDialog.show();
            }

            @Override
            public void onFailed(ExceptionModel error, Object... errorData) {
                SekehUtils.showErrorDialog(ScoreAndGiftHistoryActivity.this, error, getSupportFragmentManager(), false, () -> retryScorePage(page));
                waitDialog.dismiss();
            }

            @Override
            public void onSuccess(Object object) {
                Gson gson = new Gson();
                String body = gson.toJson(object);
                // Same JSON round trip as the gift load, here producing typed Score items.
                GenericResponseModel<Score> result = gson.fromJson(body, new TypeToken<GenericResponseModel<Score>>() {

                }.getType());

                scoreAdapter.addItems(result.data);
                scoreAdapter.notifyDataSetChanged();

                // The dismiss is posted to the current thread's looper, so it runs after this
                // callback returns rather than immediately, as the gift path does.
                new Handler().post(this::dismissDialog);
            }
        }, request, ServiceEndpoint.getScoreHistory.getValue());


    }

    /**
     * Opens the gift detail screen with the chosen model attached as an extra under the GIFT key
     * name.
     */
    private void openGiftDetail(GiftsUserModel giftsUserModel) {
        Intent intent = new Intent(this, GiftDetailActivity.class);
        intent.putExtra(RequestParams.ParamKey.GIFT.name(), giftsUserModel);
        startActivity(intent);
    }

    /**
     * Request parameters for both lists; the page number is sent under the JSON key pageNumber.
     */
    public class PageParams extends CommandParamsModel {
        @SerializedName("pageNumber")
        int page;
    }
}
