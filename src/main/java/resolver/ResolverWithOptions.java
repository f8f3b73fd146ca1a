package resolver;

/**
 * Represents a class resolver that exposes options.
 *
 */
public interface ResolverWithOptions extends ClassResolver {

    /**
     * Retrieves the options for this resolver.
     *
     * @return the resolver options
     */
    ResolverOptions getOptions();

}
