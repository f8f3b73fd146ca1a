/*
 * Holds the request and the parsed reply for the v2 menus endpoint at Url. The reply carries
 * server menus as a tree of Menu items, where each item may have children, plus a list of
 * UserCustomMenu entries. Menu adds null-safe flag getters, ordering by its order field through
 * compareTo, and value equality over all its serialized fields. This lets menus be sorted,
 * compared and kept in hash-based collections.
 */
package com.gallaren.sekeh.model.application;

import com.gallaren.sekeh.activities.home.model.UserCustomMenu;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetMenusModel implements Serializable {

    static public final String Url = "/client-rest-api/v2/appConfig/getMenus";

    @SerializedName("response")
    public MenuResponse response;

    @SerializedName("request")
    public GeneralRequestModel request;

    public static class Menu implements Comparable<Menu>, Serializable {
        /**
         * The default -1 is what isCustom looks for. A reply that sends "id" overwrites it.
         */
        @SerializedName("id")
        public int id = -1;
        @SerializedName("minVersion")
        public String minVersion;
        @SerializedName("merchant")
        public Boolean merchant;
        @SerializedName("iconUrl")
        public String iconUrl;
        @SerializedName("order")
        public Integer order;
        @SerializedName("targetType")
        public String targetType;
        @SerializedName("title")
        public String title;
        @SerializedName("target")
        public String target;
        /**
         * Private and read through getChildren. It is null, not empty, for items whose JSON has no
         * "children" key.
         */
        @SerializedName("children")
        private List<Menu> children;
        @SerializedName("amount")
        public String amount;
        @SerializedName("desc")
        public String desc;
        /**
         * Both flags default to false, but a reply holding an explicit JSON null sets them to
         * null. For that reason the getters below fall back to false.
         */
        @SerializedName("isNewMenu")
        private Boolean newMenu = false;
        @SerializedName("comingSoon")
        private Boolean comingSoon = false;


        /**
         * Gson can use this no-arg constructor, so the field defaults above (id -1, flags false)
         * take effect for parsed menus whose JSON leaves those keys out.
         */
        public Menu() {
        }

        public Boolean isMerchant() {
            return merchant;
        }

        public List<Menu> getChildren() {
            return children;
        }

        /**
         * Builds a menu from just a target type and target. id stays -1, so isCustom returns true,
         * and order stays null, so such a menu must have order set before it is sorted.
         */
        public Menu(String targetType, String target) {
            this.targetType = targetType;
            this.target = target;
        }

        /**
         * A null target makes the equals call throw NullPointerException. That exception is
         * caught, so the method returns false instead of failing.
         */
        public boolean isInsurance() {
            try {
                return target.equals("INSURANCE_SERVICES");
            } catch (Exception ignored) {
            }

            return false;
        }

        public Boolean getComingSoon() {
            return (comingSoon != null) ? comingSoon : false;
        }

        public Boolean getNewMenu() {
            return (newMenu != null) ? newMenu : false;
        }

        /**
         * True only while id still holds its -1 default, for example for a menu made with the
         * two-argument constructor or sent without an id.
         */
        public Boolean isCustom() {
            return this.id == -1;
        }

        /**
         * Sorts ascending by order. With orders 3 and 5, 3 - 5 = -2, which puts the first menu
         * before the second. Both orders must be non-null, because unboxing a null Integer throws
         * NullPointerException.
         */
        @Override
        public int compareTo(Menu menu) {
            return this.order - menu.order;
        }

        @Override
        public String toString() {
            return "Menu{" + "iconUrl='" + iconUrl + '\'' + ", minVersion='" + minVersion + '\'' + ", id=" + id + ", merchant=" + merchant + ", order=" + order + ", targetType='" + targetType + '\'' + ", title='" + title + '\'' + ", target='" + target + '\'' + ", children=" + children + ", amount='" + amount + '\'' + ", desc='" + desc + '\'' + ", newMenu=" + newMenu + ", comingSoon=" + comingSoon + '}';
        }

        /**
         * Two menus are equal only when both are of exactly the same class and every serialized
         * field matches, with null matching null. Children lists are compared item by item through
         * this same method, so the check runs over the whole subtree.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Menu menu = (Menu) o;

            if (id != menu.id) return false;
            if (iconUrl != null ? !iconUrl.equals(menu.iconUrl) : menu.iconUrl != null)
                return false;
            if (minVersion != null ? !minVersion.equals(menu.minVersion) : menu.minVersion != null)
                return false;
            if (merchant != null ? !merchant.equals(menu.merchant) : menu.merchant != null)
                return false;
            if (order != null ? !order.equals(menu.order) : menu.order != null) return false;
            if (targetType != null ? !targetType.equals(menu.targetType) : menu.targetType != null)
                return false;
            if (title != null ? !title.equals(menu.title) : menu.title != null) return false;
            if (target != null ? !target.equals(menu.target) : menu.target != null) return false;
            if (children != null ? !children.equals(menu.children) : menu.children != null)
                return false;
            if (amount != null ? !amount.equals(menu.amount) : menu.amount != null) return false;
            if (desc != null ? !desc.equals(menu.desc) : menu.desc != null) return false;
            if (newMenu != null ? !newMenu.equals(menu.newMenu) : menu.newMenu != null)
                return false;
            return comingSoon != null ? comingSoon.equals(menu.comingSoon) : menu.comingSoon == null;

        }

        /**
         * Folds the same fields that equals compares into a 31-based sum, with each null counting
         * as 0, so equal menus always hash alike. The fields are public and mutable, so changing
         * one after a menu is placed in a hash-based collection changes its hash.
         */
        @Override
        public int hashCode() {
            int result = iconUrl != null ? iconUrl.hashCode() : 0;
            result = 31 * result + (minVersion != null ? minVersion.hashCode() : 0);
            result = 31 * result + id;
            result = 31 * result + (merchant != null ? merchant.hashCode() : 0);
            result = 31 * result + (order != null ? order.hashCode() : 0);
            result = 31 * result + (targetType != null ? targetType.hashCode() : 0);
            result = 31 * result + (title != null ? title.hashCode() : 0);
            result = 31 * result + (target != null ? target.hashCode() : 0);
            result = 31 * result + (children != null ? children.hashCode() : 0);
            result = 31 * result + (amount != null ? amount.hashCode() : 0);
            result = 31 * result + (desc != null ? desc.hashCode() : 0);
            result = 31 * result + (newMenu != null ? newMenu.hashCode() : 0);
            result = 31 * result + (comingSoon != null ? comingSoon.hashCode() : 0);
            return result;
        }
    }


    public class MenuResponse extends ResponseModel {

        /**
         * Holds only the top-level items; nested ones are reached through getChildren. Both lists
         * stay null when their key is absent from the reply.
         */
        @SerializedName("menus")
        public List<Menu> menus = null;
        @SerializedName("userCustomMenus")
        public List<UserCustomMenu> userCustomMenus = null;

        @Override
        public String toString() {
            return "MenuResponse{" + "menus=" + menus + ", userCustomMenus=" + userCustomMenus + '}';
        }
    }
}
