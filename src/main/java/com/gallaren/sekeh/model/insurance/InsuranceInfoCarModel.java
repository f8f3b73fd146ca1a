/*
 * Car insurance details added to InsuranceInfoModel: four picture strings with getters and
 * setters, plus city and province ids, which have no accessors and are assigned directly. Each
 * field is read and written as JSON under its SerializedName key.
 */
package com.gallaren.sekeh.model.insurance;

import com.google.gson.annotations.SerializedName;

public class InsuranceInfoCarModel extends InsuranceInfoModel {

    /**
     * The picture fields are plain strings; nothing here checks or converts their content.
     */
    @SerializedName("carCardBottomPic")
    public String carCardBottomPic;
    @SerializedName("carCardTopPic")
    public String carCardTopPic;
    @SerializedName("cityId")
    public Integer cityId;
    @SerializedName("insurancePic")
    public String insurancePic;
    @SerializedName("nationalCodePic")
    public String nationalCodePic;
    @SerializedName("provinceId")
    public Integer provinceId;

    public String getCarCardBottomPic() {
        return carCardBottomPic;
    }

    public String getCarCardTopPic() {
        return carCardTopPic;
    }

    public String getInsurancePic() {
        return insurancePic;
    }

    public String getNationalCodePic() {
        return nationalCodePic;
    }

    public void setCarCardBottomPic(String carCardBottomPic) {
        this.carCardBottomPic = carCardBottomPic;
    }

    public void setCarCardTopPic(String carCardTopPic) {
        this.carCardTopPic = carCardTopPic;
    }

    public void setInsurancePic(String insurancePic) {
        this.insurancePic = insurancePic;
    }

    public void setNationalCodePic(String nationalCodePic) {
        this.nationalCodePic = nationalCodePic;
    }
}
