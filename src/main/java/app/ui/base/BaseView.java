/*
 * Contract a screen fulfils: it merges loading, messaging, error, reload and navigation views and
 * adds access to the host activity and fragment manager, bill identity and description, the title,
 * and the most-used dialog. BaseActivity2 and BaseFragment implement part of it and leave the rest
 * to subclasses.
 */
package app.ui.base;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.Reloadable;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.TollCallback;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;

import java.io.Serializable;

public interface BaseView extends Serializable, LoadingView, MessageView, ErrorView, Reloadable, Navigator {

    Activity getActivity();

    FragmentManager getSupportFragmentManager();

    String getBillId();

    String getBillCode();

    void setBillId(String billId);

    void setTitle(String title);

    String getBillDescription();

    void showMessage(String message, String title);

    void showMostUsedDialog(MostUsedType mostUsedType, TollCallback<MostUsedModel> mostUsedModelTollCallback);
}
