package app.insurance2;

import com.gallaren.sekeh.model.generals.PaymentCommandParams;

/**
 * Insurance payment fields on top of the base payment params. Only address, amount and
 * insuranceLocationId can be read back here. The rest are write-only.
 */
public class InsurancePaymentParams extends PaymentCommandParams {

    @sg.b_2("address")
    private String address;
    @sg.b_2("nationalCode")
    private String nationalCode;
    @sg.b_2("birthDate")
    private String birthDate;
    /**
     * Held as long. The receipt prints it followed by the rial label.
     */
    @sg.b_2("amount")
    private long amount;
    /**
     * Int fields that are never set stay 0 and are sent that way.
     */
    @sg.b_2("cityId")
    private int cityId;
    @sg.b_2("structureId")
    private int structureId;
    @sg.b_2("insuranceLocationId")
    private int insuranceLocationId;
    @sg.b_2("floorCount")
    private int floorCount;
    @sg.b_2("acquisitionId")
    private int acquisitionId;
    @sg.b_2("postalCode")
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
