package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): the view that shows a player's video; nothing is drawn here.
public class PlayerView extends FrameLayout {
    private Player player;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The player is only stored here; ExoPlayer's view attaches the player's video output and
     * controls.
     */
    public void setPlayer(Player player) {
        this.player = player;
    }
}
