// Stands for androidx.appcompat.app.ActionBar (androidx appcompat) over the platform action bar:
// setTitle(int).
package androidx.appcompat.app;

public class ActionBar {

    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setTitle(int resId) {
        actionBar.setTitle(resId);
    }
}
