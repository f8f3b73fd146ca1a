/*
 * Supplies exactly two payment pages to a ViewPager. Position 0 is a card page built from the
 * transaction and its type, and position 1 is a wallet page built from the transaction alone. Each
 * position has a fixed title string.
 */
package com.gallaren.sekeh.activities.payment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.gallaren.sekeh.activities.payment.fragments.card.CardPaymentFragment;
import com.gallaren.sekeh.activities.payment.fragments.wallet.WalletPaymentFragment;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;

import app.transaction.TransactionType2;

public class PaymentPagerAdapter extends FragmentPagerAdapter {

    private final TransactionType2 transactionType;
    private final PaymentTransactionModel transaction;
    private final boolean isPayer;


    /**
     * Package-private, so only classes in this package, such as PaymentActivity, construct it.
     */
    PaymentPagerAdapter(FragmentManager fm, TransactionType2 type, PaymentTransactionModel transaction, boolean isPayer) {
        super(fm);

        this.transactionType = type;
        this.transaction = transaction;
        this.isPayer = isPayer;
    }

    @Override
    public int getCount() {
        // This count must stay in step with the cases in getItem and getPageTitle.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position other than 0 receives the second title.
        return position == 0 ? "کارت بانکی" : "کیف پول";
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0)
            return CardPaymentFragment.newInstance(transaction, transactionType);
        else if (position == 1)
            return WalletPaymentFragment.newInstance(transaction);
        // Positions outside 0 and 1 yield null. The pager only asks for positions below getCount.
        return null;
    }
}
