/*
 * Turns one ServiceReceipt into a TransactionHistoryItem whose payload is a JSON list of labelled
 * receipt rows. buildReceipt first resets the shared static row list and parses the amount and the
 * additionalData JSON. It then switches on the transaction type to add the rows that type shows,
 * mostly through addRow. After the switch it appends a payment-method row (card, wallet or free)
 * for most types, wraps all rows in a BarcodeRequest, serializes it with Gson and fills the item's
 * header fields. buildReceipt and addRow share the static list, so rows are collected only during
 * a buildReceipt call, and each call starts a new list.
 */
package receipt2;

import android.text.TextUtils;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.car.ralnenix.model.RalneNixBill;
import com.gallaren.sekeh.activities.car.toll.freeway.models.TollBill;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import receipt.BarcodeRequest;
import receipt.HistoryItem;
import app.inquiry3.FineType;
import app.receipt2.ServiceReceipt;
import app.traffic.IxvoZaDate;
import app.transaction.ReceiptItemType;
import app.transaction.TransactionType2;
import app.transaction.history.TransactionHistoryItem;

/**
 * Has only static members; buildReceipt and addRow pass rows to each other through the static rows
 * field rather than as an argument.
 */
public class ReceiptBuilder {
    /**
     * Row list for the receipt being built. buildReceipt replaces it with a fresh list at the
     * start of every call, and addRow appends to whatever list is current, so addRow only makes
     * sense inside a buildReceipt call; all callers share this one field.
     */
    private static List<HistoryItem> rows;

