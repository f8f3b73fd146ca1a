/*
 * Declares reads, a keyed lookup, an insert and a clear-all over CacheEntry rows.
 */
package app.dao;

import entity.CacheEntry;

import java.util.List;

public interface CatalogDao {
    List<CacheEntry> getAll();

    CacheEntry findByKey(String key);

    void insert(CacheEntry pattern);

    void clearAll();

}
