// Stands for androidx.appcompat.app.ActionBar (androidx appcompat) under the obfuscated member name
// the code calls: b(int) sets the title.
package androidx.appcompat.app;

public class ActionBar {

    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void b(int resId) {
        actionBar.setTitle(resId);
    }
}
