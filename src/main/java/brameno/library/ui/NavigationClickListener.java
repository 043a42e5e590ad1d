/*
 * Handles the toolbar navigation button for a MainNavigationView: while indicatorEnabled is false
 * a click is a back press on the host activity, otherwise it opens or closes the drawer.
 */
package brameno.library.ui;

import android.view.View;

import brameno.library.utils.Log;

class NavigationClickListener implements View.OnClickListener {
    final MainNavigationView navView;

    NavigationClickListener(MainNavigationView navView) {
        this.navView = navView;
    }

    @Override
    public void onClick(View v) {
        Log.info(v);
        Log.info(navView.indicatorEnabled);
        if (!navView.indicatorEnabled) {
            navView.activity.onBackPressed();
        } else {
            navView.toggleDrawer();
        }
    }
}
