/*
 * Builds a travel insurance company-service request from a ServiceModel and holds the reply. The
 * constructor passes the ServiceModel to CompanyServiceRequestModel, which builds
 * ServiceCommandParams by copying birth date, cost, country id and travel-time id and attaching a
 * newly generated tracking code. The reply fills response with the company services listed under
 * companyServiceList.
 */
package com.gallaren.sekeh.model.insurance;

import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.utils.SekehUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CompanyServiceModel implements Serializable {

    public static final String Url = "/client-rest-api/v1/insurance/travel/getCompanyService";
    @SerializedName("response")
    public CompanyServiceResponse response;
    @SerializedName("request")
    public CompanyServiceRequestModel request;

    public CompanyServiceModel(ServiceModel serviceModel) {
        this.request = new CompanyServiceRequestModel(serviceModel);
    }

    public class CompanyServiceResponse extends ResponseModel {
        @SerializedName("companyServiceList")
        public List<CompanyServiceResponseModel> companyServicelist = null;
    }

    public class CompanyServiceRequestModel extends RequestModel {
        @SerializedName("commandParams")
        public ServiceCommandParams commandParams;

        public CompanyServiceRequestModel(ServiceModel serviceModel) {
            this.commandParams = new ServiceCommandParams(serviceModel);
        }


    }

    /**
     * Implements Serializable directly instead of extending CommandParamsModel, and holds its own
     * trackingCode field with a getter.
     */
    public class ServiceCommandParams implements Serializable {
        @SerializedName("birthDate")
        private String birthDate;
        @SerializedName("countryId")
        private int countryId;
        @SerializedName("timeTravelId")
        private int timeTravelId;
        @SerializedName("amount")
        private Long amount;
        @SerializedName("trackingCode")
        private String trackingCode;

        public String getTrackingCode() {
            return trackingCode;
        }

        public ServiceCommandParams(ServiceModel serviceModel) {
            this.birthDate = serviceModel.getBdate();
            this.amount = serviceModel.getCostl();
            this.countryId = serviceModel.getCountryId();
            this.timeTravelId = serviceModel.getTimeTravel();
            // The tracking code comes from generateDeviceUuid given the app context and the
            // current time in milliseconds as a string, so each construction computes its code
            // from that moment's time.
            this.trackingCode = SekehUtils.generateDeviceUuid(SekehUtils.getAppContext(), String.valueOf(Calendar.getInstance().getTimeInMillis())).toString();
        }
    }
}
