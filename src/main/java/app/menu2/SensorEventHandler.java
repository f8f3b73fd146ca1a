package app.menu2;

import android.content.Intent;

import com.gallaren.sekeh.model.DrawerMenuModel;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.Message;
import com.gallaren.sekeh.model.generals.UserProfileModel;

import java.util.List;

import app.choice.ChoiceListener;
import app.deeplink.DeepLinkNavigator;

/**
 * The home screen as its presenter and helpers see it: building the screen, opening screens,
 * messages, drawer, scanner, NFC and voice buttons, and the events the screen receives (shake,
 * version toggle, Play services check through ChoiceListener); deep links open screens through
 * DeepLinkNavigator.
 */
public interface SensorEventHandler extends ChoiceListener, DeepLinkNavigator {

    void init();

    void setupPager();

    void startSecurityChecks();

    void setDrawerMenu(List<DrawerMenuModel> menuItems);

    void updateScoreText();

    void showProfile(UserProfileModel profile);

    void setNfcVisible(boolean visible);

    void openDrawer();

    void openCustomMenu();

    void openScanner();

    void openHelp(int messageResId);

    void showRohamDialog();

    void showPermissionSnack();

    void playRewardAnimation();

    /** The device was shaken. */
    void onMotionDetected();

    /** The installed version is older than the latest one. */
    void onEnabled();

    void receiveMessages(List<Message> messages);

    void receiveMessage(Message message);

    void startIntent(Intent intent);

    void payBill(String billId, String paymentId);

    void showWait();

    void dismissWait();

    void showError(ExceptionModel exception, Runnable onClose);
}
