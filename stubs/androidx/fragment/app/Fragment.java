/*
 * Stand-in for AndroidX's Fragment, which the project's code only prints.
 */
package androidx.fragment.app;

public class Fragment {
}
