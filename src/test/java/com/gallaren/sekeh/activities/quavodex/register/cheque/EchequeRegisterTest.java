/*
 * The first test runs the whole issue path against the stub. It makes an inquiry with the card,
 * the Sayad id and the amount, adds a receiver's national code through a dialog on the receivers
 * screen, then on the register screen picks a date, types a description and submits. It then
 * checks the detail screen, the stub's status code and the stub's receivers. The second test opens
 * QuavodexRegisterInquiryActivity directly with a pan extra and checks the scanner path.
 */
package com.gallaren.sekeh.activities.quavodex.register.cheque;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ScanQrTest;
import com.gallaren.sekeh.activities.quavodex.register.inquiry.QuavodexRegisterInquiryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.BankHost;

import static com.gallaren.sekeh.activities.quavodex.EchequeSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job echeque-register: the issuer picks a card, enters a leaf's Sayad id and amount, adds a receiver, dates and registers the cheque. */
@RunWith(RobolectricTestRunner.class)
public class EchequeRegisterTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void chequeIsRegisteredForItsReceiver() throws Exception {
        Activity home = homeWithTsmCard(host);
        Activity inquiry = menu(home, "ECHEQUE_REGISTER");
        pickCard(inquiry, R.id.txtCardNumber);
        type(inquiry, R.id.edtChequeId, SAYAD);
        type(inquiry, R.id.edtAmount, "25000000");
        tap(inquiry, R.id.btnInquiry);
        FragmentActivity receivers = (FragmentActivity) next(inquiry);
        tap(receivers, R.id.addButton);
        // The national code goes into the add-receiver dialog, and the name Holder 0023456781 must
        // then appear on the receivers list.
        type(inDialog(receivers, R.id.edtNationalCode), "0023456781");
        inDialog(receivers, R.id.buttonNext).performClick();
        waitForText(receivers, "Holder 0023456781");
        tap(receivers, R.id.submitButton);
        FragmentActivity register = (FragmentActivity) next(receivers);
        tap(register, R.id.txtDate);
        // The date picker is confirmed without choosing a particular date.
        confirmDialog(register);
        type(register, R.id.edtDescription, "Rent");
        tap(register, R.id.btnRegister);
        Activity detail = next(register);
        // The description typed on the register screen must reach the detail screen.
        waitForText(detail, "Rent");
        RecyclerView rows = detail.findViewById(R.id.rclPairs);
        waitFor(detail, () -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return shows(detail, "Holder 0023456781");
        });
        // The stub must end with chequeStatus 7, and the added national code must be among its
        // receivers.
        assertEquals(7, host.server.bank().services().chequeState(SAYAD).get("chequeStatus").getAsInt());
        assertTrue(host.server.bank().services().chequeState(SAYAD).get("chequeReceivers").toString().contains("0023456781"));
    }

    /** The older register inquiry (nothing starts it): a Sayad id read with the scanner fills its field. */
    @Test
    public void olderInquiryTakesAScannedSayadId() throws Exception {
        homeWithTsmCard(host);
        // homeWithTsmCard has already registered the card; the pan extra hands that card to the
        // screen.
        Activity inquiry = open(new Intent(RuntimeEnvironment.getApplication(), QuavodexRegisterInquiryActivity.class).putExtra("pan", PAN));
        tap(inquiry, R.id.buttonCards);
        ScanQrTest.scanned(inquiry, SAYAD);
        assertEquals(SAYAD, ((TextView) inquiry.findViewById(R.id.edit_cheque_number)).getText().toString());
    }
}
