package irandetail;

/**
 * What the insurance detail screen asks of its presenter: go on when Next is tapped.
 */
public interface BillHistoryPresenter {
    void onNext();
}
