package com.melvotec.runtime;

import java.io.IOException;

public class MelvoTecLicenseClient {
  public interface F23Transport extends AutoCloseable {
    void send(byte[] frame) throws IOException;
    byte[] recv() throws IOException;
    /**
     * Narrows AutoCloseable.close so that it throws no checked exception, and try-with-resources
     * needs no catch for it.
     */
    @Override public void close();
  }

  /** The connection that MelvoTecLicenseClient$1 adapts into an F23Transport. */
  public interface WsConn {
    void send(byte[] frame) throws IOException;
    byte[] recv() throws IOException;
    void close();
  }
}
