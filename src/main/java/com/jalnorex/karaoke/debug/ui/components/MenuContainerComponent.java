/*
 * Animates a slide-in menu panel together with its dim background and the button that opens it,
 * and tracks whether the panel is open. toggle chooses between collapse and expand from the opened
 * flag. onClick logs which menu entry was pressed, clears the bottom-navigation highlight through
 * selectTab(-1, false), then toggles.
 */
package com.jalnorex.karaoke.debug.ui.components;

import android.view.View;

import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.databinding.LayoutMenuBinding;

import brameno.library.firebase.FirebaseAnalyticsUtil;

public class MenuContainerComponent
        implements View.OnClickListener {
    private LayoutMenuBinding binding;
    private BottomNavigationContainerComponent bottomNavigation;
    private View menuButton;
    /**
     * Changed only inside collapse and expand, so it records the last requested animation, not
     * whether that animation has finished.
     */
    private boolean opened;

    public MenuContainerComponent(LayoutMenuBinding binding, BottomNavigationContainerComponent bottomNavigation, View menuButton) {
        this.binding = binding;
        this.bottomNavigation = bottomNavigation;
        this.menuButton = menuButton;
    }

    /**
     * Marks the menu as not opened and ends with the button rotated to 45 degrees, the background
     * at alpha 1 and the menu at translationY 0.
     */
    private void collapse() {
        this.opened = false;
        this.menuButton.animate()
                .rotationBy(0)
                .rotation(45)
                .setDuration(300)
                .start();

        this.binding.bgMenu.animate()
                .alphaBy(0f)
                .alpha(1f)
                .setDuration(450)
                .start();

        this.binding.menu.animate()
                .translationYBy(binding.getRoot().getHeight())
                .translationY(0f)
                .setDuration(500)
                .start();
    }

    /**
     * The reverse of collapse: the button returns to 0 degrees, the background fades to alpha 0,
     * and the menu moves down by the root's current height. The root must already be laid out, or
     * the height and the move are 0.
     */
    public void expand() {
        this.opened = true;
        this.menuButton.animate()
                .rotationBy(45)
                .rotation(0)
                .setDuration(300)
                .start();

        this.binding.bgMenu.animate()
                .alphaBy(1f)
                .alpha(0f)
                .setDuration(450)
                .start();

        this.binding.menu.animate()
                .translationYBy(0f)
                .translationY(binding.getRoot().getHeight())
                .setDuration(500)
                .start();
    }

    public boolean isOpened() {
        return this.opened;
    }

    public void toggle() {
        if (isOpened())
            collapse();
        else
            expand();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNotification:
                FirebaseAnalyticsUtil.logEvent("Home screen", "Click", "Click on menu 'Notification'");
                break;
            case R.id.btnOtherApp:
                FirebaseAnalyticsUtil.logEvent("Home screen", "Click", "Click on menu 'Other apps'");
                break;
        }
        // Runs on every click, including ids not listed in the switch.
        bottomNavigation.selectTab(-1, false);
        toggle();
    }
}
