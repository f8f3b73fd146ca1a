package app.bill.callback;

/**
 * What the score conversion dialog asks of its presenter: convert a score, or show the details
 * for a changed score.
 */
public interface HistoryListener {

    void convertScore(int score, String mobileNumber);

    void onScoreChanged(int score);
}
