package com.robertsimoes.shareable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Shareable (com.robertsimoes.shareable): builds an ACTION_SEND text intent from the
 * message and url and starts it. Channel 0 lets the user pick any app; no other channel is used.
 */
public class Shareable {
    private final Context context;
    private final String message;
    private final String url;
    private final int socialChannel;

    private Shareable(Builder builder) {
        this.context = builder.context;
        this.message = builder.message;
        this.url = builder.url;
        this.socialChannel = builder.socialChannel;
    }

    public void share() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        String text = message == null ? url : url == null ? message : message + " " + url;
        send.putExtra(Intent.EXTRA_TEXT, text);
        // Any nonzero channel starts the bare send intent with no chooser, where the library
        // targets the named network.
        Intent intent = socialChannel == 0 ? Intent.createChooser(send, null) : send;
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static class Builder {
        private final Context context;
        private String message = null;
        private String url = null;
        private int socialChannel = 0;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder socialChannel(int socialChannel) {
            this.socialChannel = socialChannel;
            return this;
        }

        public Shareable build() {
            return new Shareable(this);
        }
    }
}
