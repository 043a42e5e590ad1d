/*
 * Builds FFmpeg argument strings by plain concatenation, joining tokens with single spaces and
 * starting each with -y so existing outputs are overwritten. EncodeAudioUtil.runCommand later
 * splits these strings on single spaces, so paths and options passed in must not contain spaces.
 */
package com.jalnorex.karaoke.debug.ffmpeg;

import android.text.TextUtils;

public class CommandEncodeAudioUtil
{
    /**
     * Feeds both files to amerge, which takes the left input's channels first and the right
     * input's next; -ac 2 then forces a two-channel output.
     */
    public static String mergeAudioChannels(String leftInputFile, String rightInputFile, String outputDestFile)
    {

        //Merge LEFT RIGHT
        return "-y" +
                " -i " + leftInputFile +
                " -i " + rightInputFile +
                " -filter_complex" +
                " [0:a][1:a]amerge=inputs=2[aout] -map [aout] -ac 2" +
                " " + outputDestFile;
    }


    public static String extractLeftRight(String inputAudio, String outputLeft, String outputRight)
    {
        // -map_channel 0.0.0 picks input file 0, stream 0, channel 0, so only that first channel
        // is written to outputLeft.
        return "-y -i " + inputAudio +
                " -map_channel 0.0.0 " + outputLeft;
    }

    public static String mergeVideoAudio(String inputAudio, String inputVideo, String outputVideo, String
            lengthAudio)
    {

        // With an empty length no -t is added; otherwise -t caps the output duration at that
        // value.
        if (TextUtils.isEmpty(lengthAudio))
            return "-y -i " + inputAudio + " -i " + inputVideo
                    + " -c:v copy -c:a aac -strict -2 "
                    + outputVideo;
        else
            return "-y -i " + inputAudio + " -i " + inputVideo
                    + " -t " + lengthAudio
                    + " -c:v copy -c:a aac -strict -2 "
                    + outputVideo;
    }

    public static String extractVideo(String inputVideo, String outputVideo)
    {
        // -an drops audio and -vcodec copy keeps the video stream without re-encoding; the trim in
        // runCommand removes the leading space.
        return " -y -i " + inputVideo + " -an -vcodec copy " + outputVideo;
    }

    public static String mergeVideoAudioWithOptions(String inputAudio, String inputVideo, String outputVideo, String
            options, String lengthAudio)
    {

        if (TextUtils.isEmpty(lengthAudio))
            return "-y -i " + inputAudio + " -i " + inputVideo
                    + " -c:v copy -c:a aac -strict -2 "
                    + (TextUtils.isEmpty(options) ? "" : options.trim() + " ") + outputVideo;
        else
            return "-y -i " + inputAudio + " -i " + inputVideo
                    + " -t " + lengthAudio
                    + " -c:v copy -c:a aac -strict -2 "
                    + (TextUtils.isEmpty(options) ? "" : options.trim() + " ") + outputVideo;
    }

    public static String toStereo(String inputWav, String outputWav)
    {
        return "-y -i " + inputWav + " -ac 2 " + outputWav;
    }
}
