package jeus.deploy.archivist;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A jar being written. addEntry starts an entry and hands out the jar stream itself; the caller
 * writes it and ends the entry with closeEntry. Nothing can be read back.
 */
public class OutputJarArchive extends JarArchive {

    private ZipOutputStream jos;
    private final List entryNames = new ArrayList();

    public OutputJarArchive() {
    }

    /** A jar written into an entry of an enclosing jar (see getEmbeddedArchive). */
    private OutputJarArchive(File file, OutputStream os) throws IOException {
        this.file = file;
        // Writes into the enclosing jar's stream, through the wrapper made in getEmbeddedArchive.
        jos = new JarOutputStream(os);
    }

    public void create(String uri) throws IOException {
        file = new File(uri).getAbsoluteFile();
        jos = new JarOutputStream(new FileOutputStream(file));
    }

    /**
     * Starts an entry that holds a jar and returns the archive writing it; closeEntry(AbstractArchive)
     * finishes it.
     */
    public AbstractArchive getEmbeddedArchive(String archiveEntry) throws IOException {
        addEntry(archiveEntry);
        // The File only names the embedded jar. Nothing is written to that path on disk.
        return new OutputJarArchive(new File(file, archiveEntry), new FilterOutputStream(jos) {
            // FilterOutputStream writes arrays one byte at a time by default. This passes them on
            // whole.
            public void write(byte[] b, int off, int len) throws IOException {
                out.write(b, off, len);
            }

            // Closing the inner jar finishes it but only flushes here, so the enclosing jar stays
            // open.
            public void close() throws IOException {
                flush();
            }
        });
    }

    public void closeEntry(AbstractArchive entry) throws IOException {
        // The inner jar must be closed first, which writes its end into this entry. Only then is
        // the entry ended.
        entry.close();
        jos.closeEntry();
    }

    public void close() throws IOException {
        if (jos != null) {
            jos.close();
            jos = null;
        }
    }

    public InputStream getEntry(String name) throws IOException {
        throw new IOException("the archive " + getArchiveUri() + " is write only");
    }

    public OutputStream addEntry(String name) throws IOException {
        // A duplicate name makes ZipOutputStream throw, and in that case entryNames is not
        // changed.
        jos.putNextEntry(new ZipEntry(name));
        entryNames.add(name);
        // The jar stream itself is returned. Closing it ends the whole jar, so entries must be
        // ended with closeEntry.
        return jos;
    }

    /**
     * entryStream must be the stream returned by addEntry, or the cast fails.
     */
    public void closeEntry(OutputStream entryStream) throws IOException {
        ((ZipOutputStream) entryStream).closeEntry();
    }

    public Enumeration entries() {
        return Collections.enumeration(entryNames);
    }

    public Enumeration entries(Enumeration exceptFileNames) {
        return Collections.enumeration(without(entries(), exceptFileNames));
    }

    /** The manifest is written as an entry; a jar being written has none to read. */
    public Manifest getManifest() throws IOException {
        return null;
    }

    public boolean contains(String interposedFileName) throws IOException {
        // Only names added by this object are known. The lookup is linear in their number.
        return entryNames.contains(interposedFileName);
    }

}
