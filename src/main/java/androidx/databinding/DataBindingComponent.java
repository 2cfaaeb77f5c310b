package androidx.databinding;

/**
 * The binding component type that a data-binding build generates; the app's layouts use no binding
 * adapters, so it has no members.
 */
public interface DataBindingComponent {
}
