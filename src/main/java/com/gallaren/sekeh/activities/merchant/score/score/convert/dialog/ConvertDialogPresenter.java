/*
 * Presenter behind ConvertDialog for one ScoreDetail option. On construction it pushes the title
 * and initial options into the view. Score edits refresh the description, and convertScore checks
 * the entered amount against the available score. When that check passes, convertScore builds a
 * LormeBexPayment for a score-to-wallet transaction and passes it to the success callback.
 */
package com.gallaren.sekeh.activities.merchant.score.score.convert.dialog;

import com.gallaren.sekeh.activities.merchant.score.LormeBexPayment;
import com.gallaren.sekeh.activities.merchant.score.ScoreDetail;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.utils.FormatUtils;

import app.validation.ValidationException;

import app.transaction.TransactionType2;

import app.main.SuccessCallback;

import app.bill.callback.HistoryDialogListener;
import app.bill.callback.HistoryListener;

import app.validation.TrueValidator;

public class ConvertDialogPresenter implements HistoryListener {
    private final HistoryDialogListener view;
    private final ScoreDetail scoreInfo;
    private final String dataId;
    private final SuccessCallback<LormeBexPayment> listener;
    private final long availableScore;

    /**
     * The view must already have its views bound, since setTitle and showOptions run here.
     */
    ConvertDialogPresenter(HistoryDialogListener view, ScoreDetail scoreInfo, String merchantId, long availableScore, SuccessCallback<LormeBexPayment> listener) {
        this.view = view;
        this.scoreInfo = scoreInfo;
        this.dataId = merchantId;
        this.listener = listener;
        this.availableScore = availableScore;

        view.setTitle(scoreInfo.getTitle());
        view.showOptions(scoreInfo.getTitle(), scoreInfo.getScore(), scoreInfo.getMultiplier());
    }

    @Override
    public void convertScore(int score, String mobileNumber) {
        // Compares the entered score with availableScore; the score argument is what gets
        // submitted.
        try {
            // For example, with availableScore 500 an entry of 600 fails, shows a warning and
            // returns before any payment is built; 500 or less passes.
            new TrueValidator("امتیاز بسته انتخابی از کل امتیاز شما بیشتر است!")
                    .requireTrue(availableScore >= score);
        } catch (ValidationException e) {
            view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }

        // Club type, product code and amount come from the selected option, and the score comes
        // from the user.
        PaymentTransactionModel scoreTransaction = new LormeBexPayment(
                score, dataId, scoreInfo.getClubType(),
                scoreInfo.getProductCode(),
                scoreInfo.getAmount());

        scoreTransaction.additionalData.trnsactionType = TransactionType2.SCORE_TO_WALLET.name();
        // Holds the wallet amount as text: score 100 with multiplier 3 gives "300", while
        // multiplier 0 gives just "100".
        scoreTransaction.additionalData.description = String.valueOf(scoreInfo.getMultiplier() != 0 ? score * scoreInfo.getMultiplier() : score);
        scoreTransaction.additionalData.title = scoreInfo.getTitle();
        // The phone number read from storage is normalized by FormatUtils before it is sent.
        scoreTransaction.additionalData.mobileNumber = FormatUtils.normalizeMobileTo09(mobileNumber);

        // The raw cast is needed because scoreTransaction is typed as PaymentTransactionModel
        // while listener expects LormeBexPayment.
        if (listener != null)
            ((SuccessCallback) listener).onSuccess(scoreTransaction);

    }

    @Override
    public void onScoreChanged(int score) {
        // Title and multiplier stay those of the option; only the displayed score follows the
        // input.
        view.showOptions(scoreInfo.getTitle(), score, scoreInfo.getMultiplier());
    }

}
