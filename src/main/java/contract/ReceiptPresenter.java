package contract;

/**
 * What the shared receipt screen asks of its presenter.
 */
public interface ReceiptPresenter {
    void onAgreementClicked();

    void onSubmitClicked();
}
