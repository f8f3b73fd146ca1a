/*
 * Converts CardAuthenticateData to and from JSON with Gson. A null input yields null in both
 * directions.
 */
package app.converter;

import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.google.gson.Gson;

public class CardAuthenticateJson {
    public static CardAuthenticateData fromJson(String json) {
        if (json == null) {
            return null;
        }
        // Malformed JSON is printed and turned into null, so callers cannot tell it apart from a
        // null input.
        try {
            return new Gson().fromJson(json, CardAuthenticateData.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJson(CardAuthenticateData data) {
        if (data == null) {
            return null;
        } else {
            return new Gson().toJson(data);
        }
    }
}
