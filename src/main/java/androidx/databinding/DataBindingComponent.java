package androidx.databinding;

/**
 * What the data-binding compiler writes for this app: no layout uses an instance binding adapter, so
 * the component has no getters.
 */
public interface DataBindingComponent {
}
