/*
 * Request body for a certificate call, which Gson writes as a mobile number, birth date,
 * enrollment id and type, and a wallet index. All five fields are private, so code outside the
 * class sets them only through the constructor, where every field except mobileNo has a default.
 */
package app.zenmeno

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * walletIndex defaults to the string "01", so that exact text is sent when the caller does not
 * pass it.
 */
class PelrorexCertificateRequestModel(
    @SerializedName("mobileNo")
    private var mobileNo: String,
    @SerializedName("birthDate")
    private var birthDate: String = "",
    @SerializedName("enrollmentId")
    private var enrollmentId: String = "",
    @SerializedName("enrollmentType")
    private var enrollmentType: String = "",
    @SerializedName("walletIndex")
    private var walletIndex: String = "01",
) : Serializable {
    override fun toString(): String {
        return "PelrorexCertificateRequestModel(mobileNo=$mobileNo, birthDate=$birthDate, enrollmentId=$enrollmentId, enrollmentType=$enrollmentType, walletIndex=$walletIndex)"
    }

    override fun hashCode(): Int {
        var result = mobileNo.hashCode()
        result = 31 * result + birthDate.hashCode()
        result = 31 * result + enrollmentId.hashCode()
        result = 31 * result + enrollmentType.hashCode()
        result = 31 * result + walletIndex.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this check matches only this type, and null fails it.
        if (other !is PelrorexCertificateRequestModel) return false

        if (mobileNo != other.mobileNo) return false
        if (birthDate != other.birthDate) return false
        if (enrollmentId != other.enrollmentId) return false
        if (enrollmentType != other.enrollmentType) return false
        if (walletIndex != other.walletIndex) return false

        return true
    }
}
