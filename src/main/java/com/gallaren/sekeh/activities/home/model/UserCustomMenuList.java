/*
 * Command parameters carrying custom menu entries, written by Gson under the menus key and null
 * until setMenus runs.
 */
package com.gallaren.sekeh.activities.home.model;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import java.util.List;

public class UserCustomMenuList extends CommandParamsModel {
	@com.google.gson.annotations.SerializedName("menus")
	List<UserCustomMenu> menus = null;


	public void setMenus(List<UserCustomMenu> menus) {
		this.menus = menus;
	}
}
