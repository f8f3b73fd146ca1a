package contract;

/**
 * What the freeway toll payment screen asks of its presenter.
 */
public interface TollPresenter {
    void loadFreewayData();

    void onPayClicked();
}
