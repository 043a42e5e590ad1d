/*
 * Packs a MenuFragment's start page and push-link flag into a Bundle and reads them back into the
 * fragment. The constructor or newInstance fills the keys "position" and "showDialogPushLink", and
 * build attaches that Bundle as the fragment's arguments. injectArguments later copies the two
 * values into the fragment's startPage and showPushLink fields.
 */
package com.jalnorex.karaoke.debug.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;

public final class MenuFragmentBuilder {
    private final Bundle bundle = new Bundle();

    public MenuFragmentBuilder(int position, boolean showDialogPushLink) {
        bundle.putInt("position", position);
        bundle.putBoolean("showDialogPushLink", showDialogPushLink);
    }

    /**
     * Works only on a fragment whose arguments carry both keys. It throws IllegalStateException
     * when the arguments are null or either key is absent, and checks and assigns
     * showDialogPushLink before position.
     */
    public static final void injectArguments(@NonNull MenuFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (!args.containsKey("showDialogPushLink")) {
            throw new IllegalStateException("required argument showDialogPushLink is not set");
        }
        fragment.showPushLink = args.getBoolean("showDialogPushLink");
        if (!args.containsKey("position")) {
            throw new IllegalStateException("required argument position is not set");
        }
        fragment.startPage = args.getInt("position");
    }

    @NonNull
    public MenuFragment build() {
        MenuFragment fragment = new MenuFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    public static MenuFragment newInstance(int position, boolean showDialogPushLink) {
        return new MenuFragmentBuilder(position, showDialogPushLink).build();
    }
}
