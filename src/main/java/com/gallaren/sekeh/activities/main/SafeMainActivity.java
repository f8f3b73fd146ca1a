/*
 * Hosts the main screen: a pager of menu fragments over a sliding background gradient, a
 * right-hand drawer, a profile header, a score badge, and NFC, scan and game entry points.
 * onCreate binds the views and runs a threshold routine against a float stored in preferences. It
 * then builds the presenter and helper objects, which call back into this activity through its
 * MainView methods. onResume asks the presenter to refresh the current page and the profile,
 * handles a pending ACTION_VIEW deep link and resumes the shake sensor; onPause clears the session
 * data and pauses the sensor. Requests made here add their Disposable to the inherited disposables
 * collection and toggle the shared wait dialog.
 */
package com.gallaren.sekeh.activities.main;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.DisposableActivity;
import com.gallaren.sekeh.activities.NewWalletActivity;
import com.gallaren.sekeh.activities.ScanActivity;
import com.gallaren.sekeh.activities.history.ScoreAndGiftHistoryActivity;
import com.gallaren.sekeh.activities.home.fragment.HomeFragment;
import com.gallaren.sekeh.activities.lottery.LotteryEventsActivity;
import com.gallaren.sekeh.adapter.DrawerMenuAdapter;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.dialogs.RootWarningDialog;
import com.gallaren.sekeh.dialogs.SingleEventDialog;
import com.gallaren.sekeh.fragments.AppUpdateBottomSheetDialogFragment;
import com.gallaren.sekeh.fragments.SafeMainFragment;
import com.gallaren.sekeh.fragments.SafeMerchantFragment;
import com.gallaren.sekeh.model.DrawerMenuModel;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.model.device.CheckVersionModel;
import com.gallaren.sekeh.model.device.GetConfig;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.RedirectCommandParams;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.NetworkUtil;
import com.gallaren.sekeh.utils.NfcHelper;
import com.gallaren.sekeh.utils.SekehUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.ui.LoadingDialog;

