package unnamed;

import androidx.media3.common.Label;
import androidx.media3.common.Metadata;

import java.util.Objects;

/** Describes the properties of a chapter. */
public final class Chapter implements Metadata.Entry {

  /** The chapter start time in milliseconds. */
  public final long startTimeMs;

  /** The chapter end time in milliseconds or {@code -9223372036854775807L} if unknown. */
  public final long endTimeMs;

  /** Whether the chapter is hidden. */
  public final boolean hidden;

  /** Title for the chapter or {@code null} if unset. */
  public final Label title;

  public Chapter(long startTimeMs, long endTimeMs, boolean hidden, Label title) {
    // Start must not exceed end unless either is -9223372036854775807L, the unset marker, which
    // skips the check.
    gr4.D(startTimeMs == -9223372036854775807L || endTimeMs == -9223372036854775807L || startTimeMs <= endTimeMs);
    this.startTimeMs = startTimeMs;
    this.endTimeMs = endTimeMs;
    this.hidden = hidden;
    this.title = title;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    Chapter other = (Chapter) obj;
    return startTimeMs == other.startTimeMs
        && endTimeMs == other.endTimeMs
        && hidden == other.hidden
        && Objects.equals(title, other.title);
  }

  @Override
  public int hashCode() {
    // Fields fold in the order start, end, hidden, title, seeded with 527 and multiplied by 31
    // each step, so chapters equal under equals hash alike.
    int result = (((((527 + sk2.o(startTimeMs)) * 31) + sk2.o(endTimeMs)) * 31) + (hidden ? 1 : 0)) * 31;
    // A null title adds 0.
    result += title != null ? title.hashCode() : 0;
    return result;
  }

  @Override
  public String toString() {
    // An unset start prints as UNSET, and an unknown end is left out.
    return "Chapter: "
        + "startTimeMs="
        + (startTimeMs == -9223372036854775807L ? "UNSET" : startTimeMs)
        + (endTimeMs == -9223372036854775807L ? "" : ", endTimeMs=" + endTimeMs)
        + (hidden ? ", hidden" : "")
        + (title != null ? ", title=" + title : "");
  }

}
