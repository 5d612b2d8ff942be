// Stand-in for the ForceTV P2P streaming library (native, served by no registry): start(port)
// listens on that local port, as the real library's relay does; it relays no stream.
package com.anymediacloud.iptv.standard;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;

public class ForceTV {

    public ServerSocket server;

    public void start(int port) {
        try {
            server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
