/*
 * Carries one Menu value, In or Out, which the constructor sets and getMenu reads.
 */
package com.jalnorex.karaoke.debug.eventbus;

import lombok.Getter;

public class BottomMainMenuEvenBus {

    public enum Menu {
        In,
        Out
    }

    @Getter
    private Menu menu;

    public BottomMainMenuEvenBus(Menu menu) {
        this.menu = menu;
    }
}