import app.callback3.RequestCallback;
import app.main.ActivityAware;
import app.main.MainView;
import app.main.PauseResumeListener;
import app.main.SuccessCallback;
import app.main.UriCallback;
import app.main.UserProfileView;
import contract.VersionCheckListener;
import app.dao.AppDatabaseHolder;
import network.ApiClient;
import network.ServiceEndpoint;
import io.reactivex.disposables.Disposable;
import app.popup.RevealDrawable;
import app.popup.RevealTransition;
import app.popup.TouchPositionListener;
import com.google.zxing.integration.android.IntentIntegrator;
import app.threshold.ThresholdItem;
import app.threshold.ThresholdNotifier;
import app.validation.ValidationFailure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SafeMainActivity extends DisposableActivity implements MainView, TouchPositionListener.TouchReleaseListener {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.rootView)
    View rootView;
    @BindView(R.id.right_drawer)
    RecyclerView rightDrawer;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    private DrawerMenuAdapter drawerMenuAdapter;
    @BindView(R.id.ImgUserProfile)
    ImageView ImgProfile;
    @BindView(R.id.txtProfileName)
    TextView txtProfileName;
    @BindView(R.id.btnNfc)
    ImageView btnNfc;
    @BindView(R.id.aviStatement)
    View viewLoadingScore;
    @BindView(R.id.amount)
    TextView txtAmount;
    @BindView(R.id.layoutScore)
    View layoutScore;
    @BindView(R.id.image_shine)
    ImageView imgShine;
    @BindView(R.id.buttonGame)
    View buttonGame;
    /**
     * Collaborators created in onCreate; the lifecycle, click and page callbacks dereference them,
     * so none of those may run before onCreate finishes.
     */
    UserProfileView presenter;
    UriCallback deepLinkHandler;
    ActivityAware safetyNetChecker;
    VersionCheckListener versionChecker;
    PauseResumeListener sensorListener;
    /**
     * Single loading dialog shared by showWait and dismissWait; it is created in onCreate, so
     * neither method may be called earlier.
     */
    private LoadingDialog waitDialog;

    /**
     * GONE also removes the button's layout space, unlike INVISIBLE.
     */
    private void setNfcVisible(boolean enabled) {
        btnNfc.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Stores the value as text under the key that AppPreferences.setKeyBool writes, e.g. 3.45f
     * becomes "3.45". onCreate reads it back with getKeyBool and Float.parseFloat, so the stored
     * text must stay parseable.
     */
    private void saveScore(float value) {
        AppPreferences.setKeyBool(getApplicationContext(), String.valueOf(value));
    }

    /**
     * نمایش دابگ باکس بروز رسانی اپ
     */
    private void showUpdateDialog(String currentVersion, CheckVersionModel.CheckVersionResponse newVersion) {
        // The installed version name and the serialized latest-version response go in the
        // fragment's arguments, so the bottom sheet can read them again after it is recreated.
        AppUpdateBottomSheetDialogFragment myDialogFragment = new AppUpdateBottomSheetDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("currentVersion", currentVersion);
        bundle.putSerializable("latestVersion", newVersion);
        myDialogFragment.setArguments(bundle);
        myDialogFragment.show(getSupportFragmentManager(), myDialogFragment.getTag());
    }

    @Override
    public void setMenuClickListener(View.OnClickListener listener) {
        // Any exception from building or showing the dialog is printed, and the dialog is skipped.
        try {
            new SingleEventDialog()
                    .setClickListener(listener)
                    .show(getSupportFragmentManager(), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showTitleRes(int visible) {
        // 0 fades the score badge in and refreshes its text, 1 fades it out; any other value
        // leaves the badge as it is.
        switch (visible) {
            case 0:
                layoutScore.animate().alpha(1f).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        layoutScore.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // Starts the fade-in from fully transparent and makes the view visible
                        // while the alpha animates up.
                        layoutScore.setAlpha(0f);
                        layoutScore.setVisibility(View.VISIBLE);
                    }
                }).start();
                // The label shows the stored score after it passes through
                // SekehUtils.formatWithCommas.
                txtAmount.setText(String.format("امتیاز شما: %s", SekehUtils.formatWithCommas("" + AppPreferences.getScore(getApplicationContext()))));
                break;
            case 1:
                layoutScore.animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // GONE is set only after the fade finishes, so the badge stays visible
                        // while it fades out.
                        layoutScore.setVisibility(View.GONE);
                    }
                }).start();
                break;
        }
    }

    @Override
    public void startActivityWithExtras(Class activity, Map<String, Serializable> extras) {
        Intent intent = new Intent(this, activity);
        // Copies every map entry into the intent as a Serializable extra; an empty map starts the
        // activity with no extras.
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            intent.putExtra(key, (Serializable) value);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void startActivityForResult(Class activity, int code) {
        startActivity(new Intent(this, activity)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("code", code));
    }

    @Override
    public void showDrawerMenus(List<DrawerMenuModel> menus) {
        // Builds a new layout manager and adapter on each call, so a second call replaces the
        // drawer list rather than adding to it.
        rightDrawer.setLayoutManager(new LinearLayoutManager(this));
        drawerMenuAdapter = new DrawerMenuAdapter(menus,
                drawerLayout, this);
        rightDrawer.setAdapter(drawerMenuAdapter);
    }

    @Override
    public String getInputText() {
        // Returns the installed version name; VersionChecker compares this value with the latest
        // version in the stored config.
        return SekehUtils.getVersionName(this);
    }

    @Override
    public void showAvatar(Bitmap bitmap) {
        ImgProfile.setImageBitmap(bitmap);
    }

    /**
     * show menus of application to user
     *
     * @param menus menus to show
     */
    @Override
    public void showMenus(List<GetMenusModel.Menu> menus) {
        // The adapter copies the menu list when it is built, so later changes to the caller's list
        // don't reach the pages. Each call also adds another GradientPageListener, so repeated
        // calls leave several listeners running on every scroll.
        MenuPagerAdapter adapter = new MenuPagerAdapter(getSupportFragmentManager(), menus);
//هنگام گرادیان رنگ پس زمینه
        viewPager.addOnPageChangeListener(new GradientPageListener(
                ContextCompat.getColor(this, R.color.colorMainArc2),
                ContextCompat.getColor(this, R.color.main_green),
                ContextCompat.getColor(this, R.color.colorPrimaryDark),
                ContextCompat.getColor(this, R.color.main_green_dark)
        ));
        viewPager.setAdapter(adapter);

    }

    @Override
    public void onRefresh() {
        ((Runnable) MediaPlayer.create(this, R.raw.coin_drop)::start).run();
        // After the coin sound starts, asks for the camera permission. On grant it launches the
        // ZXing scan through ScanActivity, accepting all barcode formats with the beep off. The
        // scan result returns to onActivityResult under IntentIntegrator.REQUEST_CODE.
        Dexter.withContext(getActivity())
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        IntentIntegrator scanIntentBuilder = new IntentIntegrator(getActivity());
                        scanIntentBuilder.setCaptureActivity(ScanActivity.class);
                        scanIntentBuilder.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                        scanIntentBuilder.setPrompt(getString(omrecorder.R.string.app_name));
                        scanIntentBuilder.setRequestCode(IntentIntegrator.REQUEST_CODE);
                        scanIntentBuilder.setBeepEnabled(false);
                        scanIntentBuilder.initiateScan();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues the request without showing a rationale of its own, so the
                        // system prompt appears directly.
                        token.continuePermissionRequest();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        new Handler().postDelayed(() -> new BpSnackBar(getActivity()).
                                showBpSnackbarWarning(getString(R.string.permission_camera)), 500);
                    }
                }).check();
    }

    @Override
    public void onRequestResult(String menu, SuccessCallback successCallback) {
        // Sends the menu as RedirectCommandParams to the RedirectViewPath endpoint and hands the
        // path from the response to the caller's callback.
        new ApiClient<ResponseModel>().send(new RequestCallback<ResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Adding the subscription to disposables lets the activity dispose of it; the wait
                // dialog stays up from subscription until success or error.
                disposables.add(d);
                showWait();
            }

            @Override
            public void onSuccess(ResponseModel response) {
                successCallback.onSuccess(response.getPath());
                dismissWait();
            }

            @Override
            public void onError(ExceptionModel exceptionModel) {
                // Errors go to the shared error dialog; the wait dialog is closed on both the
                // success and the error path.
                SekehUtils.showErrorDialog(SafeMainActivity.this,
                        exceptionModel, getSupportFragmentManager(), false, null);
                dismissWait();
            }
        }, new GenericRequestModel<>(new RedirectCommandParams(menu)), ResponseModel.class, ServiceEndpoint.RedirectViewPath.getValue());
    }

    @Override
    public void setStatusBarColor(int message) {
        // Treats the argument as a string resource id and shows that text in a warning snackbar.
        new BpSnackBar(this).showBpSnackbarWarning(getString(message));
    }

    @Override
    public boolean isDrawerOpen() {
        return NfcHelper.isHceSupported(getApplicationContext());
    }


    @Override
    public void setRefreshing(boolean nfcEnable) {
        // runOnUiThread lets this be called from any thread, since the visibility change has to
        // run on the main thread.
        runOnUiThread(() -> setNfcVisible(nfcEnable));
    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    @Override
    public AppCompatActivity getActivity() {
        return SafeMainActivity.this;
    }


    @Override
    public boolean isConnected() {
        // Returns the nfcEnabled flag of the config held in AppStorage.
        return new AppStorage(getApplicationContext()).getConfig().nfcEnabled;
    }


    /**
     * Warns the user that the device is rooted.
     */
    @Override
    public void showUpdateDialog() {
        // SafetyNetChecker calls this when the device fails both attestation checks.
        new RootWarningDialog().show(getSupportFragmentManager(), "RootWarningDialog");
    }

    @Override
    public void showVersionText(String value) {
        SekehUtils.openWebView(this, value, getString(R.string.support));
    }

    @Override
    public void showVersionCheck(String currentVersion, CheckVersionModel.CheckVersionResponse newVersion) {
        // VersionChecker calls this during onCreate; runOnUiThread keeps the fragment transaction
        // on the main thread wherever the call comes from.
        runOnUiThread(() -> showUpdateDialog(currentVersion, newVersion));
    }

    @Override
    public void showDialog(String name, String family) {
        // Shows name and family on two separate lines.
        txtProfileName.setText(String.format("%s\n%s", name, family));
    }

    @Override
    public void hideKeyboard() {
        // Besides the rotating and shine animations, this attaches the touch listener whose
        // release ends in onTouchReleased.
        buttonGame.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotator));
        imgShine.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shine_anim));
        TouchPositionListener.create(buttonGame, this);
    }

    /**
     * Passes a scan result to the presenter; any other successful result opens the wallet.
     *
     * @param requestCode request code
     * @param resultCode  resultCode
     * @param data        intent data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode != IntentIntegrator.REQUEST_CODE) {
                startActivity(new Intent(this, NewWalletActivity.class));
            } else {
                // A scan result must come with a non-null intent that has extras; otherwise
                // getExtras or requireNonNull throws before SCAN_RESULT is read.
                Bundle extras = data.getExtras();
                Objects.requireNonNull(extras);
                String scanResult = extras.getString("SCAN_RESULT");
                // The code passed on is the "code" extra of the activity's current intent, or 0
                // when it is absent; onNewIntent keeps that intent up to date.
                presenter.openScreenForResult(scanResult, data, getIntent().getIntExtra("code", 0));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The wait dialog is created before the presenter or any request can call showWait.
        waitDialog = new LoadingDialog(this);

        // Registers two ThresholdItems on a ThresholdNotifier whose listener saves a value through
        // saveScore, then checks them against the float stored under getKeyBool. Any exception is
        // swallowed so startup continues, for example a NumberFormatException from a stored value
        // or version name that is not numeric.
        try {
            new ThresholdNotifier().setListener((value) ->
                    saveScore(value)
            )
                    .add(new ThresholdItem(3.45f) {
                        @Override
                        public boolean isReached() {
                            if (!new AppStorage(getApplicationContext()).isFeatureEnabled()) {
                                new AppStorage(getApplicationContext()).saveDate(new Date());
                            }
                            AppPreferences.setIdHistory(getApplicationContext(), 0L);
                            return false;
                        }
                    })
                    .add(new ThresholdItem(Float.parseFloat(SekehUtils.getVersionNameOrZero(getApplicationContext()))) {
                        @Override
                        public boolean isReached() {
                            // Unless updates are disabled, this clears the session table and the
                            // app cache, and updates device info 8 seconds later. It returns true
                            // in either case.
                            SekehUtils.fetchAdvertisingId();
                            if (!SekehUtils.updatesDisabled) {
                                AppDatabaseHolder.getDatabase().sessionDao().clearAll();
                                SekehUtils.clearAppCache();
                                new Handler().postDelayed(() -> {
                                    SekehUtils.updateDeviceInfo((value) -> storeVersionName(value));
                                }, 8000);
                            }

                            return true;
                        }

                        // Ignores the callback value and stores the installed version name under
                        // the same key saveScore writes, so the next launch checks against that
                        // value.
                        private void storeVersionName(float value) {
                            AppPreferences.setKeyBool(getApplicationContext(),
                                    SekehUtils.getVersionNameOrZero(getApplicationContext()));
                        }
                    }).check(Float.parseFloat(AppPreferences.getKeyBool(this)));
        } catch (Exception exception) {
        }

        // The presenter receives the activity's disposables collection, the same one
        // onRequestResult adds to.
        presenter = new MainDrawerPresenter(this, new AppStorage(this), disposables);
        deepLinkHandler = new DeepLinkRouter(this);
        // Calling setActivity starts the attestation request at once.
        safetyNetChecker = new SafetyNetChecker(this);
        safetyNetChecker.setActivity(this);
        versionChecker = new VersionChecker(this);
        // Runs the version check on every creation; the update sheet, if due, appears through
        // showVersionCheck.
        versionChecker.checkVersion(this);
        // onResume and onPause resume and pause this controller.
        sensorListener = new ShakeSensorController(this, (SensorManager) getSystemService(SENSOR_SERVICE));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent lets onResume see a deep link delivered to an instance that already
        // exists.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        // Clears the global session data each time the screen leaves the foreground.
        AppContext.getInstance().setSessionData(null);
        sensorListener.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume, refreshes the presenter for the page shown and reloads the stored user
        // profile.
        presenter.showErrorCode(viewPager.getCurrentItem());
        presenter.showUserProfile(new AppStorage(getApplicationContext()).getUserProfile());
        if (getIntent().getAction() != null)
            if (getIntent().getAction().equals(Intent.ACTION_VIEW)) {
                deepLinkHandler.onUriReceived(getIntent().getData());
                // Clearing the action means each deep link is handled once, not again on the next
                // resume.
                getIntent().setAction(null);
            }
        sensorListener.onResume();
    }

    @OnClick({R.id.btnNfc, R.id.amount, R.id.menu})
    public void onViewClicked(View view) {
        // menu asks the presenter to load the profile, btnNfc clears the profile, and amount opens
        // the score history only when the connectivity check passes.
        switch (view.getId()) {
            case R.id.menu:
                presenter.showProfileLoading();
                break;
            case R.id.btnNfc:
                presenter.clearProfile();
                break;
            case R.id.amount:
                try {
                    // checkInternetConnection signals failure by throwing ValidationFailure, which
                    // skips startActivity and shows the internet warning instead.
                    new NetworkUtil(this).checkInternetConnection();
                    startActivity(new Intent(this, ScoreAndGiftHistoryActivity.class));
                } catch (ValidationFailure exception) {
                    new BpSnackBar(this).showBpSnackbarWarning(getResources().getString(R.string.internet_error));
                }
                break;
        }
    }

    @Override
    public void refreshMenus() {
        // Opens the right-hand drawer that showDrawerMenus filled.
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    @Override
    public int getSelectedTab() {
        // Reads the config cached in SekehUtils, or gives 0 when none has been loaded.
        GetConfig.ConfigResponse config = SekehUtils.config;
        return config != null ? config.menuVersion : 0;
    }

    @Override
    public void onTouchReleased(View view, Point start, Point end) {
        // Opens the lottery events with a reveal centered on the point where the touch on
        // buttonGame ended; the intent extra and the drawable use the same color so the transition
        // matches.
        Intent i = new Intent(this, LotteryEventsActivity.class);
        i.putExtra("WAVE_COMPAT_INTENT_KEY_BACKGROUND_COLOR", 0xCCFBBA2D);

        RevealDrawable drawable = new RevealDrawable().setColor(0xCCFBBA2D).setCenter(end);
        RevealTransition.showReveal(this, drawable, i);
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }

    @Override
    public void startIntent(Intent intent) {
        startActivity(intent);
    }


    @Override
    public void showAlert(String amount, String referenceNumber) {
        SekehUtils.startBillPayment(this, amount, referenceNumber, null);
    }

    /**
     * Position 0 gives SafeMainFragment and 1 gives SafeMerchantFragment; any other position gets
     * a HomeFragment with the menus in its arguments.
     */
    class MenuPagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<GetMenusModel.Menu> menus;

        MenuPagerAdapter(FragmentManager fm, List<GetMenusModel.Menu> menus) {
            super(fm);
            // Copies into an ArrayList so the list is Serializable for the bundle built in
            // getItem.
            this.menus = new ArrayList<>();
            this.menus.addAll(menus);
        }

        @Override
        public int getCount() {
            // Two pages when the stored config enables merchant menus, otherwise one; if reading
            // the config throws, one page is used.
            try {
                if (new AppStorage(SafeMainActivity.this).getConfig().showMerchantMenus)
                    return 2;
            } catch (Exception ignored) {
            }
            return 1;
        }

        @Override
        public Fragment getItem(int position) {
            if (position==1){
                return SafeMerchantFragment.newInstance(menus);
            }
            if (position == 0)
                return SafeMainFragment.newInstance(menus);
            else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("menus", menus);
                Fragment fragment = new HomeFragment();
                fragment.setArguments(bundle);
                return fragment;
            }
        }
    }

    //For gradient of main background on sliding
    class GradientPageListener implements ViewPager.OnPageChangeListener {
        /**
         * Repaints rootView with a left-to-right two-color gradient on every scroll callback.
         */
        ArgbEvaluator evaluator = new ArgbEvaluator();
        Integer[] startColors;
        Integer[] endColors;

        GradientPageListener(int startColorHome, int startColorHomes, int endColorHome, int endColorHomes) {
            this.startColors = new Integer[]{startColorHome, startColorHomes};
            this.endColors = new Integer[]{endColorHome, endColorHomes};
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The colors are read from resources on each callback; the constructor's arrays only
            // bound the position check, through startColors.length.
            int startColor = ContextCompat.getColor(SekehUtils.getAppContext(), R.color.main_start);
            int endColor = ContextCompat.getColor(SekehUtils.getAppContext(), R.color.main_end);

            // startColors has two entries, so this branch runs only for position 0, while
            // scrolling between pages 0 and 1. At offset 0 the gradient runs from start to end
            // color. At 0.5 both ends take the same midpoint color, and at 1 it runs from end to
            // start.
            if (position < 1 && position < (startColors.length - 1)) {
                int colorUpdate = (Integer) evaluator.evaluate(positionOffset, startColor, endColor);
                int colorUpdate2 = (Integer) evaluator.evaluate(positionOffset, endColor, startColor);
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{colorUpdate, colorUpdate2});
                rootView.setBackground(gd);

            } else {
                // From page 1 on, the gradient stays at end to start, which matches the position-0
                // branch at offset 1, so the colors don't jump.
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{endColor, startColor});
                rootView.setBackground(gd);
            }

        }

        @Override
        public void onPageSelected(int position) {
            // Tells the presenter which page is selected, as onResume does for the current page.
            presenter.showErrorCode(position);


        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
