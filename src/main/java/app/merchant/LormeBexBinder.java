package app.merchant;

import com.gallaren.sekeh.activities.merchant.score.ScoreDetail;
import com.gallaren.sekeh.activities.merchant.score.LormeBexPayment;

/**
 * Applies one chosen ScoreDetail to the given LormeBexPayment fragment.
 */
public interface LormeBexBinder {
    void applyScore(ScoreDetail toApply, LormeBexPayment lormeBexModel);
}
