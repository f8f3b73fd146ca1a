package app.insurance.fire2;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;

/**
 * 火灾保险流程中使用的视图接口。
 */
public interface FireInsuranceView extends TitleView, MessageView, ErrorView, Navigator, LoadingView {
}
