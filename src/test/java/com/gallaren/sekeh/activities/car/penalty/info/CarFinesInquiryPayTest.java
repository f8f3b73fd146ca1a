/*
 * Robolectric tests of the car-fines flow against the BankHost rule's stub server. In the first
 * test a barcode is typed on the inquiry screen and the fines list comes back. The first fine is
 * paid by card and the receipt is checked, then the same inquiry is repeated to see that fine
 * shown as already paid. The second test types a number that is too short and checks that the
 * screen refuses it before any inquiry request reaches the server. The helpers and PAN come from
 * CarInsuranceFlow; signedInWithCard gives the card a 10,000,000 balance.
 */
package com.gallaren.sekeh.activities.car.penalty.info;

import android.app.Activity;
import android.widget.TextView;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import bills.CarFine;
import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static testing.CarInsuranceFlow.*;

/** Job car-fines-inquiry-pay: the car card's barcode, its traffic fines, one fine paid by card. */
@RunWith(RobolectricTestRunner.class)
public class CarFinesInquiryPayTest {
    /**
     * Eight digits, inside the 8-or-9 length that the second test's message asks for.
     */
    private static final String BARCODE = "12345678";

    @Rule
    public BankHost host = new BankHost();

    @Test
    @SuppressWarnings("unchecked")
    public void fineIsPaidByCardAndThenListedPaid() {
        signedInWithCard(host, 10_000_000);
        Activity info = openMenu("CAR_FINES_BILL_INQUIRY");
        type(info, R.id.edtNumber, BARCODE);
        tap(info, R.id.buttonNext);
        Activity list = awaitNext(info);
        assertTrue(called(host, "v2/inquiry/carFine"));
        String due = ((TextView) list.findViewById(R.id.txtAmount)).getText().toString();
        // Read from the intent before the tap, so that its amount belongs to the fine in the first
        // row and can be compared with the drop in balance.
        CarFine fine = ((List<CarFine>) list.getIntent().getSerializableExtra("FINES")).get(0);
        tapFirstRow(list, R.id.rclList);
        Activity receipt = payByCard(awaitNext(list), PAN, "12345");
        assertEquals("ShowDetailHistoryActivity", receipt.getClass().getSimpleName());
        // The card loses exactly the fine's amount, so no fee is expected on top of it.
        assertEquals(10_000_000 - fine.amount, host.server.bank().balance(PAN));
        waitForText(receipt, "6037-99**-****-7893"); // the paying card, masked

        // The first inquiry screen is still open under the receipt, so tapping Next there repeats
        // the same barcode inquiry.
        tap(info, R.id.buttonNext);
        Activity again = awaitNext(info);
        // Once one fine is paid, the total due must differ from the first answer.
        assertNotEquals(due, ((TextView) again.findViewById(R.id.txtAmount)).getText().toString());
        tapFirstRow(again, R.id.rclList);
        // The paid fine now answers with the already-paid message instead of opening payment.
        waitForText(again, "این قبض قبلا پرداخت شده است.");
    }

    @Test
    public void shortNumberIsRefusedBeforeAnyRequest() {
        signedInWithCard(host, 10_000_000);
        Activity info = openMenu("CAR_FINES_BILL_INQUIRY");
        // Four digits, below the eight that the length check needs.
        type(info, R.id.edtNumber, "1234");
        tap(info, R.id.buttonNext);
        waitForText(info, "طول کد وارد شده باید 8 یا 9 عدد باشد");
        assertFalse(called(host, "v2/inquiry/carFine"));
    }
}
