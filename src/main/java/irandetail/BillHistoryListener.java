package irandetail;

/**
 * The insurance detail screen as its presenter holds it; the presenter calls nothing on it yet.
 */
public interface BillHistoryListener {
}
