package menu;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.NewNfcActivity;
import com.gallaren.sekeh.activities.NewWalletActivity;
import com.gallaren.sekeh.activities.history.ScoreAndGiftHistoryActivity;
import com.gallaren.sekeh.activities.merchant.MerchantListActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.account.GetProfileResponse;
import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.model.card.GetCardsModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.generals.UserProfileModel;
import com.gallaren.sekeh.utils.AppStorage;

import app.callback3.ApiCallback;
import app.dao.AppDatabaseHolder;
import app.main.MainMenuType;
import app.main.SuccessCallback;
import app.menu2.MenuActions;
import app.menu2.SensorEventHandler;
import app.permission.PermissionCallback;
import app.permission.PermissionHelper;
import base.ActivityCleaner;

/**
 * Presenter of the home screen: builds the screen once it is ready, fetches the menu grid when the
 * cached menus are missing or older than the config's menu version, refreshes the profile, routes
 * scanner results through MenuActions, and answers the toolbar and floating buttons.
 */
public class HomePresenterImpl implements HomePresenter {

    private final SensorEventHandler view;
    private final AppStorage appData;
    private final PermissionHelper permissionHelper;

    public HomePresenterImpl(SensorEventHandler view, AppStorage appData, PermissionHelper permissionHelper) {
        this.view = view;
        this.appData = appData;
        this.permissionHelper = permissionHelper;
    }

    @Override
    public void start() {
        view.init();
    }

    @Override
    public void onViewReady() {
        view.updateScoreText();
        view.startSecurityChecks();
    }

    /**
     * Shows the cached profile; the server's copy is fetched once the menu grid is up, after any
     * menu request, because MenuActions keeps one request at a time.
     */
    @Override
    public void loadHomeData() {
        UserProfileModel profile = appData.getUserProfile();
        if (profile != null) {
            view.showProfile(profile);
        }
    }

    private void fetchProfile() {
        MenuActions.getProfile(new ApiCallback<GetProfileResponse>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(GetProfileResponse response) {
                appData.saveUserProfile(response);
                UserProfileModel profile = appData.getUserProfile();
                if (profile != null) {
                    view.showProfile(profile);
                }
            }

            // The header keeps the cached profile when the fetch fails.
            @Override
            public void onFailed(ExceptionModel exception, Object... args) {
            }
        });
    }

    @Override
    public void setNfcEnabled(boolean enabled) {
        view.setNfcVisible(enabled);
    }

    /**
     * The grid is built from the cached menus, so they are fetched first when missing or older
     * than menuVersion.
     */
    @Override
    public void checkMenuVersion(int menuVersion) {
        if (appData.isMenuVersionUpToDate(menuVersion)) {
            view.setupPager();
            fetchProfile();
            return;
        }
        MenuActions.fetchMenus(new ApiCallback<GetMenusModel.MenuResponse>() {
            @Override
            public void onStart() {
                view.showWait();
            }

            @Override
            public void onSuccess(GetMenusModel.MenuResponse response) {
                view.dismissWait();
                appData.saveMenus(response);
                view.setupPager();
                // Posted: MenuActions disposes its one request slot right after this returns.
                new Handler(Looper.getMainLooper()).post(() -> fetchProfile());
            }

            @Override
            public void onFailed(ExceptionModel exception, Object... args) {
                view.dismissWait();
                view.showError(exception, () -> checkMenuVersion(menuVersion));
            }
        });
    }

    @Override
    public void checkAppUpdate(boolean updateAvailable, String versionName) {
        view.setDrawerMenu(MenuActions.buildDrawerMenus(view, updateAvailable, versionName));
    }

    @Override
    public void requestScan(PermissionHelper permissionHelper) {
        permissionHelper.requestCamera(new PermissionCallback() {
            @Override
            public void onGranted() {
                view.openScanner();
            }

            @Override
            public void onDenied(boolean permanently) {
                view.showPermissionSnack();
            }
        });
    }

    @Override
    public void handleScanResult(String scanResult, Intent data, int code) {
        if (scanResult != null) {
            MenuActions.handleScanResult(view, scanResult);
        }
    }

    @Override
    public void onResume() {
        view.updateScoreText();
    }

    @Override
    public void onDestroy() {
        ActivityCleaner.dispose();
    }

    @Override
    public void onEditClicked() {
        view.openCustomMenu();
    }

    @Override
    public void onMenuClicked() {
        view.openDrawer();
    }

    /**
     * The cards are fetched once and stored; later taps open the NFC screen on the stored cards.
     */
    @Override
    public void onNfcClicked(boolean hceSupported) {
        if (!hceSupported) {
            view.showMsg(R.string.dont_have_nfc, SnackMessageType.WARN);
        } else if (appData.isGetAllCardCalled()) {
            view.startActivity(NewNfcActivity.class, null);
        } else {
            MenuActions.getCard(new ApiCallback<GetCardsModel.GetCardResponse>() {
                @Override
                public void onStart() {
                    view.showWait();
                }

                @Override
                public void onSuccess(GetCardsModel.GetCardResponse response) {
                    for (CardModel card : response.cards) {
                        AppDatabaseHolder.getDatabase().cardDao().insertCard(card);
                    }
                    appData.setGetAllCardCalled(true);
                    view.dismissWait();
                    view.startActivity(NewNfcActivity.class, null);
                }

                @Override
                public void onFailed(ExceptionModel exception, Object... args) {
                    view.dismissWait();
                    view.showError(exception, () -> onNfcClicked(true));
                }
            });
        }
    }

    /**
     * The option card shows the wallet on the main and customized grids and merchant management
     * on the merchant grid.
     */
    @Override
    public void onOptionClicked(MainMenuType option) {
        if (option == MainMenuType.MERCHANT) {
            view.startActivity(MerchantListActivity.class, null);
        } else {
            view.startActivity(NewWalletActivity.class, null);
        }
    }

    @Override
    public void onVoiceClicked() {
        view.showRohamDialog();
    }

    @Override
    public void onScoreClicked() {
        view.startActivity(ScoreAndGiftHistoryActivity.class, null);
    }

    /**
     * Asks the server for the page a redirecting tile opens and hands its path to the callback.
     */
    @Override
    public void onRequestResult(String path, SuccessCallback callback) {
        MenuActions.redirectView(new ApiCallback<ResponseModel>() {
            @Override
            public void onStart() {
                view.showWait();
            }

            @Override
            public void onSuccess(ResponseModel response) {
                view.dismissWait();
                callback.onSuccess(response.getPath());
            }

            @Override
            public void onFailed(ExceptionModel exception, Object... args) {
                view.dismissWait();
                view.showError(exception, null);
            }
        }, path);
    }
}
