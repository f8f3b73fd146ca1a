/*
 * Empty final class that declares no constants or other members.
 */
package com.gallaren.sekeh.activities.merchant.iban;

public final class IbanConstants {
}
