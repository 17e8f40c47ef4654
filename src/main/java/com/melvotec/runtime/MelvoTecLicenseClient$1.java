package com.melvotec.runtime;

import java.io.IOException;

/** Adapt MelvoTecLicenseClient.WsConn into an F23Transport. */
public class MelvoTecLicenseClient$1 implements MelvoTecLicenseClient.F23Transport {
  /**
   * Final, so the connection cannot be swapped after construction.
   */
  final MelvoTecLicenseClient.WsConn val$ws;

  MelvoTecLicenseClient$1(MelvoTecLicenseClient.WsConn val$ws) {
    this.val$ws = val$ws;
  }

  @Override
  public void send(byte[] frame) throws IOException {
    // Each call forwards directly to the wrapped connection, and IOExceptions propagate unchanged.
    this.val$ws.send(frame);
  }

  @Override
  public byte[] recv() throws IOException {
    return this.val$ws.recv();
  }

  @Override
  public void close() {
    this.val$ws.close();
  }
}
