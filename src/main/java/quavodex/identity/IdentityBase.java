/*
 * Base for listable identity items: the data defaults to the title, and subclasses supply search
 * matching and a code.
 */
package quavodex.identity;

import com.gallaren.sekeh.model.generals.SimpleData;

public abstract class IdentityBase<T> extends SimpleData<T> {
    @Override
    public T getData() {
        return title();
    }

    public abstract T title();

    public abstract boolean matchesSearch(T t);

    public abstract T getCode();
}
