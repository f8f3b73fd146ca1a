/*
 * Declares an empty final class with no fields or methods.
 */
package com.gallaren.sekeh.activities.insurance.kosar.models;

public final class KosarConstants {
}
