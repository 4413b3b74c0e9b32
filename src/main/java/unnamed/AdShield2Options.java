/*
 * Immutable value object holding five option values, compared field by field in equals, mixed into
 * a hash and printed by toString. Two further flags appear only as the constant false in toString
 * and as the constant 1237 in hashCode. clientVersion must be non-null, because both equals and
 * hashCode call methods on it.
 */
package unnamed;

public final class AdShield2Options {
  public final String clientVersion;
  public final boolean shouldGetAdvertisingId;
  public final boolean isGooglePlayServicesAvailable;
  public final long querySignalsTimeoutMs;
  public final long querySignalsCacheTtlSeconds;

  public AdShield2Options(
      String clientVersion,
      boolean shouldGetAdvertisingId,
      boolean isGooglePlayServicesAvailable,
      long querySignalsTimeoutMs,
      long querySignalsCacheTtlSeconds) {
    this.clientVersion = clientVersion;
    this.shouldGetAdvertisingId = shouldGetAdvertisingId;
    this.isGooglePlayServicesAvailable = isGooglePlayServicesAvailable;
    this.querySignalsTimeoutMs = querySignalsTimeoutMs;
    this.querySignalsCacheTtlSeconds = querySignalsCacheTtlSeconds;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof AdShield2Options) {
      AdShield2Options that = (AdShield2Options) obj;
      // A null clientVersion on this side throws here instead of returning false; the other four
      // fields are primitives compared with ==.
      return this.clientVersion.equals(that.clientVersion)
          && this.shouldGetAdvertisingId == that.shouldGetAdvertisingId
          && this.isGooglePlayServicesAvailable == that.isGooglePlayServicesAvailable
          && this.querySignalsTimeoutMs == that.querySignalsTimeoutMs
          && this.querySignalsCacheTtlSeconds == that.querySignalsCacheTtlSeconds;

    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in the next field; booleans
    // contribute 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    int h = 1;
    h *= 1000003;
    h ^= this.clientVersion.hashCode();
    h *= 1000003;
    h ^= shouldGetAdvertisingId ? 1231 : 1237;
  h *= 1000003;
  h ^= isGooglePlayServicesAvailable ? 1231 : 1237;
  h *= 1000003;
  // Constant 1237, the false hash, sits in the slot of a flag that toString always reports as
  // false, so the hash and the printed form agree.
  h ^= 1237;
    h *= 1000003;
    // The cast keeps only the low 32 bits, so longs that differ only above bit 31 hash alike; for
    // example 1L and 4294967297L both contribute 1.
    h ^= (int) this.querySignalsTimeoutMs;
    h *= 1000003;
    h ^= 1237;
    h *= 1000003;
    h ^= (int) this.querySignalsCacheTtlSeconds;
    return h;
  }

  @Override
  public final String toString() {
    return "AdShield2Options{"
        + "clientVersion="
        + this.clientVersion
        + ", shouldGetAdvertisingId="
        + this.shouldGetAdvertisingId
      + ", isGooglePlayServicesAvailable="
      + this.isGooglePlayServicesAvailable
      + ", enableQuerySignalsTimeout="
        + false
        + ", querySignalsTimeoutMs="
        + this.querySignalsTimeoutMs
        + ", enableQuerySignalsCache="
        + false
        + ", querySignalsCacheTtlSeconds="
        + this.querySignalsCacheTtlSeconds
        + "}";
  }
}
