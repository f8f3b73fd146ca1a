/*
 * Runs a coin-luck game screen whose look and contents come from two Intent extras: a JSON image
 * list that skins the clouds, coin, background and three level containers, and a serialized gift
 * response that setupAdapters splits into bronze, silver and gold grids before fetching lottery
 * events to find the active one. Tapping a level button calls toggleLayers, which flips one shared
 * expanded flag, scales the tapped button through ButtonAnimator and fades the other two out or
 * back in, while ButtonAnimator reports back through setBusy. A hideable bottom sheet shows short
 * messages for three seconds, and pulseRunnable keeps the coin flipping and shining until the
 * activity is destroyed.
 */
package com.gallaren.sekeh.activities.newgame;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.lottery.lottery_detail.LotteryDetailActivity;
import com.gallaren.sekeh.adapter.gameAdapter.GoldGiftAdapter;
import com.gallaren.sekeh.adapter.gameAdapter.SilverGiftAdapter;
import com.gallaren.sekeh.adapter.gameAdapter.BronzeGiftAdapter;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.game.ResponseLotteryEventsModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.lottery.GiftTypesModel;
import com.gallaren.sekeh.model.lottery.ImageModel;
import com.gallaren.sekeh.model.lottery.ResponsGiftsModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import app.ui.LoadingDialog;

import java.util.ArrayList;

import anim.IconFlipAnimation;
import network.ApiCaller;
import network.ServiceEndpoint;
import app.callback3.ApiCallback;

public class NewCoinLuck extends AppCompatActivity implements ButtonAnimator.AnimationCallback {

