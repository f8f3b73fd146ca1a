package app.meldaria;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;

/**
 * Combines the title, loading, navigation, error and message views so one presenter can drive the
 * whole screen through this type.
 */
public interface ShareView extends TitleView, LoadingView, Navigator, ErrorView, MessageView {

    /**
     * show share validation for the given national code
     *
     * @param nationalCode is national code
     */
    void showShareValidation(String nationalCode);

}
