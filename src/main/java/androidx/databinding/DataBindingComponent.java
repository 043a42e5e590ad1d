package androidx.databinding;

/**
 * The binding component the data binding compiler writes for each app. No layout uses a binding
 * adapter that needs an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
