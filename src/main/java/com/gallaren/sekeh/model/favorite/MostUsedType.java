/*
 * Lists the kinds of saved most-used entries; each constant carries a hint text plus some other
 * data depending on its constructor. That data may be an icon, a transaction type, a bill inquiry
 * type, a second icon or a model class. Five chained constructors fill these fields. Anything a
 * constant's constructor does not set stays null or 0, so callers must check getter results per
 * constant.
 */
package com.gallaren.sekeh.model.favorite;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.data.enumiraton.BillType;
import com.gallaren.sekeh.model.raja.Passenger;

import quavodex.identity.Identity;

import app.transaction.TransactionType2;

import app.mostused.PlaqueInfo;

public enum MostUsedType {

    /**
     * CARD sets only the hint, so its icons are 0 and its transaction type, bill type and class
     * are null.
     */
    CARD("کارت"),

    /**
     * MOBILE and MOBILE_BILL carry identical field values, so only the constant itself tells them
     * apart.
     */
    MOBILE("تلفن همراه", TransactionType2.MOBILE_BILL_PAYMENT, BillType.MOBILE,R.drawable.skh_hamrahaval_logo,R.drawable.skh_hamrahaval_logo),

    MOBILE_BILL("تلفن همراه", TransactionType2.MOBILE_BILL_PAYMENT, BillType.MOBILE,R.drawable.skh_hamrahaval_logo,R.drawable.skh_hamrahaval_logo),

    PHONE_BILL("تلغن ثایت", TransactionType2.PHONE_BILL_PAYMENT, BillType.TEL,R.drawable.ic_mokhaberat,R.drawable.ic_mokhaberat),

    /**
     * LOAN and SSO pass null explicitly, which leaves clazz null just like the field's default.
     */
    LOAN("شماره قرارداد", R.drawable.skh_sso, null),

    /**
     * The passenger constants share one icon and the Passenger model class, and have an empty
     * hint.
     */
    PASSENGER("", R.drawable.skh_passenger, Passenger.class),

    RAJA_PASSENGER("", R.drawable.skh_passenger, Passenger.class),

    CIP_PASSENGER("", R.drawable.skh_passenger, Passenger.class),

    AIRPLANE_PASSENGER("", R.drawable.skh_passenger, Passenger.class),

    BUS_PASSENGER("", R.drawable.skh_passenger, Passenger.class),

    GAS("شماره اشتراک گاز", TransactionType2.GAS_BILL_PAYMENT, BillType.GAS, R.drawable.gas,R.drawable.gas),

    SSO("شناسه واریز", R.drawable.skh_sso, null),

    VEHICLE("", R.drawable.skh_pelak_logo, PlaqueInfo.class),

    ELECTRICITY("شناسه قبض", TransactionType2.ELECTRICITY_BILL, BillType.ELECTRICITY,R.drawable.skh_bargh,R.drawable.skh_bargh_bill),

    WATER("شناسه قبض", TransactionType2.WATER_BILL_PAYMENT, BillType.WATER,R.drawable.skh_water,R.drawable.skh_water),

    MUNICIPALITY("شناسه قبض", TransactionType2.MUNICIPALITY_FINE, BillType.MUNICIPALITY,R.drawable.skh_trans_bill,R.drawable.skh_trans_bill),

    /**
     * WALLET_CASHOUT and Unkown use the four-argument constructor, so they have no bill inquiry
     * type and imgResColor stays 0.
     */
    WALLET_CASHOUT("شماره شبا", TransactionType2.WALLET_CASHOUT_PAYMENT, null, R.drawable.skh_sheba),

    QUAVODEX_IDENTITY("کد ملی", R.drawable.skh_national_id, Identity.class),

    Unkown("نامشخص", TransactionType2.Unkown, null, R.drawable.skh_favorit);

    /**
     * Stays null for every constant not built through the hint, icon and class constructor.
     */
    private Class clazz = null;
    private String title_hint;
    private int imgRes;
    private TransactionType2 typeTransaction;
    /**
     * Second icon, set only by the five-argument constructor and 0 everywhere else.
     */
    private int imgResColor;
    private BillType billInquiryType;

    MostUsedType(String title_hint) {

        this.title_hint = title_hint;
    }

    MostUsedType(String title_hint, int imgRes, Class clazz) {
        this(title_hint);
        this.imgRes = imgRes;
        this.clazz = clazz;

    }

    /**
     * Sets the hint itself instead of delegating to the one-argument constructor. imgRes stays 0
     * unless a longer overload chains through here and sets it.
     */
    MostUsedType(String title_hint,TransactionType2 type,BillType billInquiryType) {

        this.title_hint = title_hint;
        this.billInquiryType = billInquiryType;
        this.typeTransaction = type;
    }

    MostUsedType(String title_hint,TransactionType2 type,BillType billInquiryType, int imgRes) {
        this(title_hint,type,billInquiryType);
        this.imgRes = imgRes;
    }

    /**
     * Chains through the four- and three-argument overloads, so the transaction type, the bill
     * type and both icons all end up set.
     */
    MostUsedType(String title_hint,TransactionType2 type,BillType billInquiryType, int imgRes,int imgResColor) {
        this(title_hint,type,billInquiryType,imgRes);
        this.imgResColor = imgResColor;
    }

    /**
     * Null for CARD, LOAN, SSO, the passenger constants, VEHICLE, QUAVODEX_IDENTITY,
     * WALLET_CASHOUT and Unkown.
     */
    public BillType getBillInquiryType() {
        return billInquiryType;
    }

    public Class getClazz() {
        return clazz;
    }

    public int getImgRes() {
        return imgRes;
    }

    public int getImgResColor() {
        return imgResColor;
    }

    public String getTitleHint() {
        return title_hint;
    }

    /**
     * Null for constants built without a TransactionType2, such as CARD, LOAN, VEHICLE and the
     * passenger kinds.
     */
    public TransactionType2 getTypeTransaction() {
        return typeTransaction;
    }
}
