/*
 * Base for bottom sheets whose subclasses supply their content view; after the standard dialog
 * setup it adjusts the sheet container that holds that view, giving it side margins and a
 * transparent background.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {
    protected abstract View getContentView();

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);


        // getContentView must already be attached inside a CoordinatorLayout, because its parent's
        // layout params are cast to CoordinatorLayout.LayoutParams; the 12 margins are raw pixels,
        // not dp.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)
                ((View) getContentView().getParent()).getLayoutParams();
        layoutParams.setMargins(12, 0, 12, 0);

        layoutParams.getBehavior();

        ((View) getContentView().getParent())
                .setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), android.R.color.transparent));
    }
}
