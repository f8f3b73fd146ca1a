/*
 * Binds an AsyncTimeout to one socket: timedOut closes it, and newTimeoutException reports a
 * SocketTimeoutException.
 */
package app.bytes;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

final class SocketAsyncTimeout extends AsyncTimeout {
  private final Socket socket;

  public SocketAsyncTimeout(Socket socket) {
    super();
    Intrinsics.checkNotNullParameter(socket, "socket");
    this.socket = socket;
  }

  @Override
  protected IOException newTimeoutException(IOException cause) {
    SocketTimeoutException socketTimeout = new SocketTimeoutException("timeout");
    // The cause is attached only when one is given; null leaves it unset.
    if (cause != null) {
      socketTimeout.initCause(cause);
    }

    return socketTimeout;
  }

  @Override
  protected void timedOut() {
    try {
      this.socket.close();
    } catch (Exception e) {
      Logger logger = p_2.a();
      Level level = Level.WARNING;
      StringBuilder message = (new StringBuilder()).append("Failed to close timed out socket ");
      logger.log(level, message.append(this.socket).toString(), e);
    } catch (AssertionError e) {
      if (o_2.c(e)) {
        Logger logger = p_2.a();
        Level level = Level.WARNING;
        StringBuilder message = (new StringBuilder()).append("Failed to close timed out socket ");
        logger.log(level, message.append(this.socket).toString(), e);
      } else {
        throw e;
      }
    }
  }
}
