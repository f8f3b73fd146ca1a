/*
 * Follows the home fire insurance purchase: the building form, offers, the owner's form and card
 * payment. building issues a card holding 50,000,000 and fills the area, the building value, the
 * luggage value and the storm switch; both tests start from it. The paying test checks that the
 * offers screen echoes the luggage value and picks the second offer. It then fills the owner's
 * details and matches the single recorded order's amount against the card and the receipt, and
 * looks for the national code in the order. The other test empties the luggage value and checks
 * that the form stays without an offer lookup.
 */
package com.gallaren.sekeh.activities.insurance;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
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
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job buy-home-fire-insurance: the building's details, an insurer's offer, the owner's address, card payment. */
@RunWith(RobolectricTestRunner.class)
public class BuyHomeFireInsuranceTest {
    @Rule
    public BankHost host = new BankHost();

    private FragmentActivity building() {
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 50_000_000, "Test User");
        FragmentActivity form = (FragmentActivity) menu(home(host, PHONE), "INSURANCE_WEBIME_FIRE");
        type(form, R.id.edtArea, "120");
        tap(form, R.id.spnWorthMaking);
        pickFromSheet(form, 0); // 10,000,000
        type(form, R.id.edtLuggageValue, "5000000");
        tap(form, R.id.switch2); // storm
        return form;
    }

    @Test
    public void chosenOfferIsPaidByCard() {
        FragmentActivity form = building();
        tap(form, R.id.buttonNext);
        Activity offers = next(form);
        // The luggage value typed as 5000000 comes back grouped, with a leading space and the rial
        // suffix.
        assertEquals(" 5,000,000 ریال", ((android.widget.TextView) offers.findViewById(R.id.luggageValue)).getText().toString());
        // Index 1 chooses the second offer, not the first.
        tapRow((RecyclerView) offers.findViewById(R.id.recyclerView), 1);
        tap(offers, R.id.buttonNext);
        FragmentActivity record = next(offers);
        type(record, R.id.edtName, "Sara Ahmadi");
        tap(record, R.id.edtRegionalMunicipality);
        pickFromSheet(record, 0);
        type(record, R.id.edtMobile, PHONE);
        type(record, R.id.edtPhone, "02112345678");
        type(record, R.id.edtNationalCode, "0012345679");
        type(record, R.id.edtPostalCode, "1234567890");
        tap(record, R.id.spnState);
        pickFromSheet(record, 0);
        pickFromSheet(record, 0); // the city picker opens once the state is chosen
        type(record, R.id.edtAddress, "Tehran, Azadi St. 1");
        tap(record, R.id.buttonNext);
        Activity receipt = payByCard(next(record));
        List<JsonObject> orders = host.server.bank().services().recorded("insurance");
        assertEquals(1, orders.size());
        long paid = orders.get(0).get("amount").getAsLong();
        // The card started at 50,000,000, so its balance must equal that minus the recorded
        // amount.
        assertEquals(50_000_000 - paid, host.server.bank().balance(PAN));
        // Searching the order's JSON text checks that the national code was sent, without tying
        // the check to a field name.
        assertTrue(orders.get(0).toString().contains("0012345679"));
        waitForText(receipt, String.format("%,d", paid));
    }

    @Test
    public void missingLuggageValueIsRefusedOnTheScreen() {
        FragmentActivity form = building();
        ((android.widget.EditText) form.findViewById(R.id.edtLuggageValue)).setText("");
        tap(form, R.id.buttonNext);
        waitForText(form, "وارد کردن ارزش اثاثیه الزامیست");
        assertNull(started(form));
        assertFalse(paths(host).contains("v1/insurance/fire/getCompanyService"));
    }
}
