/*
 * The actions a score screen asks for: fetch the lormeBex value, transfer score to a wallet, show
 * score items.
 */
package app.fenvanor;

public interface ScoreTransferPresenter {

    void fetchLormeBex(String nationalCode);

    void transferScoreToWallet(long score, String walletId, String receiver, String mobileNumber);

    void loadScoreHistory(long score);
}
