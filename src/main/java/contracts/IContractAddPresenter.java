package contracts;

import com.gallaren.sekeh.utils.AppStorage;

/**
 * What the direct-debit contract form asks of its presenter.
 */
public interface IContractAddPresenter {
    void loadNationalCode(AppStorage profile);

    void submit(String nationalCode, String period, String amount);

    void loadPeriods();

    void loadAmounts();
}
