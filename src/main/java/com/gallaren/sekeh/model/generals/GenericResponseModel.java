/*
 * Generic list response whose single data field takes whichever list key a given endpoint returns.
 */
package com.gallaren.sekeh.model.generals;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GenericResponseModel<T> extends ResponseModel {

    /**
     * Gson fills data from "scores" or any of the alternate names. If one JSON object holds
     * several of these keys, the last one read wins, and each matched value has to parse as a list
     * of T or deserialization fails.
     */
    @SerializedName(value = "scores", alternate = {"merchantList", "lormeBexModelList", "branchList", "terminals", "devices",
            "invoiceList", "customerContractInfoModel", "contractInfoModels", "ids", "model", "data", "gameInfoModels",
            "giftTypes", "gifts", "list", "desc", "models", "customerValidationDataList", "types", "highways",
            "emdadServiceInfoList", "gamesList", "ixvoZaItems", "accounts", "dateSanseHourModels",
            "transactions", "cities", "ticketModels", "fines", "searchModelApis", "movieList", "cinemaList",
            "cinemasSanseModelList", "seats", "cashDeskModels", "invoices", "tollList", "tollItems", "payBills",
            "cityModels", "cityList", "fireInsuranceSkeletonModel", "locationTypeModels", "tickets", "airlines",
            "airports", "locations", "clubServiceTypesList", "transactionList", "inquiryResponseModel","offlineMerchant","onlineMerchant",
            "brandList", "modelList"})
    public List<T> data;

}
