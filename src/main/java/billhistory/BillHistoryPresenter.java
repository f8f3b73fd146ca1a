package billhistory;

/**
 * The presenter of a detail screen that builds its rows once, when it is created; the screen
 * calls nothing on it afterwards.
 */
public interface BillHistoryPresenter {
}
