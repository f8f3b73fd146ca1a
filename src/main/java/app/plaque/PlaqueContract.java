/*
 * Extends PlaqueView with what the presenter needs to start activities for a result, set the title
 * and show snack messages.
 */
package app.plaque;

import android.os.Bundle;

import com.gallaren.sekeh.model.enumerate.SnackMessageType;

public interface PlaqueContract extends PlaqueView {

    void startActivity(Class aClass, int requestCode, Bundle extra);

    void setTitle(String title);

    void showMsg(String msg, SnackMessageType type);
}
