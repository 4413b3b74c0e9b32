package unnamed;

/** The content callback a FrameSource may supply. */
public interface ContentCallback {
}
