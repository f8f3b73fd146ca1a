/*
 * Lets the toll presenter show the tolls through a ready adapter and offer a highway picker whose
 * choice comes back through the item click listener. It also shows the chosen highway's name,
 * switches the wait state, posts messages and opens screens for a result; the title is a resource
 * id.
 */
package contract;

import android.os.Bundle;
import com.gallaren.sekeh.activities.car.toll.freeway.paytoll.TollAdapter;
import androidx.fragment.app.FragmentActivity;
import com.gallaren.sekeh.activities.car.toll.freeway.models.HighwayInfo;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import java.util.List;
import listener.ItemClickListener;

/**
 * The freeway toll payment screen, as its presenter drives it.
 */
public interface TollView {
    void showTolls(TollAdapter highwayAdapter);

    void showHighwayPicker(List<HighwayInfo> highways, ItemClickListener<HighwayInfo> itemClickListener);

    void dismissWait();

    void openActivity(Class activityClass, int requestCode, Bundle bundle);

    FragmentActivity getActivity();

    void showHighwayName(String name);

    void setTitle(int title);

    void showMsg(String message, SnackMessageType messageType);

    void showWait();
}
