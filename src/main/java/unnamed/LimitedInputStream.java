/*
 * Input stream filter that, after mark, lets callers take no more than the mark's read limit and
 * then reports end of stream; reset lifts the cap. The remaining field holds the bytes still
 * allowed, with Integer.MIN_VALUE meaning no cap. Every read and skip first asks clampRequest how
 * much may be taken, then records the amount actually taken through consume.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
    /**
     * Integer.MIN_VALUE means uncapped; zero means the cap is used up.
     */
    public int remaining;

    public LimitedInputStream(SourceInputStream sourceInputStream) {
        super(sourceInputStream);
        this.remaining = Integer.MIN_VALUE;
    }

    @Override
    public final int available() throws IOException {
        int i = this.remaining;
        if (i == Integer.MIN_VALUE) {
            return super.available();
        }
        // Under a cap, available never reports more than the bytes still allowed.
        return Math.min(i, super.available());
    }

    /**
     * Returns -1 when the cap is used up, the cap when the request is larger, else the request
     * itself; e.g. remaining 5 turns a request of 8 into 5.
     */
    public final long clampRequest(long j) {
        int i = this.remaining;
        if (i == 0) {
            return -1L;
        }
        if (i != Integer.MIN_VALUE && j > ((long) i)) {
            return (long) i;
        }
        return j;
    }

    public final void consume(long j) {
        int i = this.remaining;
        // A -1 end-of-stream result and the uncapped state both leave the count unchanged.
        if (i != Integer.MIN_VALUE && j != -1) {
            this.remaining = (int) (((long) i) - j);
        }
    }

    @Override
    public final synchronized void mark(int i) {
        super.mark(i);
        this.remaining = i;
    }

    @Override
    public final int read() throws IOException {
        if (clampRequest(1L) == -1) {
            return -1;
        }
        int read = super.read();
        consume(1L);
        return read;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int i3;
        long clampRequest = clampRequest((long) i2);
        if (clampRequest == -1) {
            i3 = -1;
        } else {
            i3 = super.read(bArr, i, (int) clampRequest);
        }
        // With remaining 5, reading 3 bytes leaves 2; a -1 result is ignored by consume.
        consume((long) i3);
        return i3;
    }

    @Override
    public final synchronized void reset() throws IOException {
        super.reset();
        // Reads are uncapped again until the next mark.
        this.remaining = Integer.MIN_VALUE;
    }

    @Override
    public final long skip(long j) throws IOException {
        long j2;
        long clampRequest = clampRequest(j);
        if (clampRequest == -1) {
            // A used-up cap makes skip report zero bytes rather than -1.
            j2 = 0;
        } else {
            j2 = super.skip(clampRequest);
        }
        consume(j2);
        return j2;
    }
}
