/*
 * Maps a transaction type name to the drawable resource id of its icon. One known misspelling is
 * corrected first, then the name is parsed into a TransactionType2 constant and a switch picks the
 * drawable. Related types share an icon, for example the bill kinds, the insurance kinds and the
 * two airplane kinds. The result is a plain int resource id, or 0 when the constant has no case.
 */
package app.transaction;

import com.gallaren.eskeef.R;

public class TransactionIconMapper {

    /**
     * type must be non-null and match a TransactionType2 name exactly, case included. Otherwise equals
     * throws NullPointerException or valueOf throws IllegalArgumentException.
     */
    public static int getTransactionIcon(String type) {
        // map the misspelled type name to its enum constant
        if (type.equals("MOBILL_BILL_PAYMENT")) {
            type = "MOBILE_BILL_PAYMENT";
        }
        // The rewrite above must come before this lookup. For example, "MOBILL_BILL_PAYMENT"
        // becomes "MOBILE_BILL_PAYMENT" before valueOf, so it resolves and then falls into the
        // shared bill case.
        TransactionType2 value = TransactionType2.valueOf(type);
        int iconId = R.drawable.skh_trans_charity;
        switch (value) {
            case SIM_TOP_UP:
                iconId = R.drawable.simcard;
                break;
            case INTERNET_PACKET_TOP_UP:
                iconId = R.drawable.skh_trans_internetsharge;
                break;
            // Seven bill kinds, including the corrected mobile bill name, share the bill drawable,
            // so a new bill kind only needs another case label here.
            case GAS_BILL_PAYMENT:
            case PHONE_BILL_PAYMENT:
            case MOBILE_BILL_PAYMENT:
            case BILL_PAYMENT:
            case ELECTRICITY_BILL_PAYMENT:
            case ELECTRICITY_BILL:
            case WATER_BILL_PAYMENT:
                iconId = R.drawable.skh_trans_bill;
                break;
            case CAR_BILL_PAYMENT:
                iconId = R.drawable.skh_trans_carfines;
                break;
            case LOAN_PAYMENT:
                iconId = R.drawable.skh_loan;
                break;
            case SSO_PAYMENT:
                iconId = R.drawable.skh_sso;
                break;
            case QR_PAYMENT:
            case SHOP_PAYMENT:
                iconId = R.drawable.skh_trans_payment;
                break;
            case CHARGE_FOOTBALICA:
                iconId = R.drawable.sekkeh_android_transactionresult_ico_footbalica_01;
                break;
            case CARD_TRANSFER:
                iconId = R.drawable.skh_trans_carttocart;
                break;
            // Charity and donation both resolve to the charity drawable, the same resource the
            // variable starts with.
            case CHARITY_PAYMENT:
            case DONATION_PAYMENT:
                iconId = R.drawable.skh_trans_charity;
                break;
            case FETRIE_PAYMENT:
                iconId = R.drawable.skh_trans_fitr;
                break;
            // Six insurance kinds share one drawable, so the icon does not tell them apart.
            case CARINSURANCE_PAYMENT:
            case FIREINSURANCE_PAYMENT:
            case HEALTHINSURANCE_PAYMENT:
            case CANCERNINSURANCE_PAYMENT:
            case LIFEINSURANCE_PAYMENT:
            case INSURANCE_PAYMENT:
                iconId = R.drawable.skh_trans_insurance;
                break;
            case RAJA_PAYMENT:
                iconId = R.drawable.skh_trans_raja;
                break;
            case CHARGE_SNAPP:
                iconId = R.drawable.skh_trans_snap;
                break;
            // ADD_CREDIT_WALLET and SCORE_TO_WALLET share wallet_add, while WALLET_TO_WALLET and
            // WALLET_CASHOUT_PAYMENT each get a separate wallet drawable.
            case ADD_CREDIT_WALLET:
            case SCORE_TO_WALLET:
                iconId = R.drawable.wallet_add;
                break;
            case WALLET_TO_WALLET:
                iconId = R.drawable.wallet_transfer;
                break;
            case VALIDATION_PAYMENT:
                iconId = R.drawable.skh_validation_white;
                break;
            case EMDAD_KHODRO:
                iconId = R.drawable.skh_trans_emdad_khodro;
                break;
            case HIGHWAY_TOLL:
                iconId = R.drawable.skh_trans_freeway_toll;
                break;
            case STADIUM_TICKET:
                iconId = R.drawable.skh_trans_studiom;
                break;
            case TRAFFIC_PLAN:
                iconId = R.drawable.skh_traffic;
                break;
            case PLAQUE_CREDIT:
                iconId = R.drawable.skh_trans_carcredit;
                break;
            // Both airplane kinds share one drawable.
            case AIRPLANE_DOMESTIC:
            case AIRPLANE_INTERNATIONAL:
                iconId = R.drawable.skt_trans_airplain;
                break;
            case BUS_TICKET:
                iconId = R.drawable.skh_bus_icon;
                break;
            case WALLET_CASHOUT_PAYMENT:
                iconId = R.drawable.wallet_transfer_account;
                break;
            // Every branch assigns iconId, so a type without a case returns 0 rather than the
            // initial charity drawable. Callers must treat 0 as no icon, and a new TransactionType2
            // constant needs its own case here.
            default:
                iconId = 0;
                break;
        }
        return iconId;
    }
}
