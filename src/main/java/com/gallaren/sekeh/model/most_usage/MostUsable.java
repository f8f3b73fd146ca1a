/*
 * Lets an implementing type supply itself as a MostUsedModel entry.
 */
package com.gallaren.sekeh.model.most_usage;

public interface MostUsable {

    MostUsedModel getMostUsedModel();
}
