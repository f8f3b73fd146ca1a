package fuel;

import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.utils.AppStorage;

/**
 * What the fuel card edit screen asks of its presenter.
 */
public interface FuelCardEditPresenter {
    void fillNationalCode(AppStorage session);

    void inquire(String nationalCode, String cardNumber, CardModel selectedCard);

    void attach(io.reactivex.disposables.CompositeDisposable disposable);
}
