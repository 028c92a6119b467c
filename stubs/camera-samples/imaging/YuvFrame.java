/* Stand-in for the Android camera samples' YUV frame buffer (used by their YUV-to-RGB converter): the YUV image format and the frame's bytes. */
package imaging;

public final class YuvFrame {
    public final int format;
    public final Object buffer;

    public YuvFrame(int format, Object buffer) {
        this.format = format;
        this.buffer = buffer;
    }
}
