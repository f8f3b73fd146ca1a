/*
 * Turns abstract and open flags into a modality; abstract outranks open, and neither gives FINAL.
 */
package modality

enum class Modality {
    FINAL, SEALED, OPEN, ABSTRACT;

    companion object {

        fun fromFlags(isAbstract: Boolean, isOpen: Boolean): Modality = when {
            isAbstract -> ABSTRACT
            isOpen -> OPEN
            else -> FINAL
        }
    }
}
