/*
 * Listening UNIX domain socket on a filesystem path; it listens as soon as it is built, and accept
 * returns connected PipeSocket objects.
 */
package jeus.util.net;

import java.io.File;
import java.io.IOException;

public class PipeServerSocket {
    private PipeSocketImpl impl;
    private String path;
    private int backlog;

    public PipeServerSocket(String path, int backlog) throws IOException {
        if (!JeusNetUtil.pipeSupported) {
            throw new IllegalStateException("UNIX domain socket not supported in this platform");
        }
        this.path = path;
        this.backlog = backlog;

        // A path not starting with the separator is appended to JeusNetUtil.jeusPipePath with no
        // separator added, e.g. "JPIPE_1234" becomes jeusPipePath + "JPIPE_1234"; an absolute path
        // gets its parent directories created.
        if (!path.startsWith(File.separator)) {
            this.path = JeusNetUtil.jeusPipePath + path;
        } else {
            // if absolute path, create directory if not exists
            File f = new File(path).getParentFile();
            if (!f.exists()) {
                f.mkdirs();
            }
            this.path = path;
        }
        impl = new PipeSocketImpl(this.path);
        impl.listen(backlog);
    }

    public PipeServerSocket(String path) throws IOException {
        // Default backlog of 50.
        this(path, 50);
    }

    public String getPath() {
        return path;
    }

    public PipeSocket accept() throws IOException {
        return impl.accept();
    }

    public void close() throws IOException {
        impl.close();
    }

    public int getfd() {
        if (impl == null)
            throw new IllegalStateException("PipeServerSocket impl is null");
        return impl.getFileDescriptor();
    }

    public String toString() {
        return "PipeServerSocket(" + path + ")";
    }
}
