// Stand-in for the data binding library's DataBindingComponent (com.android.databinding:library 3.x, not on Maven Central).
package android.databinding;

public interface DataBindingComponent {
}
