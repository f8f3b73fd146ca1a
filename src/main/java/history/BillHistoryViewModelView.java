/*
 * View contract joining the loading, error and navigation views with an init step and a hook that
 * receives the LiveData list of subway ticket types to observe.
 */
package history;

import androidx.lifecycle.LiveData;

import app.subway.SubwayTicketType;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.Navigator;

import java.util.List;

public interface BillHistoryViewModelView extends LoadingView, ErrorView, Navigator {
    void init();

    void observeItems(LiveData<List<SubwayTicketType>> ticketsLiveData);

}