    @BindView(R.id.btn_a)
    LinearLayout btn_a;
    @BindView(R.id.btn_b)
    LinearLayout btn_b;
    @BindView(R.id.btn_c)
    LinearLayout btn_c;
    @BindView(R.id.cloud1)
    ImageView cloud1;
    @BindView(R.id.cloud2)
    ImageView cloud2;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.backgroung)
    ImageView backgroung;
    @BindView(R.id.rcl1)
    RecyclerView rcl1;
    @BindView(R.id.rcl2)
    RecyclerView rcl2;
    @BindView(R.id.rcl3)
    RecyclerView rcl3;
    @BindView(R.id.DeviceBottomSheet)
    NestedScrollView DeviceBottomSheet;
    /**
     * Controls DeviceBottomSheet; it is only created in onCreate after the image loop, so every
     * message path that expands the sheet depends on onCreate having reached that point.
     */
    private BottomSheetBehavior sheetBehavior;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.icon2)
    ImageView icon2;
    @BindView(R.id.shine)
    ImageView shine;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.sekeh_bahar)
    FrameLayout sekeh_bahar;
    @BindView(R.id.view_game)
    ConstraintLayout view_game;
    @BindView(R.id.bronze_container)
    ImageView bronze_container;
    @BindView(R.id.silver_container)
    ImageView silver_container;
    @BindView(R.id.gold_container)
    ImageView gold_container;
    Context context;
    static public boolean isRunning;
    Animation animToLeft, animToRight, shineAnim, fadeAnim, tapAnim, tapAnim2, tapAnim3;
    GoldGiftAdapter goldAdapter;
    SilverGiftAdapter silverAdapter;
    BronzeGiftAdapter bronzeAdapter;
    private GenericResponseModel responseModel;
    ResponseLotteryEventsModel activeEvent;
    private ArrayList<ResponseLotteryEventsModel> eventList;
    /**
     * Created with the looper of the thread that constructs the activity, the main thread;
     * pulseRunnable reposts itself on it and onDestroy removes it from it.
     */
    Handler handler = new Handler();
    int tickCount = 0, spinCount = 0;
    /**
     * Static, so the last main_bg URL set here stays readable by other code after this activity
     * instance is gone.
     */
    public static String backgroundUrl = "";
    LoadingDialog loadingDialog;
    /**
     * Filled by filterByLevel with the levelScore of the last gift seen at each level, across all
     * three filtering passes.
     */
    int goldScore = 0, silverScore = 0, bronzeScore = 0;
    /**
     * Copied from the gift response in setupAdapters; static and public, so it outlives this
     * instance.
     */
    public static int totalScore = 0;
    /**
     * Milliseconds; toggleLayers passes it in full to ButtonAnimator and to the fade-in, and
     * halves it for the fade-out.
     */
    float animDuration = 700;
    /**
     * One flag shared by all three buttons: whichever non-empty level is tapped flips it, so the
     * tap after an expansion always collapses, whatever button it comes from.
     */
    boolean expanded = false;
    int counter = 0;

    /**
     * Fetches all lottery events from the LotteryAll endpoint with an empty request, showing its
     * own LoadingDialog from onStart until success or failure. On success it stores the first
     * active event in activeEvent, which onPrizeClick reads, so a prize tap before the reply
     * arrives finds activeEvent null.
     */
    private void loadLotteryEvents() {
        LoadingDialog dialog = new LoadingDialog(context);
        new ApiCaller().sendKeyedRequest(new ApiCallback() {


            @Override
            public void onSuccess(Object response) {
                // Serializes the untyped response back to JSON and parses it again so Gson can
                // build a GenericResponseModel typed with ResponseLotteryEventsModel items.
                responseModel = new Gson().fromJson(new Gson().toJson(response), new TypeToken<GenericResponseModel<ResponseLotteryEventsModel>>() {
                }.getType());
                eventList = (ArrayList<ResponseLotteryEventsModel>) responseModel.data;
                activeEvent = getActiveEvent();
                dialog.dismiss();
            }

            @Override
            public void onFailed(ExceptionModel ex, Object... errorResponse) {
                // Failure leaves eventList and activeEvent as they were and only reports the
                // error.
                SekehUtils.showErrorDialog(NewCoinLuck.this, ex, getSupportFragmentManager(), false, null);
                dialog.dismiss();
            }


            @Override
            public void onStart() {
                dialog.show();
            }
        }, new GeneralRequestModel(), ServiceEndpoint.LotteryAll.getValue());

    }

    /**
     * Records totalScore and builds the three level grids from the same gift list; each of the
     * three filterByLevel passes also refreshes the level score fields. rcl1 gets bronze, rcl2
     * silver and rcl3 gold, and the lottery event fetch starts only once the adapters are set.
     */
    private void setupAdapters(GenericResponseModel model) {
        totalScore = model.totalScore;
        goldAdapter = new GoldGiftAdapter<ResponseLotteryEventsModel>(R.layout.game_grid_icon, filterByLevel((ArrayList<GiftTypesModel>) model.data, "GOLD"));
        silverAdapter = new SilverGiftAdapter<ResponseLotteryEventsModel>(R.layout.game_grid_icon, filterByLevel((ArrayList<GiftTypesModel>) model.data, "SILVER"));
        bronzeAdapter = new BronzeGiftAdapter<ResponseLotteryEventsModel>(R.layout.game_grid_icon, filterByLevel((ArrayList<GiftTypesModel>) model.data, "BRONZE"));
        rcl1.setAdapter(bronzeAdapter);
        rcl2.setAdapter(silverAdapter);
        rcl3.setAdapter(goldAdapter);
        loadLotteryEvents();
    }

    /**
     * Drives the coin made of icon2 and icon: while icon2 is shown it starts a flip, reposts
     * itself on handler every 2000 ms, and uses two timers to show the shine and start shineAnim
     * at 2000 ms, then hide it at 2300 ms, so the shine is visible for 300 ms of each cycle.
     */
    Runnable pulseRunnable = new Runnable() {
        @Override
        public void run() {


            IconFlipAnimation flipAnim = new IconFlipAnimation(icon2, icon);
            // Once icon2 is GONE the flip is applied at once and nothing is reposted, which ends
            // the loop.
            if (icon2.getVisibility() == View.GONE) {
                flipAnim.flipImmediately();
            } else {
                icon2.startAnimation(flipAnim);
                handler.postDelayed(this, 2000);
                new CountDownTimer(2000, 1) {

                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {
                        shine.setVisibility(View.VISIBLE);
                        shine.startAnimation(shineAnim);

                    }
                }.start();
                new CountDownTimer(2300, 1) {

                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {

                        shine.setVisibility(View.INVISIBLE);
                    }
                }.start();

            }
        }
    };

    /**
     * Finishing leads to onDestroy, which stops the coin loop.
     */
    private void onCloseClick(final View view) {
        finish();

    }

    /**
     * Does nothing; onResume still triggers it through callOnClick on the background view.
     */
    private static void onBackgroundClick(final View view) {

    }

    private void onBtnCClick(final View view) {
        // btn_c toggles the bronze grid held by rcl1, with btn_b and btn_a as the buttons to hide.
        toggleLayers(rcl1.getAdapter(), btn_c, btn_b, btn_a);

    }

    private void onBtnBClick(final View view) {
        // btn_b toggles the silver grid held by rcl2.
        toggleLayers(rcl2.getAdapter(), btn_b, btn_a, btn_c);

    }

    private void onBtnAClick(final View view) {
        // btn_a toggles the gold grid held by rcl3.
        toggleLayers(rcl3.getAdapter(), btn_a, btn_b, btn_c);


    }

    /**
     * With an active event it opens LotteryDetailActivity carrying the event under the "data"
     * extra; with none, including before loadLotteryEvents has returned, it shows a fixed message
     * in the bottom sheet and hides it after 3000 ms.
     */
    private void onPrizeClick(final View view) {

        if (activeEvent != null) {
            Intent intent = new Intent(this, LotteryDetailActivity.class).putExtra("data", activeEvent);
            startActivity(intent);
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            dialogText.setText(String.format("در حال حاضر هیچ جشنواره ای برای انتخاب وجود ندارد.", goldScore));
            new SheetHideTimer(3000, 1).start();
        }




    }


    /**
     * Hides the bottom sheet when it runs out; onTick does nothing, so the tick interval has no
     * effect.
     */
    class SheetHideTimer extends CountDownTimer {
        SheetHideTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    @Override
    public void setBusy(boolean busy) {
        if (!busy) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    btn_a.setEnabled(true);
                    btn_b.setEnabled(true);
                    btn_c.setEnabled(true);
                }
            });
        }

    }

    /**
     * Expands or collapses the level whose grid uses mAdapter. An empty adapter is never toggled
     * and shows a fixed message in the bottom sheet for 3000 ms instead. Otherwise the shared
     * expanded flag flips and picks the direction; centerPoint must already be set by onCreate.
     */
    public synchronized void toggleLayers(RecyclerView.Adapter mAdapter, LinearLayout imgView, LinearLayout... otherImageViews)
    {
        if (mAdapter.getItemCount() != 0) {
            expanded = !expanded;

            if (expanded) {
                ButtonAnimator buttonAnimator = new ButtonAnimator(this);
                // Scales the tapped button from 1 to 2 around centerPoint; ButtonAnimator gets
                // this activity as its AnimationCallback, so its setBusy reports arrive here.
                buttonAnimator.animateButton(context, backgroung, cloud1, cloud2, imgView, 1f, 2f, expanded, centerPoint, animDuration);

                for (final LinearLayout layer : otherImageViews) {

                    // Stops the button's running animation and disables it so it cannot be tapped
                    // while another level is open; only setBusy(false) enables it again.
                    layer.clearAnimation();
                    layer.setEnabled(false);

                    ObjectAnimator alphaHide = ObjectAnimator.ofFloat(layer, "alpha", 1, 0);
                    // sekeh_bahar gets its own fade for each hidden button, so with two other
                    // buttons it is faded twice at the same time.
                    ObjectAnimator alphaHide2 = ObjectAnimator.ofFloat(sekeh_bahar, "alpha", 1, 0);
                    // The cast applies to animDuration before the division, so 700 gives the int
                    // 700 / 2 = 350 ms.
                    float animCalDuration = (int) animDuration / 2;
                    alphaHide.setDuration((int) animCalDuration);
                    alphaHide.start();
                    alphaHide2.setDuration((int) animCalDuration);
                    alphaHide2.start();
                    alphaHide.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                            // Visibility changes only after the fade ends, so the button stays
                            // drawn while it fades.
                            layer.setVisibility(View.INVISIBLE);
                            sekeh_bahar.setVisibility(View.INVISIBLE);

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });


                }

            } else {

                ButtonAnimator buttonAnimator = new ButtonAnimator(this);
                // Reverse scale from 2 back to 1, with expanded now false.
                buttonAnimator.animateButton(context, backgroung, cloud1, cloud2, imgView, 2f, 1f, expanded, centerPoint, animDuration);

                for (LinearLayout layer : otherImageViews) {

                    // Restarts a tap animation that clearAnimation stopped when expanding; every
                    // returning button now gets tapAnim rather than its own tapAnim2 or tapAnim3.
                    layer.startAnimation(tapAnim);
                    ObjectAnimator alphaShow2 = ObjectAnimator.ofFloat(layer, "alpha", 0, 1);
                    ObjectAnimator alphaShow3 = ObjectAnimator.ofFloat(sekeh_bahar, "alpha", 0, 1);
                    // Fade-in uses the full 700 ms, twice the fade-out.
                    final float showDuration = (int) animDuration;
                    alphaShow2.setDuration((int) showDuration);
                    alphaShow2.start();
                    alphaShow3.setDuration((int) showDuration);
                    alphaShow3.start();

                    // Made visible at once, unlike the hide path, so the fade from alpha 0 can be
                    // seen.
                    layer.setVisibility(View.VISIBLE);
                    sekeh_bahar.setVisibility(View.VISIBLE);
                }

            }

        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            dialogText.setText(String.format("سکه ای برای انتخاب وجود ندارد.", goldScore));

            new CountDownTimer(3000, 1) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }.start();
        }
    }


    /**
     * Bottom centre of the screen in pixels, {width / 2, height}, set in onCreate; a 1080 x 1920
     * display gives {540, 1920}.
     */
    float[] centerPoint;

    /**
     * Returns the gifts whose level equals filterParam and, as a side effect, stores the
     * levelScore of the last GOLD, SILVER and BRONZE gift into the score fields. A gift with an
     * empty level replaces the result with a copy of the whole input list, and matching gifts
     * after it are appended to that copy; an empty input returns an empty list.
     */
    public ArrayList filterByLevel(ArrayList<GiftTypesModel> gifts, String filterParam) {

        ArrayList<GiftTypesModel> tempList = new ArrayList<>();

        for (int i = 0; i < gifts.size(); i++) {

            if (!gifts.get(i).getLevel().equals("")) {
                if (gifts.get(i).getLevel().equals(filterParam)) {
                    tempList.add(gifts.get(i));
                }
                if (gifts.get(i).getLevel().equals("GOLD")) {
                    goldScore = gifts.get(i).levelScore;
                }
                if (gifts.get(i).getLevel().equals("SILVER")) {

                    silverScore = gifts.get(i).levelScore;
                }
                if (gifts.get(i).getLevel().equals("BRONZE")) {
                    bronzeScore = gifts.get(i).levelScore;
                }
            } else {
                tempList = new ArrayList<>(gifts);
            }

        }


        return tempList;

    }

    /**
     * Returns the first event in eventList whose isActive() is true, or null when none is;
     * loadLotteryEvents calls it only after filling eventList.
     */
    ResponseLotteryEventsModel getActiveEvent() {
        for (ResponseLotteryEventsModel event : eventList) {
            if (event.isActive()) {
                return event;
            }
        }
        return null;
    }

    /**
     * Message line inside the bottom sheet, looked up in onCreate and written by toggleLayers and
     * onPrizeClick.
     */
    TextView dialogText;

    /**
     * The loading dialog stays up and view_game stays GONE until the main_bg load finishes,
     * whether it succeeds or fails.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_coin_luck);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        // Lets the window draw the status bar background so setStatusBarColor takes effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(0xFF1B63D2);
        context = this;
        loadingDialog = new LoadingDialog(context);
        // Shown before any image is requested; only the main_bg callbacks dismiss it.
        loadingDialog.show();
        view_game.setVisibility(View.GONE);
        shineAnim = AnimationUtils.loadAnimation(this, R.anim.shine2);


        animToLeft = AnimationUtils.loadAnimation(this, R.anim.game_anim_to_left);
        animToRight = AnimationUtils.loadAnimation(this, R.anim.game_anim_to_right);
        fadeAnim = AnimationUtils.loadAnimation(this, R.anim.fade);
        tapAnim = AnimationUtils.loadAnimation(this, R.anim.tap);
        tapAnim2 = AnimationUtils.loadAnimation(this, R.anim.tap2);
        tapAnim3 = AnimationUtils.loadAnimation(this, R.anim.tap3);
        // Already on the UI thread, so pulseRunnable runs at once and begins its 2000 ms repost
        // cycle.
        runOnUiThread(pulseRunnable);

        String res = getIntent().getStringExtra("images");
        ResponsGiftsModel imageArray = new Gson().fromJson(res, new TypeToken<ResponsGiftsModel>() {
        }.getType());
        ArrayList<ImageModel> images = (ArrayList<ImageModel>) imageArray.getImages();

        WindowManager wm = getWindowManager();
        Display display = wm.getDefaultDisplay();
        final DisplayMetrics dm = getResources().getDisplayMetrics();
        // Integer division halves the width before it widens to float.
        centerPoint = new float[]{dm.widthPixels / 2, dm.heightPixels};

        // Any exception while applying images shows an error snackbar and finishes before the
        // bottom sheet, grids and listeners are set up.
        try {
            for (ImageModel image : images) {
                // Names other than these six are ignored; an empty URL hides the related view,
                // except for main_bg, which is loaded without that check.
                switch (image.getName()) {
                    case "cloud":
                        if (image.getUrl().equals("")) {
                            cloud1.setVisibility(View.INVISIBLE);
                            cloud2.setVisibility(View.INVISIBLE);

                        } else {
                            Picasso.with(context)
                                    .load(image.getUrl())
                                    .into(cloud1);
                            Picasso.with(context)
                                    .load(image.getUrl())
                                    .into(cloud2);
                        }
                        break;

                    case "sekeh_front":
                        if (image.getUrl().equals("")) {
                            // An empty coin URL hides the whole sekeh_bahar frame rather than just
                            // icon2.
                            sekeh_bahar.setVisibility(View.INVISIBLE);
                        } else {
                            Picasso.with(context)
                                    .load(image.getUrl())
                                    .resize(200, 200)
                                    .into(icon2);
                        }
                        break;

                    case "bronze_container":
                        if (image.getUrl().equals("")) {
                            btn_a.setVisibility(View.INVISIBLE);

                        } else {
                            Picasso.with(context)
                                    .load(image.getUrl())
                                    .resize(262, 243)
                                    .into(bronze_container);
                        }
                        break;

                    case "silver_container":
                        if (image.getUrl().equals("")) {
                            btn_b.setVisibility(View.INVISIBLE);
                        } else {
                            Picasso.with(context)
                                    .load(image.getUrl())
                                    .resize(262, 243)
                                    .into(silver_container);
                        }
                        break;

                    case "gold_container":
                        if (image.getUrl().equals("")) {
                            btn_c.setVisibility(View.INVISIBLE);

                        } else {
                            Picasso.with(context)
                                    .load(image.getUrl())
                                    .resize(262, 243)
                                    .into(gold_container);
                        }
                        break;

                    case "main_bg":
                        Picasso.with(context)
                                .load(image.getUrl())
                                .resize(1626, 2010)
                                .into(backgroung, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        loadingDialog.dismiss();
                                        view_game.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onError() {
                                        loadingDialog.dismiss();
                                        view_game.setVisibility(View.VISIBLE);
                                    }
                                });
                        backgroundUrl = image.getUrl();

                        break;
                }

            }

        } catch (
                Exception e) {
            new BpSmartSnackBar(this).show(getString(R.string.error1), SnackMessageType.ERROR);
            finish();
            return;
        }


        // Starts hidden and hideable so messages can expand it and the timers can hide it again.
        sheetBehavior = BottomSheetBehavior.from(DeviceBottomSheet);
        sheetBehavior.setHideable(true);
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            // متدی که با تغییر حالت ( رفتار ) باتم شیت فراخوانی می شود
            @Override
            public void onStateChanged(@NonNull View view,
                                       int i) {

            }

            @Override
            public void onSlide(@NonNull View view,
                                float v) {

            }
        });

        dialogText = DeviceBottomSheet.findViewById(R.id.text_dialog);

        close.setOnClickListener(this::onCloseClick);
        // Each RecyclerView needs its own layout manager; four columns with reversed layout fill
        // each grid from the end back.
        LinearLayoutManager mLayoutManager = new GridLayoutManager(this, 4);
        mLayoutManager.setReverseLayout(true);
        LinearLayoutManager mLayoutManager1 = new GridLayoutManager(this, 4);
        mLayoutManager1.setReverseLayout(true);
        LinearLayoutManager mLayoutManager2 = new GridLayoutManager(this, 4);
        mLayoutManager2.setReverseLayout(true);
        rcl1.setLayoutManager(mLayoutManager);
        rcl2.setLayoutManager(mLayoutManager1);
        rcl3.setLayoutManager(mLayoutManager2);


        // The serialized gift response must be present, since setupAdapters reads its totalScore
        // and data directly.
        GenericResponseModel resModel = (GenericResponseModel) getIntent().getSerializableExtra("genericResponseModel");
        setupAdapters(resModel);

        cloud1.startAnimation(animToLeft);
        cloud2.startAnimation(animToRight);
        // The three buttons start with separate tap animations, which toggleLayers replaces with
        // tapAnim when it collapses.
        btn_a.startAnimation(tapAnim);
        btn_b.startAnimation(tapAnim2);
        btn_c.startAnimation(tapAnim3);

        backgroung.setOnClickListener(NewCoinLuck::onBackgroundClick);

        btn_c.setOnClickListener(this::onBtnCClick);

        btn_b.setOnClickListener(this::onBtnBClick);

        btn_a.setOnClickListener(this::onBtnAClick);

        // Tapping the coin opens the active lottery event or shows the no-event message.
        icon2.setOnClickListener(this::onPrizeClick);


    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fires the background click listener set in onCreate, whose handler is empty.
        backgroung.callOnClick();
        // Rebuilds the label from AppPreferences each time the screen returns, so a score changed
        // elsewhere is shown.
        score.setText("امتیاز سکه: " + String.valueOf(AppPreferences.getScore(this)));
    }

    @Override
    protected void onDestroy() {
        // Removes the pending pulse repost so the coin loop stops with the activity.
        handler.removeCallbacks(pulseRunnable);
        super.onDestroy();
    }
}
