package menu;

import android.content.Intent;

import com.gallaren.sekeh.activities.bill.history.RequestListener;

import app.main.MainMenuType;
import app.permission.PermissionHelper;

/**
 * What the home screen asks of its presenter: its start and lifecycle, the data it loads and the
 * buttons of its toolbar and floating actions. Home grid tiles that redirect resolve their page
 * through it (RequestListener).
 */
public interface HomePresenter extends RequestListener {

    void start();

    void onViewReady();

    void loadHomeData();

    void setNfcEnabled(boolean enabled);

    void checkMenuVersion(int menuVersion);

    void checkAppUpdate(boolean updateAvailable, String versionName);

    void requestScan(PermissionHelper permissionHelper);

    void handleScanResult(String scanResult, Intent data, int code);

    void onResume();

    void onDestroy();

    void onEditClicked();

    void onMenuClicked();

    void onNfcClicked(boolean hceSupported);

    void onOptionClicked(MainMenuType option);

    void onVoiceClicked();

    void onScoreClicked();
}
