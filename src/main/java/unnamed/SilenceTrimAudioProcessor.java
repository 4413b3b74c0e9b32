/*
 * Removes a configured number of PCM frames from the start of a stream and holds back a configured
 * number of frames at its end. onConfigure only marks a change as pending. The next flush then
 * turns both frame counts into byte sizes using the input format. queueInput first discards start
 * bytes, then outputs only what overflows the end buffer, so the newest bytes always stay held.
 * trimmedFrameCount adds up the frames dropped at both ends.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.BaseAudioProcessor;
import androidx.media3.common.util.Util;

import java.nio.ByteBuffer;

public final class SilenceTrimAudioProcessor extends BaseAudioProcessor {
    public int trimStartFrames;
    public int trimEndFrames;
    public boolean reconfigurationPending;
    public int pendingTrimStartBytes;
    public byte[] endBuffer;
    public int endBufferSize;
    public long trimmedFrameCount;

    @Override
    public final boolean isEnded() {
        // The processor does not count as ended while held bytes remain, so the pipeline keeps
        // calling getOutput.
        return super.isEnded() && this.endBufferSize == 0;
    }

    @Override
    public final ByteBuffer getOutput() {
        int size;
        if (super.isEnded() && (size = this.endBufferSize) > 0) {
            replaceOutputBuffer(size).put(this.endBuffer, 0, this.endBufferSize).flip();
            this.endBufferSize = 0;
        }
        return super.getOutput();
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int remaining = limit - position;
        if (remaining != 0) {
            // For example, with 400 bytes pending, a 1000-byte input and 4 bytes per frame, 400
            // bytes (100 frames) are skipped and 600 remain.
            int min = Math.min(remaining, this.pendingTrimStartBytes);
            this.trimmedFrameCount += min / this.inputAudioFormat.bytesPerFrame;
            this.pendingTrimStartBytes -= min;
            byteBuffer.position(position + min);
            // If the whole input was trimmed away, nothing is output and the end buffer is left
            // untouched.
            if (this.pendingTrimStartBytes > 0) {
                return;
            }
            int inputSize = remaining - min;
            // outputSize is the overflow past the end buffer's capacity. With capacity 800, 300
            // bytes held and 600 new, 100 bytes are output, all taken from the oldest held bytes,
            // and all 600 new bytes are kept.
            int outputSize = (this.endBufferSize + inputSize) - this.endBuffer.length;
            ByteBuffer output = replaceOutputBuffer(outputSize);
            int fromEnd = Util.constrainValue(outputSize, 0, this.endBufferSize);
            output.put(this.endBuffer, 0, fromEnd);
            int fromInput = Util.constrainValue(outputSize - fromEnd, 0, inputSize);
            byteBuffer.limit(byteBuffer.position() + fromInput);
            output.put(byteBuffer);
            byteBuffer.limit(limit);
            int leftover = inputSize - fromInput;
            int newSize = this.endBufferSize - fromEnd;
            this.endBufferSize = newSize;
            byte[] buffer = this.endBuffer;
            // The remaining held bytes are shifted to the front before the unsent input is
            // appended, so the buffer stays ordered from oldest to newest.
            System.arraycopy(buffer, fromEnd, buffer, 0, newSize);
            byteBuffer.get(this.endBuffer, this.endBufferSize, leftover);
            this.endBufferSize += leftover;
            output.flip();
        }
    }

    @Override
    public final long getDurationAfterProcessorApplied(long timeUs) {
        // Both trims are converted to time at the input sample rate and subtracted, and the result
        // is clamped at zero for short streams.
        long trimmedFrames = this.trimEndFrames + this.trimStartFrames;
        return Math.max(0L, timeUs - Util.sampleCountToDurationUs(trimmedFrames, this.inputAudioFormat.sampleRate));
    }

    @Override
    public final AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat format) throws AudioProcessor.UnhandledAudioFormatException {
        if (!Util.isEncodingLinearPcm(format.encoding)) {
            throw new AudioProcessor.UnhandledAudioFormatException(format);
        }
        this.reconfigurationPending = true;
        // With neither trim set, the processor returns NOT_SET, which the base class treats as
        // inactive.
        if (this.trimStartFrames == 0) {
            if (this.trimEndFrames == 0) {
                return AudioProcessor.AudioFormat.NOT_SET;
            }
            return format;
        }
        return format;
    }

    @Override
    public final void onFlush() {
        if (this.reconfigurationPending) {
            this.reconfigurationPending = false;
            int endFrames = this.trimEndFrames;
            int bytesPerFrame = this.inputAudioFormat.bytesPerFrame;
            // For example, 100 end frames of 16-bit stereo at 4 bytes per frame give a 400-byte
            // end buffer.
            this.endBuffer = new byte[endFrames * bytesPerFrame];
            this.pendingTrimStartBytes = this.trimStartFrames * bytesPerFrame;
        }
        // Every flush discards the held bytes, whether or not a reconfiguration is pending.
        this.endBufferSize = 0;
    }

    @Override
    public final void onQueueEndOfStream() {
        if (this.reconfigurationPending) {
            int size = this.endBufferSize;
            if (size > 0) {
                // While a reconfiguration is pending, bytes still held at end of stream are
                // counted as trimmed and dropped.
                this.trimmedFrameCount += size / this.inputAudioFormat.bytesPerFrame;
            }
            this.endBufferSize = 0;
        }
    }

    @Override
    public final void onReset() {
        // The array is replaced with an empty one, and only a flush that follows a new configure
        // allocates a sized buffer again.
        this.endBuffer = Util.EMPTY_BYTE_ARRAY;
    }
}
