/*
 * Runs the merchant fire insurance purchase: the merchant menu's terminal picker, the offer, the
 * insured's form, the shop's form and card payment. insuredForm signs up a merchant, issues a card
 * holding 20,000,000, passes the terminal and offer screens and fills the national code and birth
 * date, leaving the postal code to each test. The paying test fills the shop's pickers and
 * address, then checks for one order with the postal code and a 1,500,000 charge. The other test
 * types a five-digit postal code and checks that the screen stays.
 */
package com.gallaren.sekeh.activities.insurance.fire.inquery;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.merchant.MerchantPicker;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static testing.MerchantScreens.*;

/** Job merchant-fire-insurance: a terminal, its offer, the insured's and the shop's details, card payment. */
@RunWith(RobolectricTestRunner.class)
public class MerchantFireInsuranceTest {
    @Rule
    public BankHost host = new BankHost();

    private FragmentActivity insuredForm() {
        host.server.bank().services().issueMerchant(PHONE, "Rose bakery");
        FragmentActivity home = home(host, PHONE);
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 20_000_000, "Test User");
        Activity inquiry = merchantMenu(home, "MERCHANT_FIRE_INSURANCE_PAYMENT");
        MerchantPicker.pickTerminal(inquiry);
        started(inquiry); // the terminal list, already answered
        tap(inquiry, R.id.btnNext);
        Activity offer = next(inquiry);
        // The offer's premium of 1,500,000 is the amount later taken from the card.
        waitForText(offer, "1,500,000");
        tap(offer, R.id.btnNext);
        FragmentActivity insured = next(offer);
        type(insured, R.id.edtNationalCode, "0012345679");
        tap(insured, R.id.txtBirthDate);
        confirmDialog(insured);
        return insured;
    }

    @Test
    public void shopIsInsuredAndPaidByCard() {
        FragmentActivity insured = insuredForm();
        type(insured, R.id.edtPostalCode, "1234567890");
        tap(insured, R.id.btnNext);
        FragmentActivity shop = next(insured);
        tap(shop, R.id.edtCity);
        // The city sheet is awaited through its fragment attaching before a pick is made from it.
        waitFor(() -> !shop.getSupportFragmentManager().getFragments().isEmpty());
        pickFromSheet(shop, 0);
        // Each of the four remaining pickers takes its first option.
        for (int field : new int[]{R.id.edtConstruction, R.id.edtFloor, R.id.edtOwner, R.id.edtPlace}) {
            tap(shop, field);
            pickFromSheet(shop, 0);
        }
        type(shop, R.id.edtAddress, "Tehran, Bazaar 12");
        tap(shop, R.id.btnNext);
        Activity receipt = payByCard(next(shop));
        List<JsonObject> orders = host.server.bank().services().recorded("insurance");
        assertEquals(1, orders.size());
        assertEquals("1234567890", orders.get(0).get("postalCode").getAsString());
        // 20,000,000 minus the 1,500,000 premium leaves 18,500,000 on the card.
        assertEquals(20_000_000 - 1_500_000, host.server.bank().balance(PAN));
        waitForText(receipt, "1,500,000");
    }

    @Test
    public void shortPostalCodeIsRefusedOnTheScreen() {
        FragmentActivity insured = insuredForm();
        // Five digits fall short of the ten digits the paying test uses, so the postal code
        // message is expected.
        type(insured, R.id.edtPostalCode, "12345");
        tap(insured, R.id.btnNext);
        waitForText(insured, insured.getString(R.string.enter_postalCode));
        assertNull(started(insured));
        assertFalse(insured.isFinishing());
    }
}
