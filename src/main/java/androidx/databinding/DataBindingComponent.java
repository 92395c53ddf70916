package androidx.databinding;

/**
 * The app's binding component, which data binding generates per app next to DataBinderMapperImpl. It is
 * empty: no binding adapter of the app is an instance method, so there is nothing to get from it.
 */
public interface DataBindingComponent {
}
