/*
 * Describes one drawer menu entry: an int title and icon, a listener, its orderPos, an animate
 * flag and an optional LiveData badge value. Instances come from one of four constructors or from
 * Builder. Fields a constructor does not take stay at animate false and liveBadge null. After
 * construction only animate and liveBadge can change; title, icon, listener and order stay fixed.
 */
package com.gallaren.sekeh.model;

import androidx.lifecycle.LiveData;

import listener.DrawerMenuListener;

public class DrawerMenuModel {

    private int title, icon;
    private boolean animate = false;

    /**
     * Null unless passed in or set, so callers of getLiveBadge() must allow for null.
     */
    private LiveData<Integer> liveBadge;


    /**
     * a position of this item that use when find position of this item
     */
    private int orderPos;

    private DrawerMenuListener drawerMenuListener;

    public DrawerMenuModel(int title, int icon, DrawerMenuListener drawerMenuListener, int orderPos) {
        this.title = title;
        this.icon = icon;
        this.drawerMenuListener = drawerMenuListener;
        this.orderPos = orderPos;
    }

    public DrawerMenuModel(int title, int icon, DrawerMenuListener drawerMenuListener, int orderPos, boolean animate) {
        this.title = title;
        this.icon = icon;
        this.drawerMenuListener = drawerMenuListener;
        this.orderPos = orderPos;
        this.animate = animate;
    }


    public DrawerMenuModel(int title, int icon, DrawerMenuListener drawerMenuListener, int orderPos, LiveData<Integer> liveBadge) {
        this.title = title;
        this.icon = icon;
        this.drawerMenuListener = drawerMenuListener;
        this.orderPos = orderPos;
        this.liveBadge = liveBadge;
    }

    /**
     * Full constructor that Builder.build() goes through, so a new field must be added both here
     * and in Builder.
     */
    public DrawerMenuModel(int title, int icon, DrawerMenuListener drawerMenuListener, int orderPos, boolean animate, LiveData<Integer> liveBadge) {
        this.title = title;
        this.icon = icon;
        this.drawerMenuListener = drawerMenuListener;
        this.orderPos = orderPos;
        this.animate = animate;
        this.liveBadge = liveBadge;
    }

    public DrawerMenuListener getDrawerMenuListener() {
        return drawerMenuListener;
    }

    public int getIcon() {
        return icon;
    }

    public LiveData<Integer> getLiveBadge() {
        return liveBadge;
    }

    public int getOrderPos() {
        return orderPos;
    }

    public int getTitle() {
        return title;
    }

    public boolean isAnimate() {
        return animate;
    }

    /**
     * Fields start at 0, false or null, so an unset title, icon or orderPos reaches the model as 0
     * and an unset listener or badge as null. Each setter returns the same Builder for chaining.
     * build() can be called more than once, each time making a new model from the current values.
     */
    public static class Builder {
        int title;
        int icon;
        boolean animate = false;

        int orderPos;
        LiveData<Integer> liveBadge;
        DrawerMenuListener drawerMenuListener;

        public DrawerMenuModel build() {
            return new DrawerMenuModel(title, icon, drawerMenuListener, orderPos, animate, liveBadge);
        }

        public Builder setAnimate(boolean animate) {
            this.animate = animate;
            return this;
        }

        public Builder setDrawerMenuListener(DrawerMenuListener drawerMenuListener) {
            this.drawerMenuListener = drawerMenuListener;
            return this;
        }

        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setLiveBadge(LiveData<Integer> liveBadge) {
            this.liveBadge = liveBadge;
            return this;
        }

        public Builder setOrderPos(int orderPos) {
            this.orderPos = orderPos;
            return this;
        }

        public Builder setTitle(int title) {
            this.title = title;
            return this;
        }
    }

    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    public void setLiveBadge(LiveData<Integer> liveBadge) {
        this.liveBadge = liveBadge;
    }
}
