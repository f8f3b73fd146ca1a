/*
 * Gson-serialized payment parameters that extend the direct-payment params with city, consumer,
 * hash key, location, producer and version. Every added field, and the inherited merchantId,
 * starts as "-", so a field the caller never sets is written as "-" rather than left out. The
 * setters return this, so values can be set in one chained expression.
 */
package directpayment;

import com.gallaren.sekeh.model.payment.DirectPaymentCommandParams;

import com.google.gson.annotations.SerializedName;

public class PaymentCommandParams2 extends DirectPaymentCommandParams {

    @SerializedName("city")
    private String city = "-";

    @SerializedName("consumer")
    private String consumer = "-";

    @SerializedName("hashKey")
    private String hashKey = "-";

    @SerializedName("location")
    private String location = "-";

    @SerializedName("producer")
    private String producer;

    @SerializedName("version")
    private String version;

    /**
     * Field initializers cover city, consumer, hashKey and location; this constructor sets the
     * other three to "-". Gson uses this no-arg constructor when it reads JSON, so fields missing
     * from the JSON also come out as "-".
     */
    public PaymentCommandParams2() {
        this.merchantId = "-";
        this.producer = "-";
        this.version = "-";
    }

    public String getMerchantId() {
        return merchantId;
    }

    /**
     * Each setter stores the value as given, so passing null replaces the "-" default with null.
     */
    public PaymentCommandParams2 setCity(String city) {
        this.city = city;
        return this;
    }

    public PaymentCommandParams2 setConsumer(String consumer) {
        this.consumer = consumer;
        return this;
    }

    public PaymentCommandParams2 setHashKey(String hashKey) {
        this.hashKey = hashKey;
        return this;
    }

    public PaymentCommandParams2 setLocation(String location) {
        this.location = location;
        return this;
    }

    public PaymentCommandParams2 setMerchantId(String merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    public PaymentCommandParams2 setProducer(String producer) {
        this.producer = producer;
        return this;
    }

    public PaymentCommandParams2 setVersion(String version) {
        this.version = version;
        return this;
    }


}
