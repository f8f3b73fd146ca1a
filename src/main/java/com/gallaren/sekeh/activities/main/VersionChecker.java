/*
 * Decides whether to show the app update sheet, and shows it at most once per installed version.
 * checkVersion goes ahead when the stored config's latest version differs from the installed one
 * and the version saved at the last showing differs too. After showing the sheet it saves the
 * installed version. Example: installed 2.1, latest 2.3 and 2.0 saved shows the sheet and saves
 * 2.1, so later launches skip it until the installed version changes.
 */
package com.gallaren.sekeh.activities.main;

import android.content.Context;

import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.SekehUtils;

import app.main.MainView;
import contract.VersionCheckListener;

class VersionChecker implements VersionCheckListener {
    MainView listener;

    VersionChecker(MainView listener) {
        this.listener = listener;
    }

    private boolean isSameDevice(Context context) {
        try {
            // True when the sheet was already shown for the installed version; any exception
            // counts as not shown.
            return SekehUtils.getVersionName(context)
                    .equals(new AppStorage(context).getUpdateDialogVersion());
        } catch (Exception exception) {
            return false;
        }
    }

    private boolean isUpdateAvailable(Context context) {
        try {
            // A missing config or version info raises NullPointerException, which is printed and
            // treated as no update.
            return !new AppStorage(context).getConfig().versionInfo.getLatestVersion().equals(listener.getInputText());
        } catch (NullPointerException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    @Override
    public void checkVersion(Context context) {
        if (isUpdateAvailable(context) && !isSameDevice(context)) {
            try {
                listener.showVersionCheck(SekehUtils.getVersionName(context),
                        new AppStorage(context).getConfig().versionInfo);
                // Saving after the call stops the sheet from repeating on the next launch; any
                // exception in this block is ignored.
                new AppStorage(context).saveUpdateDialogVersion(SekehUtils.getVersionName(context));

            } catch (Exception ignored) {
            }
        }
    }
}
