/*
 * Declares the screen contract that JalraToPresenter drives. Besides the inherited title,
 * navigation, error, message, loading, reload and context contracts, it shows a plaque and
 * supplies the serial used for inquiries. It loads most-used entries of a given type, with the
 * chosen entry reported back through a callback. It also exposes its activity so the presenter can
 * show dialogs on its fragment manager.
 */
package jalrato;

import androidx.appcompat.app.AppCompatActivity;

import com.gallaren.sekeh.activities.bill.history.ContextProvider;
import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.Reloadable;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.TollCallback;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;

public interface PenaltyView extends TitleView, Navigator, ErrorView, MessageView, LoadingView, Reloadable, ContextProvider {

    void setPlaque(String plaque);

    void loadMostUsed(MostUsedType type, TollCallback<MostUsedModel> callback);

    /**
     * The returned value must be non-empty and 8 to 9 characters long, or the inquiry stops with a
     * warning.
     */
    String getVin();

    AppCompatActivity getActivity();
}
