package resolver;

/**
 * Represents an interface for objects that search for classes.
 *
 */
public interface ExtendedClassResolver extends ClassResolver {

}
