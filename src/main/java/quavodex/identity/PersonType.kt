package quavodex.identity

/**
 * The kind of person a cheque identity belongs to, with the code the cheque service uses for it:
 * a natural person, a legal person (company) or a foreign national.
 */
enum class PersonType(val value: Int) {
    Civil(1),
    Substantive(2),
    Foreigner(3);

    companion object {
        /** The type with the given code; an unknown code throws NoSuchElementException. */
        fun fromValue(value: Int): PersonType = values().first { it.value == value }
    }
}
