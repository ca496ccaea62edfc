// Stand-in for androidx.databinding's runtime (not served): the binding-adapter component.
package androidx.databinding;

public interface DataBindingComponent {
}
