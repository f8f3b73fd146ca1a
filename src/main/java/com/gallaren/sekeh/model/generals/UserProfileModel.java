/*
 * Holds a user's profile (birth date, email, name parts, national code, sex flag and image), with
 * a nested Builder that gathers the same values and calls the single constructor. The constructor
 * turns a null sex into true. fullName treats both null and the literal text "null" as empty, so a
 * profile built from partial data still formats.
 */
package com.gallaren.sekeh.model.generals;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class UserProfileModel implements Serializable {
    @SerializedName("birthDate")
    public String birthDate;

    @SerializedName("email")
    public String email;

    @SerializedName("family")
    public String family;

    @SerializedName("name")
    public String name;

    @SerializedName("nationalCode")
    public String nationalCode;

    /**
     * Defaults to true. The constructor keeps that default when it is given null.
     */
    @SerializedName("sex")
    public boolean sex = true;

    /**
     * image has no constructor or Builder parameter, so it is set only by direct assignment or
     * deserialization.
     */
    @SerializedName("image")
    public String image;

    public UserProfileModel(String birthDate, String email, String family, String name, String nationalCode, Boolean sex) {
        this.birthDate = birthDate;
        this.email = email;
        this.family = family;
        this.name = name;
        this.nationalCode = nationalCode;
        // A null Boolean gives true. Otherwise the value unboxes, so Boolean.FALSE gives false.
        this.sex = (sex == null) || sex;
    }

    /**
     * The format always puts a space between the two parts. For example, name "A" and family null
     * give "A " with a trailing space.
     */
    public String fullName() {
        return String.format("%s %s",
                (name == null || name.equals("null")) ? "" : name,
                (family == null || family.equals("null")) ? "" : family);
    }

    /**
     * Appending "" turns a null family into the text "null", which fullName then treats as empty.
     */
    public String getFamily() {
        return family + "";
    }

    public String getName() {
        return name + "";
    }

    public String nationalCode() {
        return nationalCode;
    }

    @Override
    public String toString() {
        return "UserProfileModel{" +
                "birthDate='" + birthDate + '\'' +
                ", email='" + email + '\'' +
                ", family='" + family + '\'' +
                ", name='" + name + '\'' +
                ", nationalCode='" + nationalCode + '\'' +
                ", sex=" + sex +
                ", image='" + image + '\'' +
                '}';
    }

    public static class Builder {

        public String birthDate;
        public String email;
        public String family;
        public String name;
        public String nationalCode;
        /**
         * Boxed so that an unset sex stays null, and build passes that null on to become true.
         */
        public Boolean sex;


        public UserProfileModel build() {
            return new UserProfileModel(this.birthDate, this.email, this.family, this.name, this.nationalCode, this.sex);
        }


        public Builder setBirthDate(String birthDate) {
            this.birthDate = birthDate;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setFamily(String family) {
            this.family = family;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setNationalCode(String nationalCode) {
            this.nationalCode = nationalCode;
            return this;
        }

        public Builder setSex(Boolean sex) {
            this.sex = sex;
            return this;
        }


    }
}
