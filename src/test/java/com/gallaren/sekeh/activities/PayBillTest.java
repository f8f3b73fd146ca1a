/*
 * Covers the bill payment tile. A signed-in user with a 5,000,000 card types a bill id and payment
 * id on the other-bill tab and pays by card. Short ids are refused without any payment request,
 * and the electricity tab sends a bill inquiry typed as electricity. The enterBill helper returns
 * the bill screen itself, so callers either take the next started activity or check its warnings.
 */
package com.gallaren.sekeh.activities;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.bill.electricity.ElectricityBillFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testing.PayFlow.*;

/** Job pay-bill-by-id: bill id and payment id typed on the other-bill tab, paid by card. */
@RunWith(RobolectricTestRunner.class)
public class PayBillTest {
    static final String PAN = "6037991122334455";

    @Rule
    public BankHost host = new BankHost();

    @Before
    public void signIn() {
        Session.signIn(host, "09121234567");
        // Each test starts signed in with this same card, so balance checks start from 5,000,000.
        host.server.bank().issueCard(PAN, "12345", "321", "140512", 5_000_000, "Sara Ahmadi");
    }

    @Test
    public void billIdAndPaymentIdArePaidByCard() {
        String[] bill = bill(1234567, 125_000, 1);
        Activity screen = menu("BILL_PAYMENT");
        Activity other = enterBill(screen, bill[0], bill[1]);
        Activity pay = next(other);
        assertEquals(PaymentCardNumberActivity.class, pay.getClass());
        Activity receipt = payByCard(pay, PAN, "12345", "321", "1405/12");
        // Either the bill id or the formatted amount is enough to know the receipt has drawn its
        // details.
        waitFor(() -> shows(receipt, bill[0]) || shows(receipt, "125,000"));
        // 5,000,000 less 125,000 leaves 4,875,000 on the card.
        assertEquals(5_000_000 - 125_000, host.server.bank().balance(PAN));
        // Only the first six and last four digits of 6037991122334455 stay visible.
        waitForText(receipt, "6037-99**-****-4455"); // the paying card, masked
        // Neither the retry nor the ticket button may be shown on a successful payment.
        assertFalse(receipt.findViewById(R.id.btnRetry).isShown() || receipt.findViewById(R.id.btnTicket).isShown());
    }

    @Test
    public void shortIdsShowTheMessageAndStay() {
        Activity screen = menu("BILL_PAYMENT");
        // A five-digit bill id brings up error1 on the same screen.
        enterBill(screen, "12345", "1234567");
        waitFor(() -> shows(screen, screen.getString(R.string.activity_pay_bill_error1)));
        assertFalse(screen.isFinishing());
        // The refusal happens before any payment request is sent.
        assertFalse(paths(host).contains("v1/payment/billPayment"));
    }

    @Test
    public void electricityTabLooksUpAnElectricityBill() {
        FragmentActivity screen = (FragmentActivity) menu("BILL_PAYMENT");
        // The tab is found among the child fragments of the first top-level fragment; get() fails
        // the test if there is no electricity tab.
        View tab = screen.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ElectricityBillFragment).findFirst().get().getView();
        type(tab.findViewById(R.id.edtPhone), "9876543210");
        tab.findViewById(R.id.buttonNext).performClick();
        waitFor(() -> paths(host).contains("v2/inquiry/billInquiry"));
        assertEquals("ELECTRICITY", host.server.requests().stream().filter(r -> r.path.equals("v2/inquiry/billInquiry"))
                .findFirst().get().body.getAsJsonObject("commandParams").get("billType").getAsString());
    }

    /** Opens the other-bill tab, types both ids and taps next; returns the screen that starts the payment. */
    private static Activity enterBill(Activity screen, String billId, String paymentId) {
        screen.findViewById(R.id.btn_other_bill).performClick();
        // A short idle lets the tab switch run before its fields are used.
        idle(50);
        type(screen.findViewById(R.id.bill_btn), billId);
        type(screen.findViewById(R.id.payment_btn), paymentId);
        screen.findViewById(R.id.buttonNext).performClick();
        idle(50);
        return screen;
    }
}
