/*
 * Streams a file channel to Cronet as a request body. The channel is obtained from the source on
 * first use, its size gives the upload length, reads fill Cronet's buffer, and rewind moves back
 * to the start.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

/**
 * 文件上传数据提供者类。
 * <p>
 * 继承自 UploadDataProvider，用于为 Cronet 提供必要的文件上传数据。
 * 通道延迟打开且线程安全。一旦 Cronet 要求重试上传，此类也会处理倒带（rewind）。
 */
public final class FileUploadProvider extends UploadDataProvider {
  public final Object lock;

  public final OaidListener source;

  /**
   * Volatile so that the unlocked first check in openChannel sees a channel published by another
   * thread.
   */
  public volatile FileChannel channel;

  @Override
  public final void close() throws IOException {
    var channel = this.channel;
    if (channel != null) {
      channel.close();
    }
  }

  public final FileChannel openChannel() throws IOException {
    // Double-checked locking: the common path skips the lock, and the second check under the lock
    // keeps two racing callers from both asking the source for a channel.
    if (this.channel == null) {
      synchronized (this.lock) {
        if (this.channel == null) {
          this.channel = this.source.getChannel();
        }
      }
    }

    return this.channel;
  }

  @Override
  public final long getLength() throws IOException {
    return this.openChannel().size();
  }

  @Override
  public final void read(UploadDataSink sink, ByteBuffer target) throws IOException {
    if (target.hasRemaining()) {
      var channel = this.openChannel();

      // Read until at least one byte arrives or the end of the file is reached.
      int totalRead = 0;
      while (totalRead == 0) {
        var bytesRead = channel.read(target);
        // End of file ends the loop even if nothing was read, and the read is still reported as a
        // non-final success.
        if (bytesRead == -0x1) {
          break;
        }
        totalRead += bytesRead;
      }

      sink.onReadSucceeded(false);
    } else {
      throw new IllegalStateException("Cronet passed a buffer with no bytes remaining");
    }
  }

  @Override
  public final void rewind(UploadDataSink sink) throws IOException {
    this.openChannel().position(0x0L);
    sink.onRewindSucceeded();
  }

  public FileUploadProvider(OaidListener source) {
    this.lock = new Object();
    this.source = source;
  }
}
