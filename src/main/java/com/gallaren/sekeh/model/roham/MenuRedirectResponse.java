/*
 * Serializable holder of a menu id and a title, set by the constructor or setters.
 * ResponseVoiceAssistant reads it from the JSON key rohamMenuRedirectResponse. Gson maps the inner
 * keys to the unannotated field names.
 */
package com.gallaren.sekeh.model.roham;

import java.io.Serializable;

public class MenuRedirectResponse implements Serializable {

    String menuId;
    String title;

    public MenuRedirectResponse(String menuId, String title) {
        this.menuId = menuId;
        this.title = title;
    }

    public String getMenuId() {
        return this.menuId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Example output: MenuRedirectResponse{menuId='1', title='t'}.
     */
    @Override
    public String toString() {
        return "MenuRedirectResponse{" +
                "menuId='" + menuId + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
