/*
 * Gives each kind of transaction, and a number of request codes, an int value, an icon resource, a
 * command type taken from a TransactionType name, and a title. Constants built with three
 * arguments have no title, and getTitle then falls back to the constant's name. getByValue and
 * getHarimCommand turn an int back into a constant by scanning values() in declaration order.
 * Values are not unique, so the constant declared first wins. Constants whose icon is -1 have no
 * drawable, and their command type is often the empty string.
 */
package app.transaction;

import com.gallaren.eskeef.R;

public enum TransactionType2 {


    /**
     * Titles are given literally as the fourth argument. Entries such as CHARGE_SNAPP below pass
     * only three arguments, so their title stays empty and getTitle returns the constant's name.
     */
    SIM_TOP_UP(1, R.drawable.simcard, TransactionType.SIM_TOP_UP.name(), "خرید شارژ"),
    INTERNET_PACKET_TOP_UP(78, R.drawable.skh_trans_internetsharge, TransactionType.INTERNET_TOP_UP.name(), "خرید اینترنت"),
    BILL_PAYMENT(4, R.drawable.skh_trans_bill, TransactionType.BILL.name(), "قبض"),

    MOBILE_BILL_PAYMENT(5, R.drawable.skh_trans_bill, TransactionType.BILL.name(), "قبض موبایل"),

    CHARGE_SNAPP(11, R.drawable.skh_trans_snap, TransactionType.PAYMENT.name()),
    CHARGE_FOOTBALICA(19, R.drawable.sekkeh_android_transactionresult_ico_footbalica_01, TransactionType.PAYMENT.name(), "فوتبالیکا"),

    LOAN_PAYMENT(16, R.drawable.skh_loan, TransactionType.LOAN.name(), "پرداخت اقساط"),
    RAJA_PAYMENT(14, R.drawable.skh_trans_raja, TransactionType.RAJA_TICKET.name(), "خرید بلیط قطار"),
    CARD_TRANSFER(10, R.drawable.skh_trans_carttocart, TransactionType.CARD_TRANSFER.name(), "کارت به کارت"),
    QR_PAYMENT(12, R.drawable.skh_trans_payment, TransactionType.PAYMENT.name(), "پرداخت با بارکد"),
    GAS_BILL_PAYMENT(7, R.drawable.skh_trans_bill, TransactionType.BILL.name(), "قبض گاز"),
    PHONE_BILL_PAYMENT(6, R.drawable.skh_trans_bill, TransactionType.BILL.name(), "قبض تلفن ثابت"),
    ELECTRICITY_BILL_PAYMENT(8, R.drawable.skh_trans_bill, TransactionType.BILL.name(), "قبض برق"),
    /**
     * ELECTRICITY_BILL shares value 8 with ELECTRICITY_BILL_PAYMENT and CHARITY_PAYMENT.
     * getByValue(8) therefore always returns ELECTRICITY_BILL_PAYMENT, the first of them declared,
     * and never this constant.
     */
    ELECTRICITY_BILL(8, R.drawable.skh_trans_bill, TransactionType.BILL.name(), "قبض برق"),
    WATER_BILL_PAYMENT(91, R.drawable.skh_trans_bill, TransactionType.BILL.name(), "قبض آب"),
    SSO_PAYMENT(17, R.drawable.skh_sso, TransactionType.SSO_PAYMENT.name(), "تامین اجتماعی"),

    CHARITY_PAYMENT(8, R.drawable.skh_trans_charity, TransactionType.PAYMENT.name(), "صدقه"),
    INSURANCE_PAYMENT(13, R.drawable.skh_trans_insurance, TransactionType.INSURANCE_PAYMENT.name(), "بیمه"),

    CARINSURANCE_PAYMENT(1398, R.drawable.skh_trans_insurance, TransactionType.INSURANCE_PAYMENT.name()),
    FIREINSURANCE_PAYMENT(1397, R.drawable.skh_trans_insurance, TransactionType.INSURANCE_PAYMENT.name()),
    MERCHANT_FIRE_INSURANCE_PAYMENT(1397, R.drawable.skh_trans_insurance, TransactionType.MERCHANT_FIRE_INSURANCE.name(), "بیمه آتش سوزی پذیرندگان"),
    HEALTHINSURANCE_PAYMENT(1396, R.drawable.skh_trans_insurance, TransactionType.INSURANCE_PAYMENT.name()),
    CANCERNINSURANCE_PAYMENT(1395, R.drawable.skh_trans_insurance, TransactionType.INSURANCE_PAYMENT.name()),
    LIFEINSURANCE_PAYMENT(1394, R.drawable.skh_trans_insurance, TransactionType.INSURANCE_PAYMENT.name()),
    KOSAR_INSURANCE(3710, R.drawable.kosar_insurance, TransactionType.KOSAR_LOAN_PAYMENT.name(), "پرداخت اقساط صندوق کوثر"),

