package com.gallaren.sekeh.model.merchant;

/**
 * One tile of the merchant registration menu: its title, its icon and the page it opens.
 */
public class MerchantRegistrationModel {

    private final String title;
    private final int image;
    private final String url;

    public MerchantRegistrationModel(String title, int image, String url) {
        this.title = title;
        this.image = image;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
