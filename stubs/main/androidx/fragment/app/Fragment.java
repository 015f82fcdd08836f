// Stands for androidx.fragment.app.Fragment (androidx fragment): the platform Fragment.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
