// Stands for androidx.fragment.app.Fragment (androidx fragment) over the platform Fragment; W() is
// the obfuscated name of the resume callback the code overrides.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {

    @Override
    public void onResume() {
        super.onResume();
        W();
    }

    public void W() {
    }
}
