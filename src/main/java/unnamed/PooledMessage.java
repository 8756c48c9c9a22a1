/*
 * Builds messages that carry a target, a payload and a next link, reusing instances from a shared
 * static pool when the pool has any.
 */
package unnamed;

import java.util.ArrayList;

public final class PooledMessage {
  public Object payload;
  public static final ArrayList pool = new ArrayList();
  public MessageTarget target;
  public PooledMessage next;

  public static PooledMessage obtain(MessageTarget target, Object handler) {
    ArrayList pool = PooledMessage.pool;
    synchronized (pool) {
      int n = pool.size();
      if (n > 0) {
        // Taking the last element avoids shifting the list; next is cleared so a reused message
        // carries no old link.
        PooledMessage v = (PooledMessage) pool.remove(n - 1);
        v.payload = handler;
        v.target = target;
        v.next = null;
        return v;
      }
    }
    PooledMessage message = new PooledMessage();
    message.payload = handler;
    message.target = target;
    return message;
  }
}
