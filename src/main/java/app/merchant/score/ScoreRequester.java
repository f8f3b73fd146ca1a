/*
 * Declares the score requests a presenter offers; onLoaded may be null.
 */
package app.merchant.score;

import com.gallaren.sekeh.model.generals.Score;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.Unit;

public interface ScoreRequester {
    void onRetryGetScore(String customerId, Function1<? super List<? extends Score>, Unit> onLoaded);

    void loadScores(String customerId);

    public final class DefaultImpls {
        /**
         * Helper for calls that omit onLoaded. Bit 2 of mask marks it omitted and sets it to null
         * before delegating. A non-null handler is rejected with UnsupportedOperationException.
         */
        public static void onRetryGetScore(ScoreRequester requester, String customerId, Function1 onLoaded, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onRetryGetScore");
            } else {
                if ((mask & 2) != 0) {
                    onLoaded = null;
                }

                requester.onRetryGetScore(customerId, onLoaded);
            }
        }
    }
}
