package com.gallaren.sekeh.activities.bill.history;

/**
 * Contract for something that can reload its content on request.
 */
public interface Reloadable {
    void reload();
}
