/*
 * Enumerates the kinds of item a receipt can hold, with predicates that test for one or two
 * constants and a parser that maps a QR type string to QR or QR_AZTEC.
 */
package app.transaction;

import android.text.TextUtils;

public enum ReceiptItemType {
    CARD,
    WALLET,
    AMOUNT,
    MOBILE,
    TEXT,
    GRADE,
    DATE,
    ISBUSINESS,
    QR,
    QR_AZTEC,
    HEADER,
    FOOTER,
    SEPARATOR,
    BUSINESS,
    TITLE;

    /**
     * Null or empty input gives QR. Otherwise the text is compared to the constant name ignoring
     * case, so "qr" gives QR and any other value, such as "aztec", gives QR_AZTEC.
     */
    public static ReceiptItemType getQrType(String type) {
        if (TextUtils.isEmpty(type)) {
            return QR;
        } else if (!type.equalsIgnoreCase(String.valueOf(ReceiptItemType.QR))) {
            return QR_AZTEC;
        }
        return QR;
    }


    public boolean isBusiness() {
        return (this == ReceiptItemType.ISBUSINESS | this == ReceiptItemType.BUSINESS);
    }

    public boolean isCard() {
        return (this == ReceiptItemType.CARD);
    }

    public boolean isFooter() {
        return (this == ReceiptItemType.FOOTER);
    }

    public boolean isHaeder() {
        return (this == ReceiptItemType.HEADER);
    }

    public boolean isMobile() {
        return (this == ReceiptItemType.MOBILE);
    }

    public boolean isQR() {
        return (this == ReceiptItemType.QR);
    }

    public boolean isText() {
        return this == ReceiptItemType.TEXT;
    }

    public boolean isTitle() {
        return this == ReceiptItemType.TITLE;
    }
}
