/*
 * Runs the home screen of the app. It hosts a pager of HomeFragment pages, an arc header whose
 * gradient follows pager scrolling, a score panel, a right-hand drawer, floating barcode and voice
 * buttons, and a spinning reward button. The activity is the view for a HomePresenter: onCreate
 * builds the presenter and calls start, and the presenter then calls back into methods such as
 * init, setupPager, showProfile and the dialog helpers. Handlers created in init are used by
 * onResume and onPause, so init has to run before the first resume. SafetyNet attestation and
 * version-migration checks also start from here.
 */
package com.gallaren.sekeh.activities.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.NewWalletActivity;
import com.gallaren.sekeh.activities.ScanActivity;
import com.gallaren.sekeh.activities.home.custommenu.CustomMenuActivity;
import com.gallaren.sekeh.activities.home.dialog.HomeGuideDialog;
import com.gallaren.sekeh.activities.home.fragment.HomeFragment;
import com.gallaren.sekeh.activities.home.model.HomeMenuType;
import com.gallaren.sekeh.activities.lottery.LotteryEventsActivity;
import com.gallaren.sekeh.adapter.DrawerMenuAdapter;
import com.gallaren.sekeh.adapter.FragmentListPagerAdapter;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.dialogs.MessageBottomSheetDialog;
import com.gallaren.sekeh.dialogs.RohamDialog;
import com.gallaren.sekeh.dialogs.RootWarningDialog;
import com.gallaren.sekeh.fragments.AppUpdateBottomSheetDialogFragment;
import com.gallaren.sekeh.model.AttestationStatement;
import com.gallaren.sekeh.model.DrawerMenuModel;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.device.GetConfig;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.Message;
import com.gallaren.sekeh.model.generals.UserProfileModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.NfcHelper;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import app.ui.LoadingDialog;

import app.permission.PermissionHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.main.MainMenuType;

import menu.HomePresenter;
import menu.HomePresenterImpl;
import app.menu2.SensorEventHandler;

import app.popup.RevealDrawable;
import app.popup.RevealTransition;
import app.popup.TouchPositionListener;

import app.threshold.ThresholdItem;
import app.threshold.ThresholdNotifier;

import app.dao.AppDatabaseHolder;

import app.deeplink.DeepLinkPresenter;
import app.deeplink.IntentHandler;

import app.choice.ChoicePresenter;
import app.choice.ChoiceView;

import toggle.check.ToggleHandler;
import toggle.ToggleView;

import app.sensor.SensorController;
import app.sensor.SensorLifecycle;

import app.chat.MessageListener;
import app.chat.MessagePresenter;

import com.google.zxing.integration.android.IntentIntegrator;

public class HomeActivity extends AppCompatActivity implements SensorEventHandler, TouchPositionListener.TouchReleaseListener {

    // ─── Intents
    private Intent pendingIntent;

    // ─── Sensor
    private SensorLifecycle sensorHandler;
    /**
     * Created in init as a MessagePresenter that receives SekehUtils.messages; it is paused and
     * resumed together with sensorHandler.
     */
    private MessageListener motionHandler;

    // ─── Dialog / Security
    private LoadingDialog waitDialog;
    private BpSmartSnackBar snackBar;
    private PermissionHelper dialogHelper;
    private HomeGuideDialog guideDialog;
    private RohamDialog rohamDialog;
    private MediaPlayer coinSound;
    private ChoiceView securityChecker;
    private ToggleView versionChecker;
    private AppStorage appData;
    private IntentHandler deepLinkHandler;

    // ─── Menu
    private MainMenuType currentOption;
    /**
     * Filled by setupPager in page order and kept index-aligned with the pager pages and with
     * menuIcons, so a page position can be used directly as an index into either list.
     */
    private List<MainMenuType> menuOptions;
    private List<ImageView> menuIcons;
    public HomePresenter presenter;
    /**
     * Set by setupPager from hasUserCustomMenus and passed to resolveInitialPage.
     */
    boolean hasCustomMenus = false;

