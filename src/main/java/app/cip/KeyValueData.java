package app.cip;

import com.gallaren.sekeh.model.generals.SimpleData;

import sg.b_2;

public class KeyValueData extends SimpleData {
    @b_2("key")
    private String key;

    @b_2("value")
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * SimpleData users get the value, not the key.
     */
    @Override
    public Object getData() {
        return value;
    }
}
