/*
 * Presenter contract for starting the score screen, loading scores and opening the customer list.
 */
package app.lormebex;

public interface LormeBexPresenter {
    void start();

    void loadScores();

    void openCustomerList();
}
