package plaquecredit;

/**
 * What the plaque credit charge screen asks of its presenter.
 */
public interface PlaqueCreditPresenter {
    void onNextClicked();
}
