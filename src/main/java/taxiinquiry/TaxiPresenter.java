package taxiinquiry;

/**
 * What the taxi fare inquiry screen asks of its presenter.
 */
public interface TaxiPresenter {
    void changePassengerCount(int count);

    void startPayment(String amount);
}
