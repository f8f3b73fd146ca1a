/*
 * Holds a message and shows it through the inherited information snack bar on the activity's
 * fragment manager, using an empty tag.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.gallaren.sekeh.dialogs.SekehDialog;

public class MessageDialog extends SekehDialog {
    private CharSequence message;
    private String title;
    private AppCompatActivity activity;

    public MessageDialog(AppCompatActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Deprecated
    public void setDialogTitle(CharSequence title) {
        this.title = String.valueOf(title);
    }

    /**
     * setMessage must be called first; with a null message, toString throws here.
     */
    public void showSnackBar() {
        showBpSnackBarInformation(message.toString()).show(this.activity.getSupportFragmentManager(), "");
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
