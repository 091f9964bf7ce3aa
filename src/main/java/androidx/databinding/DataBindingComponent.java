package androidx.databinding;

/**
 * The app's binding component: it carries the instance binding adapters of the app, and the app
 * declares none.
 */
public interface DataBindingComponent {
}
