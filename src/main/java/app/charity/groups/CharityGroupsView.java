/*
 * Screen contract for charity groups. Besides title, error, navigation, loading, message and
 * context support, it can supply its own group list and display a list. The presenter uses the
 * view's own list when none is passed in.
 */
package app.charity.groups;

import com.gallaren.sekeh.activities.bill.history.ContextProvider;
import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.model.generals.CharityGroups;

import java.util.List;

public interface CharityGroupsView extends TitleView, ErrorView, Navigator, LoadingView, MessageView, ContextProvider {
    List<CharityGroups> getGroups();

    void showGroups(List<CharityGroups> groups);

}
