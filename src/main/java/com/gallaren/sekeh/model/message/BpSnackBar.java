/*
 * Offers three one-call shortcuts that build an error, information or warning snack through
 * SekehDialog's helpers and show it on the stored activity's support fragment manager with an
 * empty tag. The no-argument constructor leaves mContext null, so these calls then throw.
 */
package com.gallaren.sekeh.model.message;

import androidx.appcompat.app.AppCompatActivity;

import com.gallaren.sekeh.dialogs.SekehDialog;

public class BpSnackBar extends SekehDialog {
    private AppCompatActivity mContext;

    public BpSnackBar() {
    }

    public BpSnackBar(AppCompatActivity context) {
        super(context);
        mContext = context;
    }


    public void showBpSnackbarError(String message) {
        showBpSnackBarError(message).show(mContext.getSupportFragmentManager(), "");
    }

    public void showBpSnackbarInformation(String message) {
        showBpSnackBarInformation(message).show(mContext.getSupportFragmentManager(), "");
    }

    public void showBpSnackbarWarning(String message) {
        showBpSnackBarWarning(message).show(mContext.getSupportFragmentManager(), "");
    }

}
