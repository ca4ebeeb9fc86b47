// Stand-in for the data binding compiler's output: the app binds no adapters, so the component
// that the binding library passes around has nothing in it.
package android.databinding;

public interface DataBindingComponent {
}
