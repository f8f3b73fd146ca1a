/*
 * Gson TypeToken capturing GenericResponseModel<TransactionInquiryResponse>, so the inquiry
 * response keeps its generic argument when deserialized.
 */
package app.quanomex;

import com.gallaren.sekeh.model.generals.GenericResponseModel;

import app.cardtransfer.TransactionInquiryResponse;

import com.google.gson.reflect.TypeToken;

public final class GenericResponseType extends TypeToken<GenericResponseModel<TransactionInquiryResponse>> {
    GenericResponseType() {
    }
}
