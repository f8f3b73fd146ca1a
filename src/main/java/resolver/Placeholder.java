/*
 * Empty final class, cloneable and serializable, declaring no members.
 */
package resolver;

import java.io.Serializable;

public final class Placeholder implements Cloneable, Serializable {
}
