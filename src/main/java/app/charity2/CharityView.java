/*
 * The view contract for the charity screen. It combines title, error, navigation, loading, message
 * and context capabilities with one method that receives the charity data.
 */
package app.charity2;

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
     * Promotions and types are null when the presenter was handed the groups directly instead of
     * loading them.
     */
    void showCharityData(List<CharityGroups> allCharity, List<CharityPromotions> promotions, List<CharityTypes> charityTypes);
}
