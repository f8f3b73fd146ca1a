/*
 * Runs a coin lottery screen: it draws the game's artwork from image URLs passed in the intent,
 * fills gold, silver and bronze gift grids from a serialized response, and lets the user zoom into
 * one tier's grid. onCreate parses both intent extras, starts the repeating coin-flip loop and
 * calls bindGiftAdapters, which filters the gifts per tier, records each tier's minimum score and
 * then requests the lottery events. The three tier click handlers share the expanded flag and undo
 * a zoom through the back frame's click handler, which onResume also triggers. Tapping the coin
 * icon opens the first active event once the request has stored it in activeEvent.
 */
package com.gallaren.sekeh.activities.lottery;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import anim.IconFlipAnimation;

import app.callback3.RequestCallback;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.lottery.lottery_detail.LotteryDetailActivity;
import com.gallaren.sekeh.adapter.gameAdapter.GoldGiftAdapter;
import com.gallaren.sekeh.adapter.gameAdapter.SilverGiftAdapter;
import com.gallaren.sekeh.adapter.gameAdapter.BronzeGiftAdapter;
import com.gallaren.sekeh.dialogs.SekehDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.game.ResponseLotteryEventsModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.lottery.GiftTypesModel;
import com.gallaren.sekeh.model.lottery.ImageModel;
import com.gallaren.sekeh.model.lottery.ResponsGiftsModel;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.zoom.ZoomLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import network.ApiClient;
import network.ServiceEndpoint;

import io.reactivex.disposables.Disposable;

import app.ui.LoadingDialog;

import java.util.ArrayList;
import java.util.Locale;

public class CoinLuck extends AppCompatActivity {

    @BindView(R.id.gold_container)
    ImageView gold_container;

    @BindView(R.id.silver_container)
    ImageView silver_container;

