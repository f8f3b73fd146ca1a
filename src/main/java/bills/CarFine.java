/*
 * Holds one traffic fine as Gson deserializes it, with helpers that format its amount and place,
 * and maps a fine-type title to an icon. The nested enum pairs each fixed title string with a
 * drawable. setFineIcon looks the given title up in that enum and sets the matching drawable,
 * falling back to Unknown when no title matches.
 */
package bills;

import androidx.appcompat.widget.AppCompatImageView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.utils.FormatUtils;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CarFine  implements Serializable {

    @SerializedName("city")
    public String city;
    @SerializedName("location")
    public String location;
    @SerializedName("amount")
    public long amount;
    @SerializedName("date")
    public String date;
    /**
     * Gson fills this field from either the fineType key or the type key.
     */
    @SerializedName(value = "fineType", alternate = {"type"})
    public String fineType;
    @SerializedName("deliveryType")
    public String deliveryType;
    @SerializedName("imageId")
    public String imageId;
    @SerializedName("billId")
    public String billId;
    @SerializedName("payId")
    public String payId;
    @SerializedName("paid")
    public boolean paid = false;


    public static void setFineIcon(AppCompatImageView imageView, String type) {
        FineType fine = FineType.getTypeByTitle(type);
        imageView.setImageResource(fine.getDrawableRes(fine));
    }

    public String getFormattedAmount() {
        // The long amount is first turned into its decimal string, because the formatter works on
        // text.
        return FormatUtils.formatRialAmountText(String.valueOf(amount));
    }

    public String getCityLocation() {
        // Joins city and location with a spaced hyphen; a null part is printed as the text null.
        return String.format("%s - %s", city, location);
    }

    enum FineType {
        Type1("\u0627\u0644\u0635\u0627\u0642\u06cc", R.drawable.skh_carfine_01),
        Type2("\u062f\u0648\u0631\u0628\u06cc\u0646", R.drawable.skh_carfine_02),
        Type3("\u062f\u0648\u0628\u0631\u06af\u06cc", R.drawable.skh_carfine_03),
        Type4("\u0646\u0638\u0627\u0631\u062a\u06cc", R.drawable.skh_carfine_04),
        Type5("\u062a\u0633\u0644\u06cc\u0645\u06cc", R.drawable.skh_carfine_05),
        Type6("\u062e\u0648\u062f\u062f\u0627\u0631\u06cc", R.drawable.skh_carfine_06),
        /**
         * Unknown reuses the second type's icon, so any unmatched title shows that drawable.
         */
        Unknown("\u0646\u0627\u0645\u0634\u062e\u0635", R.drawable.skh_carfine_02),
        ;

        private final String title;
        private final int drawable;

        FineType(String title, int drawable) {

            this.title = title;
            this.drawable = drawable;
        }

        static int getDrawableRes(FineType type) {

            return type.drawable;
        }

        public static FineType getTypeByTitle(String title) {
            // Returns the first constant, in declaration order, whose title equals the normalized
            // input; a null title throws on replace before any comparison.
            for (FineType type : FineType.values()) {

                // Normalizes Arabic yeh to Persian yeh before comparing
                if (type.title.equals((title.replace("\u064a", "\u06cc"))))
                    return type;
            }

            return Unknown;
        }

    }
}
