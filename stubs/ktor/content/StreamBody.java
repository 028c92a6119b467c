/* Stand-in for ktor-client-core's default request bodies (ReadChannelContent objects): type 0 holds a byte channel, any other type an InputStream. */
package content;

import io.ktor.http.content.OutgoingContent;

public abstract class StreamBody extends OutgoingContent.ReadChannelContent {
    public final int type;
    public final Object data;

    public StreamBody(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
