package com.melvotec.runtime;

import java.io.IOException;

public interface MelvoTecLicenseClient$F23Transport extends AutoCloseable {
  void send(byte[] frame) throws IOException;
  byte[] recv() throws IOException;
  /**
   * Narrows AutoCloseable.close so that it throws no checked exception, and try-with-resources
   * needs no catch for it.
   */
  @Override public void close();
}
