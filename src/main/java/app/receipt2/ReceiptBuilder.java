package app.receipt2;

import com.google.gson.Gson;

import app.transaction.TransactionType2;

/**
 * Collects a payment's receipt fields and builds the ServiceReceipt that receipt2.ReceiptBuilder
 * turns into a history item. The payment models call it under several names for the same field
 * (setRefid, setReferenceNumber, refid, ...); each name sets the one field it stands for. A
 * transaction type sets both code and type to the type's name, which is what the history reads.
 */
public class ReceiptBuilder {

    private String type, code, name, card, maskedPan, title, date, success, refid, rrn, amount;
    private String bid, pid, description, service, plaque, comment, additionalData, city, taxCode;

    public ReceiptBuilder setTransactionType(TransactionType2 transactionType) {
        this.type = transactionType.name();
        this.code = transactionType.name();
        return this;
    }

    public ReceiptBuilder setType(TransactionType2 transactionType) {
        return setTransactionType(transactionType);
    }

    public ReceiptBuilder setCode(TransactionType2 transactionType) {
        return setTransactionType(transactionType);
    }

    public ReceiptBuilder transactionType(TransactionType2 transactionType) {
        return setTransactionType(transactionType);
    }

    public ReceiptBuilder type(TransactionType2 transactionType) {
        return setTransactionType(transactionType);
    }

    public ReceiptBuilder setType(String type) {
        this.type = type;
        return this;
    }

    public ReceiptBuilder setCode(String code) {
        this.code = code;
        return this;
    }

    public ReceiptBuilder code(String code) {
        return setCode(code);
    }

    /** The service's name (the type's name in every caller); kept as the receipt's service. */
    public ReceiptBuilder setServiceName(String service) {
        this.service = service;
        return this;
    }

    public ReceiptBuilder setTypeName(String service) {
        return setServiceName(service);
    }

    public ReceiptBuilder setTransactionName(String service) {
        return setServiceName(service);
    }

    public ReceiptBuilder transactionName(String service) {
        return setServiceName(service);
    }

    public ReceiptBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public ReceiptBuilder name(String name) {
        return setName(name);
    }

    public ReceiptBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ReceiptBuilder title(String title) {
        return setTitle(title);
    }

    public ReceiptBuilder setDateTime(String date) {
        this.date = date;
        return this;
    }

    public ReceiptBuilder setDate(String date) {
        return setDateTime(date);
    }

    public ReceiptBuilder date(String date) {
        return setDateTime(date);
    }

    /** Amounts come as long, Long or BigDecimal; the receipt keeps their decimal text. */
    public ReceiptBuilder setAmount(Number amount) {
        this.amount = String.valueOf(amount);
        return this;
    }

    public ReceiptBuilder amount(Number amount) {
        return setAmount(amount);
    }

    public ReceiptBuilder setReferenceNumber(String refid) {
        this.refid = refid;
        return this;
    }

    public ReceiptBuilder setRefid(String refid) {
        return setReferenceNumber(refid);
    }

    public ReceiptBuilder refid(String refid) {
        return setReferenceNumber(refid);
    }

    public ReceiptBuilder referenceNumber(String refid) {
        return setReferenceNumber(refid);
    }

    public ReceiptBuilder setRrn(String rrn) {
        this.rrn = rrn;
        return this;
    }

    public ReceiptBuilder setTaxCode(String taxCode) {
        this.taxCode = taxCode;
        return this;
    }

    public ReceiptBuilder taxCode(String taxCode) {
        return setTaxCode(taxCode);
    }

    public ReceiptBuilder setSuccessful(boolean success) {
        this.success = String.valueOf(success);
        return this;
    }

    public ReceiptBuilder setSuccess(boolean success) {
        return setSuccessful(success);
    }

    public ReceiptBuilder success(boolean success) {
        return setSuccessful(success);
    }

    public ReceiptBuilder successful(boolean success) {
        return setSuccessful(success);
    }

    /** The paying card's number, or the wallet label for a wallet payment. */
    public ReceiptBuilder setPan(String card) {
        this.card = card;
        return this;
    }

    public ReceiptBuilder setCard(String card) {
        return setPan(card);
    }

    public ReceiptBuilder setCardNumber(String card) {
        return setPan(card);
    }

    public ReceiptBuilder setPaidBy(String card) {
        return setPan(card);
    }

    public ReceiptBuilder card(String card) {
        return setPan(card);
    }

    public ReceiptBuilder pan(String card) {
        return setPan(card);
    }

    public ReceiptBuilder setMaskedPan(String maskedPan) {
        this.maskedPan = maskedPan;
        return this;
    }

    public ReceiptBuilder setMaskedCardNumber(String maskedPan) {
        return setMaskedPan(maskedPan);
    }

    public ReceiptBuilder setPaymentMethod(String maskedPan) {
        return setMaskedPan(maskedPan);
    }

    public ReceiptBuilder maskedPan(String maskedPan) {
        return setMaskedPan(maskedPan);
    }

    public ReceiptBuilder setBillId(String bid) {
        this.bid = bid;
        return this;
    }

    public ReceiptBuilder setPaymentId(String pid) {
        this.pid = pid;
        return this;
    }

    /** A payer id stands in the payment id's place, for payments that have no payment id. */
    public ReceiptBuilder setPayerId(String payerId) {
        if (payerId != null && !payerId.isEmpty()) this.pid = payerId;
        return this;
    }

    public ReceiptBuilder setPlaque(String plaque) {
        this.plaque = plaque;
        return this;
    }

    public ReceiptBuilder setCity(String city) {
        this.city = city;
        return this;
    }

    public ReceiptBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    public ReceiptBuilder setMessage(String comment) {
        this.comment = comment;
        return this;
    }

    /** JSON text as it is; any other object is written as JSON. */
    public ReceiptBuilder setAdditionalData(Object additionalData) {
        this.additionalData = additionalData == null || additionalData instanceof String
                ? (String) additionalData : new Gson().toJson(additionalData);
        return this;
    }

    public ReceiptBuilder additionalData(Object additionalData) {
        return setAdditionalData(additionalData);
    }

    public ReceiptBuilder additionalJson(String additionalData) {
        return setAdditionalData(additionalData);
    }

    /** The history shows the name for most types; a receipt given only a title shows that. */
    public ServiceReceipt build() {
        return new ServiceReceipt(type, code, name != null ? name : title, card, maskedPan, null, title, date,
                success, refid, null, rrn, amount, bid, pid, null, null, description, service, null, null, plaque,
                null, null, null, comment, additionalData, null, null, null, null, null, null, null, null, null,
                city, taxCode, 0L, null, null, null, null, null, null, null, null, null);
    }

    public ServiceReceipt createTransaction() {
        return build();
    }
}
