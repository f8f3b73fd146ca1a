/*
 * Declares what a charity screen must offer: title, error, navigation, loading, message and
 * context support through the inherited interfaces, plus one method for showing charity data.
 */
package charity.view;

import com.gallaren.sekeh.activities.bill.history.ContextProvider;
import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.model.generals.CharityGroups;
import com.gallaren.sekeh.model.generals.CharityPromotions;
import com.gallaren.sekeh.model.generals.CharityTypes;

import java.util.List;

public interface CharityView extends TitleView, ErrorView, Navigator, LoadingView, MessageView, ContextProvider {
    /**
     * CharityPresenter passes the groups already reordered by type, and passes null for promotions
     * and types when groups were supplied rather than loaded.
     */
    void showCharityData(List<CharityGroups> charityGroups, List<CharityPromotions> charityPromotions, List<CharityTypes> charityTypesList);
}
