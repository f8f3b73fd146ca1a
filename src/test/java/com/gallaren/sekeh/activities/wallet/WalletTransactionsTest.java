/*
 * Checks that the wallet's transaction list shows the single line of a newly opened wallet. The
 * test signs in and opens a wallet holding 40,000. It waits for home's credit to load, taps
 * through to the list, and expects one row with the opening credit written as 40,000.
 */
package com.gallaren.sekeh.activities.wallet;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.NewWalletActivity;

import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;
import testing.Session;

import static testing.Screens.*;

/** Job wallet-transactions: the wallet's lines as the stand-in holds them. */
@RunWith(RobolectricTestRunner.class)
public class WalletTransactionsTest {
    private static final String PHONE = "09121234567";

    @Rule
    public BankHost host = new BankHost();

    @Test
    public void listsTheWalletLines() {
        Session.signIn(host, PHONE);
        host.server.bank().services().openWallet(PHONE, 40_000, "12345");
        NewWalletActivity home = wallet();
        waitFor(() -> ((TextView) home.findViewById(R.id.wallet_credit)).length() > 0);
        tap(home, R.id.transaction);
        WalletTransactionActivity list = next(home);
        RecyclerView lines = list.findViewById(R.id.RvWallet);
        // Waits for both an adapter and exactly one row, because a wallet that holds only its
        // opening credit has a single line.
        waitFor(() -> lines.getAdapter() != null && lines.getChildCount() == 1);
        waitForText(list, "Opening credit");
        waitForText(list, "40,000");
    }
}
