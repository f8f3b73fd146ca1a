/*
 * Enumerates four home menu kinds: default, custom, merchant and customer.
 */
package com.gallaren.sekeh.activities.home.model;

public enum HomeMenuType {
	DEFAULT,
	CUSTOM,
	MERCHANT,
	CUSTOMER
}
