/*
 * Parses Ogg page headers from two extractor input types, keeping the last page's header fields in
 * public fields. The constructor's variant picks the scratch buffer type, and each overload casts
 * scratch to its own type, so an instance only works with the overloads matching its variant.
 * readPageHeader peeks the fixed 27-byte header and then the segment table, filling segmentSizes
 * and summing bodySize. skipToPageStart scans forward one byte at a time for the capture pattern.
 */
package unnamed;

import androidx.media3.common.ParserException;

import com.google.android.gms.internal.ads.zzaz;

import java.io.EOFException;
import java.io.IOException;

public final class OggPageReader {
    public int headerType;
    public long granulePosition;
    public int segmentCount;
    public int headerSize;
    public int bodySize;
    /**
     * Holds 255 entries, enough for the largest count an unsigned byte can give.
     */
    public final int[] segmentSizes;
    public final Object scratch;

    /**
     * Variant 1 backs the reader with AdsParsableBuffer; any other value uses ParsableBuffer.
     * Calling the non-matching overloads fails with ClassCastException.
     */
    public OggPageReader(int variant) {
        switch (variant) {
            case 1:
                this.segmentSizes = new int[255];
                this.scratch = new AdsParsableBuffer(255);
                return;
            default:
                this.segmentSizes = new int[255];
                this.scratch = new ParsableBuffer(255);
                return;
        }
    }