    SHOP_PAYMENT(3, R.drawable.skh_trans_payment, TransactionType.PAYMENT.name(), "پرداخت"),
    /**
     * An icon of -1 means no drawable, so callers showing the icon must check for it. Value 6 is
     * also held by PHONE_BILL_PAYMENT and SHOPPING_BARCODE, and a lookup of 6 yields
     * PHONE_BILL_PAYMENT.
     */
    DIRECT_PAYMENT(6, -1, TransactionType.PAYMENT.name()),

    DONATION_PAYMENT(1934, R.drawable.skh_trans_charity, TransactionType.PAYMENT.name(), "نیکوکاری"),
    FETRIE_PAYMENT(6284, R.drawable.skh_trans_fitr, TransactionType.PAYMENT.name(), "پرداخت فطریه"),


    WALLET_TO_WALLET(181, R.drawable.wallet_transfer, TransactionType.PAYMENT.name(), "کیف به کیف"),
    CHARGE_WALLET(18, R.drawable.gif_card, TransactionType.CHARGE_WALLET.name(), "شارژ کیف پول"),
    ADD_CREDIT_WALLET(182, R.drawable.wallet_add, TransactionType.CHARGE_WALLET.name(), "افزایش اعتبار کیف پول"),
    /**
     * The command type here is the empty string rather than a TransactionType name. Code that
     * parses getHarimCommandType back into a TransactionType has to expect this.
     */
    SCORE_TO_WALLET(183, R.drawable.wallet_add, "", "تبدیل امتیاز به اعتبار"),
    CAR_BILL_PAYMENT(9, R.drawable.skh_trans_bill, TransactionType.BILL.name(), "جریمه خودرو"),
    ADVANCED_CAR_FINE_BILL_INQUIRY(91, R.drawable.skh_carfine_receipt, TransactionType.ADVANCED_DRIVING_OFFENCE_PAYMENT.name(), "استعلام جریمه خودرو"),


    CARDS(30, -1, ""),
    VALIDATION_PAYMENT(31, R.drawable.skh_validation_white, TransactionType.CUSTOMER_VALIDATION_PAYMENT.name(), "اعتبارسنجی"),
    CUSTOMER_VALIDATION_PAYMENT(31, R.drawable.skh_validation_white, TransactionType.CUSTOMER_VALIDATION_PAYMENT.name(), "اعتبارسنجی"),
    SEKEH_VOUCHER(390, -1, ""),
    ADD_PASSENGER(1401, -1, ""),
    GET_PASSENGER(1402, -1, ""),

    PICK_CITY_SOURCE(1001, -1, ""),
    PICK_CITY_DESTINATION(1002, -1, ""),
    CARD_BALANCE(455353, -1, TransactionType.CARD_BALANCE.name()),
    CREDIT_BALANCE(455354, -1, TransactionType.CARD_BALANCE.name()),
    REQUEST_MAINTENANCE(4745956, -1, ""),
    REQUEST_PAPER_ROLL(99434, -1, ""),
    FAVORITES(1500, -1, ""),
    HIGHWAY_TOLL(1600, R.drawable.skh_trans_freeway_toll, TransactionType.HIGHWAY_PAYMENT.name(), "عوارض جاده ای"),
    TRAFFIC_PLAN(1700, R.drawable.skh_traffic, TransactionType.TRAFFIC_PLAN_PAYMENT.name(), "پرداخت بدهی طرح کنترل آلودگی هوا"),

    PLAQUE_CREDIT(1800, R.drawable.skh_trans_carcredit, TransactionType.CHARGE_PLAQUE_CREDIT_PAYMENT.name()),

    MOBILE_QR_PAYMENT(430, R.drawable.skh_trans_taxi, TransactionType.MOBILE_QR_PAYMENT.name(), "پرداخت موبایلی"),
    VEHICLE_ANNUAL_TAX(1650, R.drawable.skh_yearly_toll, TransactionType.VEHICLE_ANNUAL_TAX.name(), "عوارض سالانه"),
    ETF_PAYMENT(1801, R.drawable.skh_etf, TransactionType.ETF_PAYMENT.name(), "خرید صندوق سرمایه گذاری واسطه گری مالی یکم"),
    ETF2_PAYMENT(1802, R.drawable.skh_etf, TransactionType.ETF_PAYMENT.name(), "خرید صندوق سرمایه گذاری واسطه گری مالی"),
    /**
     * This constant's command type is null, so getHarimCommandType returns null for it. Its value
     * 1802 matches ETF2_PAYMENT, which is declared earlier, so lookups by 1802 return
     * ETF2_PAYMENT.
     */
    STOCK_SUBMISSION(1802, R.drawable.skh_trans_sahamedalat, null, "فروش سهام عدالت"),

