/*
 * Index over consecutive segments that maps each segment key to its position, start offset and
 * size. One segment can be resized, and the offsets of the segments after it move with it.
 */
package unnamed;

import java.util.ArrayList;

public final class SegmentIndex {
	public final int startIndex;
	public final ArrayList segments;
	public final ArrayList entries;
	public final IntKeyMap lookup;
	public int currentIndex;
	public final LazyValue lazyTracker;

	public SegmentIndex(int startIndex, ArrayList segments) {
		this.segments = segments;
		this.startIndex = startIndex;
		if (startIndex < 0) {
			ArgumentChecks.report("Invalid start index");
		}

		this.entries = new ArrayList();
		IntKeyMap map = new IntKeyMap();
		// Offsets are running sums of sizes; for example, sizes 10, 20 and 5 give offsets 0, 10
		// and 30.
		int offset = 0;
		int index = 0;

		for (int count = segments.size(); index < count; ++index) {
			SegmentSpec spec = (SegmentSpec) this.segments.get(index);
			int key = spec.key;
			int size = spec.size;
			map.set(key, new SegmentEntry(index, offset, size));
			offset += size;
		}

		this.lookup = map;
		this.lazyTracker = kotlin.a.a(new SegmentIndexAction(this, 2));
	}

	public final boolean resizeSegment(int id, int newSize) {
		IntKeyMapBase map = this.lookup;
		SegmentEntry entry = (SegmentEntry) map.get(id);
		if (entry != null) {
			int offset = entry.offset;
			int delta = newSize - entry.size;
			entry.size = newSize;
			if (delta != 0) {
				// Shift the offsets of the segments that follow the resized one.
				Object[] values = map.values;
				long[] metadata = map.metadata;
				int lastGroup = metadata.length - 2;
				if (lastGroup >= 0) {
					int group = 0;

					while (true) {
						long word = metadata[group];
						if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
							// Each metadata word holds eight slot bytes, and only bytes below 128
							// lead to a read from values. Groups before the last scan 8 slots and
							// the last scans 7, because the shift yields 1 only when group equals
							// lastGroup.
							int slotCount = 8 - (~(group - lastGroup) >>> 31);

							for (int slot = 0; slot < slotCount; ++slot) {
								if ((255L & word) < 128L) {
									SegmentEntry other = (SegmentEntry) values[(group << 3) + slot];
									int otherOffset = other.offset;
									// Other entries at or after the old offset shift by delta, and
									// a result below 0 is not applied. For example, with sizes 10,
									// 20 and 5, growing the second segment to 25 moves offset 30
									// to 35.
									if (otherOffset >= offset && other != entry) {
										int shifted = otherOffset + delta;
										if (shifted >= 0) {
											other.offset = shifted;
										}
									}
								}

								word >>= 8;
							}

							if (slotCount != 8) {
								return true;
							}
						}

						if (group == lastGroup) {
							return true;
						}

						++group;
					}
				}
			}

			return true;
		}

		// Unknown ids return false; known ids return true even when the size did not change.
		return false;
	}
}
