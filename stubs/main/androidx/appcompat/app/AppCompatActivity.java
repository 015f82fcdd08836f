// Stands for androidx.appcompat.app.AppCompatActivity (androidx appcompat): a platform Activity whose
// support action bar is the first androidx Toolbar of its content view.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {

    private ActionBar supportActionBar;

    /**
     * Unlike androidx, which uses a Toolbar only after setSupportActionBar, this adopts the
     * layout's first Toolbar; without one, getSupportActionBar returns null.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        Toolbar toolbar = findToolbar(getWindow().getDecorView());
        if (toolbar != null) {
            setActionBar(toolbar);
            supportActionBar = new ActionBar(getActionBar());
        }
    }

    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }

    private static Toolbar findToolbar(View view) {
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Toolbar toolbar = findToolbar(group.getChildAt(i));
                if (toolbar != null) {
                    return toolbar;
                }
            }
        }
        return null;
    }
}