    @BindView(R.id.bronze_container)
    ImageView bronze_container;

    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.icon2)
    ImageView icon2;

    @BindView(R.id.shine)
    ImageView shine;

    @BindView(R.id.sekeh_bahar)
    RelativeLayout sekeh_bahar;

    @BindView(R.id.backgroung)
    ImageView backgroung;

    @BindView(R.id.view_game)
    RelativeLayout view_game;

    @BindView(R.id.close)
    ImageView close;

    /**
     * Drift in opposite directions through leftAnimation and rightAnimation, or stay invisible
     * when the cloud URL is empty.
     */
    ImageView cloud1, cloud2;

    /**
     * One tap animation per tier button, in the order bronze, silver, gold; onBackClicked restarts
     * them in the same pairing.
     */
    Animation tapAnimation;
    Animation tapAnimation2;
    Animation tapAnimation3;

    Animation shineAnimation;
    Animation leftAnimation;
    Animation rightAnimation;
    Animation fadeAnimation;
    LoadingDialog loadingDialog;

    LinearLayout goldButton, silverButton, bronzeButton;
    RecyclerView goldRecycler, silverRecycler, bronzeRecycler;
    TextView scoreText;

    ZoomLayout zoomLayout;
    FrameLayout backFrame;

    GoldGiftAdapter goldAdapter;
    SilverGiftAdapter silverAdapter;
    BronzeGiftAdapter bronzeAdapter;

    /**
     * Minimum scores per tier, filled by filterGiftsByLevel; they stay 0 for a tier with no entry,
     * so the score check then always passes.
     */
    int goldScore = 0;
    int silverScore = 0;
    int bronzeScore = 0;
    /**
     * Taken from the serialized response and compared with each tier's minimum before a zoom is
     * allowed.
     */
    int totalScore;
    /**
     * 1.8 on large or extra-large screens, 2.1 otherwise, set once in onCreate.
     */
    float zoomScale;

    /**
     * Shared by all three tier buttons: true while a tier is zoomed in, reset only in
     * onBackClicked.
     */
    boolean expanded = false;
    /**
     * Static, so it holds its value across instances of the activity; set true on a zoom and false
     * on back.
     */
    public static boolean zoomed = false;

    Target backgroundTarget;
    Context context;
    /**
     * Holds the events response after its Gson round trip; events points at its data list.
     */
    private GenericResponseModel response;
    private ArrayList<ResponseLotteryEventsModel> events;
    /**
     * Stays null until the events request succeeds, and also when no event is active.
     */
    ResponseLotteryEventsModel activeEvent;
    private SekehDialog snackDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_luck);
        ButterKnife.bind(this);

        Window window = getWindow();
        // setStatusBarColor takes effect only when the window draws the system bar backgrounds and
        // the status bar is not translucent, hence both flag changes first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(0xFF1B63D2);

        context = this;

        // Dismissed only by the main_bg target callbacks, so without a main_bg entry this dialog
        // stays up and view_game stays gone.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();

        bronzeButton = findViewById(R.id.btn_a);
        silverButton = findViewById(R.id.btn_b);
        goldButton = findViewById(R.id.btn_c);
        zoomLayout = findViewById(R.id.z1);
        backFrame = findViewById(R.id.back);
        cloud1 = findViewById(R.id.cloud1);
        cloud2 = findViewById(R.id.cloud2);
        bronzeRecycler = findViewById(R.id.rcl1);
        silverRecycler = findViewById(R.id.rcl2);
        goldRecycler = findViewById(R.id.rcl3);
        scoreText = findViewById(R.id.score);

        view_game.setVisibility(View.GONE);

        shineAnimation = AnimationUtils.loadAnimation(this, R.anim.shine2);
        leftAnimation = AnimationUtils.loadAnimation(this, R.anim.game_anim_to_left);
        rightAnimation = AnimationUtils.loadAnimation(this, R.anim.game_anim_to_right);
        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fade);
        tapAnimation = AnimationUtils.loadAnimation(this, R.anim.tap);
        tapAnimation2 = AnimationUtils.loadAnimation(this, R.anim.tap2);
        tapAnimation3 = AnimationUtils.loadAnimation(this, R.anim.tap3);
        zoomLayout.setZoomEnabled(false);

        // Starts the flip loop at once on the UI thread; later rounds come from
        // handler.postDelayed inside the runnable.
        runOnUiThread(shineRunnable);

        String imagesJson = getIntent().getStringExtra("images");
        // The intent must carry an "images" JSON extra: Gson returns null for a null string, so a
        // missing extra fails at getImages.
        ResponsGiftsModel images = new Gson().fromJson(imagesJson,
                new TypeToken<ResponsGiftsModel>() {
                }.getType());
        ArrayList<ImageModel> modelArr = (ArrayList<ImageModel>) images.getImages();

        for (ImageModel imageModel : modelArr) {

            // Switching on a null name throws; names that match no case are ignored.
            switch (imageModel.getName()) {
                case "cloud":
                    // An empty URL hides the element instead of loading it; each image case below
                    // follows the same rule.
                    if (imageModel.getUrl().equals("")) {
                        cloud1.setVisibility(View.INVISIBLE);
                        cloud2.setVisibility(View.INVISIBLE);
                    } else {
                        Picasso.with(context).load(imageModel.getUrl()).into(cloud1);
                        Picasso.with(context).load(imageModel.getUrl()).into(cloud2);
                    }
                    break;
                case "main_bg":
                    // Picasso holds a Target only weakly, so it is kept in a field until the
                    // bitmap arrives. The game view is shown, and the first loading dialog
                    // dismissed, from onBitmapLoaded or onBitmapFailed. onPrepareLoad does nothing.
                    backgroundTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                            loadingDialog.dismiss();
                            backgroung.setBackground(new BitmapDrawable(context.getResources(), bitmap));
                            view_game.setVisibility(View.VISIBLE);

                        }

                        @Override
                        public void onPrepareLoad(Drawable drawable) {

                        }

                        @Override
                        public void onBitmapFailed(Drawable drawable) {
                            loadingDialog.dismiss();
                            view_game.setVisibility(View.VISIBLE);
                        }
                    };
                    // The background is decoded at a fixed size and handed to the target rather
                    // than a view, so the callbacks can also reveal the game view.
                    Picasso.with(context).load(imageModel.getUrl()).resize(1626, 2010).into(backgroundTarget);
                    // Kept in a static field, so the last background URL outlives this activity
                    // instance.
                    backgroundUrl = imageModel.getUrl();

                    break;
                case "gold_container":
                    if (imageModel.getUrl().equals("")) {
                        goldButton.setVisibility(View.INVISIBLE);
                    } else {
                        Picasso.with(context).load(imageModel.getUrl()).resize(330, 218).into(gold_container);
                    }
                    break;
                case "silver_container":
                    if (imageModel.getUrl().equals("")) {
                        silverButton.setVisibility(View.INVISIBLE);
                    } else {
                        Picasso.with(context).load(imageModel.getUrl()).resize(330, 218).into(silver_container);
                    }
                    break;
                case "bronze_container":
                    if (imageModel.getUrl().equals("")) {
                        bronzeButton.setVisibility(View.INVISIBLE);
                    } else {
                        Picasso.with(context).load(imageModel.getUrl()).resize(330, 243).into(bronze_container);
                    }
                    break;
                case "sekeh_front":
                    if (imageModel.getUrl().equals("")) {
                        sekeh_bahar.setVisibility(View.INVISIBLE);
                    } else {
                        Picasso.with(context).load(imageModel.getUrl()).resize(200, 200).into(icon2);
                    }
                    break;
            }
        }

        snackDialog = new SekehDialog(this);

        close.setOnClickListener(this::onCloseClicked);

        // Four columns per tier; reverse layout fills each grid from the bottom.
        LinearLayoutManager goldLayoutManager = new GridLayoutManager(this, 4);
        goldLayoutManager.setReverseLayout(true);

        LinearLayoutManager silverLayoutManager = new GridLayoutManager(this, 4);
        silverLayoutManager.setReverseLayout(true);

        LinearLayoutManager bronzeLayoutManager = new GridLayoutManager(this, 4);
        bronzeLayoutManager.setReverseLayout(true);

        bronzeRecycler.setLayoutManager(bronzeLayoutManager);
        silverRecycler.setLayoutManager(silverLayoutManager);
        goldRecycler.setLayoutManager(goldLayoutManager);

        // Must be present: bindGiftAdapters reads totalScore and data from it straight away.
        GenericResponseModel responseModel = (GenericResponseModel) getIntent().getSerializableExtra("genericResponseModel");

        bindGiftAdapters(responseModel);


        cloud1.startAnimation(leftAnimation);
        cloud2.startAnimation(rightAnimation);

        this.bronzeButton.startAnimation(tapAnimation);
        silverButton.startAnimation(tapAnimation2);
        goldButton.startAnimation(tapAnimation3);

        // Tablet screens zoom less because they show more of the layout at scale 1.
        zoomScale = isTablet(this) ? 1.8f : 2.1f;

        backFrame.setOnClickListener(this::onBackClicked);
        goldButton.setOnClickListener(this::onGoldClicked);
        silverButton.setOnClickListener(this::onSilverClicked);
        bronzeButton.setOnClickListener(this::onBronzeClicked);
        icon2.setOnClickListener(this::onIconClicked);
    }

    /**
     * filterGiftsByLevel runs once per tier, and each run rescans the whole list and rewrites all
     * three minimum scores, so the scores are set before any tier button can be tapped.
     */
    private void bindGiftAdapters(GenericResponseModel responseModel) {
        totalScore = responseModel.totalScore;
        goldAdapter = new GoldGiftAdapter(R.layout.game_grid_icon, filterGiftsByLevel((ArrayList<GiftTypesModel>) responseModel.data, "GOLD"));
        silverAdapter = new SilverGiftAdapter(R.layout.game_grid_icon, filterGiftsByLevel((ArrayList<GiftTypesModel>) responseModel.data, "SILVER"));
        bronzeAdapter = new BronzeGiftAdapter(R.layout.game_grid_icon, filterGiftsByLevel((ArrayList<GiftTypesModel>) responseModel.data, "BRONZE"));

        bronzeRecycler.setAdapter(bronzeAdapter);
        silverRecycler.setAdapter(silverAdapter);
        goldRecycler.setAdapter(goldAdapter);
        // Started only after the adapters exist; the icon tap depends on its result.
        fetchLotteryEvents();


    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onBackClicked(View view) {
        // Scale 1 with zero offset undoes any tier zoom.
        zoomLayout.zoomTo(1, 0, 0, true);
        zoomed = false;
        // All three buttons become visible here, whatever their visibility was before.
        bronzeButton.setVisibility(View.VISIBLE);
        silverButton.setVisibility(View.VISIBLE);
        goldButton.setVisibility(View.VISIBLE);

        bronzeButton.startAnimation(tapAnimation);
        silverButton.startAnimation(tapAnimation2);
        goldButton.startAnimation(tapAnimation3);

        expanded = false;
        sekeh_bahar.setVisibility(View.VISIBLE);
    }

    // Flips the coin icon every two seconds and flashes the shine over it, until the icon is hidden.
    Runnable shineRunnable = new Runnable() {
        @Override
        public void run() {
            // Built anew each round; flipImmediately runs without re-posting, so a hidden icon
            // ends the loop.
            IconFlipAnimation flipAnimation = new IconFlipAnimation(icon2, icon);

            if (icon2.getVisibility() == View.GONE) {
                flipAnimation.flipImmediately();
            } else {
                icon2.startAnimation(flipAnimation);
                // Re-posts this runnable, giving one flip every two seconds.
                handler.postDelayed(this, 2000);

                // The shine appears as this 2000 ms timer ends and is hidden by the 2300 ms timer
                // below, a 300 ms flash.
                new CountDownTimer(2000, 1) {
                    @Override
                    public void onTick(long l) {
                    }

                    @Override
                    public void onFinish() {
                        shine.setVisibility(View.VISIBLE);
                        shine.startAnimation(shineAnimation);

                    }
                }.start();

                new CountDownTimer(2300, 1) {
                    @Override
                    public void onTick(long l) {
                    }

                    @Override
                    public void onFinish() {

                        shine.setVisibility(View.INVISIBLE);
                    }
                }.start();
            }
        }
    };

    /**
     * Created during field initialization on the main thread, so posts run on the main looper;
     * field initializers run before onCreate, so it is ready when the loop re-posts.
     */
    Handler handler = new Handler();

    /**
     * Checks run in order: an empty gold grid shows the no-coins warning, a score below goldScore
     * shows the minimum-score warning, and only then does the tap toggle the zoom.
     */
    private void onGoldClicked(View view) {
        if (goldAdapter.getItemCount() > 0) {

            if (totalScore >= goldScore) {
                // Flipping the shared flag makes a second tap on the same button zoom back out
                // through backFrame.
                expanded = !expanded;
                silverButton.clearAnimation();
                bronzeButton.clearAnimation();

                if (expanded) {
                    zoomed = true;
                    if (isTablet(context)) {
                        // Offsets come from the button's own position: with getX at 340 on a
                        // tablet, x is -340 + 340 / 3.4 = -240; the y term cancels to 0 for gold.
                        zoomLayout.zoomTo(zoomScale, -goldButton.getX() + goldButton.getX() / 3.4f, -goldButton.getY() + goldButton.getY(), true);

                    } else
                        zoomLayout.zoomTo(zoomScale, -goldButton.getX() + goldButton.getX() / 5f, -goldButton.getY() + goldButton.getY(), true);


                    sekeh_bahar.setVisibility(View.INVISIBLE);
                    silverButton.setVisibility(View.INVISIBLE);
                    bronzeButton.setVisibility(View.INVISIBLE);
                } else {
                    // Reuses onBackClicked so zooming out resets buttons, animations and flags in
                    // one place.
                    backFrame.callOnClick();

                }
            } else {
                // Locale.US keeps the %d digits in ASCII; the silver and bronze messages
                // concatenate the score instead.
                snackDialog.showBpSnackBarWarning(String.format(Locale.US, "حداقل امتیاز " + " مورد نیاز برای سکه های طلایی %d می باشد.", goldScore)).show(getSupportFragmentManager(), "");
            }

        } else {
            snackDialog.showBpSnackBarWarning("سکه ای برای انتخاب وجود ندارد.").show(getSupportFragmentManager(), "");
        }
    }

    private void onSilverClicked(View view) {
        if (silverAdapter.getItemCount() > 0) {
            if (totalScore >= silverScore) {
                expanded = !expanded;
                bronzeButton.clearAnimation();
                goldButton.clearAnimation();
                if (expanded) {
                    zoomed = true;
                    if (isTablet(context)) {
                        // With getY at 600 on a tablet, y is -600 + 600 / 2 = -300; unlike gold,
                        // silver also shifts vertically.
                        zoomLayout.zoomTo(zoomScale, -silverButton.getX() + silverButton.getX() / 3.4f, -silverButton.getY() + silverButton.getY() / 2f, true);
                    } else
                        zoomLayout.zoomTo(zoomScale, -silverButton.getX() + silverButton.getX() / 4.3f, -silverButton.getY() + silverButton.getY() / 3f, true);

                    sekeh_bahar.setVisibility(View.INVISIBLE);
                    bronzeButton.setVisibility(View.INVISIBLE);
                    goldButton.setVisibility(View.INVISIBLE);
                } else {
                    backFrame.callOnClick();
                }
            } else {
                snackDialog.showBpSnackBarWarning("حداقل امتیاز " + " مورد نیاز برای سکه های نقره ای " + silverScore + " می باشد.").show(getSupportFragmentManager(), "");
            }

        } else {
            snackDialog.showBpSnackBarWarning("سکه ای برای انتخاب وجود ندارد.").show(getSupportFragmentManager(), "");
        }
    }

    private void onBronzeClicked(View view) {
        if (bronzeAdapter.getItemCount() > 0) {
            if (totalScore >= bronzeScore) {
                expanded = !expanded;
                goldButton.clearAnimation();
                silverButton.clearAnimation();
                if (expanded) {
                    zoomed = true;
                    if (isTablet(context)) {
                        // Bronze divides by smaller factors, so it shifts less: getX at 140 on a
                        // tablet gives -140 + 140 / 1.4 = -40.
                        zoomLayout.zoomTo(zoomScale, -bronzeButton.getX() + bronzeButton.getX() / 1.4f, -bronzeButton.getY() + bronzeButton.getY() / 1.5f, true);
                    } else
                        zoomLayout.zoomTo(zoomScale, -bronzeButton.getX() + bronzeButton.getX() / 1.8f, -bronzeButton.getY() + bronzeButton.getY() / 1.4f, true);

                    sekeh_bahar.setVisibility(View.INVISIBLE);
                    silverButton.setVisibility(View.INVISIBLE);
                    goldButton.setVisibility(View.INVISIBLE);
                } else {
                    backFrame.callOnClick();
                }

            } else {
                snackDialog.showBpSnackBarWarning("حداقل امتیاز " + " مورد نیاز برای سکه های برنزی " + bronzeScore + " می باشد.").show(getSupportFragmentManager(), "");
            }

        } else {
            snackDialog.showBpSnackBarWarning("سکه ای برای انتخاب وجود ندارد.").show(getSupportFragmentManager(), "");
        }
    }

    /**
     * activeEvent is null while the request is pending, after it fails, or when no event is
     * active; all three cases show the same warning.
     */
    private void onIconClicked(View view) {
        if (activeEvent != null)
            startActivity(new Intent(this, LotteryDetailActivity.class).putExtra("data", activeEvent));
        else
            snackDialog.showBpSnackBarWarning("در حال حاضر هیچ جشنواره ای برای انتخاب وجود ندارد.").show(getSupportFragmentManager(), "");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removes the pending re-post so the flip loop cannot run after the activity is destroyed.
        handler.removeCallbacks(shineRunnable);
        super.onDestroy();
    }

    private void fetchLotteryEvents() {
        // A second dialog, separate from the field, so the request's progress does not depend on
        // the background load.
        LoadingDialog loadingDialog = new LoadingDialog(context);

        new ApiClient<GenericResponseModel>().send(new RequestCallback<GenericResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Shown when the request subscribes and dismissed in both onSuccess and onError.
                loadingDialog.show();
            }

            @Override
            public void onSuccess(GenericResponseModel result) {

                // The response is deserialized untyped, so the Gson round trip with a typed
                // TypeToken turns data into ResponseLotteryEventsModel objects instead of generic
                // maps.
                response = new Gson().fromJson(new Gson().toJson(result),
                        new TypeToken<GenericResponseModel<ResponseLotteryEventsModel>>() {
                        }.getType());
                events = (ArrayList<ResponseLotteryEventsModel>) response.data;
                activeEvent = findActiveEvent();
                loadingDialog.dismiss();
            }

            @Override
            public void onError(ExceptionModel e) {
                // The retry callback calls fetchLotteryEvents again, which builds a fresh callback
                // and dialog for each attempt.
                SekehUtils.showErrorDialog(CoinLuck.this, e, getSupportFragmentManager(), false, this::retryFetch);

                loadingDialog.dismiss();
            }

            private void retryFetch() {
                fetchLotteryEvents();
            }
        }, new GeneralRequestModel(), GenericResponseModel.class, ServiceEndpoint.getMostUsageValue.getValue());

    }

    /**
     * Returns the first active event in list order, or null when the list is empty or none is
     * active; events must already be set by onSuccess.
     */
    ResponseLotteryEventsModel findActiveEvent() {
        for (ResponseLotteryEventsModel lotteryEvent : events)
            if (lotteryEvent.isActive())
                return lotteryEvent;

        return null;
    }

    // Collects the gifts of the given level and records each level's minimum score;
    // an entry without a level makes the whole list the result.
    public ArrayList filterGiftsByLevel(ArrayList<GiftTypesModel> giftTypesModels, String level) {
        ArrayList<GiftTypesModel> giftsList = new ArrayList<>();
        // Each entry's level must be non-null, since equals is called on it.
        for (int i = 0; i < giftTypesModels.size(); i++)
            if (!giftTypesModels.get(i).getLevel().equals("")) {
                // Once the whole list has been taken, the identity check stops matches from being
                // appended to the caller's own list. Example: with GOLD a, empty b, SILVER c and
                // level SILVER, a sets goldScore, b makes the result the input list, c only sets
                // silverScore, and all three entries come back.
                if (giftsList != giftTypesModels && giftTypesModels.get(i).getLevel().equals(level))
                    giftsList.add(giftTypesModels.get(i));
                // Scores are recorded for every level, whichever level is being filtered.
                if (giftTypesModels.get(i).getLevel().equals("GOLD"))
                    goldScore = giftTypesModels.get(i).levelScore;
                if (giftTypesModels.get(i).getLevel().equals("SILVER"))
                    silverScore = giftTypesModels.get(i).levelScore;
                if (giftTypesModels.get(i).getLevel().equals("BRONZE"))
                    bronzeScore = giftTypesModels.get(i).levelScore;
            } else
                giftsList = giftTypesModels;
        return giftsList;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs onBackClicked on every resume, including the first, so the screen always returns
        // unzoomed with all three buttons shown.
        backFrame.callOnClick();
        // The score shown comes from AppPreferences, not from totalScore.
        scoreText.setText("امتیاز سکه: " + AppPreferences.getScore(this));
    }

    public static String backgroundUrl="";

    // Large and extra-large screens count as tablets.
    public boolean isTablet(Context context) {
        // 4 is the value of Configuration.SCREENLAYOUT_SIZE_XLARGE; masking keeps only the size
        // bits of screenLayout.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }
}
