/*
 * Bottom sheet where the user enters how many score points to convert for one ScoreDetail option.
 * It inflates its own layout in setupDialog, binds views, seeds the field with the option's score
 * and then creates a ConvertDialogPresenter. That presenter calls back into setTitle, showOptions
 * and showMsg, so views must be bound before it is built. Edits re-render the description through
 * onScoreChanged, and the Next button hands the entered score and stored phone number to
 * convertScore.
 */
package com.gallaren.sekeh.activities.merchant.score.score.convert.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.merchant.score.LormeBexPayment;
import com.gallaren.sekeh.activities.merchant.score.ScoreDetail;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.ThousandSeparatorWatcher;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.core.content.ContextCompat;

import app.main.SuccessCallback;
import app.bill.callback.HistoryDialogListener;
import app.bill.callback.HistoryListener;

public class ConvertDialog extends BottomSheetDialogFragment implements HistoryDialogListener {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtDescription)
    TextView txtDescription;
    @BindView(R.id.edtScore)
    EditText edtScore;
    private final SuccessCallback<LormeBexPayment> listener;
    /**
     * Assigned only at the end of setupDialog; the click handler and the second text watcher
     * depend on that.
     */
    private HistoryListener presenter;
    private final String dataId;
    private final ScoreDetail scoreInfo;
    private final long availableScore;

    /**
     * Merchant id is stored as dataId and, with the other values, only forwarded to the presenter.
     */
    public ConvertDialog(ScoreDetail scoreInfo, String merchantId, long availableScore, SuccessCallback<LormeBexPayment> listener) {
        this.scoreInfo = scoreInfo;
        this.dataId = merchantId;
        this.listener = listener;
        this.availableScore = availableScore;
    }

    /**
     * Non-digits, including thousand separators, are stripped first; empty input counts as 0.
     * Digits beyond int range are capped at Integer.MAX_VALUE.
     */
    public int getScore() {
        // For example, "12,500" becomes "12500" and parses to 12500.
        String score = FormatUtils.keepDigitsOnly(edtScore.getText().toString());
        if (score.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(score);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    @OnClick(R.id.buttonNext)
    public void onViewClicked(View view) {
        // The dialog is dismissed after convertScore even when validation fails; the warning toast is
        // shown first.
        if (view.getId() == R.id.buttonNext) {
            presenter.convertScore(getScore(), new AppStorage(getContext()).getPhoneNumber());
            dismiss();
        }
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        // Views are inflated here rather than in onCreateView, and the content is set on the
        // dialog passed in.
        super.setupDialog(dialog, style);
        //inflate your custom view
        View contentView = View.inflate(getContext(), R.layout.dialog_merchant_club_convert, null);
        dialog.setContentView(contentView);

        //let the child view inside material design bottom sheet background transparent

        ((View) contentView.getParent()).setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));

        // Must come before any use of edtScore, txtTitle or txtDescription below.
        ButterKnife.bind(ConvertDialog.this, contentView);

        // Added before setText so the initial score is already shown in the form this watcher
        // gives it.
        edtScore.addTextChangedListener(new ThousandSeparatorWatcher(edtScore));
        edtScore.setText(String.valueOf(scoreInfo.getScore()));

        // This watcher is attached after the initial setText, so that value does not reach
        // presenter.onScoreChanged while presenter is still null.
        edtScore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is skipped, so clearing the input leaves the last description
                // shown.
                if (!s.toString().isEmpty()) {
                    presenter.onScoreChanged(getScore());
                }
            }
        });

        // The presenter constructor immediately calls setTitle and showOptions on this dialog.
        presenter = new ConvertDialogPresenter(this, scoreInfo, dataId, availableScore, listener);
    }

    @Override
    public void showMsg(String text, SnackMessageType type) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showOptions(String title, int score, int multiplier) {
        // With multiplier 0 the input is hidden and the option title is the reward. Otherwise the
        // wallet amount is score times multiplier; for example 200 points at multiplier 50 shows
        // 10,000 rials.
        if (multiplier == 0) {
            edtScore.setEnabled(false);
            edtScore.setVisibility(View.GONE);
            txtDescription.setText(String.format("با کسر %s امتیاز، %s را دریافت خواهید کرد", FormatUtils.formatThousandsInt(score), title));
        } else {
            edtScore.setVisibility(View.VISIBLE);
            txtDescription.setText(String.format("با کسر %s امتیاز، مبلغ %s ریال به %s اضافه خواهد شد", FormatUtils.formatThousandsInt(score), FormatUtils.formatThousandsInt(score * multiplier), getString(R.string.wallet_charge)));
        }
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        // Resolves the string resource and reuses the text overload, so both kinds of message show
        // as short toasts and type is not used.
        showMsg(getString(messageId), type);
    }
}
