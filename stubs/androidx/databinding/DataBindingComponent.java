// Stand-in for the androidx.databinding DataBindingComponent interface (not served here).
package androidx.databinding;

public interface DataBindingComponent {
}
