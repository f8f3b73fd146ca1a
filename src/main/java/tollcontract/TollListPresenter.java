package tollcontract;

import com.gallaren.sekeh.activities.car.toll.freeway.models.TollBill;
import java.util.List;

/**
 * What the freeway toll list screen asks of its presenter.
 */
public interface TollListPresenter {
    void payBills(String plaque, String enquiryId, String supplymentaryData, List<TollBill> model);
}
