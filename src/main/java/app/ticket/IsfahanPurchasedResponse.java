/*
 * Gson-mapped purchase record that turns its fields into ordered receipt rows for display.
 * buildDetailRows builds eight HistoryItem rows, each shown on both pages, ending with a QR-style
 * row that carries the voucher and whose type comes from valueType. The two date rows use helpers
 * that convert the Gregorian date part through JalaliDate and append the time when the full
 * timestamp parses. Dates stay raw strings until these helpers run.
 */
package app.ticket;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.gallaren.sekeh.utils.JalaliDate;

import receipt2.PageType;

import com.google.gson.annotations.SerializedName;

import receipt.HistoryItem;
import receipt.HistoryItemBuilder;

import app.transaction.ReceiptItemType;

public class IsfahanPurchasedResponse implements Serializable {
    /**
     * Each field is filled from the JSON key of the same name; the date strings are expected in
     * the form yyyy-MM-dd HH:mm:ssZ.
     */
    @SerializedName("expireDate")
    private String expireDate;
    @SerializedName("fromDate")
    private String fromDate;
    @SerializedName("locationName")
    private String locationName;
    @SerializedName("orderId")
    private int orderId;
    @SerializedName("purchaseDate")
    private String purchaseDate;
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("referenceNumber")
    private String referenceNumber;
    @SerializedName("sansTitle")
    private String sansTitle;
    @SerializedName("voucher")
    private String voucher;
    @SerializedName("valueType")
    private String valueType;

    /**
     * Rows are added in a fixed order, and each row's order value is passed explicitly rather than
     * taken from its list position.
     */
    public List<HistoryItem> buildDetailRows() {
        List<HistoryItem> list = new ArrayList<>();

        // Int fields go through String.valueOf, so a key missing from the JSON shows as 0.
        list.add(new HistoryItemBuilder()
                .setTitle("شناسه سفارش")
                .setValue(String.valueOf(orderId))
                .setType(ReceiptItemType.TEXT)
                .setOrder(0)
                .setPageType(PageType.BOTH_PAGE)
                .build());
        list.add(new HistoryItemBuilder()
                .setTitle("شناسه مرجع")
                .setValue(referenceNumber)
                .setType(ReceiptItemType.TEXT)
                .setOrder(1)
                .setPageType(PageType.BOTH_PAGE)
                .build());
        list.add(new HistoryItemBuilder()
                .setTitle("نوع بلیت:")
                .setValue(sansTitle)
                .setType(ReceiptItemType.TEXT)
                .setOrder(2)
                .setPageType(PageType.BOTH_PAGE)
                .build());
        list.add(new HistoryItemBuilder()
                .setTitle("جزئیات:")
                .setValue(locationName)
                .setType(ReceiptItemType.TEXT)
                .setOrder(3)
                .setPageType(PageType.BOTH_PAGE)
                .build());
        list.add(new HistoryItemBuilder()
                .setTitle("تعداد:")
                .setValue(String.valueOf(quantity))
                .setType(ReceiptItemType.TEXT)
                .setOrder(3)
                .setPageType(PageType.BOTH_PAGE)
                .build());
        // Both date rows call the DateTime variants, which fall back to the date alone when the
        // time cannot be parsed.
        list.add(new HistoryItemBuilder()
                .setTitle("تاریخ شروع اعتبار:")
                .setValue(formatFromDateTime())
                .setType(ReceiptItemType.TEXT)
                .setOrder(4)
                .setPageType(PageType.BOTH_PAGE)
                .build());
        list.add(new HistoryItemBuilder()
                .setTitle("تاریخ پایان اعتبار:")
                .setValue(formatExpireDateTime())
                .setType(ReceiptItemType.TEXT)
                .setOrder(5)
                .setPageType(PageType.BOTH_PAGE)
                .build());
        // The title is empty; ReceiptItemType.getQrType picks the row type from valueType, and the
        // voucher is the encoded content.
        list.add(new HistoryItemBuilder()
                .setTitle("")
                .setValue(voucher)
                .setType(ReceiptItemType.getQrType(getValueType()))
                .setOrder(6)
                .setPageType(PageType.BOTH_PAGE)
                .build());

        return list;
    }

    public String formatExpireDate() {
        // Takes the text before the first space, so expireDate must contain one: with no space,
        // indexOf gives -1 and substring throws StringIndexOutOfBoundsException, and a null value
        // throws NullPointerException. The pattern pads the year to four digits and the month and
        // day to two.
        return new JalaliDate().setGregorianAndFormat(expireDate.substring(0, expireDate.indexOf(" ")), "%04d/%02d/%02d");
    }

    public String formatExpireDateTime() {
        try {
            // The Z pattern needs a numeric zone offset; a value ending in 10:30:00 without one
            // fails to parse.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ");
            Date date = simpleDateFormat.parse(expireDate);
            // The result takes the form "date - HH:mm", and the time is rendered in the device's
            // default time zone.
            return String.format("%s - %s", formatExpireDate(), new SimpleDateFormat("HH:mm").format(date));
        } catch (ParseException e) {
            // Only ParseException is caught here, so an exception from formatExpireDate itself
            // still propagates.
            return formatExpireDate();
        }
    }

    public String formatFromDate() {
        return new JalaliDate().setGregorianAndFormat(fromDate.substring(0, fromDate.indexOf(" ")), "%04d/%02d/%02d");
    }

    /**
     * Works like formatExpireDateTime, but on fromDate: the same parse, the same time suffix and
     * the same date-only fallback.
     */
    public String formatFromDateTime() {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ");
            Date date = simpleDateFormat.parse(fromDate);
            return String.format("%s - %s", formatFromDate(), new SimpleDateFormat("HH:mm").format(date));
        } catch (ParseException e) {
            return formatFromDate();
        }
    }

    public String getValueType() {
        return valueType;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getSansTitle() {
        return sansTitle;
    }

    @Override
    public String toString() {
        return "IsfahanPurchasedResponse{" +
                "expireDate='" + expireDate + '\'' +
                ", fromDate='" + fromDate + '\'' +
                ", locationName='" + locationName + '\'' +
                ", orderId=" + orderId +
                ", purchaseDate='" + purchaseDate + '\'' +
                ", quantity=" + quantity +
                ", referenceNumber='" + referenceNumber + '\'' +
                ", sansTitle='" + sansTitle + '\'' +
                ", voucher='" + voucher + '\'' +
                '}';
    }
}
