/*
 * Holds one receiver identity (a national code, a name and a person type) as stored by the
 * repository and shown in lists. Search, equality and hashing all compare the name after
 * normalizeCharacters, and search also matches the code after normalizeNumbers. The type takes
 * part in neither equals nor hashCode.
 */
package quavodex.identity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import com.google.gson.annotations.SerializedName;

public final class Identity extends IdentityBase<String> {
    /**
     * Gson writes the field as nationalId and also accepts nationalCode when reading stored JSON.
     */
    @SerializedName(value = "nationalId", alternate = {"nationalCode"})
    private String nationalCode;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private PersonType type;

    /**
     * type must not be null.
     */
    public Identity(String nationalCode, String name, PersonType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.nationalCode = nationalCode;
        this.name = name;
        this.type = type;
    }

    /**
     * Overrides the base class, so the data value is the code rather than the title.
     */
    @Override
    public String getData() {
        return getCode();
    }

    @Override
    public String title() {
        // String.valueOf turns a null name into the text "null"; getCode does the same for a null
        // code.
        return String.valueOf(this.name);
    }

    @Override
    public boolean matchesSearch(String searchTerm) {
        Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
        String code = this.nationalCode;
        // A hit on either part is enough. With code 0912345678 and term 1234, the normalized code
        // contains the term, so the result is true even if the name does not match. The term is
        // not passed through normalizeNumbers, and a null code skips the code check.
        return ((code == null || !StringsKt.contains(IdentityTextKt.normalizeNumbers(code), searchTerm, false)) && !StringsKt.contains(IdentityTextKt.normalizeCharacters(this.name), IdentityTextKt.normalizeCharacters(searchTerm), false)) ? false : true;
    }

    @Override
    public String getCode() {
        return String.valueOf(this.nationalCode);
    }

    public final String getNationalCode() {
        return this.nationalCode;
    }

    public final String getName() {
        return this.name;
    }

    public final PersonType getType() {
        return this.type;
    }

    @Override
    public String toString() {
        return "Identity(nationalCode=" + this.nationalCode + ", name=" + this.name + ", type=" + this.type + ")";
    }

    @Override
    public int hashCode() {
        // Null fields count as 0. For example, with code and name both null the result is just
        // 0. The name is hashed in its character-normalized form, and type is left out, as in equals.
        String code = this.nationalCode;
        int nameHash = 0;
        int hashCode = (code == null ? 0 : code.hashCode()) * 31;
        String name = this.name;
        if (name != null) {
            nameHash = IdentityTextKt.normalizeCharacters(name).hashCode();
        }
        return hashCode + nameHash;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Identity)) {
            return super.equals(o);
        }
        // Codes must match exactly and case-sensitively, with two null codes counting as equal;
        // only then are the names compared after normalizeCharacters.
        if (!StringsKt.equals(this.nationalCode, ((Identity) o).nationalCode, false)) {
            return false;
        }
        String name = this.name;
        String normalizeCharacters = name != null ? IdentityTextKt.normalizeCharacters(name) : null;
        String otherName = ((Identity) o).name;
        if (StringsKt.equals(normalizeCharacters, otherName != null ? IdentityTextKt.normalizeCharacters(otherName) : null, false)) {
            return true;
        }
        return false;
    }
}
