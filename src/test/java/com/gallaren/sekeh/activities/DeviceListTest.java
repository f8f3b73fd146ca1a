package com.gallaren.sekeh.activities;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job manage-logged-in-devices: the devices the account is logged in on are listed with their app version and one is deactivated. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void deactivatedDeviceLeavesTheList() {
        Session.signIn(host, PHONE);
        host.server.bank().logInElsewhere(PHONE, "351111111111111", "Pixel A");
        host.server.bank().logInElsewhere(PHONE, "352222222222222", "Galaxy B");
        Activity devices = open(DeviceListActivity.class); // nothing in the app starts it: opened as a host would
        RecyclerView list = devices.findViewById(R.id.recyclerView);
        waitFor(devices, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertTrue(shows(devices, devices.getString(R.string.label_sekeh_version) + "1.0")); // the app version each device runs
        tapRow(list, 0);
        assertTrue(shows(devices, "دستگاه Pixel A")); // the confirmation names the tapped device
        tapText(devices, devices.getString(R.string.activity_check_yes));
        waitFor(devices, () -> list.getAdapter().getItemCount() == 1 && shows(devices, "Galaxy B") && !shows(devices, "Pixel A"));
        assertTrue(paths(host).contains("v1/device/deactivate"));
    }
}
