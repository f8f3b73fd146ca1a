/*
 * Opens the score table and then the reward list directly by intent, passing the merchant id as
 * the data extra. One sale gives the merchant a score, and the table must list three prizes.
 * Claiming the prize at row 1 then leads to a receipt and a wallet credit.
 */
package com.gallaren.sekeh.activities.merchant.score.main;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.merchant.score.rewardlist.LormeBexRewardListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static testing.Screens.*;

/** Job merchant-score-table-rewards (unreached, opened by intent): the prize table, then a reached prize claimed to the wallet. */
@RunWith(RobolectricTestRunner.class)
public class MerchantScoreTableTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void reachedPrizeIsClaimed() {
        home(host, PHONE);
        // The merchant id is read from the issued JSON because the reward list receives it in its
        // data extra.
        String merchant = host.server.bank().services().issueMerchant(PHONE, "Rose bakery").get("merchantId").getAsString();
        // 13,000,000 rials on terminal 100001 give the 130 points awaited below, at one point per
        // 100,000 rials.
        host.server.bank().services().recordSale("100001", 13_000_000, PAN);
        Activity table = open(LormeBexMainActivity.class);
        RecyclerView prizes = table.findViewById(R.id.recycler_merchant_scores);
        // Waits until the recycler has laid out exactly three prize rows.
        waitFor(table, () -> prizes.getChildCount() == 3);
        Activity rewards = open(new Intent(RuntimeEnvironment.getApplication(), LormeBexRewardListActivity.class).putExtra("data", merchant));
        // Only the end of the text is matched, so the check is that the shown score ends in 130.
        waitFor(rewards, () -> ((TextView) rewards.findViewById(R.id.text_score)).getText().toString().endsWith("130"));
        tapRow(rewards.findViewById(R.id.recycler_merchant_customer_list), 1);
        Activity receipt = next(rewards);
        waitForText(receipt, "تراکنش موفق");
        // After the claim at row 1, the wallet must hold exactly 500,000 rials.
        assertEquals(500_000, host.server.bank().services().walletBalance(PHONE));
    }
}
