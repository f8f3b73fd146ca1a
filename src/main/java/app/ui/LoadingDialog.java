/*
 * Shows a non-cancelable, title-less loading dialog whose text can be replaced by calling setTitle
 * before the dialog is first created.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.gallaren.eskeef.R;

import java.io.Serializable;
import java.util.Objects;

public class LoadingDialog extends Dialog implements Serializable {
    private Context context;
    private String message = "";

    public LoadingDialog(Context context) {
        super(context, R.style.MyTransparentDialogTheme);
        this.context = context;
    }

    /**
     * An empty message keeps the layout's default text; initViews runs only from onCreate, so a
     * setTitle after the first show does not change the view.
     */
    private void initViews() {
        if (!message.isEmpty())
            ((TextView) findViewById(R.id.loading)).setText(message);
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        if (context != null)
            super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_loading);
        initViews();
    }

    @Override
    public void setTitle(CharSequence title) {
        // Stored instead of setting a window title; a null title becomes the text "null" through
        // String.valueOf.
        message = String.valueOf(title);
    }
}