    /**
     * All fields are cleared first, so a false return leaves zeros behind. With quiet true, end of
     * input returns false instead of throwing. Only peeks are used, so the read position does not
     * move.
     */
    public boolean readPageHeader(ExtractorInputSource input, boolean quiet) throws ParserException, EOFException {
        this.headerType = 0;
        this.granulePosition = 0L;
        this.segmentCount = 0;
        this.headerSize = 0;
        this.bodySize = 0;
        ParsableBuffer buffer = (ParsableBuffer) this.scratch;
        // 27 is the fixed part of an Ogg page header, before the segment table.
        buffer.reset(27);
        byte[] headerData = buffer.data;
        boolean headerPeeked;
        try {
            if (false) {
                throw (EOFException) null;
            }
            headerPeeked = input.peekFully(headerData, 0, 27, quiet);
        } catch (EOFException e) {
            if (!quiet) {
                throw e;
            }
            headerPeeked = false;
        }
        // 0x4F676753 is the "OggS" capture pattern
        if (headerPeeked && buffer.readUnsignedInt() == 1332176723L) {
            // The stream structure version must be 0. A non-zero value throws unless quiet is
            // true, in which case the method returns false.
            if (buffer.readUnsignedByte() != 0) {
                if (!quiet) {
                    throw ParserException.createForUnsupportedContainerFeature("unsupported bit stream revision");
                }
            } else {
                this.headerType = buffer.readUnsignedByte();
                // The granule position is a little-endian 8-byte value. The three 32-bit reads
                // skip the stream serial number, page sequence number and checksum.
                this.granulePosition = buffer.readLittleEndianLong();
                buffer.readLittleEndianUnsignedInt();
                buffer.readLittleEndianUnsignedInt();
                buffer.readLittleEndianUnsignedInt();
                int count = buffer.readUnsignedByte();
                this.segmentCount = count;
                // For example, 3 segments give a headerSize of 27 + 3 = 30.
                this.headerSize = count + 27;
                // The same scratch buffer is reused for the segment table. Its capacity of 255
                // covers any count.
                buffer.reset(count);
                byte[] segmentData = buffer.data;
                int segments = this.segmentCount;
                boolean segmentsPeeked;
                try {
                    if (false) {
                        throw (EOFException) null;
                    }
                    segmentsPeeked = input.peekFully(segmentData, 0, segments, quiet);
                } catch (EOFException e) {
                    if (!quiet) {
                        throw e;
                    }
                    segmentsPeeked = false;
                }
                if (segmentsPeeked) {
                    // Each table entry is a lacing value. For example, sizes 255, 255 and 10 give
                    // a bodySize of 520.
                    for (int i = 0; i < this.segmentCount; i++) {
                        int size = buffer.readUnsignedByte();
                        this.segmentSizes[i] = size;
                        this.bodySize += size;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Requires that the read and peek positions match. A limit of -1 means unbounded. The
     * condition position + 4 < limit stops once a 4-byte window no longer fits; for example, with
     * limit 100, the search stops at position 96.
     */
    public boolean skipToPageStart(ExtractorInputSource input, long limit) {
        ParsableBuffer buffer = (ParsableBuffer) this.scratch;
        MediaAssertions.checkArgument(input.getPosition() == input.getPeekPosition());
        buffer.reset(4);
        while (limit == -1L || input.getPosition() + 4L < limit) {
            byte[] data = buffer.data;
            boolean peeked = false;
            try {
                if (false) {
                    throw (EOFException) null;
                }
                peeked = input.peekFully(data, 0, 4, true);
            } catch (EOFException e) {
                // End of input stops the search
            }
            if (!peeked) {
                break;
            }
            buffer.setPosition(0);
            if (buffer.readUnsignedInt() == 1332176723L) {
                // The read position stays on the pattern's first byte, and the peek position is
                // rewound to it.
                input.resetPeekPosition();
                return true;
            }
            // Advances the read position by one byte and tries the next 4-byte window.
            input.skipFully(1);
        }
        // When no page is found, remaining bytes up to the limit or end of input are consumed one
        // at a time, and the method returns false.
        while ((limit == -1L || input.getPosition() < limit) && input.skip(1) != -1) {
        }
        return false;
    }

    /**
     * Same parse as the overload above, for the other input type. A bad version is reported with
     * that library's parser error.
     */
    public boolean readPageHeader(AdsExtractorInput input, boolean quiet) throws IOException {
        this.headerType = 0;
        this.granulePosition = 0L;
        this.segmentCount = 0;
        this.headerSize = 0;
        this.bodySize = 0;
        AdsParsableBuffer buffer = (AdsParsableBuffer) this.scratch;
        buffer.reset(27);
        byte[] headerData = buffer.data;
        boolean headerPeeked;
        try {
            headerPeeked = input.peekFully(headerData, 0, 27, quiet);
        } catch (EOFException e) {
            if (!quiet) {
                throw e;
            }
            headerPeeked = false;
        }
        // 0x4F676753 is the "OggS" capture pattern
        if (headerPeeked && buffer.readUnsignedInt() == 1332176723L) {
            if (buffer.readUnsignedByte() != 0) {
                if (!quiet) {
                    throw zzaz.zzc("unsupported bit stream revision");
                }
            } else {
                this.headerType = buffer.readUnsignedByte();
                this.granulePosition = buffer.readLittleEndianLong();
                buffer.readLittleEndianUnsignedInt();
                buffer.readLittleEndianUnsignedInt();
                buffer.readLittleEndianUnsignedInt();
                int count = buffer.readUnsignedByte();
                this.segmentCount = count;
                this.headerSize = count + 27;
                buffer.reset(count);
                byte[] segmentData = buffer.data;
                int segments = this.segmentCount;
                boolean segmentsPeeked;
                try {
                    segmentsPeeked = input.peekFully(segmentData, 0, segments, quiet);
                } catch (EOFException e) {
                    if (!quiet) {
                        throw e;
                    }
                    segmentsPeeked = false;
                }
                if (segmentsPeeked) {
                    for (int i = 0; i < this.segmentCount; i++) {
                        int size = buffer.readUnsignedByte();
                        this.segmentSizes[i] = size;
                        this.bodySize += size;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scan as the overload above. Its fallback loop uses skipByte until the limit or end of
     * input.
     */
    public boolean skipToPageStart(AdsExtractorInput input, long limit) throws IOException {
        AdsAssertions.checkArgument(input.getPosition() == input.getPeekPosition());
        AdsParsableBuffer buffer = (AdsParsableBuffer) this.scratch;
        buffer.reset(4);
        while (limit == -1L || input.getPosition() + 4L < limit) {
            byte[] data = buffer.data;
            boolean peeked = false;
            try {
                peeked = input.peekFully(data, 0, 4, true);
            } catch (EOFException e) {
                // End of input stops the search
            }
            if (!peeked) {
                break;
            }
            buffer.setPosition(0);
            if (buffer.readUnsignedInt() == 1332176723L) {
                input.resetPeekPosition();
                return true;
            }
            input.skipFully(1);
        }
        while ((limit == -1L || input.getPosition() < limit) && input.skipByte() != -1) {
        }
        return false;
    }
}
