package androidx.databinding;

/**
 * Generated per app by data binding. The app's binding adapters are all static, so it declares
 * no getters.
 */
public interface DataBindingComponent {
}
