/*
 * Exposes one entry of a jar file as a standalone InputStream that owns the archive it came from.
 * Each read-side call is forwarded to the entry's stream, and an IOException from that stream
 * closes the archive before it is rethrown. close() shuts the entry stream and then the archive,
 * even when the first close fails.
 */
package jeus.deploy.archivist;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class JarEntryInputStream extends InputStream {

    private InputStream entryIs;
    private InputJarArchive archive;

    public JarEntryInputStream(File input, String jarName) throws IOException {
        archive = (InputJarArchive) JarArchiveFactory.openArchiveStatic(input);
        entryIs = archive.getEntry(jarName);
        // A missing entry closes the archive at once, so the constructor never leaves it open. The
        // URI is read for the message and the field is cleared before the exception is thrown.
        if (entryIs == null) {
            archive.close();
            String uri = archive.getArchiveUri();
            archive = null;
            throw new IOException("there is no entry " + jarName + " in the archive " + uri);
        }
    }

    @Override
    public void close() throws IOException {
        try {
            entryIs.close();
        } finally {
            archive.close();
        }
    }

    @Override
    public int read() throws IOException {
        try {
            return entryIs.read();
        } catch (IOException ex) {
            archive.close();
            throw ex;
        }
    }

    @Override
    public int read(byte[] b) throws IOException {
        try {
            return entryIs.read(b);
        } catch (IOException ex) {
            archive.close();
            throw ex;
        }
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        try {
            return entryIs.read(b, off, len);
        } catch (IOException ex) {
            archive.close();
            throw ex;
        }
    }

    @Override
    public long skip(long n) throws IOException {
        try {
            return entryIs.skip(n);
        } catch (IOException ex) {
            archive.close();
            throw ex;
        }
    }

    @Override
    public int available() throws IOException {
        try {
            return entryIs.available();
        } catch (IOException ex) {
            archive.close();
            throw ex;
        }
    }

    /**
     * mark and markSupported throw no checked exception, so unlike the other forwarding methods
     * they have no close-on-failure path.
     */
    @Override
    public synchronized void mark(int readlimit) {
        entryIs.mark(readlimit);
    }

    @Override
    public synchronized void reset() throws IOException {
        try {
            entryIs.reset();
        } catch (IOException ex) {
            archive.close();
            throw ex;
        }
    }

    @Override
    public boolean markSupported() {
        return entryIs.markSupported();
    }

    /**
     * hashCode, equals and toString also delegate to the entry stream, so this wrapper reports the
     * identity and text of the inner stream.
     */
    @Override
    public int hashCode() {
        return entryIs.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return entryIs.equals(obj);
    }

    @Override
    public String toString() {
        return entryIs.toString();
    }

}
