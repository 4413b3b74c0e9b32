/*
 * Writes per-sample side data to a SampleOutput and reports sample flags while a cursor walks the
 * samples of a track. position indexes the current sample, and segmentIndex with runCount tracks
 * which run of state.runLengths that sample lies in; hasMoreBlocks moves all three forward. When
 * active is false, flags come from the metadata table and no side data is written. When it is
 * true, flags, segment info and payloads come from state. reset returns the cursor and state to
 * the start; the constructor calls it, and it must be called again before a new pass.
 */
package unnamed;

public final class BlockEncoder {
    public final SampleOutput writer;
    public final FragmentState state;
    public final ParsableBytes headerBuffer;
    public final ParsableBytes prefixBuffer;
    public final ParsableBytes dataBuffer;
    public SampleTable metadata;
    public SampleDefaults encoding;
    public TrackFormat format;
    public TrackFormat segmentFormat;
    /**
     * Index of the current sample, used for metadata.sampleFlags, state.syncFlags and
     * state.subsampleFlags.
     */
    public int position;
    /**
     * Index into state.runLengths of the run that holds the current sample; runCount counts the
     * samples already passed within that run.
     */
    public int segmentIndex;
    public int runCount;
    public int lastFlags;
    public boolean active;

    public BlockEncoder(SampleOutput writer, SampleTable metadata, SampleDefaults initialEncoding, TrackFormat format) {
        this.writer = writer;
        this.metadata = metadata;
        this.encoding = initialEncoding;
        this.format = format;
        this.state = new FragmentState(0);
        this.headerBuffer = new ParsableBytes();
        this.prefixBuffer = new ParsableBytes(1);
        this.dataBuffer = new ParsableBytes();
        // When the format needs deferring it is also kept as segmentFormat, and a non-null
        // segmentFormat stops the setFormat call below.
        if (FormatTypes.needsDeferredFormat(format.typeName)) {
            this.segmentFormat = format;
        }
        this.metadata = metadata;
        this.encoding = initialEncoding;
        // The format is only announced right away when it is not deferred
        if (this.segmentFormat == null) {
            writer.setFormat(this.format);
        }
        reset();
    }

    public final int getFlags() {
        // When inactive, the raw table value is used. When active, only bit 0 is set, taken from
        // syncFlags. For example, an active sync sample with an enabled segment gives 0x00000001 |
        // 0x40000000 = 0x40000001.
        int flags = !this.active
                ? this.metadata.sampleFlags[this.position]
                : (this.state.syncFlags[this.position] ? 0x00000001 : 0);
        // Marks the block as carrying segment data
        if (this.findSegment() != null) {
            flags |= 0x40000000;
        }
        return flags;
    }

    public final SegmentInfo findSegment() {
        if (!this.active) {
            return null;
        }
        // state.defaults must be a SampleDefaults; its index selects the entry in the track's
        // segment table.
        SampleDefaults cfg = (SampleDefaults) this.state.defaults;
        String tag = PlayerUtil.deviceInfo;
        int index = cfg.index;
        SegmentInfo segment = (SegmentInfo) this.state.segmentInfo;
        // Segment info stored on the state takes precedence; the track table is only consulted
        // when none is stored, and a missing table yields no segment.
        if (segment == null) {
            SegmentInfo[] segments = this.metadata.track.segmentInfos;
            segment = segments == null ? null : segments[index];
        }
        // A segment that is not enabled is reported as null, so getFlags adds no bit and
        // writeBlock writes nothing for it.
        if (segment != null && segment.enabled) {
            return segment;
        }
        return null;
    }

    public final boolean hasMoreBlocks() {
        // position advances on every call, even when inactive, so an inactive walk simply steps
        // through samples one by one.
        this.position++;
        if (!this.active) {
            return false;
        }
        this.runCount++;
        int[] runLengths = this.state.runLengths;
        int current = this.segmentIndex;
        // Example with runLengths {3, 2}: the first two calls return true, the third returns
        // false, moves segmentIndex to 1 and restarts runCount at 0.
        if (this.runCount == runLengths[current]) {
            this.segmentIndex = current + 1;
            this.runCount = 0;
            return false;
        }
        return true;
    }

