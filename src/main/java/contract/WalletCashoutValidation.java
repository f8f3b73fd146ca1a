package contract;

/**
 * What the wallet cashout validation screen asks of its presenter.
 */
public interface WalletCashoutValidation {
    void showPinSheet(String nationalCode, String shahabCode, String postalCode);
}
