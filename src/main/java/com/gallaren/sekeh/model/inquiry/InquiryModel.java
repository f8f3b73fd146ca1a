/*
 * Pairs a title with an int icon value for an inquiry option; getData always returns null, so
 * SimpleData's data value carries nothing here.
 */
package com.gallaren.sekeh.model.inquiry;

import com.gallaren.sekeh.model.generals.SimpleData;

public class InquiryModel  extends SimpleData {

    private String title;
    private int icon;

    public InquiryModel(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    @Override
    public String getData() {
        return null;
    }
}
