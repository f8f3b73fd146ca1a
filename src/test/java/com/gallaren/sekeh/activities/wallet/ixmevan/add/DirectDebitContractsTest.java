/*
 * Tests the form that adds a direct-debit contract. The test starts from the wallet settings'
 * empty contract list and fills the form: a national code, a period and an amount picked from
 * sheets. It then chooses a bank and finishes by feeding the bank page's return address to the web
 * view. Each nested pick works on the screen started by the one around it. The shared contracts
 * helper walks from the wallet to that list. Two shorter tests check that a 9-digit national code
 * is refused and that a custom amount of 3,000,000,000 still opens the bank list.
 */
package com.gallaren.sekeh.activities.wallet.ixmevan.add;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.wallet.WalletSettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.*;

/** Job direct-debit-contracts: a Payman contract is made with a bank, approved on the bank's page, and listed. */
@RunWith(RobolectricTestRunner.class)
public class DirectDebitContractsTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void contractApprovedOnTheBankPageIsListed() {
        Session.signIn(host, PHONE);
        host.server.bank().services().openWallet(PHONE, 0, "12345");
        Activity contracts = contracts();
        tap(contracts, R.id.btnAddContract);
        // Each pick hands its block the screen that the outer screen started, and the nested picks
        // follow the flow: form, then bank list, then bank page.
        pick(contracts, screen -> {
            ContractAddActivity add = (ContractAddActivity) screen;
            type(add, R.id.edtNationalCode, "0012345679");
            tap(add, R.id.contract_period);
            // The contract period is the option at index 2 of its sheet, and the minimum amount
            // below is the option at index 1.
            pickFromSheet(add, 2);
            tap(add, R.id.min_amount);
            pickFromSheet(add, 1);
            tap(add, R.id.buttonNext);
            pick(add, banks -> {
                tapRow(banks.findViewById(R.id.rclBanks), 0);
                // The bank page is started for a result, so the test waits until that start is
                // pending before picking it.
                waitFor(banks, () -> shadowOf(banks).peekNextStartedActivityForResult() != null);
                pick(banks, page -> {
                    WebView web = page.findViewById(R.id.webview);
                    // The traceId from the URL the page loaded is echoed back in the return
                    // address, tying the approval to this contract.
                    String trace = Uri.parse(shadowOf(web).getLastLoadedUrl()).getQueryParameter("traceId");
                    // the bank's page ends by sending the browser to the app's return address
                    shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                            "eskeef://ixmevan?status=SUCCESS&ixmevan_code=PMN77&traceId=" + trace);
                });
            });
        });
        // The contract list fills in with the chosen bank's name once the approval comes back.
        waitForText(contracts, "Bank Melli");
        // The approval must reach the server's contract confirm path.
        assertTrue(paths(host).contains("v1/ixmevan/contract/confirm"));
    }

    @Test
    public void formRefusesAShortNationalCode() {
        Session.signIn(host, PHONE);
        host.server.bank().services().openWallet(PHONE, 0, "12345");
        Activity contracts = contracts();
        tap(contracts, R.id.btnAddContract);
        ContractAddActivity add = next(contracts);
        // This code has 9 digits, one fewer than the 10 in the other tests, so the form refuses
        // it.
        type(add, R.id.edtNationalCode, "001234567");
        tap(add, R.id.buttonNext);
        waitForText(add, "کد ملی وارد شده صحیح نمی باشد");
        // No screen was started, so the form did not go on to the bank list.
        assertNull(started(add));
    }

    @Test
    public void ownAmountAboveTwoBillionGoesToTheBanks() {
        Session.signIn(host, PHONE);
        host.server.bank().services().openWallet(PHONE, 0, "12345");
        Activity contracts = contracts();
        tap(contracts, R.id.btnAddContract);
        ContractAddActivity add = next(contracts);
        type(add, R.id.edtNationalCode, "0012345679");
        tap(add, R.id.contract_period);
        pickFromSheet(add, 2);
        tap(add, R.id.min_amount);
        // The sheet option at index 5 opens the custom amount field that the next line fills.
        pickFromSheet(add, 5);
        // 3,000,000,000 is above the int range of 2,147,483,647. The form still accepts it, as the
        // next check shows.
        type(add, R.id.custom_amount, "3000000000");
        tap(add, R.id.buttonNext);
        // A started screen shows that the form moved on to the bank list.
        assertNotNull(started(add));
    }

    /** Home's wallet card, the wallet's settings, their contracts item: the (empty) contract list. */
    private static Activity contracts() {
        Activity wallet = wallet();
        tap(wallet, R.id.btn_faq);
        WalletSettingActivity settings = next(wallet);
        // Row 2 of the settings list is the contracts item.
        tapRow(settings.findViewById(R.id.recyclerView), 2);
        Activity contracts = next(settings);
        // Waiting for the no-contract label shows that the list has loaded and is empty before any
        // test adds to it.
        waitForText(contracts, contracts.getString(R.string.label_no_contract));
        return contracts;
    }
}
