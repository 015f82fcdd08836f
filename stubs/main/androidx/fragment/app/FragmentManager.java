// Stands for androidx.fragment.app.FragmentManager (androidx fragment) over the platform manager.
package androidx.fragment.app;

/**
 * Each call goes straight to the wrapped platform manager, whereas androidx keeps its own fragment
 * state.
 */
public class FragmentManager {

    private final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(manager.beginTransaction());
    }

    public Fragment.SavedState saveFragmentInstanceState(Fragment fragment) {
        return manager.saveFragmentInstanceState(fragment);
    }
}
