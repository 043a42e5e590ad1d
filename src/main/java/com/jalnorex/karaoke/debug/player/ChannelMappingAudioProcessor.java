package com.jalnorex.karaoke.debug.player;

import android.media.AudioFormat;

import com.google.android.exoplayer2.audio.AudioProcessor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * Picks and reorders 16-bit channels according to activeChannelMap. With no map, configure(...) leaves
 * it inactive and getOutputChannelCount() passes the input channel count through.
 */
public class ChannelMappingAudioProcessor implements AudioProcessor {
    private int channelCount = -1;
    private int sampleRate = -1;
    private ByteBuffer buffer = AudioProcessor.EMPTY_BUFFER;
    private ByteBuffer outputBuffer = AudioProcessor.EMPTY_BUFFER;
    private boolean active;
    private boolean inputEnded;
    private int[] pendingChannelMap;
    private int[] activeChannelMap;

    // Applies the pending channel map; returns whether the configuration changed.
    @Override
    public boolean configure(int sampleRateHz, int channelCount, int encoding) throws UnhandledFormatException {
        // The change flag is computed before the swap, so switching to a null map still reports
        // true.
        boolean outputChannelsChanged = !Arrays.equals(pendingChannelMap, activeChannelMap);
        activeChannelMap = pendingChannelMap;
        if (activeChannelMap == null) {
            active = false;
            return outputChannelsChanged;
        }
        // Only 16-bit PCM input is supported.
        if (encoding != AudioFormat.ENCODING_PCM_16BIT) {
            throw new UnhandledFormatException(sampleRateHz, channelCount, encoding);
        }
        // If the map, rate and channel count are all unchanged there is nothing to reconfigure, so
        // it returns false.
        if (!outputChannelsChanged && this.sampleRate == sampleRateHz && this.channelCount == channelCount) {
            return false;
        }
        this.sampleRate = sampleRateHz;
        this.channelCount = channelCount;
        // Active unless the map is the identity. For example, 2 channels with {0, 1} stays
        // inactive, while 4 channels with {0, 1} drops two channels.
        active = channelCount != activeChannelMap.length;
        for (int i = 0; i < activeChannelMap.length; i++) {
            int channelIndex = activeChannelMap[i];
            // Every mapped index must name an existing input channel. sampleRate and channelCount
            // are already updated when this throws.
            if (channelIndex >= channelCount) {
                throw new UnhandledFormatException(sampleRateHz, channelCount, encoding);
            }
            active |= (channelIndex != i);
        }
        return true;
    }

    // Whether the processor remaps channels.
    @Override
    public boolean isActive() {
        return active;
    }

    // Number of output channels.
    @Override
    public int getOutputChannelCount() {
        return activeChannelMap == null ? channelCount : activeChannelMap.length;
    }

    // Output encoding: 16-bit PCM.
    @Override
    public int getOutputEncoding() {
        return AudioFormat.ENCODING_PCM_16BIT;
    }

    // Output sample rate.
    @Override
    public int getOutputSampleRateHz() {
        return sampleRate;
    }

    // Copies the mapped channels of the input into the output buffer.
    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        // Prepare the output buffer.
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        // A frame is channelCount 16-bit samples. For example, 800 bytes of 4-channel input is 100
        // frames, giving 100 * 2 * 2 = 400 output bytes for a two-entry map.
        int frameCount = (limit - position) / (2 * channelCount);
        int outputSize = frameCount * activeChannelMap.length * 2;
        // The direct buffer is reused when large enough and is only reallocated to grow.
        if (buffer.capacity() < outputSize) {
            buffer = ByteBuffer.allocateDirect(outputSize).order(ByteOrder.nativeOrder());
        } else {
            buffer.clear();
        }

        // Write the mapped data to the output buffer.
        while (position < limit) {
            for (int channelIndex : activeChannelMap) {
                int inputIndex = position + channelIndex * 2;
                buffer.putShort(inputBuffer.getShort(inputIndex));
            }
            // The remaining input must be a whole number of frames, or the last getShort reads
            // past the limit.
            position += channelCount * 2;
        }

        // Mark the input as consumed and expose the output.
        inputBuffer.position(limit);
        buffer.flip();
        outputBuffer = buffer;
    }

    // Marks the end of the input stream.
    @Override
    public void queueEndOfStream() {
        inputEnded = true;
    }

    // Returns the pending output and clears it.
    @Override
    public ByteBuffer getOutput() {
        ByteBuffer outputBuffer = this.outputBuffer;
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        return outputBuffer;
    }

    // Whether the input has ended and all output was consumed.
    @Override
    public boolean isEnded() {
        // Compared by reference. getOutput() puts EMPTY_BUFFER back, so this is true only once the
        // last output has been handed out.
        return inputEnded && outputBuffer == AudioProcessor.EMPTY_BUFFER;
    }

    @Override
    public void flush() {
        outputBuffer = AudioProcessor.EMPTY_BUFFER;
        inputEnded = false;
    }

    @Override
    public void reset() {
        flush();
        // Unlike flush(), reset drops the reusable buffer, so the next queueInput(ByteBuffer) allocates a
        // new one.
        buffer = AudioProcessor.EMPTY_BUFFER;
        channelCount = -1;
        sampleRate = -1;
        // pendingChannelMap survives reset, so the next configure(...) with a pending map sees a change
        // and re-applies it.
        activeChannelMap = null;
        active = false;
    }
}
