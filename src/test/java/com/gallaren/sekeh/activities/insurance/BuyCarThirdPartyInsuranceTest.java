/*
 * Walks the third-party car insurance purchase: the car form, a list of offers, the owner's form,
 * four photo steps and card payment. carForm issues a card holding 90,000,000, opens the menu
 * entry, waits for the brand request and drives the chained pickers; both tests build on it. The
 * paying test ties the one recorded insurance order's amount to the card's drop and to the receipt
 * text, and counts four image uploads. The other test clears the model field and checks that the
 * form refuses before any offer lookup. PhotoSteps supplies the gallery and crop steps.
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
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import testing.BankHost;

import static com.gallaren.sekeh.activities.insurance.PhotoSteps.attachPhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job buy-car-third-party-insurance: the car, an insurer's offer, the owner's address, four photos, card payment. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the cropping screen measures and cuts real pictures
public class BuyCarThirdPartyInsuranceTest {
    @Rule
    public BankHost host = new BankHost();

    /** The car form, filled through its chained pickers (brand, model, year, rebate, coverage, end date, usage). */
    private FragmentActivity carForm() {
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 90_000_000, "Test User");
        FragmentActivity car = (FragmentActivity) menu(home(host, PHONE), "INSURANCE_WEBIME_THIRD_PERSON");
        waitFor(() -> paths(host).contains("v1/insurance/car/getBrandCarInsurance"));
        settle(); // the brands the screen asks for as it opens
        tap(car, R.id.spnCarBrand);
        // Five first-option picks fill brand, model, year, rebate and coverage; confirmDialog then
        // accepts the end date, and the last pick sets the usage.
        for (int i = 0; i < 5; i++) pickFromSheet(car, 0);
        confirmDialog(car);
        pickFromSheet(car, 0);
        return car;
    }

    @Test
    public void chosenOfferIsPaidByCard() {
        FragmentActivity car = carForm();
        // With every first option chosen, the form is expected to show the brand Iran Khodro and
        // the model Model 1-1.
        assertTrue(texts(car).containsAll(List.of("Iran Khodro", "Model 1-1")));
        tap(car, R.id.buttonNext);
        Activity offers = next(car);
        tapRow((RecyclerView) offers.findViewById(R.id.recyclerView), 0);
        tap(offers, R.id.buttonNext);
        FragmentActivity owner = next(offers);
        type(owner, R.id.edtName, "Sara Ahmadi");
        type(owner, R.id.edtNationalCode, "0012345679");
        type(owner, R.id.edtPhone, "02112345678");
        type(owner, R.id.edtMobile, PHONE);
        type(owner, R.id.edtEmail, "sara@example.com");
        type(owner, R.id.edtPostalCode, "1234567890");
        type(owner, R.id.edtAddress, "Tehran, Azadi St. 1");
        tap(owner, R.id.spnState);
        pickFromSheet(owner, 0);
        // The second pick answers the sheet that opens once the state is chosen.
        pickFromSheet(owner, 0);
        tap(owner, R.id.buttonNext);
        // Read permission is granted before the first photo screen opens.
        PhotoSteps.storageGranted();
        Activity step = next(owner);
        for (int photo = 0; photo < 4; photo++) { // car card front and back, national card, old policy
            attachPhoto(step, R.id.btnUpload);
            tap(step, R.id.buttonNext);
            // Each step's next screen becomes the step for the following photo, so after four
            // rounds step is the payment screen.
            step = next(step);
        }
        Activity receipt = payByCard(step);
        List<JsonObject> orders = host.server.bank().services().recorded("insurance");
        assertEquals(1, orders.size());
        long paid = orders.get(0).get("amount").getAsLong();
        // The card started at 90,000,000; for example, a recorded amount of 30,000,000 must leave
        // 60,000,000.
        assertEquals(90_000_000 - paid, host.server.bank().balance(PAN));
        assertEquals(4, paths(host).stream().filter("v1/appConfig/uploadImage"::equals).count());
        // %,d groups the digits the way the receipt shows the sum, e.g. 1500000 as 1,500,000.
        waitForText(receipt, String.format("%,d", paid));
    }

    @Test
    public void missingModelIsRefusedOnTheScreen() {
        FragmentActivity car = carForm();
        ((android.widget.EditText) car.findViewById(R.id.spnCarModel)).setText("");
        tap(car, R.id.buttonNext);
        waitForText(car, "مدل خودرو مشخص نشده است");
        // A null from started means no new screen was launched.
        assertNull(started(car));
        assertFalse(paths(host).contains("v1/insurance/car/getCompanyService"));
    }
}
