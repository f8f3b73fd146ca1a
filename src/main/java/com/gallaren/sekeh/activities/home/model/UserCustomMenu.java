/*
 * Holds one custom menu entry as an id and its order position, both fixed at construction; Gson
 * maps them to the JSON keys id and order.
 */
package com.gallaren.sekeh.activities.home.model;

import java.io.Serializable;

public class UserCustomMenu implements Serializable {
	@com.google.gson.annotations.SerializedName("id")
	private int id;
	@com.google.gson.annotations.SerializedName("order")
	private int order;

	public UserCustomMenu(int id, int order) {
		this.id = id;
		this.order = order;
	}

	public int getId() {
		return id;
	}

	public int getOrder() {
		return order;
	}

	@Override
	public String toString() {
		return "UserCustomMenuModel{" +
				"id=" + id +
				", order=" + order +
				'}';
	}
}
