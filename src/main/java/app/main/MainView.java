/*
 * Declares what the main screen offers its presenter: starting other activities, drawer and menu
 * lists, avatar, version checks and update dialogs, refresh and wait states, keyboard and status
 * bar control, and access to its activity and fragment manager.
 */
package app.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import androidx.annotation.StringRes;

import com.gallaren.sekeh.activities.bill.history.RequestListener;
import com.gallaren.sekeh.model.DrawerMenuModel;
import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.model.device.CheckVersionModel;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface MainView extends RequestListener {
    void setMenuClickListener(View.OnClickListener onClickListener);

    void showTitleRes(int titleRes);

    /**
     * Extras are given as a map of serializable values keyed by name.
     */
    void startActivityWithExtras(Class activity, Map<String, Serializable> extras);

    void startActivityForResult(Class screen, int requestCode);

    void showDrawerMenus(List<DrawerMenuModel> menuModels);

    String getInputText();

    void showAvatar(Bitmap avatar);

    void showMenus(List<GetMenusModel.Menu> menus);

    void onRefresh();

    void setStatusBarColor(@StringRes int color);

    boolean isDrawerOpen();

    void setRefreshing(boolean refreshing);

    void dismissWait();

    AppCompatActivity getActivity();

    FragmentManager getSupportFragmentManager();

    boolean isConnected();

    void showUpdateDialog();

    void showVersionText(String version);

    /**
     * Takes the message to show along with the response describing the newer version.
     */
    void showVersionCheck(String message, CheckVersionModel.CheckVersionResponse newVersion);

    void showDialog(String title, String content);

    void hideKeyboard();

    void refreshMenus();

    int getSelectedTab();

    void showWait();

    void startIntent(Intent intent);

    void showAlert(String title, String message);

}
