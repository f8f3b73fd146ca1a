/*
 * Reuses int arrays through a thread-safe queue. obtain checks only the head array and returns it
 * if it is long enough; otherwise it allocates an array of exactly min_size.
 */
package app.codec.flac;

import java.util.concurrent.LinkedBlockingQueue;

public class IntArrayPool
{
  LinkedBlockingQueue<int []> pool = null;

  IntArrayPool()
  {
    pool = new LinkedBlockingQueue<int []>();
  }

  public void recycle(int buf[])
  {
    pool.add(buf);
  }

  public int[] obtain(int min_size)
  {
    int buf[] = pool.poll();
    if(buf != null)
    {
      if(buf.length >= min_size)
      {
        return buf;
      }
      else {
        // back to the pool.
        pool.offer(buf);
      }
    }

    buf = new int [min_size];
    return buf;

  }
}
