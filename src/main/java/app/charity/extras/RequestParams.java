/*
 * Holds a shared static counter and the ParamKey enum. ParamKey maps each constant to the string
 * key used to store or read a value, such as an intent extra. The code that writes a value and the
 * code that reads it must use constants with the same string, because only that string reaches the
 * Bundle.
 */
package app.charity.extras;

/**
 * constant key of request params in all app
 * use the enum type when intent extra use
 */
public class RequestParams {

    /**
     * A single process-wide value that starts at 0; nothing in this class reads or changes it, so
     * its meaning depends on the code that uses it.
     */
    public static int counter = 0;

    /**
     * The constant name is only a Java handle; the string given to the constructor is the real
     * key. For example, TRANSACTION_TYPE reads and writes the key "code". A constant can be
     * renamed freely, but changing its string stops readers from finding values stored under the
     * old string.
     */
    public enum ParamKey {
        RESPONSE("response"),
        REQUEST("request"),
        FAVORITEPACKAGE("transactionRequest"),
        TRANSACTIONTITLE("transactionTitle"),
        PHONE("phone"),
        INVITATION_CODE("invitation"),
        CLIENTID("ClientId"),
        UUID("Uuid"),
        /**
         * Shares the string "request" with REQUEST, so both constants refer to the same entry, and
         * a value put under one is read back under the other.
         */
        REQUESTDATA("request"),
        TRANSACTION_TYPE("code"),
        TRANSACTION("transaction"),
        REQUEST_DATA_MOBILE_QR("request_mobile_qr"),
        ISSHAPARK("is_zaltano"),
        REQUESTTOKEN("token"),
        MERCHANTID("merchantID"),
        MERCHANT("merchant"),
        BRANCH("branch"),
        PAYERID("payerId"),
        NEEDPAYERID("needpayerId"),
        OPERATORDATA("operator"),
        INSURANCE_SERVICE_LIST("insurance service data"),
        INSURANCE_INFO("insurance info"),
        INSURANCE("insurance"),
        DEBT("debt"),
        CASHDESK_ID("CASHDESK_ID"),
        LOAN_NUMBER("LOAN_NUMBER"),
        INSURANCE_SERVICE_NAME("insurance service_name"),
        TRACKING_CODE("tracking code"),
        AMOUNT("amount"),
        BIMMEH_COMMENT("bimeh comment"),
        COMMANDPARAMS("command params"),
        TERMINAL_ID("terminal id"),
        BARCODE_TYPE("barcode"),
        DATE("date"),
        CURRENCY("currency"),
        BILL_ID("bill id"),
        GET_TERMINAL("get terminal"),
        ADD_MELLAT_CARD("add mellat card"),
        ADDITIONAL_DATA("additional_data"),
        OneSignalPushMessage("onesignal push message"),
        ROLL_REQUEST("call from roll request"),
        IS_SAVED_IN_FAVORITES("is mobile saved in favorites"),
        IS_BILL_SAVED("is bill saved in favorites"),
        IS_SSO_SAVED("is SSO saved in favorites"),
        IS_LOAN_SAVED("is Loan saved in favorites"),
        FAVORITE_TYPE("enum type of favorite to call in favorite activity"),
        FAVORITE_LIST("list of favorites"),
        PROVINCE("province name"),
        PICKER_DATA("picker data"),
        /**
         * Keys are matched exactly, so the leading space here, and in IS_ALIEN, is part of the key
         * and must be kept on both the writing and reading side.
         */
        PAGE_TITLE(" page title"),
        IS_ALIEN(" is alien"),
        GIFT("gift"),
        PASS("pass"),
        REFERENCE_NUMBER("referenceNumber"),
        CARD_NUMBER("cardNumber"),
        SOURCE_CARD_NUMBER("SOURCE_CARD_NUMBER"),
        SOURCE_TSM("SOURCE_TSM"),
        TARGET_CARD_NUMBER("targetCardNumber"),
        PASSENGER("passenger"),
        TIMER("timer"),
        TRANSACTIONLIST("transaction list"),
        CHARGE_TYPE("package type :int"),
        BILL_TYPE("type :string"),
        ORDER_INFO("orderInfo"),
        WAGONS("wagons"),
        PRICE_INFO("priceInfo"),
        VALIDATION_CHECK_REQUEST("validation check request"),
        VALIDATION_CHECK_RESPONSE("validation check response"),
        VALIDATION_SERVICE("validation selected service"),
        CAR_TYPE("car type"),
        PLAQUE("plaque"),
        SCAN_RESULT("SCAN_RESULT"),
        BALANCE("balance"),
        CITY("city"),
        ZONE("zone"),
        SEARCH_FLIGHT_REQUEST("search flight request"),
        SEARCH_FLIGHT_RESPONSE("search flight result"),
        PASSENGER_COUNT("passenger count"),
        TURN("turn"),
        FROM_AIRPORT("from airport"),
        TO_AIRPORT("to airport"),
        DEPARTING_FLIGHT("selected deprating ticket"),
        RETURNING_FLIGHT("selected returning ticket"),
        FLIGHT("selected ticket"),
        FROM_DATE("FROM_DATE"),
        RETURN_DATE("RETURN_DATE"),
        SEARCH_ID("SEARCH_ID"),
        PAYMENT_CODE("payment code"),
        FINES("car fines"),
        VIN("vin number"),
        EVENT_ID("lottery event id"),
        FUEL_INQUIRY("fuel inquiry"),
        DESTINATION_MOBILE("DESTINATION_MOBILE"),
        SOURCE_MOBILE("SOURCE_MOBILE"),
        TITLE("title"),
        KEYID("keyId"),
        REFERER("referer"),
        WEB_CONTENT("web format content"),
        SEARCH_BUS_RESULT("SEARCH_BUS_RESULT"),
        DETAIL_BUS_RESULT("DETAIL_BUS_RESULT"),
        RESERVE_BUS_RESULT("RESERVE_BUS_RESULT"),
        BUS_SEATS("BUS_SEATS"),
        BUS_TICKETS("BUS_TICKETS"),
        FROM_CITY("from city"),
        TO_CITY("to city"),
        FULL_NAME("FULL_NAME"),
        NATIONAL_CODE("NATIONAL_CODE"),
        MESSAGE("MESSAGE"),
        INSURANCE_INQUIRY_RESPONSE("INSURANCE_INQUIRY_RESPONSE"),
        INSURANCE_INQUIRY_REQUEST("INSURANCE_INQUIRY_REQUEST"),
        SERVICE_VERSION("SERVICE_VERSION"),
        TAXI_INFO("TAXI_INFO"),
        ChequeStaticDataInquiryByDrawerResponse("ChequeStaticDataInquiryByDrawerResponse"),
        ChequeRegistrationByDrawerRequest("ChequeStaticDataInquiryByDrawerResponse"),
        ReceiverInfoInquiryByDrawerResponse("ReceiverInfoInquiryByDrawerResponse"),
        ChequeDynamicDataInquiryByReceiverResponse("ChequeDynamicDataInquiryByReceiverResponse"),
        CALLER("caller activity menu target"),
        CARD("card"),
        TSM_DATA("TSM_DATA"),
        TSM("tsm feature enable"),
        SELECT("is select item"),
        CARD_PREFIX("Filter By Prefix"),
        SCORE("score"),
        SERVICE("service"),
        CUSTOMER_ID("CUSTOMER_ID"),
        MERCHANT_GRADE("MERCHANT_GRADE"),
        ACCOUNT_NUMBER("accountNumber"),
        INQUIRY_RESULT("INQUIRY_RESULT"),
        TARA_MERCHANT_ITEM("tara merchant item"),
        MASKED_PAN("maskedPan"),
        TARA_RESPONSE("tara_response")

        ;

        /**
         * Set only by the constructor, so each constant's key is fixed once the enum is loaded.
         */
        private String value;

        ParamKey(String value) {
            this.value = value;
        }

        /**
         * Returns the key string itself. Use this rather than name() or toString(), which return
         * the constant name, for example CLIENTID instead of "ClientId".
         */
        public String getValue() {
            return value;
        }
    }
}
