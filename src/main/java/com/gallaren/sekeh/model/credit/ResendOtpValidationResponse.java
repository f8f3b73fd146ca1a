/*
 * Empty type with no fields or methods of its own.
 */
package com.gallaren.sekeh.model.credit;

public class ResendOtpValidationResponse {
}
