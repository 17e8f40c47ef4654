package com.melvotec.runtime;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class MelvoTecLicenseClientTransportTest {
    @Test
    void adapterHandsSendRecvAndCloseOnToItsConnection() throws IOException {
        List<byte[]> sent = new ArrayList<>();
        byte[] reply = {7, 8};
        boolean[] closed = {false};
        MelvoTecLicenseClient.WsConn connection = new MelvoTecLicenseClient.WsConn() {
            @Override
            public void send(byte[] frame) {
                sent.add(frame);
            }

            @Override
            public byte[] recv() {
                return reply;
            }

            @Override
            public void close() {
                closed[0] = true;
            }
        };
        byte[] frame = {1, 2, 3};
        try (MelvoTecLicenseClient.F23Transport transport = new MelvoTecLicenseClient$1(connection)) {
            transport.send(frame);
            assertSame(frame, sent.get(0));
            assertSame(reply, transport.recv());
        }
        assertTrue(closed[0]);
    }

    @Test
    void connectionFailuresReachTheCaller() {
        IOException failure = new IOException("down");
        MelvoTecLicenseClient.WsConn broken = new MelvoTecLicenseClient.WsConn() {
            @Override
            public void send(byte[] frame) throws IOException {
                throw failure;
            }

            @Override
            public byte[] recv() throws IOException {
                throw failure;
            }

            @Override
            public void close() {
            }
        };
        MelvoTecLicenseClient.F23Transport transport = new MelvoTecLicenseClient$1(broken);
        assertSame(failure, assertThrows(IOException.class, () -> transport.send(new byte[0])));
        assertSame(failure, assertThrows(IOException.class, transport::recv));
    }
}
