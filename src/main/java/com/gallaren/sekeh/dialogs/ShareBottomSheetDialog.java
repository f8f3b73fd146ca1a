/*
 * Offers two share choices in a bottom sheet and passes the tap back to callbacks supplied by the
 * caller. Builder puts both callbacks into the fragment's arguments as Serializable values.
 * setupDialog inflates and binds the layout, makes the sheet container transparent, reads both
 * callbacks back and sets the two button labels. A tap invokes the matching callback with null and
 * then dismisses the sheet. The sheet also dismisses itself on pause and, after unbinding, when
 * its view is destroyed.
 */
package com.gallaren.sekeh.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.TollCallback;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.Serializable;
import java.util.Objects;

public class ShareBottomSheetDialog extends BottomSheetDialogFragment {
    private TollCallback imageShareListener;
    private TollCallback textShareListener;

    @BindView(R.id.share_bt1)
    TextView share_bt1;
    @BindView(R.id.share_bt2)
    TextView share_bt2;
    private Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are released before dismiss, so the button fields are null from this point on.
        unbinder.unbind();
        dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        dismiss();
    }

    /**
     * Collects the two callbacks; a callback that is never set is stored as null.
     */
    public static class Builder implements Serializable {
        TollCallback imageListener;
        TollCallback textListener;

        public Builder setImageListener(TollCallback imageListener) {
            this.imageListener = imageListener;
            return this;
        }

        public Builder setTextListener(TollCallback textListener) {
            this.textListener = textListener;
            return this;
        }

        public ShareBottomSheetDialog build() {
            ShareBottomSheetDialog dialog = new ShareBottomSheetDialog();
            Bundle bundle = new Bundle();
            // These keys must match the ones read back in setupDialog.
            bundle.putSerializable("onShareImageClicked", imageListener);
            bundle.putSerializable("onShareTextClicked", textListener);
            dialog.setArguments(bundle);
            return dialog;
        }
    }

    @OnClick({R.id.share_bt1, R.id.share_bt2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_bt1:
                imageShareListener.invoke(null);
                break;
            case R.id.share_bt2:
                textShareListener.invoke(null);
                break;
            default:
                // A tap from any other view returns without dismissing.
                return;
        }
        dismiss();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View view = View.inflate(getContext(), R.layout.share_layout_bottom_sheet, null);
        dialog.setContentView(view);
        unbinder = ButterKnife.bind(this, view);

        Context context = getContext();
        // Fails fast without a context, before the parent container's background is cleared so
        // that only the layout's own shape shows.
        Objects.requireNonNull(context);
        ((View) view.getParent()).setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));

        // Arguments exist only when the sheet came from Builder.build or a caller set the same
        // keys; otherwise getArguments returns null.
        imageShareListener = (TollCallback) getArguments().getSerializable("onShareImageClicked");
        textShareListener = (TollCallback) getArguments().getSerializable("onShareTextClicked");

        share_bt1.setText("تصویر رنگی");
        share_bt2.setText("پیام کوتاه");
    }
}
