/*
 * Subclassing TypeToken keeps MerchantListResponse as the runtime type handed to ApiClient.
 */
package tara.repository;

import com.google.gson.reflect.TypeToken;

import app.model.tara.MerchantListResponse;

public final class TaraResponseType extends TypeToken<MerchantListResponse> {
    TaraResponseType() {
    }
}
