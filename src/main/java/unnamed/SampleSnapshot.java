/*
 * Immutable copy of a sample's timestamp, weight and count, with value equality over all three.
 */
package unnamed;

import java.util.Objects;

public final class SampleSnapshot {
  public final long timestamp;

  public final float weight;

  public final long count;

  public SampleSnapshot(SampleData sample) {
    this.timestamp = sample.timestamp;
    this.weight = sample.weight;
    this.count = sample.count;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SampleSnapshot)) {
      return false;
    }
    SampleSnapshot sampleSnapshot = (SampleSnapshot) obj;
    return this.timestamp == sampleSnapshot.timestamp &&
        this.weight == sampleSnapshot.weight &&
        this.count == sampleSnapshot.count;
  }

  @Override
  public final int hashCode() {
    // Maps -0.0f to 0.0f because equals treats them as equal under ==, while their boxed Float
    // hashes differ.
    return Objects.hash(this.timestamp, this.weight == 0.0f ? 0.0f : this.weight, this.count);
  }
}
