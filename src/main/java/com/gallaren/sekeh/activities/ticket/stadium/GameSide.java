/*
 * Two constants naming the sides of a match, the host and the guest.
 */
package com.gallaren.sekeh.activities.ticket.stadium;

public enum GameSide {
    HOST,
    GUEST
}
