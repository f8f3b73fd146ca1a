/*
 * View contract for charity services: it inherits title, error, navigation, loading, message and
 * context access, and adds one method that displays a CharityServices list, which
 * CharityServicesPresenter calls only for a non-null list.
 */
package app.charity3;

import com.gallaren.sekeh.activities.bill.history.ContextProvider;
import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.model.generals.CharityServices;

import java.util.List;

public interface CharityServicesView extends TitleView, ErrorView, Navigator, LoadingView,
        MessageView, ContextProvider {
    void showCharityServices(List<CharityServices> charityServices);
}
