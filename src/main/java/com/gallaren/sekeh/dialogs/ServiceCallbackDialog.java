/*
 * Bottom sheet that shows a message with one accept button. setupDialog inflates the layout, sets
 * it as the dialog's content, keeps it for getContentView and binds the views before the base
 * setup runs. onStart takes the message text from the fragment's tag. Accept calls clickListener
 * with a null view if one is set, then closes the sheet unless dismissOnAccept is false.
 */
package com.gallaren.sekeh.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;

import app.ui.BaseBottomSheetFragment;

public class ServiceCallbackDialog extends BaseBottomSheetFragment {


    @BindView(R.id.txtMessage)
    TextView txtMessage;

    View dialogView;

    @Override
    public View getContentView() {
        return dialogView;
    }

    boolean dismissOnAccept = true;
    View.OnClickListener clickListener;

    @Override
    public void onStart() {
        super.onStart();
        txtMessage.setText(getTag());
    }

    @OnClick(R.id.btnAccept)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAccept:
                if (clickListener != null) {
                    clickListener.onClick(null);
                }
                if (dismissOnAccept) {
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        View view = View.inflate(getContext(), R.layout.view_accept, null);
        dialog.setContentView(view);
        dialogView = view;
        ButterKnife.bind(this, view);
        super.setupDialog(dialog, style);
    }
}
