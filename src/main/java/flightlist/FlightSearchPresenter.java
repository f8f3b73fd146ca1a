package flightlist;

import android.os.Bundle;

/**
 * Shared by the departure and return presenters. The view forwards day changes and activity
 * results here.
 */
public interface FlightSearchPresenter {
    /**
     * انتخاب روز قبل در لیست پرواز ها
     */
    void selectPreviousDay();

    /**
     * انتخاب روز بعد در لیست پرواز ها
     */
    void selectNextDay();

    /**
     * دریافت نتیجه از صفحه جزئیات پرواز در مرحله رفت<br>
     * و ارسال همه اطلاعات جمع آوری شده به مرحله بعد
     * که مرحله بعدی نمایش لیست پرواز های برگشت است
     * از این صفحه به صفحه انتخاب مسافر میرویم
     *
     * @param requestCode نوع کار
     * @param data        نتیجه
     */
    void onActivityResult(int requestCode, Bundle data);
}
