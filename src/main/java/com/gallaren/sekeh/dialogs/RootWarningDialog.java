/*
 * Non-cancelable bottom sheet with a description and a checkbox. Cancel dismisses and then ends
 * the process with System.exit(0). OK dismisses and, if the box is ticked, stores true through
 * AppPreferences.setRootCheck. setupDialog inflates and binds the layout, turns off back-press and
 * outside-touch dismissal, and sets the iran font on both texts.
 */
package com.gallaren.sekeh.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.utils.AppPreferences;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class RootWarningDialog extends BottomSheetDialogFragment {
    @BindView(R.id.TxtDescription)
    TextView TxtDescription;
    @BindView(R.id.chkRemember)
    CheckBox chkRemember;


    void init() {

        // Runs after binding in setupDialog, since both font calls write to the bound views.
        chkRemember.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.iran));
        TxtDescription.setTypeface(ResourcesCompat.getFont(getContext(), R.font.iran));
    }

    @OnClick({R.id.btnOk, R.id.btnCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                dismiss();
                // Runs right after dismiss, so the whole process ends rather than only this sheet
                // closing.
                System.exit(0);
                break;
            case R.id.btnOk:
                // An unticked box stores nothing, so an earlier saved value stays as it is.
                if(chkRemember.isChecked()){
                    AppPreferences.setRootCheck(getContext(),chkRemember.isChecked());
                }
                dismiss();
                break;
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.dialog_root_warning, null);
        dialog.setContentView(contentView);
        ButterKnife.bind(this, contentView);
        // With cancelling off, the only ways out are the two buttons.
        setCancelable(false);
        init();

    }

}
