/*
 * Request body for a fire insurance payment, extending the common payment command parameters. Gson
 * maps each field to the JSON key given in its annotation. These cover the insured property, the
 * owner and the amount: location, structure, floor count and acquisition ids, plus postal code,
 * national code and birth date. Most fields are set-only and go out with the serialized request.
 * Only the address, the insurance location id and the amount can be read back, and the payment
 * handler uses them for its receipt and amount.
 */
package app.insurance2;

import com.gallaren.sekeh.model.generals.PaymentCommandParams;

public class InsurancePaymentParams extends PaymentCommandParams {

    @com.google.gson.annotations.SerializedName("address")
    private String address;
    @com.google.gson.annotations.SerializedName("nationalCode")
    private String nationalCode;
    @com.google.gson.annotations.SerializedName("birthDate")
    private String birthDate;
    /**
     * A long, so large rial amounts fit without int overflow; the payment handler's getAmount
     * returns this value.
     */
    @com.google.gson.annotations.SerializedName("amount")
    private long amount;
    /**
     * Int ids left unset serialize as 0, since primitive fields have no null.
     */
    @com.google.gson.annotations.SerializedName("cityId")
    private int cityId;
    @com.google.gson.annotations.SerializedName("structureId")
    private int structureId;
    @com.google.gson.annotations.SerializedName("insuranceLocationId")
    private int insuranceLocationId;
    @com.google.gson.annotations.SerializedName("floorCount")
    private int floorCount;
    @com.google.gson.annotations.SerializedName("acquisitionId")
    private int acquisitionId;
    @com.google.gson.annotations.SerializedName("postalCode")
    private String postalCode;

    public String getAddress() {
        return address;
    }

    public int getInsuranceLocationId() {
        return insuranceLocationId;
    }

    public void setAcquisitionId(int acquisitionId) {
        this.acquisitionId = acquisitionId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setFloorCount(int floorCount) {
        this.floorCount = floorCount;
    }

    public void setInsuranceLocationId(int insuranceLocationId) {
        this.insuranceLocationId = insuranceLocationId;
    }


    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }


    public void setStructureId(int structureId) {
        this.structureId = structureId;
    }


    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

}