    RALNENIX_BILL(1803, R.drawable.skh_mainmenu_89, TransactionType.RALNENIX_BILL_PAYMENT.name(), "پارک حاشیه ای"),
    ETF_PAYMENT_OFFLINE(1804, R.drawable.skh_etf, TransactionType.ETF_PAYMENT.name(), "خرید صندوق سرمایه گذاری واسطه گری مالی سوم"),
    TAXI_QR_PAYMENT(1804, R.drawable.skh_trans_taxi, TransactionType.TAXI_QR_PAYMENT.name(), "پرداخت کرایه تاکسی"),
    HYPER_QR_PAYMENT(1805, R.drawable.skh_trans_taxi, TransactionType.HYPER_QR_PAYMENT.name(), "پرداخت میدان میوه و تره بار"),
    CIP_PAYMENT(1806, R.drawable.skh_trans_cip, TransactionType.CIP_AIRPORT_PAYMENT.name(), "رزرو خدمات cip فرودگاه"),

    /**
     * Value 1001 is also PICK_CITY_SOURCE's. Because that constant comes first, getByValue(1001)
     * returns PICK_CITY_SOURCE and never this request code.
     */
    REQUEST_CODE_ASK_PERMISSIONS(1001, -1, ""),
    REQUEST_CODE_ASK_PERMISSIONS_SCORE(10011, -1, ""),

    REQUEST_CODE_ACTIVE_NFC(1101, -1, ""),
    REQUEST_CODE_GET_CARD(1201, -1, ""),
    REQUEST_CODE_ADD_CARD(1202, -1, ""),
    REQUEST_CODE_ADD_CARD_MELLA(1208, -1, ""),
    ReQUEST_CODE_CARDS_STATMENT(1203, -1, ""),
    REQUEST_CODE_SELECT_CARD(1301, -1, ""),
    REQUEST_CODE_CHARITY(1401, -1, ""),
    REQUEST_CODE_GET_REFRENCEID(1501, -1, ""),
    REQUEST_CODE_SELECT_TOPUP(1601, -1, ""),
    REQUEST_CODE_PICK_CONTACT(1701, -1, ""),
    REQUEST_CODE_ADD_FAVORITE_PACKAGE(1801, -1, ""),
    REQUEST_CODE_REGISTER(1901, -1, ""),
    REQUEST_CODE_GET_CONTRACT(3001, -1, ""),
    REQUEST_CODE_SHOPING(2101, -1, ""),
    /**
     * The hex literal is the int 49374; it is stored like any other value.
     */
    SCANNER_REQUEST_CODE(0xC0DE, -1, ""),
    REQUEST_CODE_CAMERA_PERMISSION(123, -1, ""),
    SHOPPING_BARCODE(6, -1, TransactionType.PAYMENT.name()),
    REQUEST_CODE_Inshurance(300, -1, ""),
    REQUEST_CODE_TravelInshurance(300, -1, ""),
    REQUEST_CODE_InshuranceInquery(301, -1, ""),
    REQUEST_CODE_InshuranceRecord(302, -1, ""),
    REQUEST_CODE_SELECT_Inshurance(303, -1, ""),
    REQUEST_CODE_FILL_INQUIRY(304, -1, ""),
    REQUEST_CODE_RAJA_DIRECTPAYMENT(305, -1, ""),
    REQUEST_CODE_RAJA_EDITE(1455, -1, ""),

    REQUEST_CODE_WALLET_PASS(2200, -1, ""),
    REQUEST_CODE_GET_TERMINAL(2300, -1, ""),
    CARD_INVOICE_TRANSACTION(4324234, -1, TransactionType.CARD_INVOICE.name()),
    MERCHANT_HISTORY(3600, -1, ""),
    EMDAD_KHODRO(3700, R.drawable.skh_trans_emdad_khodro, TransactionType.EMDAD_PAYMENT.name(), "امداد سیار"),
    STADIUM_TICKET(3800, R.drawable.skh_trans_studiom, TransactionType.STADIUM_PAYMENT.name()),
    WALLET_CASHOUT_PAYMENT(3900, R.drawable.skh_trans_wallet, "", "انتقال اعتبار از کیف به حساب"),

