package directpayment;

import com.gallaren.sekeh.model.payment.DirectPaymentCommandParams;

import sg.b_2;

/**
 * Parameter set whose fields default to "-", so a field never set is sent as "-" rather than null.
 * Setters return this so calls can be chained.
 */
public class PaymentCommandParams2 extends DirectPaymentCommandParams {

    @b_2("city")
    private String city = "-";

    @b_2("consumer")
    private String consumer = "-";

    @b_2("hashKey")
    private String hashKey = "-";

    @b_2("location")
    private String location = "-";

    @b_2("producer")
    private String producer;

    @b_2("version")
    private String version;

    /**
     * merchantId is inherited, so it can only take its "-" default here, along with producer and
     * version.
     */
    public PaymentCommandParams2() {
        this.merchantId = "-";
        this.producer = "-";
        this.version = "-";
    }

    public String getMerchantId() {
        return merchantId;
    }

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
