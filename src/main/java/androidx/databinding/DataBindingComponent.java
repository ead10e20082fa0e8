package androidx.databinding;

/**
 * Normally generated per app to list instance binding adapters; this app has none.
 */
public interface DataBindingComponent {
}