    TARA_EWALLET_PAYMENT(3901, R.drawable.skh_mainmenu_tara, TransactionType.TARA_EWALLET_PAYMENT.name(), "افزایش اعتبار کیف تارا"),
    AIRPLANE_DOMESTIC(370, R.drawable.skt_trans_airplain, TransactionType.AIRPLANE_TICKET.name(), "بلیت هواپیما داخلی"),
    AIRPLANE_INTERNATIONAL(380, R.drawable.skt_trans_airplain, TransactionType.AIRPLANE_TICKET.name(), "بلیت هواپیما خارجی"),
    BUS_TICKET(4000, R.drawable.skh_bus_icon, TransactionType.BUS_TICKET.name(), "بلیت اتوبوس"),
    METRO_TICKET_PAYMENT(4001, R.drawable.skh_metro_icon, TransactionType.METRO_PAYMENT.name(), "خرید بلیت مترو"),
    MUNICIPALITY_FINE(4002, R.drawable.skh_sp_013, TransactionType.MUNICIPALITY_PAYMENT.name(), "پرداخت قبض شهرداری"),

    // Pelrorex
    PELROREX_CHARGE_WALLET(4003, R.drawable.skh_pelrorex_invoice, TransactionType.PELROREX_CHARGE_WALLET.name(), "افزایش اعتبار کیف برنا"),
    PELROREX_TRANSFER_WALLET(4003, R.drawable.skh_pelrorex_invoice, "", "انتقال اعتبار کیف برنا"),
    /**
     * SUCCESS and FAILED carry the same value, so a lookup by that value always gives SUCCESS.
     * Tell them apart by the constant itself, not by its value.
     */
    SUCCESS(76765757, -1, ""),
    FAILED(76765757, -1, ""),
    /**
     * Unkown is only a normal constant with its own value 4100. A lookup of a value that matches
     * nothing returns null, not Unkown.
     */
    Unkown(4100, R.drawable.skh_favorit, TransactionType.Unkown.name(), "نامشخص");

    /**
     * The lookup key; several constants share one, so it does not identify a constant on its own.
     */
    private int value;
    /**
     * A drawable id, or -1 when the constant has no icon.
     */
    private int imgRes;
    /**
     * Usually a TransactionType name; it is empty or null for some constants.
     */
    private String harimCommandType;
    /**
     * Starts empty so that the three-argument constructor leaves it empty. getTitle relies on this
     * to fall back to the name, and it never sees null from either constructor.
     */
    private String title = "";

    TransactionType2(int value, int imgRes, String harimCommandType) {
        this.value = value;
        this.imgRes = imgRes;
        this.harimCommandType = harimCommandType;
    }

    TransactionType2(int value, int imgRes, String harimCommandType, String title) {
        this.value = value;
        this.imgRes = imgRes;
        this.harimCommandType = harimCommandType;
        this.title = title;
    }

    /**
     * Walks values() from the first declared constant and returns the first whose value equals id.
     * Example: 1804 gives ETF_PAYMENT_OFFLINE, not TAXI_QR_PAYMENT, and 4003 gives
     * PELROREX_CHARGE_WALLET. An id held by no constant gives null, so callers must check.
     */
    public static TransactionType2 getByValue(int id) {
        for (TransactionType2 type : TransactionType2.values()) {
            if (type.getValue() == id) {
                return type;
            }
        }
        return null;
    }

    /**
     * Runs the same declaration-order scan on the same value field, so for any id it returns
     * exactly what getByValue returns, null included.
     */
    public static TransactionType2 getHarimCommand(int id) {
        for (TransactionType2 type : TransactionType2.values()) {
            if (type.getValue() == id) {
                return type;
            }
        }
        return null;
    }

    public String getHarimCommandType() {
        return this.harimCommandType;
    }

    public int getImgRes() {
        return this.imgRes;
    }

    /**
     * An empty title yields the enum name. Example: CARINSURANCE_PAYMENT has no title and returns
     * "CARINSURANCE_PAYMENT", while SIM_TOP_UP returns its fourth constructor argument.
     */
    public String getTitle() {
        if (title.isEmpty())
            return this.name();
        else
            return title;

    }

    /**
     * The same number getByValue compares against. For a constant that shares its value, turning
     * it back through getByValue may return a different constant.
     */
    public int getValue() {
        return this.value;
    }
}
