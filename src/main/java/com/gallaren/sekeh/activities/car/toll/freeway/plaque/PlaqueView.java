/*
 * View for the freeway plate screen; setPlaques, setSelectedCode and the wait methods, which the
 * presenter calls, come from the two extended interfaces.
 */
package com.gallaren.sekeh.activities.car.toll.freeway.plaque;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;


public interface PlaqueView extends app.plaque.PlaqueView, LoadingView {

    void showMsg(String msg, SnackMessageType type);

    void startScreenForResult(Class toStartClass, int requestCode, Bundle bundle);


    FragmentActivity getActivity();

    void setTitle(String title);
}
