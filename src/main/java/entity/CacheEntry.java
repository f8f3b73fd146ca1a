package entity;

/**
 * One row of the Catalog table: a cached value under its text key.
 */
public class CacheEntry {
    private int id;
    public String key;
    public String value;

    public CacheEntry() {
    }

    public CacheEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
