package com.github.hiteshsondhi88.libffmpeg.exceptions;

// Stand-in for the libffmpeg wrapper (com.github.hiteshsondhi88.libffmpeg): only one ffmpeg
// command runs at a time.
public class FFmpegCommandAlreadyRunningException extends Exception {

    public FFmpegCommandAlreadyRunningException(String message) {
        super(message);
    }
}
