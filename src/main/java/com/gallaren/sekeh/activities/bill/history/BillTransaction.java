/*
 * One row of bill payment history as deserialized by Gson. Its getters format fields for display,
 * and its static helpers pick a bank logo drawable by name.
 */
package com.gallaren.sekeh.activities.bill.history;

import android.widget.ImageView;

import com.gallaren.sekeh.model.application.bank.BankModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.CollectionUtils;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.JalaliDate;

import com.google.gson.annotations.SerializedName;

public class BillTransaction {
    @SerializedName("date")
    String date;
    @SerializedName("bank")
    String bank;
    @SerializedName("amount")
    long amount;
    @SerializedName("paymentChannel")
    String paymentChannel;
    @SerializedName("referenceNumber")
    String referenceNumber;
    @SerializedName("billId")
    String billId;

    /**
     * First tries the stored bank whose name equals bankName and uses its first card prefix,
     * giving a drawable name of bank plus that prefix. Any exception falls back to the first six
     * digits of bankName, so 'x123456789' gives bank123456; causes include no stored banks, no
     * match or an empty prefix list. getIdentifier returns 0 for an unknown name without throwing,
     * so a matched bank with no drawable never reaches the fallback.
     */
    public static void loadBankLogo(ImageView logoView, String bankName) {
        int logoResId = 0;

        try {
            AppStorage storage = new AppStorage(logoView.getContext());
            BankModel bank = CollectionUtils.findFirst(storage.getBanks(), item -> matchesBank(bankName, item));
            logoResId = logoView.getContext().getResources().getIdentifier("bank" + bank.cardPrefix.get(0), "drawable", logoView.getContext().getPackageName());
        } catch (Exception e) {
            try {
                logoResId = logoView.getContext().getResources().getIdentifier("bank" + FormatUtils.keepDigitsOnly(bankName).substring(0, 6), "drawable", logoView.getContext().getPackageName());
            } catch (Exception ex) {
                // no logo found; the image is cleared
            }
        } finally {
            // Runs whether or not either lookup succeeded.
            logoView.setImageResource(logoResId);
        }
    }

    private static boolean matchesBank(String bankName, BankModel item) {
        return item.bank.equals(bankName);
    }


    public static void setBankLogoFromId(ImageView logoView, String bankName) {
        int logoResId = 0;
        try {
            // Fewer than six digits makes substring throw, which leaves logoResId at 0.
            logoResId = logoView.getContext().getResources().getIdentifier("bank" + FormatUtils.keepDigitsOnly(bankName).substring(0, 6), "drawable", logoView.getContext().getPackageName());
        } catch (Exception e) {
            // no logo found; the image is cleared
        } finally {
            logoView.setImageResource(logoResId);
        }
    }

    public String getAmount() {
        return FormatUtils.formatRialAmountText(Long.toString(amount));
    }

    public String getBank() {
        return bank;
    }

    public String getDate() {
        JalaliDate jalaliDate = new JalaliDate();
        // Keeps only the text before the first space, such as a date followed by a time, and
        // converts it to a Jalali year/month/day string. A value with no space makes substring
        // throw.
        return jalaliDate.setGregorianAndFormat(date.substring(0, date.indexOf(" ")), "%04d/%02d/%02d");
    }

    public String getReferenceNumber() {
        // Null, empty or a literal "0" all display as a dash.
        return referenceNumber == null || referenceNumber.isEmpty() || referenceNumber.equals("0") ? "-" : referenceNumber;
    }

    public String getPaymentChannel() {
        return paymentChannel;
    }

}
