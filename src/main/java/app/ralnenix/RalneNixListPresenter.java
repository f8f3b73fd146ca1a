package app.ralnenix;

/**
 * What the side-park bill list asks of its presenter: pay the selected bills.
 */
public interface RalneNixListPresenter {
    void submitPayment();
}
