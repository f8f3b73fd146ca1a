/*
 * Declares full listing, single lookups, bulk insertion and clearing for stored Contact records.
 */
package app.dao;

import com.gallaren.sekeh.model.Contact;

import java.util.List;

public interface ContactDao {
    List<Contact> getAll();

    Contact findByNumber(String code);

    Contact findByName(String code);

    void insertAll(List<Contact> contact);

    void deleteAll();
}
