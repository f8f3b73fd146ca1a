/*
 * Holds a contact's name and phone number, with Gson names for both. Equality and hashing use only
 * the number, while compareTo orders by name. So two contacts with the same name and different
 * numbers compare as 0 yet are not equal, and a sorted set keeps just one of them.
 */
package com.gallaren.sekeh.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class Contact implements Serializable, Comparable<Contact> {

    @SerializedName("contactName")
    private String contactName;

    @SerializedName("contactNumber")
    private String contactNumber;

    private int id;

    /**
     * Empty strings keep compareTo, equals and hashCode from dereferencing null.
     */
    public Contact() {
        contactName = "";
        contactNumber = "";
    }

    public Contact(String contactName, String contactNumber) {
        this.contactName = contactName;
        this.contactNumber = contactNumber;
    }

    public Contact(String contactName, String contactNumber, String id) {
        this.contactName = contactName;
        this.contactNumber = contactNumber;
        // parseInt throws NumberFormatException if id is null or not a decimal int.
        this.id = Integer.parseInt(id);
    }

    @Override
    public int compareTo(Contact another) {
        return this.contactName.compareTo(another.contactName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Contact contact = (Contact) o;
        return contactNumber.equals(contact.contactNumber);
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    /**
     * Reads only the given list, not this contact. It returns each number in list order with
     * duplicates kept, and an empty list gives an empty result.
     */
    public ArrayList<String> getContactPhone(ArrayList<Contact> contacts) {
        ArrayList<String> contactsPhone = new ArrayList<>();
        for (Contact contact : contacts) {
            contactsPhone.add(contact.contactNumber);
        }
        return contactsPhone;
    }

    public int getId() {
        return id;
    }

    @Override
    public int hashCode() {
        return contactNumber.hashCode();
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "ContactRowModel{" +
                "contactName='" + contactName + '\'' +
                ", contactNumber='" + contactNumber + '\'' +
                '}';
    }
}