    // ─── Views – Top toolbar
    @BindView(R.id.txtProfileName)
    AppCompatTextView textProfileName;
    @BindView(R.id.btn_edit)
    AppCompatImageView btnEdit;
    @BindView(R.id.btn_nfc)
    AppCompatImageView btnNfc;
    @BindView(R.id.text_option)
    AppCompatTextView textOption;
    @BindView(R.id.image_option)
    AppCompatImageView imageOption;

    // ─── Views – Score panel
    @BindView(R.id.text_amount)
    AppCompatTextView textAmount;
    @BindView(R.id.layout_score)
    LinearLayout layoutScore;

    // ─── Views – Navigation
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.right_drawer)
    RecyclerView rightDrawer;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    // ─── Views – Arc / Menu options
    @BindView(R.id.layout_arc_background)
    RelativeLayout layoutArcBackground;
    @BindView(R.id.image_menu_main)
    AppCompatImageView imageMenuMain;
    @BindView(R.id.image_menu_merchant)
    AppCompatImageView imageMenuMerchant;
    @BindView(R.id.image_menu_custom)
    AppCompatImageView imageMenuCustom;

    // ─── Views – Floating actions
    @BindView(R.id.floating_barcode)
    FloatingActionButton floatingBarcode;
    @BindView(R.id.floating_voice)
    FloatingActionButton floatingVoice;

    // ─── Views – Game reward
    @BindView(R.id.image_shine)
    ImageView imgShine;
    @BindView(R.id.btn_game)
    View btnGame;

    // ─── Flags
    private boolean nfcVisible;
    /**
     * Read by init and animateScoreLayout; while false, the voice button is hidden once in init
     * and never shown again by the score-panel animation.
     */
    private boolean rohamEnabled;

    // ─── Score panel visibility
    private void animateScoreLayout(boolean show) {
        // Fades the panel between alpha 0 and 1. Visibility is switched in the listener rather
        // than here, so a hidden panel becomes GONE and stops taking layout space only after the
        // fade-out finishes.
        layoutScore
                .animate()
                .alpha(show ? 1 : 0)
                .setListener(
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // Runs after either fade; showing leaves the panel VISIBLE at full
                                // alpha, and hiding removes it from layout.
                                layoutScore.setVisibility(show ? View.VISIBLE : View.GONE);
                            }

                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                // A panel that is GONE would not be drawn during the fade-in, so
                                // it is reset to transparent and made visible as the animation
                                // begins.
                                if (show) {
                                    layoutScore.setAlpha(0);
                                    layoutScore.setVisibility(View.VISIBLE);
                                }
                            }
                        })
                .start();

        // The floating buttons follow the panel. The voice button is touched only when the roham
        // feature is on, so it stays hidden otherwise.
        if (show) {
            floatingBarcode.show();
            if (rohamEnabled) floatingVoice.show();
        } else {
            floatingBarcode.hide();
            if (rohamEnabled) floatingVoice.hide();
        }
    }

    // The pager always opens on its first page.
    private int resolveInitialPage(HomeMenuType homePriority, boolean showMerchant, boolean hasCustomMenus) {
        return 0;
    }

    // ─── Pager page-change listener
    private ViewPager.OnPageChangeListener createPageChangeListener() {
        // Recolours the arc header while the user drags between pages and forwards page selections
        // to selectOption.
        return new ViewPager.OnPageChangeListener() {
            private GradientDrawable background;
            final ArgbEvaluator evaluator = new ArgbEvaluator();

            @Override
            public void onPageScrolled(
                    int position, float positionOffset, int positionOffsetPixels) {
                int startMain =
                        ContextCompat.getColor(HomeActivity.this, R.color.main_start);
                int endMain = ContextCompat.getColor(HomeActivity.this, R.color.main_end);

                // The two blends move in opposite directions as positionOffset goes from 0 to 1.
                // At offset 0, blend1 is the start colour and blend2 the end colour; at 0.5 both
                // equal the midpoint, so the gradient is flat halfway through a swipe.
                int blend1 = (int) evaluator.evaluate(positionOffset, startMain, endMain);
                int blend2 = (int) evaluator.evaluate(positionOffset, endMain, startMain);

                // Page 0 runs from [start, end] at rest to [end, start] at the right edge, which
                // matches page 1 at rest, so the gradient has no jump at the page boundary.
                if (position == 0) {
                    background =
                            new GradientDrawable(
                                    GradientDrawable.Orientation.LEFT_RIGHT,
                                    new int[]{blend1, blend2});
                }
                if (position == 1) {
                    background =
                            new GradientDrawable(
                                    GradientDrawable.Orientation.LEFT_RIGHT,
                                    new int[]{blend2, blend1});
                }
                // The last page has no page to its right, so it keeps a fixed start-to-end
                // gradient.
                if (position == 2) {
                    background =
                            new GradientDrawable(
                                    GradientDrawable.Orientation.LEFT_RIGHT,
                                    new int[]{startMain, endMain});
                }
                // For any position other than 0, 1 or 2, the drawable built by the previous
                // callback is applied again.
                layoutArcBackground.setBackground(background);
            }

            @Override
            public void onPageSelected(int position) {
                // The pager position is also the index into menuOptions and menuIcons.
                selectOption(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
    }

    // ─── Config helpers
    private int getMenuVersion() {
        // Falls back to 0 when the global config has not been loaded.
        GetConfig.ConfigResponse config = SekehUtils.config;
        return config != null ? config.menuVersion.intValue() : 0;
    }

    private boolean isVersionOutdated() {
        // True only when an update is available and the running version name differs from the
        // version stored for the update dialog. For example, running "5.1" with "5.1" stored gives
        // false even if a newer version exists.
        return SekehUtils.isUpdateAvailable(this)
                && !SekehUtils.getVersionName(this).equals(appData.getUpdateDialogVersion());
    }

    // ─── Persist / retrieve
    private void saveScore(float score) {
        // Listener for the ThresholdNotifier in startSecurityChecks; it writes the received float
        // as a string through setKeyBool.
        com.gallaren.sekeh.utils.AppPreferences.setKeyBool(this, String.valueOf(score));
    }

    // ─── Version migrations
    @Override
    public void startSecurityChecks() {
        // Any exception in this chain is swallowed, including a parse failure of the version name
        // or of the stored value. In that case, no item is checked and the activity continues
        // normally.
        try {
            ThresholdNotifier notifier = new ThresholdNotifier().setListener(this::saveScore);
            // Registers two items, one keyed by 3.45 and one by the running version name parsed as
            // a float, and then calls check with the string returned by getKeyBool parsed as a
            // float. A version name such as "4.2" parses to 4.2f, while "4.2.1" throws and aborts
            // the whole chain.
            notifier.add(
                            new ThresholdItem(3.45f) {
                                @Override
                                public boolean isReached() {
                                    // Saves the current date only when the feature is not enabled,
                                    // then resets the id history to 0. This item returns false in
                                    // every case.
                                    if (!new AppStorage(HomeActivity.this).isFeatureEnabled()) {
                                        new AppStorage(HomeActivity.this).saveDate(new Date());
                                    }
                                    com.gallaren.sekeh.utils.AppPreferences.setIdHistory(HomeActivity.this, 0L);
                                    return false;
                                }
                            })
                    .add(
                            new ThresholdItem(
                                    Float.parseFloat(SekehUtils.getVersionNameOrZero(this))) {

                                // Writes the current version name string through setKeyBool.
                                private void storeVersion(float version) {
                                    com.gallaren.sekeh.utils.AppPreferences.setKeyBool(
                                            HomeActivity.this,
                                            SekehUtils.getVersionNameOrZero(HomeActivity.this));
                                }

                                // The stored version is written only from the callback of
                                // updateDeviceInfo, so it is recorded after the device-info update
                                // reports back.
                                private void updateDeviceInfoThenStore() {
                                    SekehUtils.updateDeviceInfo(
                                            version -> storeVersion(version));
                                }

                                @Override
                                public boolean isReached() {
                                    // Fetches the advertising id before the condition is
                                    // evaluated, so the fetch happens on every call to this item.
                                    SekehUtils.fetchAdvertisingId();
                                    // The cleanup runs unless updates are disabled and Google Play
                                    // is available at the same time.
                                    if (!SekehUtils.updatesDisabled
                                            || !SekehUtils.isGooglePlayAvailable(HomeActivity.this)) {
                                        AppDatabaseHolder.getDatabase().cacheDao().clearAll();
                                        SekehUtils.clearAppCache();
                                        // Posts the device-info update eight seconds later on the
                                        // Handler created here, after the database cache and app
                                        // cache are cleared.
                                        new Handler()
                                                .postDelayed(
                                                        () -> updateDeviceInfoThenStore(), 8000L);
                                    }
                                    // Unlike the first item, this item returns true whether or not
                                    // the cleanup branch ran.
                                    return true;
                                }
                            })
                    .check(
                            Float.parseFloat(
                                    com.gallaren.sekeh.utils.AppPreferences.getKeyBool(this)));
        } catch (Exception ignored) {
        }
    }

    // ─── View callbacks
    @Override
    public void openHelp(int messageResId) {
        // Opens the given help string in a web view titled with the support string.
        SekehUtils.openWebView(this, getString(messageResId), getString(R.string.support));
    }

    @Override
    public void setDrawerMenu(List<DrawerMenuModel> menuItems) {
        // Each call installs a fresh layout manager and adapter, replacing whatever list the
        // drawer showed before.
        rightDrawer.setLayoutManager(new LinearLayoutManager(this));
        DrawerMenuAdapter adapter = new DrawerMenuAdapter(menuItems, drawerLayout, this);
        rightDrawer.setAdapter(adapter);
    }

    @Override
    public void onConfirm() {
        // Builds a nonce from a timestamped string passed through SaltedBytes.prependRandomSalt
        // and sends it to SafetyNet attestation with the app's API key. Only the success path is
        // handled, in handleAttestationResponse.
        SafetyNetClient client = SafetyNet.getClient(this);
        String nonce =
                "Safety Net Sample: " + System.currentTimeMillis();
        byte[] nonceBytes =
                com.gallaren.sekeh.utils.SaltedBytes.prependRandomSalt(nonce);
        Objects.requireNonNull(nonceBytes);
        // The listener is tied to this activity, so it is not delivered once the activity has
        // stopped.
        client.attest(nonceBytes, AppContext.apiKey)
                .addOnSuccessListener(this, this::handleAttestationResponse);
    }

    /** Processes the attestation JWS response from SafetyNet. */
    private void handleAttestationResponse(SafetyNetApi.AttestationResponse response) {
        String jwsResult = response.getJwsResult();
        // String.split takes a regex, so the dot is escaped; an unescaped "." would match every
        // character. A JWS has the form header.payload.signature, so index 1 is the payload.
        String[] jwtParts = jwsResult.split("\\.");
        // The decoded payload is JSON that Gson maps onto AttestationStatement.
        String payload = new String(Base64.decode(jwtParts[1], Base64.DEFAULT));
        AttestationStatement statement =
                new Gson().fromJson(payload, AttestationStatement.class);

        // Reacts only when both the CTS profile match and basic integrity fail, and only if the
        // stored root-check preference is false.
        if (!statement.isCtsProfileMatch() && !statement.hasBasicIntegrity()) {
            if (!com.gallaren.sekeh.utils.AppPreferences.getRootCheck(this)) {
                securityChecker.onReset();
            }
        }
    }

    // ─── Game reward
    @Override
    public void onMotionDetected() {
        // Plays the coin sound and then starts the same scan request as the floating barcode
        // button.
        coinSound.start();
        presenter.requestScan(new PermissionHelper(this));
    }

    // ─── Messaging
    @Override
    public void receiveMessages(List<Message> messages) {
        // A null or empty list is ignored. Dialogs are shown via runOnUiThread so that callers on
        // other threads can deliver messages.
        if (messages != null && messages.size() > 0) {
            runOnUiThread(() -> showMessagesDialog(messages));
        }
    }

    /**
     * Applies the page at the given index: tints its icon, shows its title and icon on the option
     * card, switches between the edit and NFC buttons, may show the guide, and animates the score
     * panel. The index must be valid for menuOptions.
     */
    private void selectOption(int option) {
        updateIconTint(option);
        currentOption = menuOptions.get(option);
        textOption.setText(getString(currentOption.getTitle()));
        imageOption.setImageDrawable(
                ContextCompat.getDrawable(this, currentOption.getIcon()));
        // On the customized page, the edit button replaces NFC. The NFC button is only touched
        // when setNfcVisible enabled it, so a disabled NFC button never reappears here.
        if (currentOption.equals(MainMenuType.CUSTOMIZED)) {
            if (nfcVisible) btnNfc.setVisibility(View.GONE);
            btnEdit.setVisibility(View.VISIBLE);
            // The guide is shown only when isGuideNeeded is true and it has not been shown yet.
            // Only this branch also records the home-guide preference.
            if (isGuideNeeded() && !HomeGuideDialog.isGuideShown()) {
                guideDialog = new HomeGuideDialog(this, true);
                guideDialog.show();
                com.gallaren.sekeh.utils.AppPreferences.setHomeGuide(this, true);
            }
        } else if (currentOption.equals(MainMenuType.MAIN)) {
            if (isGuideNeeded() && !HomeGuideDialog.isGuideShown()) {
                guideDialog = new HomeGuideDialog(this, false);
                guideDialog.show();
            }
            btnEdit.setVisibility(View.GONE);
            if (nfcVisible) btnNfc.setVisibility(View.VISIBLE);
        } else {
            btnEdit.setVisibility(View.GONE);
            if (nfcVisible) btnNfc.setVisibility(View.VISIBLE);
        }
        // Each menu type decides through isShowOptions whether the score panel and floating
        // buttons are visible on its page.
        animateScoreLayout(currentOption.isShowOptions());
    }

    private boolean isGuideNeeded() {
        return false;
    }

    @Override
    public void updateScoreText() {
        // Prefixes a fixed label to the stored score. The score is turned into a string by
        // concatenation with "" before being passed to formatWithCommas.
        textAmount.setText(
                "\u0627\u0645\u062a\u06cc\u0627\u0632 \u0634\u0645\u0627: "
                        + SekehUtils.formatWithCommas("" + com.gallaren.sekeh.utils.AppPreferences.getScore(this)));
    }

    @Override
    public void showProfile(UserProfileModel profile) {
        // Two lines of text: name and family separated by a space, with null parts replaced by
        // empty strings, then the stored phone number normalised by normalizeMobileTo09. A null
        // name with family "X" gives " X" on the first line.
        textProfileName.setText(
                String.format(
                        "%s %s\n%s",
                        profile.name == null ? "" : profile.name,
                        profile.family == null ? "" : profile.family,
                        FormatUtils.normalizeMobileTo09(
                                com.gallaren.sekeh.utils.AppPreferences.getPhoneNumber(this))));
    }

    @Override
    public void openActivity(Class screen, Bundle extras) {}

    @Override
    public void openCustomMenu() {
        startActivity(new Intent(this, CustomMenuActivity.class));
    }

    @Override
    public void openScanner() {
        // Starts a ZXing scan in ScanActivity for every barcode format, on camera 0 with the beep
        // turned off. The result arrives in onActivityResult under IntentIntegrator.REQUEST_CODE.
        IntentIntegrator scanBuilder = new IntentIntegrator(this);
        scanBuilder.setCaptureActivity(ScanActivity.class);
        scanBuilder.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        scanBuilder.setPrompt(getString(omrecorder.R.string.app_name));
        scanBuilder.setCameraId(0);
        scanBuilder.setBeepEnabled(false);
        scanBuilder.initiateScan();
    }

    @Override
    public void startIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void setNfcVisible(boolean visible) {
        // The flag is kept so that selectOption knows whether it may show or hide the NFC button
        // when the page changes.
        nfcVisible = visible;
        btnNfc.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onEnabled() {
        // Shows the update sheet with the running version name and the versionInfo from the stored
        // config as arguments.
        AppUpdateBottomSheetDialogFragment bottomSheet =
                new AppUpdateBottomSheetDialogFragment();
        Bundle args = new Bundle();
        args.putString("currentVersion", SekehUtils.getVersionName(this));
        args.putSerializable(
                "latestVersion", appData.getConfig().versionInfo);
        bottomSheet.setArguments(args);
        bottomSheet.show(this.getSupportFragmentManager(), bottomSheet.getTag());
    }

    @Override
    public void setupPager() {
        // Builds three parallel lists: fragments, menuOptions and menuIcons. Pages are added in
        // the order MAIN, MERCHANT (only when the config allows it) and CUSTOMIZED. With the
        // merchant page, index 1 is MERCHANT; without it, index 1 is CUSTOMIZED.
        ArrayList<Fragment> fragments = new ArrayList<>();

        fragments.add(HomeFragment.newInstance(MainMenuType.MAIN));
        menuOptions.add(MainMenuType.MAIN);
        menuIcons.add(imageMenuMain);

        // The merchant icon is made visible only here, so it stays in its layout default when the
        // merchant page is skipped.
        if (appData.getConfig().showMerchantMenus) {
            fragments.add(HomeFragment.newInstance(MainMenuType.MERCHANT));
            menuOptions.add(MainMenuType.MERCHANT);

            imageMenuMerchant.setVisibility(View.VISIBLE);
            menuIcons.add(imageMenuMerchant);
        }
        fragments.add(HomeFragment.newInstance(MainMenuType.CUSTOMIZED));
        menuOptions.add(MainMenuType.CUSTOMIZED);
        imageMenuCustom.setVisibility(View.VISIBLE);
        menuIcons.add(imageMenuCustom);

        FragmentListPagerAdapter adapter =
                new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);

        ViewPager.OnPageChangeListener onPageChangeListener = createPageChangeListener();
        // The listener is attached before the adapter is set, so it also sees the first layout
        // pass.
        viewpager.addOnPageChangeListener(onPageChangeListener);
        viewpager.setAdapter(adapter);

        // Stored in the field before the initial page is resolved.
        hasCustomMenus = hasUserCustomMenus();

        int page =
                resolveInitialPage(
                        SekehUtils.config.homePagePriority,
                        SekehUtils.config.showMerchantMenus,
                        hasCustomMenus);
        // Setting the page that is already current does not reliably trigger onPageSelected, so
        // selectOption is also called directly to set up the title, tint and buttons for the first
        // page.
        viewpager.setCurrentItem(page);
        selectOption(page);
    }

    public boolean hasUserCustomMenus() {
        // Each step guards against null, so a missing menus object, a null list or an empty list
        // all give false.
        return appData.getMenus() != null
                && appData.getMenus().userCustomMenus != null
                && appData.getMenus().userCustomMenus.size() != 0;
    }

    private void updateIconTint(int selectedIndex) {
        // Only the selected index is tinted with the main start colour; every other icon has its
        // filter cleared.
        for (int i = 0; i < menuIcons.size(); i++) {
            ImageView icon = menuIcons.get(i);
            if (selectedIndex == i) {
                icon.setColorFilter(
                        ContextCompat.getColor(this, R.color.main_start));
            } else {
                icon.clearColorFilter();
            }
        }
    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    @Override
    public void init() {
        // Creates the dialogs, snackbar and coin sound before anything can call showWait,
        // showRohamDialog or onMotionDetected.
        waitDialog = new LoadingDialog(this);
        snackBar = new BpSmartSnackBar(this);
        rohamDialog = new RohamDialog(this);
        coinSound = MediaPlayer.create(this, R.raw.coin_drop);

        // The roham feature is treated as off when the global config is null.
        rohamEnabled =
                SekehUtils.config != null
                        && SekehUtils.config.rohamEnabled;
        if (!rohamEnabled) floatingVoice.hide();

        // Both lists must exist before setupPager adds to them, so they are created before the
        // presenter is told the view is ready.
        menuOptions = new ArrayList<>();
        menuIcons = new ArrayList<>();

        presenter.onViewReady();

        deepLinkHandler = new DeepLinkPresenter(this);
        // Receives the launch intent now; onResume later passes the current intent to
        // handleIntent.
        deepLinkHandler.setIntent(getIntent());

        securityChecker = new ChoicePresenter(this);
        // Google Play availability is reported to the security checker; its callbacks include the
        // attestation path in onConfirm.
        securityChecker.onCheckChanged(SekehUtils.isGooglePlayAvailable(this));

        versionChecker = new ToggleHandler(this);
        // Reports whether the update prompt is due, using the stored update-dialog version.
        versionChecker.onToggled(isVersionOutdated());

        sensorHandler = new SensorController(this);
        // The controller gets the system SensorManager and is paused and resumed with the
        // activity.
        sensorHandler.setSensorManager(
                (SensorManager) getSystemService(SENSOR_SERVICE));

        motionHandler = new MessagePresenter(this);
        // Any messages already held in SekehUtils.messages are handed to the message presenter at
        // startup.
        motionHandler.dispatchMessages(SekehUtils.messages);

        presenter.loadHomeData();

        // NFC is offered only when the platform name is not "ANDROID_POS" and the stored config
        // enables it.
        boolean nfcAllowed =
                !SekehUtils.getPlatformName().equals("ANDROID_POS")
                        && appData.getConfig().nfcEnabled;
        presenter.setNfcEnabled(nfcAllowed);
        presenter.checkMenuVersion(getMenuVersion());
        presenter.checkAppUpdate(SekehUtils.isUpdateAvailable(this), SekehUtils.getVersionName(this));
        String clientKey = com.gallaren.sekeh.utils.AppPreferences.getClientKey(this);
        // Crash reports are tagged with the stored client key as the user id.
        FirebaseCrashlytics.getInstance().setUserId(clientKey);
    }

    @Override
    public void onCancel() {
        // Shows the root warning as a dialog fragment under a fixed tag.
        new RootWarningDialog().show(getSupportFragmentManager(), "RootWarningDialog");
    }

    @Override
    public void showRohamDialog() {
        rohamDialog.show();
    }

    @Override
    public void receiveMessage(Message message) {
        if (message != null) {
            // A null message is ignored, and the dialog is always shown on the UI thread.
            runOnUiThread(() -> showMessageDialog(message));
        }
    }

    @Override
    public void playRewardAnimation() {
        btnGame.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotator));
        imgShine.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shine_anim));
        // Registers this activity as the release listener for the game button, which leads to
        // onTouchReleased.
        TouchPositionListener.create(btnGame, this);
    }

    // ─── Intent result
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped for every request code.
        if (resultCode != RESULT_OK) return;

        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            // A successful scan must carry extras; requireNonNull throws if they are missing.
            Bundle bundle = Objects.requireNonNull(data.getExtras());
            String scanResult = bundle.getString("SCAN_RESULT");
            // The code comes from the activity's own current intent, which onNewIntent replaces,
            // not from the scan result; it defaults to 0.
            int code = getIntent().getIntExtra("code", 0);
            presenter.handleScanResult(scanResult, data,code);
        } else {
            // Any other successful result, whatever its request code, opens the new-wallet screen.
            startActivity(new Intent(this, NewWalletActivity.class));
        }
    }

    // ─── Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Views are bound before the presenter is created, because presenter callbacks write to
        // bound views.
        ButterKnife.bind(this);
        appData = new AppStorage(this);
        dialogHelper = new PermissionHelper(this);
        // The same AppStorage and PermissionHelper instances are shared with the presenter.
        presenter = new HomePresenterImpl(this, appData, dialogHelper);
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the framework's own teardown.
        presenter.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent matters because onResume, which follows onNewIntent, passes
        // getIntent() to the deep-link handler.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the resume calls below; both handlers come from init.
        sensorHandler.onPause();
        motionHandler.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
        // Every resume reprocesses the current intent, so a deep link from onNewIntent is handled
        // here.
        deepLinkHandler.handleIntent(getIntent());
        sensorHandler.onResume();
        motionHandler.onResume();
    }

    @OnClick({R.id.floating_voice, R.id.floating_barcode, R.id.text_amount, R.id.btn_edit, R.id.btn_nfc, R.id.btn_menu, R.id.card_option})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_edit:
                presenter.onEditClicked();
                break;
            case R.id.btn_menu:
                presenter.onMenuClicked();
                break;
            case R.id.btn_nfc:
                // The presenter receives whether host card emulation is supported, so it can
                // decide how to react.
                presenter.onNfcClicked(NfcHelper.isHceSupported(this));
                break;
            case R.id.card_option:
                // Passes the page chosen last by selectOption; this is null if no page has been
                // selected yet.
                presenter.onOptionClicked(this.currentOption);
                break;
            case R.id.floating_barcode:
                presenter.requestScan(new PermissionHelper(this));
                break;
            case R.id.floating_voice:
                presenter.onVoiceClicked();
                break;
            case R.id.text_amount:
                presenter.onScoreClicked();
                break;
        }
    }

    @Override
    public void openDrawer() {
        // Opens from the right, matching the right_drawer list filled by setDrawerMenu.
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    @Override
    public void onTouchReleased(View view, Point startPoint, Point endPoint) {
        Intent intent = new Intent(this, LotteryEventsActivity.class);
        // The same colour value is passed in the extra and to the reveal drawable, and the reveal
        // is centred on the point where the touch was released.
        intent.putExtra("WAVE_COMPAT_INTENT_KEY_BACKGROUND_COLOR", 0xCCFBBA2D);
        RevealTransition.showReveal(
                this,
                new RevealDrawable().setColor(0xCCFBBA2D).setCenter(endPoint),
                intent);
    }

    @Override
    public void showError(ExceptionModel exception, Runnable onClose) {
        // Delegates to the shared error dialog with the flag set to false, and runs onClose when
        // the dialog closes.
        SekehUtils.showErrorDialog(this, exception, getSupportFragmentManager(), false, onClose);
    }

    @Override
    public void showMsg(int messageResId, SnackMessageType messageType) {
        this.snackBar.show(getString(messageResId), messageType);
    }

    // ─── UI helpers
    @Override
    public void showWait() {
        waitDialog.show();
    }

    @Override
    public void startActivity(Class activityClass, Bundle extras) {
        // Keeps the built intent in pendingIntent. Extras are copied only when a bundle is given.
        pendingIntent = new Intent(this, activityClass);
        if (extras != null) pendingIntent.putExtras(extras);
        // Starts the screen as a new task.
        pendingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(pendingIntent);
    }

    @Override
    public void showPermissionSnack() {
        // Replaces the stored snackbar with a fresh one, so later showMsg calls use this instance.
        // The action button opens the app settings page.
        this.snackBar = new BpSmartSnackBar(this);
        snackBar.show(
                getString(R.string.permission_general),
                getString(R.string.label_settings),
                this::openAppSettings,
                SnackMessageType.WARN);
    }

    /** Opens the system app-settings page for this package. */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The data URI has the form "package:<name>", which the settings screen uses to pick this
        // app.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    @Override
    public void payBill(String message, String title) {
        // Starts bill payment with the given message and title, passing null as the last argument.
        SekehUtils.startBillPayment(this, message, title, null);
    }

    private void showMessageDialog(Message message) {
        // A new sheet is created for each message, so several messages arriving separately each
        // get their own dialog.
        MessageBottomSheetDialog bottomSheet = MessageBottomSheetDialog.newInstance();
        bottomSheet.setActivity(this);
        bottomSheet.setMessage(message);
        // The sheet is shown only if it is not already attached to the fragment manager.
        if (!bottomSheet.isAdded()) {
            bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
        }
    }

    /** Shows a queue of messages in a bottom-sheet dialog. */
    private void showMessagesDialog(List messages) {
        // Same flow as showMessageDialog, but the whole list is handed to a single sheet.
        MessageBottomSheetDialog bottomSheet = MessageBottomSheetDialog.newInstance();
        bottomSheet.setActivity(this);
        bottomSheet.setMessages(messages);
        if (!bottomSheet.isAdded()) {
            bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
        }
    }

}
