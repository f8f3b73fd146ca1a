package com.gallaren.sekeh.activities.wallet.pelrorex.ui.register.view;

import android.content.Intent;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.wallet.pelrorex.ui.main.view.PelrorexMainActivity;
import com.gallaren.sekeh.utils.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job pelrorex-register: the registration screen (opened by its intent) registers the token wallet and moves on to it. */
@RunWith(RobolectricTestRunner.class)
public class PelrorexRegisterTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void registersWithNationalCodeAndBirthDate() {
        Session.signIn(host, PHONE);
        home();
        PelrorexRegisterActivity register = open(PelrorexRegisterActivity.class);
        settle();
        tap(register, R.id.edtName);
        pickFromSheet(register, 0);
        type(register, R.id.edtIban, "0012345679");
        tap(register, R.id.edtAmount);
        confirmDialog(register);
        settle();
        tap(register, R.id.btnNext);
        Intent main = null;
        for (int i = 0; i < 100 && main == null; i++, idle(50)) main = started(register);
        assertEquals(texts(register).toString(), PelrorexMainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(AppPreferences.getPelrorexWalletId(register).startsWith("BW"));
        assertTrue(paths(host).contains("v1/pelrorex/wallet/register"));
    }
}
