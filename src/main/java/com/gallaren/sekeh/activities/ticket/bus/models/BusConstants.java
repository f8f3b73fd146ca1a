/*
 * Declares a final class that has no fields, constructors or methods.
 */
package com.gallaren.sekeh.activities.ticket.bus.models;

public final class BusConstants {
}
