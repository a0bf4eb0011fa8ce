/*
 * Wraps a source so that closing it also gives up one reference to a shared segment. The owner
 * releases the segment once no references remain and it has been marked as closing.
 */
package app.stream;

import java.io.IOException;

import t7.ForwardingSource;
import t7.Source;

public final class RefCountedSink extends ForwardingSource {
    public boolean closed;
    public final Segment segment;
    public final SegmentOwner owner;

    public RefCountedSink(Source delegate, SegmentOwner owner, Segment segment) {
        super(delegate);
        this.owner = owner;
        this.segment = segment;
    }

    @Override
    public final void close() throws IOException {
        // The delegate is closed on every call, including repeated ones; the closed flag only
        // keeps the reference count from dropping twice.
        super.close();
        if (this.closed) {
            return;
        }
        this.closed = true;
        SegmentOwner segmentOwner = this.owner;
        Segment segment = this.segment;
        // The decrement and the release test both run under the owner's monitor.
        synchronized (segmentOwner) {
            int i = segment.refCount - 1;
            segment.refCount = i;
            // With refCount 2, a close leaves 1 and nothing is released; only the close that
            // reaches 0 on a closing segment releases it.
            if (i == 0 && segment.closing) {
                segmentOwner.release(segment);
            }
        }
    }
}
