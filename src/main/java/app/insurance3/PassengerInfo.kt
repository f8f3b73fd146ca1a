/*
 * Holds the insured person's form as mutable nullable fields that all start as null, so each
 * screen fills in only its own part. Being a CommandParamsModel, it travels as an order's command
 * params.
 */
package app.insurance3

import com.gallaren.sekeh.model.generals.CommandParamsModel

/**
 * The insured person's form: filled field by field by the registration and passenger screens,
 * and sent as the insurance order.
 */
class PassengerInfo(
    var firstName: String? = null,
    var fatherName: String? = null,
    var birthDate: String? = null,
    var gender: String? = null,
    var mobile: String? = null,
    var email: String? = null,
    var provinceId: Long? = null,
    var cityId: Long? = null,
    var lastName: String? = null,
    var nationalCode: String? = null,
    var address: String? = null,
    var postalCode: String? = null,
    var passportNumber: String? = null,
    var passportExpireDate: String? = null,
    var relation: String? = null
) : CommandParamsModel() {
    /**
     * These fields are declared outside the constructor, so they can only be set after the object
     * is created.
     */
    var provinceName: String? = null
    var cityName: String? = null
    var bankId: Long? = null
    var bankName: String? = null
    var sheba: String? = null
    var planId: Long? = null
    var identityNumber: String? = null
    var documentTypeId: Boolean? = null
    var documentTypeName: String? = null
    var phone: String? = null
    var city: String? = null
    var province: String? = null
    var country: String? = null
    var countryCode: String? = null
    var nationality: String? = null
    var duration: String? = null
}
