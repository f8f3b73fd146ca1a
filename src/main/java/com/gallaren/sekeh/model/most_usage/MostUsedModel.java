/*
 * Holds one saved most-used entry: an id, a title, a type name and a value string, serialized with
 * Gson and usable as command params. The constructors and setter that take a raw title store it
 * URL-encoded as UTF-8, and getTitle decodes it again. The type is kept as an enum name and mapped
 * back by getType. Equality compares values, parsing them as JSON of the type's class when the
 * type supplies one.
 */
package com.gallaren.sekeh.model.most_usage;

import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.raja.Passenger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import com.google.gson.annotations.SerializedName;

import app.mostused.PlaqueInfo;

public class
MostUsedModel extends CommandParamsModel {

    @SerializedName("selected")
    public boolean selected = false;
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;

    @SerializedName("type")
    private String type;

    @SerializedName("value")
    public String value;
    @SerializedName("favorite")
    private boolean favorite = false;


    public MostUsedModel(int id, String title, MostUsedType type, String value) {
        this(id);
        try {
            // Example: a title "a b" is stored as "a+b", and getTitle turns it back into "a b". A
            // null title throws NullPointerException here.
            this.title = URLEncoder.encode(title, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        this.type = type.name();
        this.value = value;
    }

    public MostUsedModel(String title, MostUsedType type, String value) {
        try {
            this.title = URLEncoder.encode(title, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        this.type = type.name();
        this.value = value;
    }

    public MostUsedModel() {
    }

    public MostUsedModel(MostUsedModel model) {
        this.id = model.id;
        // The title is already encoded, so it is copied as is and not encoded a second time.
        this.title = model.title;
        this.type = model.type;
        this.value = model.value;
        this.setFavorite(model.isFavorite());
    }

    public MostUsedModel(int id) {
        this.id = id;
    }

    public MostUsedModel(int id, String title, String type, String value) {
        this.id = id;
        try {
            this.title = URLEncoder.encode(title, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Stored without checks; a string that is not a MostUsedType name reads back as Unkown.
        this.type = type;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MostUsedModel)) return false;

        MostUsedModel that = (MostUsedModel) o;

        // When the type has a class, both values are parsed as JSON of that class and the parsed
        // objects are compared; otherwise the raw strings must match exactly. A null value throws.
        if (this.getType().getClazz() != null) {
            Gson gson = new Gson();
            Object thisObj = gson.fromJson(this.value, this.getType().getClazz());
            Object thatObj = gson.fromJson(that.value, this.getType().getClazz());
            return thisObj.equals(thatObj);
        }
        return this.value.equals(that.value);
    }

    public int getId() {
        return id;
    }

    // Replaces Arabic letters with their Persian forms and Persian digits with ASCII digits
    public String getNormalTitle() {
        // Works on the decoded title, so characters that were encoded are normalised too;
        // surrounding whitespace is trimmed last.
        return getTitle()
                .replace("\u064a", "\u06cc")
                .replace("\u0643", "\u06a9")
                .replace("\u06f0", "0")
                .replace("\u06f1", "1")
                .replace("\u06f2", "2")
                .replace("\u06f3", "3")
                .replace("\u06f4", "4")
                .replace("\u06f5", "5")
                .replace("\u06f6", "6")
                .replace("\u06f7", "7")
                .replace("\u06f8", "8")
                .replace("\u06f9", "9")
                .trim();
    }

    public String getPureValue() {
        // Passenger and vehicle values are JSON text, so they are parsed and shown through their
        // toString; every other type returns the stored string unchanged.
        if (getType() == MostUsedType.PASSENGER) {
            return new Gson().fromJson(this.value, new TypeToken<Passenger>() {
            }.getType()).toString();
        } else if (getType() == MostUsedType.VEHICLE) {
            return new Gson().fromJson(this.value, new TypeToken<PlaqueInfo>() {
            }.getType()).toString();
        } else
            return value;
    }

    public String getTitle() {
        try {
            return URLDecoder.decode(title, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if UTF-8 is reported as unsupported.
        return "";
    }

    public MostUsedType getType() {
        try {
            // valueOf throws for a null or unknown name, and both cases fall back to Unkown.
            return MostUsedType.valueOf(type);
        } catch (Exception e) {
            return MostUsedType.Unkown;
        }
    }

    public String getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        // Hashes only the type name; a model whose type was never set throws NullPointerException.
        return type.hashCode();
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean isFavorite) {
        this.favorite = isFavorite;
    }

    public void setId(int id_) {
        this.id = id_;
    }

    public void setTitle(String title_) {
        try {
            title_ = URLEncoder.encode(title_, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        this.title = title_;
    }

    public void setType(MostUsedType type) {
        this.type = type.name();
    }

    public void setValue(String value_) {
        this.value = value_;
    }

    @Override
    public String toString() {
        // Prints the title in its stored, encoded form.
        return "MostUsedModel{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", type=" + type +
                ", value='" + value + '\'' +
                '}';
    }

    public static class Builder {
        String title;
        String value;

        MostUsedType type;

        public MostUsedModel build() {
            // Goes through the encoding constructor, so title and type must be set before build; a
            // null title or type throws.
            return new MostUsedModel(title, type, value);
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setType(MostUsedType type) {
            this.type = type;
            return this;
        }

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }
    }
}
