package androidx.databinding;

/**
 * What the data-binding compiler writes for this app: the binding runtime names this interface, and
 * no binding adapter of the app is an instance method, so it has no getters.
 */
public interface DataBindingComponent {
}