    public final int writeBlock(int rlpOffset, int rlpLength) {
        SegmentInfo segment = this.findSegment();
        // A return value of 0 means nothing was written for this sample.
        if (segment == null) {
            return 0;
        }

        int seq;
        ParsableBytes payload;
        // A non-zero payloadSize reads that many bytes from state.segmentData. Zero falls back to
        // the segment's defaultPayload, whose length then gives the size.
        if (segment.payloadSize != 0) {
            payload = (ParsableBytes) this.state.segmentData;
            seq = segment.payloadSize;
        } else {
            byte[] bytes = segment.defaultPayload;
            String info = PlayerUtil.deviceInfo;
            payload = this.dataBuffer;
            payload.wrap(bytes.length, bytes);
            seq = bytes.length;
        }

        int index = this.position;
        // The subsample block is written only when the state carries segment data and this
        // sample's subsample flag is set.
        boolean limitSize = this.state.hasSegmentData && this.state.subsampleFlags[index];
        boolean embedLen = limitSize || rlpLength != 0;

        // Prefix byte: high bit flags trailing header data, low bits hold the payload size
        this.prefixBuffer.data[0] = (byte) (seq | (embedLen ? 0x80 : 0));
        this.prefixBuffer.setPosition(0);
        // One prefix byte is written, then seq payload bytes; every return below counts both, so
        // callers can add the result to their byte total.
        this.writer.writeSampleData(this.prefixBuffer, 1, 1);
        this.writer.writeSampleData(payload, seq, 1);

        if (!embedLen) {
            // Example: an 8-byte payload with no header returns 9.
            return seq + 1;
        }

        if (!limitSize) {
            // rlpLength is stored big-endian in bytes 2 and 3; rlpOffset follows big-endian in bytes 4 to
            // 7. The total is seq + 1 + 8.
            this.headerBuffer.reset(8);
            byte[] data = this.headerBuffer.data;
            data[0] = 0;
            data[1] = 1;
            data[2] = (byte) ((rlpLength >> 8) & 0xFF);
            data[3] = (byte) (rlpLength & 0xFF);
            data[4] = (byte) ((rlpOffset >> 24) & 0xFF);
            data[5] = (byte) ((rlpOffset >> 16) & 0xFF);
            data[6] = (byte) ((rlpOffset >> 8) & 0xFF);
            data[7] = (byte) (rlpOffset & 0xFF);
            this.writer.writeSampleData(this.headerBuffer, 8, 1);
            return seq + 9;
        }

        payload = (ParsableBytes) this.state.segmentData;
        int entryCount = payload.readUnsignedShort();
        // Peeks at the 2-byte entry count and steps back, so segmentData is still positioned at
        // the start of the block when it is written or copied.
        payload.skipBytes(-2);
        // The block is a 2-byte count followed by 6 bytes per entry; for example, 3 entries give
        // 20 bytes.
        int payloadSize = (entryCount * 6) + 2;
        if (rlpLength != 0) {
            this.headerBuffer.reset(payloadSize);
            payload.readBytes(0, payloadSize, this.headerBuffer.data);
            // Bytes 2 and 3 of the copy are read as a big-endian 16-bit value and increased by
            // rlpLength. For example, 100 plus 20 gives 120; any carry beyond 16 bits is dropped
            // when the bytes are stored.
            int offset = ((this.headerBuffer.data[2] & 0xFF) << 8)
                    | (this.headerBuffer.data[3] & 0xFF);
            offset += rlpLength;
            this.headerBuffer.data[2] = (byte) ((offset >> 8) & 0xFF);
            this.headerBuffer.data[3] = (byte) (offset & 0xFF);
            // The adjusted copy is written instead of segmentData, which itself stays unchanged.
            payload = this.headerBuffer;
        }
        this.writer.writeSampleData(payload, payloadSize, 1);
        // Example: an 8-byte payload with 3 entries returns 8 + 1 + 20 = 29.
        return seq + 1 + payloadSize;
    }

    /**
     * Clears only the cursor and the per-fragment state; metadata, encoding, format and the
     * buffers keep their values.
     */
    public final void reset() {
        this.state.runCount = 0;
        this.state.baseTime = 0;
        this.state.baseTimeSet = false;
        this.state.hasSegmentData = false;
        this.state.segmentDataPending = false;
        this.state.segmentInfo = null;
        this.position = 0;
        this.segmentIndex = 0;
        this.runCount = 0;
        this.lastFlags = 0;
        this.active = false;
    }
}
