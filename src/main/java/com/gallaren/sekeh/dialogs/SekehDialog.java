/*
 * Shows a colored bottom-sheet message with one action. The caller picks one of the showBp methods
 * to store the text, an optional button label, an optional runnable and a color resource, then
 * shows the fragment. onCreateView inflates and binds the layout, and init then applies the stored
 * state to the views. Tapping the action button runs the runnable and then closes the sheet, while
 * the action icon only closes it. Only the one-argument warning variant creates a handler, which
 * swaps the button for the icon and schedules an automatic dismissal.
 */
package com.gallaren.sekeh.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SekehDialog extends BottomSheetDialogFragment {

    /**
     * Non-null only after showBpSnackBarWarning(String); init reads its presence to choose between
     * the icon with a timed close and the plain button.
     */
    private Handler handler = null;

    public SekehDialog() {
    }

    @BindView(R.id.text_desc)
    TextView textDesc;
    @BindView(R.id.text_button)
    TextView textButton;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.action_button)
    CardView actionButton;
    @BindView(R.id.action_icon)
    CardView actionIcon;
    private String desc;
    /**
     * Starts empty so that init keeps the layout's own label unless a variant supplies a non-blank
     * one; passing null into a variant makes init throw at trim().
     */
    private String btnText= "";
    private Runnable runnable;
    /**
     * Zero means no color was chosen, and the layout's colors stay unchanged.
     */
    private int cardColor;
    private Context context;
    /**
     * Called from onCreateView after binding. context comes from the Context constructor, or
     * from the fragment when that was not used. cardColor holds a color resource id.
     */
    private void init() {
        // A blank or whitespace-only label, such as "  ", leaves the layout's text in place.
        if (!btnText.trim().equals("")) {
            textButton.setText(btnText);
        }
        textDesc.setText(desc);
        if (cardColor != 0) {
            // One color resource drives both the card background and the button text.
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, cardColor));
            textButton.setTextColor(ContextCompat.getColor(context, cardColor));
        }

        if (handler != null) {
            actionButton.setVisibility(View.GONE);
            actionIcon.setVisibility(View.VISIBLE);

            // Dialogs with a handler close themselves after ten seconds
            handler.postDelayed(() -> {
                    SekehDialog.this.dismiss();
            }, 10000);

        } else {
            actionIcon.setVisibility(View.GONE);
            actionButton.setVisibility(View.VISIBLE);
        }

        // This runs after the label step, so a runnable without a non-blank label replaces the
        // layout default with the fixed retry text.
        if (runnable != null && btnText.trim().equals("")) {
            textButton.setText("تلاش مجدد");
        }
    }

    /**
     * The stored context is used only to resolve colors in init.
     */
    public SekehDialog(Context context) {
        this.context = context;
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public int getTheme() {
        return R.style.Bottom_Sheet_Style;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container argument is ignored.
        View view = View.inflate(getContext(), R.layout.dialog_sekeh, null);
        // Binding must come before init, because init writes to the bound views.
        ButterKnife.bind(this, view);

        if (context == null) {
            context = getContext();
        }
        init();

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Closing on every detach keeps the sheet from outliving its host.
        dismissAllowingStateLoss();
    }

    @OnClick({R.id.action_button, R.id.action_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_button:
                if (runnable != null) {
                    runnable.run();
                }
                // falls through to dismiss
            case R.id.action_icon:
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Each show variant only assigns fields and returns this. Fields set by an earlier call on the
     * same instance remain, because each variant assigns only its own fields.
     */
    public SekehDialog showBpSnackBarError(String desc) {
        this.desc = desc;
        cardColor=R.color.SnackBarError;
        return this;
    }
    public SekehDialog showBpSnackBarError(String desc,String btnText) {
        this.desc = desc;
        this.btnText=btnText;
        cardColor=R.color.SnackBarError;
        return this;
    }
    public SekehDialog showBpSnackBarError(String desc, String btnText , Runnable runnable) {
        this.desc = desc;
        this.runnable = runnable;
        this.btnText=btnText;
        cardColor=R.color.SnackBarError;
        return this;
    }


    public SekehDialog showBpSnackBarInformation(String desc) {
        this.desc = desc;
        cardColor=R.color.SnackBarInformation;
        return this;
    }

    public SekehDialog showBpSnackBarInformation(String desc,String btnText , Runnable runnable) {
        this.desc = desc;
        this.runnable = runnable;
        this.btnText=btnText;
        cardColor=R.color.SnackBarInformation;
        return this;
    }

    public SekehDialog showBpSnackBarSuccess(String desc) {
        this.desc = desc;
        cardColor=R.color.SnackBarSuccess;
        return this;
    }

    public SekehDialog showBpSnackBarSuccess(String desc,String btnText , Runnable runnable) {
        this.desc = desc;
        this.runnable = runnable;
        this.btnText=btnText;
        cardColor=R.color.SnackBarSuccess;
        return this;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this variant must be called on a
     * thread that has one, normally the main thread.
     */
    public SekehDialog showBpSnackBarWarning(String desc) {
        this.desc = desc;
        cardColor=R.color.SnackBarWarning;
        handler = new Handler();
        return this;
    }

    /**
     * Unlike the one-argument warning, this variant sets no handler, so the button and its
     * runnable stay visible.
     */
    public SekehDialog showBpSnackBarWarning(String desc,String btnText , Runnable runnable) {
        this.desc = desc;
        this.runnable = runnable;
        this.btnText=btnText;
        cardColor=R.color.SnackBarWarning;
        return this;
    }

    /**
     * No label is assigned here, so unless an earlier call set btnText, init shows the retry text.
     */
    public SekehDialog showBpSnackBarWarningRetry(String desc, Runnable runnable) {
        this.desc = desc;
        this.runnable = runnable;
        cardColor=R.color.SnackBarWarning;
        return this;
    }

    /**
     * btnSetting becomes the button label; when it is non-blank, the retry text is not applied.
     */
    public SekehDialog showBpSnackBarWarningRetryWithBtnName(String desc,String btnSetting, Runnable runnable) {
        this.desc = desc;
        this.runnable = runnable;
        this.btnText=btnSetting;
        cardColor=R.color.SnackBarError;
        return this;
    }
}
