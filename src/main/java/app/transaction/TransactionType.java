/*
 * Lists the transaction categories as enum constants, each able to carry an optional title.
 */
package app.transaction;

public enum TransactionType {
    PAYMENT,
    RAJA_TICKET,
    SSO_PAYMENT,
    EMDAD_PAYMENT,
    HIGHWAY_PAYMENT,
    VEHICLE_ANNUAL_TAX,
    STADIUM_PAYMENT,
    TRAFFIC_PLAN_PAYMENT,
    CHARGE_PLAQUE_CREDIT_PAYMENT,
    AIRPLANE_TICKET,
    KOSAR_LOAN_PAYMENT,
    IRAN_INSURANCE_LOAN_PAYMENT,
    BUS_TICKET,
    CINEMA_TICKET,
    INSURANCE_PAYMENT,
    CARD_BALANCE,
    CARD_TSM_BALANCE,
    CARD_INVOICE,
    CARD_TRANSFER,
    SIM_TOP_UP,
    INTERNET_TOP_UP,
    BILL,
    LOAN,
    CHARGE_WALLET,
    CUSTOMER_VALIDATION_PAYMENT,
    ETF_PAYMENT,
    RALNENIX_BILL_PAYMENT,
    METRO_PAYMENT,
    TAXI_QR_PAYMENT,
    MOBILE_QR_PAYMENT,
    HYPER_QR_PAYMENT,
    MERCHANT_FIRE_INSURANCE,
    CIP_AIRPORT_PAYMENT,
    TARA_EWALLET_PAYMENT,
    MUNICIPALITY_PAYMENT,
    ADVANCED_DRIVING_OFFENCE_PAYMENT,
    PELROREX_CHARGE_WALLET,
    /**
     * This constant is spelled Unkown, so any lookup by name, such as valueOf, must use that exact
     * spelling.
     */
    Unkown;


    /**
     * Only the String constructor sets this field. No constant passes an argument, so getTitle
     * returns null for every constant.
     */
    private String title;

    TransactionType() {

    }

    TransactionType(String name) {
        this.title = name;
    }

    public String getTitle() {
        return title;
    }
}
