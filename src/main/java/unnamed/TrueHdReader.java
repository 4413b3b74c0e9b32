/*
 * Groups consecutive samples of one track into chunks of up to 16 and reports each chunk to a
 * TrackOutput as one sampleMetadata call. Nothing is collected until readHeader or sniffHeader
 * matches fixed header bytes and sets synced. After that the queue methods add samples, and a
 * partial chunk is emitted only when an output method is called.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.TrackOutput;
import java.io.IOException;

public final class TrueHdReader {
	public final byte[] headerBuffer;
	public boolean synced;
	public int sampleCount;
	public long startTimeUs;
	public int chunkFlags;
	public int chunkSize;
	public int lastSampleSize;

	public TrueHdReader(int variant) {
		switch (variant) {
			case 1:
				headerBuffer = new byte[10];
				return;
			default:
				headerBuffer = new byte[10];
				return;
		}
	}

	public void outputPending(TrackOutput sink, TrackOutput.CryptoData cryptoData) {
		// Does nothing when no sample is pending. Afterwards the count is 0, so the next queued
		// sample starts a new chunk.
		if (this.sampleCount > 0) {
			sink.sampleMetadata(this.startTimeUs, this.chunkFlags, this.chunkSize, this.lastSampleSize, cryptoData);
			this.sampleCount = 0;
		}
	}

	public void sampleMetadata(TrackOutput sink, long sampleTimeUs, int sampleFlags, int sampleDataPosition, int sampleDataSize, TrackOutput.CryptoData cryptoData) {
		// Samples must follow without gaps: the last recorded size may not exceed this sample's
		// position plus size.
		Assertions.checkState(this.lastSampleSize <= sampleDataPosition + sampleDataSize, "TrueHD chunk samples must be contiguous in the sample queue.");
		if (this.synced) {
			int previousCount = this.sampleCount;
			int newCount = this.sampleCount = previousCount + 1;
			// The first sample of a chunk fixes the chunk's time and flags and resets the
			// accumulated size. The 16th sample raises the count to 16 and emits the chunk.
			if (previousCount == 0) {
				this.startTimeUs = sampleTimeUs;
				this.chunkFlags = sampleFlags;
				this.chunkSize = 0;
			}

			this.chunkSize += sampleDataPosition;
			this.lastSampleSize = sampleDataSize;
			if (newCount >= 16) {
				this.outputPending(sink, cryptoData);
			}
		}
	}

	public void readHeader(ExtractorInput input) throws IOException {
		if (!this.synced) {
			int sampleCount = 0;
			byte[] header = this.headerBuffer;
			input.peekFully(header, 0, 10);
			input.resetPeekPosition();
			if (header[4] == -8 && header[5] == 114 && header[6] == 111) {
				byte marker = header[7];
				if ((marker & 0xfe) == 186) {
					if ((marker & 0xff) == 187) {
						sampleCount = 1;
					}

					// The count is 40 shifted left by bits 4 to 6 of byte 9 when the marker is
					// 187, and of byte 8 otherwise; a value of 2 gives 160. Because 40 shifted by
					// 0 to 7 is never 0, every matching header sets synced.
					sampleCount = 40 << (header[sampleCount != 0 ? 9 : 8] >> 4 & 7);
				}
			}

			if (sampleCount != 0) {
				this.synced = true;
				return;
			}
		}
	}

	public void flushOutput(TrackOutput sink, TrackOutput.CryptoData cryptoData) {
		if (this.sampleCount > 0) {
			sink.sampleMetadata(this.startTimeUs, this.chunkFlags, this.chunkSize, this.lastSampleSize, cryptoData);
			this.sampleCount = 0;
		}
	}

	public void queueSample(TrackOutput sink, long sampleTimeUs, int sampleFlags, int sampleDataPosition, int sampleDataSize, TrackOutput.CryptoData cryptoData) {
		boolean contiguous = false;
		if (this.lastSampleSize <= sampleDataPosition + sampleDataSize) {
			contiguous = true;
		}

		Assertions.checkState(contiguous, "TrueHD chunk samples must be contiguous in the sample queue.");
		if (this.synced) {
			int previousCount = this.sampleCount;
			this.sampleCount = previousCount + 1;
			if (previousCount == 0) {
				this.startTimeUs = sampleTimeUs;
				this.chunkFlags = sampleFlags;
				this.chunkSize = 0;
			}

			this.chunkSize += sampleDataPosition;
			this.lastSampleSize = sampleDataSize;
			if (previousCount + 1 >= 16) {
				this.flushOutput(sink, cryptoData);
			}
		}
	}

	public void sniffHeader(ExtractorInput input) throws IOException {
		if (!this.synced) {
			byte[] header = this.headerBuffer;
			input.peekFully(header, 0, 10);
			input.resetPeekPosition();
			// Applies the same header test as readHeader, without computing a count.
			if (header[4] == -8 && header[5] == 114 && header[6] == 111 && (header[7] & 0xfe) == 186) {
				this.synced = true;
			}
		}
	}
}