    /**
     * Builds the history item in three steps: type-specific rows from the switch, then an optional
     * payment-method row, then the header fields taken straight from the source. The rows end up
     * only in the serialized payload, not as separate fields.
     */
    public static TransactionHistoryItem buildReceipt(ServiceReceipt source) {
        TransactionHistoryItem dest = new TransactionHistoryItem();
        // Without this reset, rows from the previous receipt would be carried into this receipt's
        // payload.
        rows = new ArrayList<>();
        BigDecimal amount;
        try {
            // Any parse failure, including a null or non-numeric string, leaves amount at zero
            // instead of failing the build: "12500" gives 12500 and "abc" gives 0. The card row
            // below tests the raw source.amount text, not this parsed value.
            amount = new BigDecimal(source.amount);
        } catch (Exception e) {
            amount = new BigDecimal(0);
        }
        // This constant drives the row switch and, after it, the card-row exclusions and the title
        // choice.
        TransactionType2 transactionType = TransactionType2.valueOf(source.code);
        // Gson returns null for a null or empty string, so additionalData can be null. Only the
        // tracking code and the Pelrorex cases test for that; every other case that reads it expects
        // it to be present.
        AdditionalData additionalData = new Gson().fromJson(source.additionalData, AdditionalData.class);
        // Stays empty when there is no additional data or it has no tracking code, so the history
        // item never gets a null tracking code.
        String trackingCode = "";
        if (additionalData != null && additionalData.trackingCode != null)
            trackingCode = additionalData.trackingCode;
        // Reused for rows built by hand; those rows never get a page set, unlike rows added
        // through addRow.
        HistoryItem row;


        switch (transactionType) {
            case PHONE_BILL_PAYMENT:
            case GAS_BILL_PAYMENT:
            case MOBILE_BILL_PAYMENT:
            case WATER_BILL_PAYMENT:
            case BILL_PAYMENT:
            case ELECTRICITY_BILL_PAYMENT:
            case ELECTRICITY_BILL: {
                // index is the slot for the bill id row. It moves to 2 when a leading number row
                // is added, which also pushes the payment id from 2 to 3.
                int index = 1;
                // Only phone, gas and mobile bills get a leading row; the other bill types hit the
                // inner default and keep the bill id at 1.
                if (source.mobilenumber != null) {
                    switch (transactionType) {
                        case PHONE_BILL_PAYMENT:
                            addRow(1, "شماره تلفن", ReceiptItemType.TITLE, FormatUtils.normalizeMobileTo09(source.mobilenumber), PageType.FIRST_PAGE);
                            index = 2;
                            break;
                        case GAS_BILL_PAYMENT:
                            // The gas bill reuses the mobilenumber field and the same
                            // normalization for its own identifier row, with a TEXT item type.
                            addRow(1, "شماره اشتراک", ReceiptItemType.TEXT, FormatUtils.normalizeMobileTo09(source.mobilenumber), PageType.FIRST_PAGE);
                            index = 2;
                            break;
                        case MOBILE_BILL_PAYMENT:
                            addRow(1, "شماره موبایل", ReceiptItemType.MOBILE, FormatUtils.normalizeMobileTo09(source.mobilenumber), PageType.FIRST_PAGE);
                            index = 2;
                            break;
                        default:
                            break;
                    }
                }
                // Added by hand rather than through addRow, so this row is kept even when
                // source.bid is empty, and it has no page.
                row = new HistoryItem();
                row.setIndex(index);
                row.setLabel("شناسه قبض");
                row.setItemType(ReceiptItemType.TEXT);
                row.setValue(source.bid);
                rows.add(row);

                if (!TextUtils.isEmpty(source.getPid())) {
                    row = new HistoryItem();
                    row.setIndex(index + 1);
                    row.setLabel("شناسه پرداخت");
                    row.setItemType(ReceiptItemType.TEXT);
                    String paymentCode = source.pid;
                    // Collapses six leading zeros to one. replace acts on every non-overlapping
                    // run of six zeros, not only the leading one: "0000001234" gives "01234", and
                    // "000000000000123" gives "00123".
                    if (paymentCode.startsWith("000000")) {
                        paymentCode = paymentCode.replace("000000", "0");
                    }
                    row.setValue(paymentCode);
                    rows.add(row);
                }
                break;
            }
            // Falls through into the mobile row below, so the operator row with index 2 comes
            // before the mobile row with index 1 in the list; here list order and index order
            // differ.
            case INTERNET_PACKET_TOP_UP:
                row = new HistoryItem();
                row.setIndex(2);
                row.setLabel("اپراتور");

                row.setItemType(ReceiptItemType.BUSINESS);
                row.setValue(source.comment);
                rows.add(row);
                // the mobile row follows the operator row
            case SIM_TOP_UP:
            case CHARGE_FOOTBALICA:
            case CHARGE_SNAPP:
                row = new HistoryItem();
                row.setIndex(1);
                row.setLabel("شماره موبایل");
                row.setItemType(ReceiptItemType.MOBILE);
                row.setValue(source.mobilenumber);
                rows.add(row);
                break;
            // Three fixed rows; the third, the holder name row, takes its value from
            // source.province.
            case LOAN_PAYMENT:
                row = new HistoryItem();
                row.setIndex(1);
                row.setLabel("شماره تسهیلات");
                row.setItemType(ReceiptItemType.TEXT);
                row.setValue(source.contractInfo);
                rows.add(row);

                row = new HistoryItem();
                row.setIndex(2);
                row.setLabel("نوع تسهیلات");
                row.setItemType(ReceiptItemType.TEXT);
                row.setValue(source.comment);
                rows.add(row);

                row = new HistoryItem();
                row.setIndex(3);
                row.setLabel("نام دارنده تسهیلات");
                row.setItemType(ReceiptItemType.TEXT);
                row.setValue(source.province);
                rows.add(row);
                break;
            // The deposit id row is optional, but the shop name keeps index 3, so without a pid
            // the indices are 1 and 3.
            case SSO_PAYMENT:
            case SHOP_PAYMENT:
                row = new HistoryItem();
                row.setIndex(1);
                row.setLabel("شماره پایانه");
                row.setItemType(ReceiptItemType.TEXT);
                row.setValue(source.merchantid);
                rows.add(row);

                if (!TextUtils.isEmpty(source.getPid())) {
                    row = new HistoryItem();
                    row.setIndex(2);
                    row.setLabel("شناسه واریز");
                    row.setItemType(ReceiptItemType.TEXT);
                    row.setValue(source.pid);
                    rows.add(row);
                }

                row = new HistoryItem();
                row.setIndex(3);
                row.setLabel("نام فروشگاه");
                row.setItemType(ReceiptItemType.TITLE);
                row.setValue(source.name);
                rows.add(row);
                break;
            // The plate row takes its value from source.name. The fee row appears only for a
            // positive commission, for example 1500 formatted with thousands grouping; a null or
            // zero commission adds nothing.
            case MOBILE_QR_PAYMENT: {
                addRow(1, "شماره پایانه", ReceiptItemType.TEXT, source.merchantid, PageType.FIRST_PAGE);
                if (!TextUtils.isEmpty(source.getPid())) {
                    addRow(2, "شناسه واریز", ReceiptItemType.TEXT, source.getPid(), PageType.FIRST_PAGE);
                }
                addRow(3, "شماره پلاک", ReceiptItemType.TEXT, source.name, PageType.FIRST_PAGE);
                Long fee = source.commission;
                if (fee != null && fee > 0L) {
                    addRow(4, "کارمزد", ReceiptItemType.TEXT, FormatUtils.formatThousandsText(String.valueOf(source.commission)), PageType.FIRST_PAGE);
                }
                break;
            }
            case TAXI_QR_PAYMENT:
                // The terminal is shown with leading zeros stripped. All three rows read
                // additionalData directly.
                addRow(1, "شماره پایانه", ReceiptItemType.TEXT, FormatUtils.stripLeadingZeros(additionalData.terminal), PageType.FIRST_PAGE);
                addRow(2, "نام راننده", ReceiptItemType.TEXT, additionalData.getDriverName(), PageType.FIRST_PAGE);
                addRow(3, "شماره پلاک", ReceiptItemType.TEXT, additionalData.getPelakNo(), PageType.FIRST_PAGE);
                break;
            case CAR_BILL_PAYMENT: {
                // Violation rows take indices 1 to 3 only when a fine type is present. With a fine
                // type, the bill id and payment id land at 4 and 5; without one, at 1 and 2.
                int index = 1;
                if (additionalData.getFineType() != null && !additionalData.getFineType().isEmpty()) {
                    addRow(1, "نوع", ReceiptItemType.TEXT, additionalData.getFineType(), PageType.FIRST_PAGE);
                    addRow(2, "محل تخلف", ReceiptItemType.TEXT, additionalData.getLocation(), PageType.FIRST_PAGE);
                    addRow(3, "تاریخ تخلف", ReceiptItemType.TEXT, additionalData.getDate(), PageType.FIRST_PAGE);
                    index = 4;
                }
                addRow(index, "شناسه قبض", ReceiptItemType.TEXT, source.bid, PageType.FIRST_PAGE);
                // Here the payment id loses its leading zeros through stripLeadingZeros, not
                // through the six-zero rule used for utility bills.
                addRow(index + 1, "شناسه پرداخت", ReceiptItemType.TEXT, FormatUtils.stripLeadingZeros(source.pid), PageType.FIRST_PAGE);
                break;
            }
            // The province and deposit id rows are both optional, and the deposit id keeps index 3
            // even when there is no province row.
            case CHARITY_PAYMENT:
            case DONATION_PAYMENT:
            case FETRIE_PAYMENT:
                row = new HistoryItem();
                row.setIndex(1);
                row.setLabel("موسسه/سازمان");
                row.setItemType(ReceiptItemType.TITLE);
                // The service wins, and the title is used only when service is null.
                row.setValue(source.service == null ? source.title : source.service);
                rows.add(row);

                if (source.province != null) {
                    row = new HistoryItem();
                    row.setIndex(2);
                    row.setLabel("استان");
                    row.setItemType(ReceiptItemType.TEXT);
                    row.setValue(source.province);
                    rows.add(row);
                }

                if (!TextUtils.isEmpty(source.getPid())) {
                    row = new HistoryItem();
                    row.setIndex(3);
                    row.setLabel("شناسه واریز");
                    row.setItemType(ReceiptItemType.TEXT);
                    row.setValue(source.pid);
                    rows.add(row);
                }
                break;
            case CARD_TRANSFER: {
                // Created before the optional holder-name row but added after it; this object
                // becomes the destination row.
                row = new HistoryItem();
                int index;
                // index counts the rows before the destination: 1 when a source holder-name row is
                // added, 0 otherwise. The increment then gives the destination index 2 or 1.
                if (!TextUtils.isEmpty(additionalData.sourceCardHolderName)) {
                    addRow(1, "به نام", ReceiptItemType.TEXT, additionalData.sourceCardHolderName, PageType.FIRST_PAGE);
                    index = 1;
                } else {
                    index = 0;
                }
                index++;
                row.setIndex(index);
                String destination;
                // A non-empty target masked PAN is always shown as a card. Only when it is empty
                // does the length of bid choose between the account and card labels.
                if (source.getTargetMaskedPan().equals("")) {
                    // short values are account numbers, longer ones card numbers
                    if (source.bid.length() < 16) {
                        row.setLabel("حساب مقصد");
                        row.setItemType(ReceiptItemType.MOBILE);
                        destination = source.bid;
                    } else {
                        row.setLabel("کارت مقصد");
                        row.setItemType(ReceiptItemType.CARD);
                        // Example: a 16-character bid fails the < 16 test and goes through
                        // insertDashEvery5 and maskCardNumber, while a 10-digit bid is shown as an
                        // account number unchanged.
                        destination = FormatUtils.maskCardNumber(FormatUtils.insertDashEvery5(source.bid).toString());
                    }
                } else {
                    row.setLabel("کارت مقصد");
                    row.setItemType(ReceiptItemType.CARD);
                    destination = FormatUtils.maskCardNumber(FormatUtils.insertDashEvery5(source.getTargetMaskedPan()).toString());
                }
                row.setValue(destination);
                rows.add(row);

                // Index trace: with a holder name and a payer id, the rows are holder 1,
                // destination 2, name 3, payer id 4 and comment 5. With neither, they are
                // destination 1, name 2 and comment 3.
                row = new HistoryItem();
                index++;
                row.setIndex(index);
                row.setLabel("به نام");
                row.setItemType(ReceiptItemType.TITLE);
                row.setValue(source.name);
                rows.add(row);

                if (!TextUtils.isEmpty(additionalData.payerId)) {
                    row = new HistoryItem();
                    index++;
                    row.setIndex(index);
                    row.setLabel("شناسه واریز");
                    row.setItemType(ReceiptItemType.TEXT);
                    row.setValue(additionalData.payerId);
                    rows.add(row);
                }

                if (!TextUtils.isEmpty(additionalData.comment)) {
                    try {
                        // The comment is URL-encoded as UTF-8 before it is stored, so spaces
                        // become plus signs and non-ASCII text becomes percent escapes. Every Java
                        // platform must support UTF-8, so the catch only satisfies the checked
                        // exception; if it were reached, the comment row would simply be left out.
                        addRow(index + 1, "شرح تراکنش", ReceiptItemType.TEXT, URLEncoder.encode(additionalData.comment, "UTF-8"), PageType.FIRST_PAGE);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case RAJA_PAYMENT:
                row = new HistoryItem();
                row.setIndex(1);
                row.setLabel("موسسه صادر کننده");
                row.setItemType(ReceiptItemType.TEXT);
                row.setValue(source.name);
                rows.add(row);

                row = new HistoryItem();
                row.setIndex(2);
                row.setLabel("تعداد بلیت");
                row.setItemType(ReceiptItemType.TEXT);
                // Appends a localized string resource after the count text from source.comment, so
                // AppContext must hold a context when this runs.
                row.setValue(source.comment + " " + AppContext.getContext().getString(R.string.addad));
                rows.add(row);

                row = new HistoryItem();
                row.setIndex(3);
                row.setLabel("اطلاعات افزوده");
                row.setItemType(ReceiptItemType.BUSINESS);
                row.setValue(additionalData.getSellerId());
                rows.add(row);
                break;
            // All six insurance kinds share the same three rows, taken from title, comment and
            // insuranceNumber.
            case CARINSURANCE_PAYMENT:
            case FIREINSURANCE_PAYMENT:
            case HEALTHINSURANCE_PAYMENT:
            case CANCERNINSURANCE_PAYMENT:
            case LIFEINSURANCE_PAYMENT:
            case INSURANCE_PAYMENT:
                row = new HistoryItem();
                row.setIndex(1);
                row.setLabel("شرکت بیمه کننده");
                row.setItemType(ReceiptItemType.TEXT);
                row.setValue(source.title);
                rows.add(row);

                row = new HistoryItem();
                row.setIndex(2);
                row.setLabel("نوع بیمه");
                row.setItemType(ReceiptItemType.TEXT);
                row.setValue(source.comment);
                rows.add(row);

                row = new HistoryItem();
                row.setIndex(3);
                row.setLabel("شماره بیمه");
                row.setItemType(ReceiptItemType.BUSINESS);
                row.setValue(source.insuranceNumber);
                rows.add(row);
                break;
            case MERCHANT_FIRE_INSURANCE_PAYMENT:
                // Both values come from the parsed additional data; addRow skips either one if it
                // is empty.
                addRow(1, "شرکت بیمه کننده", ReceiptItemType.TEXT, additionalData.getInsuranceCompany(), PageType.FIRST_PAGE);
                addRow(2, "نوع بیمه", ReceiptItemType.TEXT, additionalData.getInsuranceType(), PageType.FIRST_PAGE);
                break;
            case WALLET_TO_WALLET:
            case ADD_CREDIT_WALLET:
            case SCORE_TO_WALLET:
                row = new HistoryItem();
                row.setIndex(1);
                row.setLabel("به شماره موبایل");
                row.setItemType(ReceiptItemType.MOBILE);
                row.setValue(source.mobilenumber);
                rows.add(row);
                break;
            case CHARGE_WALLET:
                row = new HistoryItem();
                row.setIndex(1);
                row.setLabel("حساب مبدا");
                row.setItemType(ReceiptItemType.TEXT);
                // A fixed text value that does not depend on the source.
                row.setValue("اعتبار هدیه");
                rows.add(row);
                break;
            case QR_PAYMENT:
                row = new HistoryItem();
                row.setIndex(1);
                row.setLabel("نام فروشگاه");
                row.setItemType(ReceiptItemType.TEXT);
                row.setValue(source.name);
                rows.add(row);

                row = new HistoryItem();
                row.setIndex(2);
                row.setLabel("شماره پایانه");
                row.setItemType(ReceiptItemType.TEXT);
                row.setValue(source.merchantid);
                rows.add(row);

                if (!TextUtils.isEmpty(source.getPid())) {
                    row = new HistoryItem();
                    row.setIndex(3);
                    row.setLabel("شناسه واریز");
                    row.setItemType(ReceiptItemType.TEXT);
                    row.setValue(source.pid);
                    rows.add(row);
                }
                break;
            case VALIDATION_PAYMENT:
                row = new HistoryItem();
                row.setIndex(1);
                row.setLabel("صادر کننده");
                row.setItemType(ReceiptItemType.TEXT);
                row.setValue(source.name);
                rows.add(row);

                row = new HistoryItem();
                row.setIndex(2);
                row.setLabel("اطلاعات افزوده");
                row.setItemType(ReceiptItemType.BUSINESS);
                // Stores the raw additionalData JSON string, while the national code row below
                // reads the parsed object.
                row.setValue(source.additionalData);
                rows.add(row);

                addRow(3, "کد ملی", ReceiptItemType.TEXT, additionalData.getNationalCode(), PageType.FIRST_PAGE);
                // Only the grade row goes on both pages; the other rows here are first-page only.
                addRow(4, "رتبه فعلی شما", ReceiptItemType.GRADE, source.customerGrade, PageType.BOTH_PAGE);
                addRow(5, "نمره ریسک", ReceiptItemType.TEXT, source.customerScore, PageType.FIRST_PAGE);
                if (!TextUtils.isEmpty(source.comment)) {
                    addRow(6, "شرح", ReceiptItemType.TEXT, source.comment, PageType.FIRST_PAGE);
                }
                break;
            case EMDAD_KHODRO:
                // addRow drops any of the four subscription values that is empty, leaving a gap in
                // the indices.
                addRow(1, "شماره اشتراک", ReceiptItemType.TEXT, source.subscribeNumber, PageType.FIRST_PAGE);
                addRow(2, "تاریخ انقضاء اشتراک", ReceiptItemType.TEXT, source.endSubscribe, PageType.FIRST_PAGE);
                addRow(3, "تاریخ شروع اشتراک", ReceiptItemType.TEXT, source.startSubscribe, PageType.FIRST_PAGE);
                addRow(4, "نوع اشتراک", ReceiptItemType.TEXT, source.service, PageType.FIRST_PAGE);
                break;
            case HIGHWAY_TOLL: {
                addRow(1, "شماره پلاک", ReceiptItemType.TEXT, source.plaque, PageType.FIRST_PAGE);
                // With a car type, the header takes 3 and the first toll 4. Without one, the
                // header takes 2 and the first toll 3.
                String vehicleType = source.carType;
                int index;
                if (vehicleType != null) {
                    addRow(2, "نوع خودرو", ReceiptItemType.TEXT, vehicleType, PageType.FIRST_PAGE);
                    index = 3;
                } else {
                    index = 2;
                }
                String description = additionalData.description;
                // The unpaid-toll list appears only when description equals this exact text; any
                // other value leaves just the plate and vehicle rows.
                if (description != null && description.equals("عوارض پرداخت نشده")) {
                    int itemIndex = index + 1;
                    addRow(index, "HEADER", ReceiptItemType.HEADER, "عوارض پرداخت نشده جاده ای", PageType.SECOND_PAGE);
                    for (Object item : additionalData.getListData()) {
                        // Gson returns the list items as untyped objects, so each one is
                        // serialized to JSON and parsed again to get a TollBill with typed
                        // getters.
                        TollBill tollBill = new Gson().fromJson(new Gson().toJson(item), TollBill.class);
                        // One second-page row per toll: the formatted date goes into the label and
                        // the thousands-formatted amount into the value.
                        addRow(itemIndex, String.format(" تاریخ تردد : %s", tollBill.getFormattedDate()), ReceiptItemType.TEXT,
                                FormatUtils.formatThousandsText(String.valueOf(tollBill.getAmount())), PageType.SECOND_PAGE);
                        itemIndex++;
                    }
                }
                break;
            }
            case STADIUM_TICKET:
                addRow(1, "مسابقه", ReceiptItemType.TEXT, source.match, PageType.BOTH_PAGE);
                addRow(2, "شماره بلیت", ReceiptItemType.TEXT, source.ticketSerial, PageType.BOTH_PAGE);
                addRow(3, "تاریخ مسابقه", ReceiptItemType.TEXT, source.matchDate, PageType.BOTH_PAGE);
                addRow(4, "تعداد بلیت", ReceiptItemType.TEXT, source.ticketCount, PageType.SECOND_PAGE);
                addRow(5, "جایگاه بلیت", ReceiptItemType.TEXT, source.place, PageType.SECOND_PAGE);
                addRow(6, "نام", ReceiptItemType.TEXT, source.ticketName, PageType.SECOND_PAGE);
                addRow(7, "شماره موبایل", ReceiptItemType.TEXT, source.mobilenumber, PageType.SECOND_PAGE);
                // The QR, footer and header rows all use index 0 and are told apart by item type
                // rather than by position.
                addRow(0, "بارکد بلیت", ReceiptItemType.QR, source.ticketQRCode, PageType.SECOND_PAGE);
                addRow(0, "FOOTER", ReceiptItemType.FOOTER, source.footer, PageType.SECOND_PAGE);
                addRow(0, "HEADER", ReceiptItemType.HEADER, source.header, PageType.SECOND_PAGE);
                break;
            case TRAFFIC_PLAN: {
                addRow(1, "شماره پلاک", ReceiptItemType.TEXT, source.plaque, PageType.FIRST_PAGE);
                // The header takes index 2, and the plan dates follow from 3.
                addRow(2, "HEADER", ReceiptItemType.HEADER, "خرید طرح کنترل آلودگی هوا", PageType.SECOND_PAGE);
                int index = 3;
                // Each plan date becomes one second-page row, labelled with its Persian date and
                // valued with its formatted amount; three dates get indices 3, 4 and 5.
                for (IxvoZaDate planDate : additionalData.getIxvoZa()) {
                    addRow(index, String.format(" تاریخ تردد : %s", planDate.getPersianPlanDate()), ReceiptItemType.TEXT,
                            FormatUtils.formatThousandsText(String.valueOf(planDate.amount)), PageType.SECOND_PAGE);
                    index++;
                }
                break;
            }
            case PLAQUE_CREDIT:
                addRow(1, "شماره پلاک", ReceiptItemType.TEXT, source.plaque, PageType.FIRST_PAGE);
                addRow(2, "شهر", ReceiptItemType.TEXT, source.city, PageType.FIRST_PAGE);
                break;
            case AIRPLANE_DOMESTIC:
            case AIRPLANE_INTERNATIONAL:
                addRow(1, "شماره رزرو", ReceiptItemType.TEXT, additionalData.invoiceNo, PageType.FIRST_PAGE);
                // The %d pattern needs getTicketCount to return an integral number; any other type
                // makes String.format throw IllegalFormatConversionException.
                addRow(2, "تعداد بلیت", ReceiptItemType.TEXT, String.format("%d عدد", additionalData.getTicketCount()), PageType.FIRST_PAGE);
                addRow(3, "ایرلاین", ReceiptItemType.TEXT, additionalData.getAirlineName(), PageType.FIRST_PAGE);
                addRow(4, "PAYMENT_CODE", ReceiptItemType.BUSINESS, additionalData.getPaymemtCode(), PageType.NONE_PAGE);
                break;
            case BUS_TICKET:
                addRow(1, "تعداد بلیت", ReceiptItemType.TEXT, String.format("%d عدد", additionalData.getTicketCount()), PageType.FIRST_PAGE);
                addRow(2, "شرکت مسافربری", ReceiptItemType.TEXT, additionalData.company, PageType.FIRST_PAGE);
                // Joins the departing and destination cities into one route text through the
                // format pattern.
                addRow(3, "مسیر", ReceiptItemType.TEXT,
                        String.format("از %s به %s", additionalData.getDepartingCity(), additionalData.getDestinationCity()), PageType.FIRST_PAGE);
                addRow(4, "تاریخ حرکت", ReceiptItemType.TEXT, additionalData.getDepartingTime(), PageType.FIRST_PAGE);
                // The trace number row is tagged for the second page, unlike the four rows above
                // it.
                addRow(5, "TRACE_NUMBER", ReceiptItemType.BUSINESS, additionalData.traceNumber, PageType.SECOND_PAGE);
                break;
            case WALLET_CASHOUT_PAYMENT:
                addRow(1, "حساب  ", ReceiptItemType.TEXT, additionalData.payerId, PageType.FIRST_PAGE);
                addRow(2, "نام بانک  ", ReceiptItemType.TEXT, additionalData.getBankName(), PageType.FIRST_PAGE);
                addRow(3, "نام دریافت کننده ", ReceiptItemType.TEXT, additionalData.name, PageType.FIRST_PAGE);
                break;
            case ETF_PAYMENT:
            case ETF2_PAYMENT:
                addRow(1, "کد ملی", ReceiptItemType.TEXT, additionalData.getNationalCode(), PageType.FIRST_PAGE);
                addRow(2, "نام و نام خانوادگی", ReceiptItemType.TEXT, additionalData.name, PageType.FIRST_PAGE);
                // The Sheba row is added only when the Sheba code is non-empty, and it keeps index
                // 3.
                if (!TextUtils.isEmpty(additionalData.getShebaCode())) {
                    addRow(3, "شماره شبا", ReceiptItemType.TEXT, additionalData.getShebaCode(), PageType.FIRST_PAGE);
                }
                break;
            case STOCK_SUBMISSION:
                addRow(1, "شماره شبا", ReceiptItemType.TEXT, additionalData.getShebaCode(), PageType.FIRST_PAGE);
                addRow(2, "کد ملی", ReceiptItemType.TEXT, additionalData.getNationalCode(), PageType.FIRST_PAGE);
                addRow(3, "نام و نام خانوادگی", ReceiptItemType.TEXT, additionalData.name, PageType.FIRST_PAGE);
                addRow(4, "ارزش کل سهام", ReceiptItemType.TEXT, additionalData.getShareTotalAmount(), PageType.FIRST_PAGE);
                break;
            case VEHICLE_ANNUAL_TAX:
                addRow(1, "شماره پلاک", ReceiptItemType.TEXT, source.plaque, PageType.FIRST_PAGE);
                break;
            case METRO_TICKET_PAYMENT:
                addRow(1, "بلیت", ReceiptItemType.TEXT, source.ticketName, PageType.FIRST_PAGE);
                addRow(2, "شماره سریال بلیت", ReceiptItemType.TEXT, source.ticketSerial, PageType.FIRST_PAGE);
                addRow(3, "تاریخ انقضا", ReceiptItemType.TEXT, source.expireDate, PageType.FIRST_PAGE);
                // The QR item type comes from source.type through getQrType, and the voucher is
                // the value encoded.
                addRow(4, "بارکد بلیت", ReceiptItemType.getQrType(source.type), source.voucher, PageType.SECOND_PAGE);
                break;
            case CIP_PAYMENT:
                addRow(1, "تعداد مسافرین ", ReceiptItemType.TEXT, String.valueOf(additionalData.getTicketCount()), PageType.FIRST_PAGE);
                addRow(2, "خدمات ویژه", ReceiptItemType.TEXT, String.valueOf(additionalData.getDescription()), PageType.FIRST_PAGE);
                addRow(3, "سرویس انتخابی", ReceiptItemType.TEXT, additionalData.getFineType(), PageType.FIRST_PAGE);
                addRow(4, "سوییت انتخابی", ReceiptItemType.TEXT, additionalData.service, PageType.FIRST_PAGE);
                addRow(5, "کد ملی", ReceiptItemType.TEXT, additionalData.getNationalCode(), PageType.FIRST_PAGE);
                addRow(6, "شناسه رزرو", ReceiptItemType.TEXT, source.bid, PageType.FIRST_PAGE);
                break;
            case RALNENIX_BILL: {
                addRow(1, "شماره پلاک", ReceiptItemType.TEXT, source.plaque, PageType.FIRST_PAGE);
                addRow(2, "شهر", ReceiptItemType.TEXT, additionalData.city, PageType.FIRST_PAGE);
                addRow(3, "HEADER", ReceiptItemType.HEADER, additionalData.title, PageType.SECOND_PAGE);
                // Each bill uses four index slots starting at 4, so the second bill starts at 8
                // and the third at 12.
                int index = 4;
                for (Object item : additionalData.getListData()) {
                    // Same JSON round trip as the toll list, to get a typed RalneNixBill from each
                    // plain Object.
                    RalneNixBill ralneNixBill = new Gson().fromJson(new Gson().toJson(item), RalneNixBill.class);
                    addRow(index, "شماره قبض", ReceiptItemType.TEXT, ralneNixBill.getBillId(), PageType.SECOND_PAGE);
                    // The bill date goes into the label, and the value is the long amount
                    // formatted by formatRialAmountLong.
                    addRow(index + 1, String.format(" تاریخ : %s", ralneNixBill.getFormattedBillDate()), ReceiptItemType.TEXT,
                            FormatUtils.formatRialAmountLong(ralneNixBill.getAmountLong()), PageType.SECOND_PAGE);
                    addRow(index + 2, "آدرس", ReceiptItemType.TEXT, ralneNixBill.getStreet(), PageType.SECOND_PAGE);
                    addRow(index + 3, "", ReceiptItemType.SEPARATOR, "", PageType.SECOND_PAGE);
                    index += 4;
                }
                break;
            }
            case TARA_EWALLET_PAYMENT: {
                String mobile = source.mobilenumber;
                // additionalData.mobileNumber is read only when source.mobilenumber is empty,
                // because && stops at the first false test. A set source mobile is used as is; an
                // empty one falls back to the additional value when that is set.
                String mobileNumber = TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(additionalData.mobileNumber)
                        ? additionalData.mobileNumber : mobile;
                addRow(1, "شماره موبایل", ReceiptItemType.TEXT, mobileNumber, PageType.FIRST_PAGE);
                // Only null is tested here; an empty account number passes this test, and addRow
                // then drops it.
                if (source.destinationAccountNumber != null) {
                    addRow(2, "شماره حساب مقصد", ReceiptItemType.TEXT, source.destinationAccountNumber, PageType.FIRST_PAGE);
                }
                break;
            }
            case MUNICIPALITY_FINE:
                addRow(1, "مالک", ReceiptItemType.TEXT, additionalData.getShebaOwnerName(), PageType.FIRST_PAGE);
                // FineType.valueOf looks up the enum constant by the fine type text, and the row
                // shows that constant's title.
                addRow(2, "نوع قبض", ReceiptItemType.TEXT, FineType.valueOf(additionalData.getFineType()).getTitle(), PageType.FIRST_PAGE);
                break;
            case PELROREX_CHARGE_WALLET:
                // With no additionalData, the Pelrorex cases add no rows of their own. A charge still
                // gets the card row, because only the transfer case is excluded below.
                if (additionalData != null) {
                    addRow(1, "تعداد رمز ارز", ReceiptItemType.TEXT, "IRDR " + FormatUtils.formatThousandsText(additionalData.getTokenCount()), PageType.FIRST_PAGE);
                    addRow(2, "نرخ تبدیل", ReceiptItemType.TEXT, additionalData.getExchangeRate(), PageType.FIRST_PAGE);
                    addRow(3, "شناسه کیف", ReceiptItemType.TEXT, additionalData.name, PageType.FIRST_PAGE);
                    addRow(4, "مرجع رمز ریال", ReceiptItemType.TEXT, additionalData.getPelrorexTrxID(), PageType.FIRST_PAGE);
                }
                break;
            case PELROREX_TRANSFER_WALLET:
                if (additionalData != null) {
                    addRow(1, "تعداد رمز ارز", ReceiptItemType.TEXT, "IRDR " + FormatUtils.formatThousandsText(additionalData.getTokenCount()), PageType.FIRST_PAGE);
                    addRow(2, "شناسه کیف", ReceiptItemType.TEXT, additionalData.name, PageType.FIRST_PAGE);
                    addRow(3, "مرجع رمز ریال", ReceiptItemType.TEXT, additionalData.getPelrorexTrxID(), PageType.FIRST_PAGE);
                }
                break;
            default:
                break;
        }

        //add card row
        row = new HistoryItem();
        // The payment-method row always has index 0 and, being built by hand, no page.
        row.setIndex(0);
        // Score-to-wallet, stock submission and Pelrorex transfer receipts get no payment-method
        // row at all.
        if (!transactionType.equals(TransactionType2.SCORE_TO_WALLET) && !transactionType.equals(TransactionType2.STOCK_SUBMISSION)
                && !transactionType.equals(TransactionType2.PELROREX_TRANSFER_WALLET)) {
            // A non-"0" amount with an empty card, or a card equal to the paid-by-wallet string,
            // shows the wallet text. The test is on the raw text, so "0.00" counts as non-zero:
            // with an empty card it gives the wallet row, not the free row.
            if (!"0".equals(source.amount) && (TextUtils.isEmpty(source.card) || source.card.equals(AppContext.getContext().getString(R.string.paid_by_wallet)))) {
                row.setLabel("شماره کارت");
                row.setItemType(ReceiptItemType.WALLET);
                row.setValue(AppContext.getContext().getString(R.string.paid_by_wallet));
            } else if (TextUtils.isEmpty(source.card) && source.amount.equals("0")) {
                row.setLabel("مبلغ");
                row.setValue("رایگان");
                row.setItemType(ReceiptItemType.TEXT);
            } else {
                row.setLabel(transactionType.equals(TransactionType2.CARD_TRANSFER) ? "کارت مبدا" : "شماره کارت");
                row.setItemType(ReceiptItemType.CARD);
                String card;
                // maskedPan is used when isMaskedCard accepts it: a value that already contains
                // dashes is kept as is, and others get dashes inserted. Otherwise the dashes are
                // inserted into source.card.
                if (SekehUtils.isMaskedCard(source.maskedPan))
                    if (source.maskedPan.contains("-"))
                        card = source.maskedPan;
                    else
                        card = FormatUtils.insertDashEvery5(source.maskedPan).toString();
                else
                    card = FormatUtils.insertDashEvery5(source.card).toString();

                row.setValue(card);
            }
            rows.add(row);
        }


        // Every row, including the payment-method row, is wrapped in a BarcodeRequest and
        // serialized to JSON; that text becomes the item's payload.
        BarcodeRequest barcodeRequest = new BarcodeRequest();
        barcodeRequest.setItems(rows);
        String payload = new Gson().toJson(barcodeRequest);


        dest.setId(0L);
        // Transfer, wallet, QR and shop-style types take their title from source.title; every
        // other type uses source.name.
        dest.setTitle(
                transactionType.equals(TransactionType2.CARD_TRANSFER) ||
                        transactionType.equals(TransactionType2.RAJA_PAYMENT) ||
                        transactionType.equals(TransactionType2.WALLET_TO_WALLET) ||
                        transactionType.equals(TransactionType2.ADD_CREDIT_WALLET) ||
                        transactionType.equals(TransactionType2.CHARGE_WALLET) ||
                        transactionType.equals(TransactionType2.QR_PAYMENT) ||
                        transactionType.equals(TransactionType2.SHOP_PAYMENT) ||
                        transactionType.equals(TransactionType2.MOBILE_QR_PAYMENT) ?
                        source.title : source.name
        );
        // Stores the enum constant's name as the type text.
        dest.setType(transactionType.name());
        dest.setAmount(amount);
        dest.setPayload(payload);
        dest.setReferenceNumber(source.refid);
        dest.setTaxCode(source.taxCode);
        // The status text comes from source.description.
        dest.setStatus(source.description);
        dest.setTransactionDateTime(source.date);
        dest.setScore(0);
        dest.setTrackingCode(trackingCode);
        return dest;
    }

    /**
     * Appends one row with its page tag to the current rows list, unless value is null or empty.
     * This is how optional fields drop out of the receipt without a check at each call site. It
     * must run only inside buildReceipt, after rows has been reset.
     */
    private static void addRow(int index, String label, ReceiptItemType itemType, String value, PageType pageType) {
        if (TextUtils.isEmpty(value))
            return;
        HistoryItem row = new HistoryItem();
        row.setIndex(index);
        row.setLabel(label);
        row.setItemType(itemType);
        row.setValue(value);
        // Stores the page enum's constant name as text on the row.
        row.setPage(pageType.name());
        rows.add(row);
    }
}
