/*
 * Wraps the platform's default TLS socket factory so that every SSL socket it hands out has only
 * TLSv1.1 and TLSv1.2 enabled. The constructor builds a delegate factory from a fresh TLS context.
 * Each createSocket overload forwards its arguments to that delegate and passes the result through
 * enableTls. Cipher-suite queries go straight to the delegate unchanged.
 */
package com.sollania.sdk.core;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Socket factory that enables only TLSv1.1 and TLSv1.2 on the SSL sockets it creates.
 */
class TlsSocketFactory extends SSLSocketFactory {

    private SSLSocketFactory delegate;

    TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers, trust managers and random source make the context use the JSSE
        // default for each.
        sslContext.init(null, null, null);
        delegate = sslContext.getSocketFactory();
    }

    private Socket enableTls(Socket socket) {
        // Null and non-SSL sockets are returned untouched. setEnabledProtocols throws
        // IllegalArgumentException if the runtime does not support one of the listed protocols.
        if (socket != null && socket instanceof SSLSocket) {
            String[] supportedProtocols = new String[] { "TLSv1.1", "TLSv1.2" };
            ((SSLSocket)socket).setEnabledProtocols(supportedProtocols);
        }
        return socket;
    }

    @Override
    public Socket createSocket() throws IOException {
        // The unconnected socket also gets the protocol restriction, so it is already in place
        // before any later connect and handshake.
        return enableTls(delegate.createSocket());
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress host, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls(delegate.createSocket(host, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return enableTls(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }
}
