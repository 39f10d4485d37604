/*
 * Holds one native UNIX domain socket descriptor for a path, and drives connect, listen, accept,
 * close and option calls through native methods. A descriptor of -1 means not yet connected. close
 * drops the descriptor, after which getFileDescriptor reports -1. The receive timeout lives only
 * in Java and reaches reads through PipeInputStream, which is given this object.
 */
package jeus.util.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;
import java.net.SocketOptions;

public class PipeSocketImpl {
    private String path;
    private JeusFileDescriptor fd;
    private int listenfd; //set only for a listening socket
    /**
     * Receive timeout as passed to setSoTimeout; changed only through setOption.
     */
    private int timeout;

    static {
        // Reading JeusNetUtil.pipeSupported forces that class to initialize before any native
        // method here is used.
        boolean pipeSupport = JeusNetUtil.pipeSupported;
    }

    private native int pipeConnect(String path) throws IOException;

    private native int pipeListen(String path, int backlog) throws IOException;

    private native int pipeAccept(int listenFd) throws IOException;

    private native void pipeClose(int fd) throws IOException;

    private native void setsockopt(int fd, int optname, Object val) throws SocketException;

    // returns the option value
    private native Object getsockopt(int fd, int optname) throws SocketException;

    static native boolean isBigEndian();

    static native String getenv(String field);

    public PipeSocketImpl(String path) {
        this.path = path;
        this.fd = new JeusFileDescriptor(-1);
    }

    private PipeSocketImpl(String path, JeusFileDescriptor fdesc) {
        this.path = path;
        this.fd = fdesc;
    }

    /**
     * native level connect/listen.
     */

    public void connect() throws IOException {
        fd = new JeusFileDescriptor(pipeConnect(path));

        // Native connect returns the new descriptor; zero or less counts as failure.
        if (fd == null || fd.getFileDescriptor() <= 0)
            throw new IOException("socket(" + path + ") connect failed");
    }

    public void listen(int backlog) throws IOException {
        fd = new JeusFileDescriptor(pipeListen(path, backlog));
        if (fd == null || fd.getFileDescriptor() <= 0)
            throw new IOException("socket(" + path + ") listen failed");
        // Kept so every accept uses the listening descriptor.
        listenfd = fd.getFileDescriptor();
    }

    public PipeSocket accept() throws IOException {
        int cfd = pipeAccept(listenfd);
        if (cfd <= 0) throw new IOException("socket(" + path + ") accept failed");
        // Each accepted connection gets its own impl with the same path and the new descriptor.
        PipeSocketImpl client = new PipeSocketImpl(path, new JeusFileDescriptor(cfd));
        return new PipeSocket(path, client);
    }

    public InputStream getInputStream() throws IOException {
        // Input gets this impl and so its timeout; output gets only the descriptor number current
        // at this call.
        return new PipeInputStream(this);
    }

    public OutputStream getOutputStream() throws IOException {
        return new PipeOutputStream(fd.getFileDescriptor());
    }

    public void setOption(int optname, Object val) throws SocketException {
        // Only SO_SNDBUF and SO_TIMEOUT are handled: SO_SNDBUF goes to the native descriptor,
        // SO_TIMEOUT only to the field, and any other option throws SocketException.
        switch (optname) {
            case SocketOptions.SO_SNDBUF: {
                setsockopt(fd.getFileDescriptor(), SocketOptions.SO_SNDBUF, val);
            }
            break;
            case SocketOptions.SO_TIMEOUT: {
                timeout = ((Integer) val).intValue();
            }
            break;
            default:
                throw new SocketException("unsupported pipe socket option : " + String.valueOf(optname));
        }
    }

    public Object getOption(int optname) throws SocketException {
        switch (optname) {
            case SocketOptions.SO_SNDBUF: {
                return getsockopt(fd.getFileDescriptor(), SocketOptions.SO_SNDBUF);
            }
            case SocketOptions.SO_TIMEOUT: {
                return new Integer(timeout);
            }
            default:
                throw new SocketException("unsupported pipe socket option : " + String.valueOf(optname));
        }
    }

    public int getFileDescriptor() {
        if (fd == null)
            return -1;
        return fd.getFileDescriptor();
    }

    public void close() throws IOException {
        // A second close finds fd null and does nothing.
        if (fd != null) {
            pipeClose(fd.getFileDescriptor());
            fd.setFileDescriptor(-1);
            fd = null;
        }
    }

    /* utilities */

    int getTimeout() {
        return timeout;
    }

    public String toString() {
        return "unix(" + path + " " + fd + ")";
    }
} // end of class PipeSocketImpl
