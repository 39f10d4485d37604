/*
 * Reads a jar through a JarFile kept open between calls: open sets the file and opens it, close
 * drops the JarFile, and getJarFile reopens it lazily, so reads still work after a close. Entries
 * are the jar's non-directory names, and writing is refused. Embedded jars are copied to temporary
 * files, and extractArchive copies every entry into a directory archive.
 */
package jeus.deploy.archivist;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * A jar opened for reading. Entries are the jar's file entries; nothing can be added.
 */
public class InputJarArchive extends JarArchive {

    private JarFile jarFile;

    public InputJarArchive() {
    }

    public void open(String uri) throws IOException {
        open(new File(uri));
    }

    public void open(File uri) throws IOException {
        // file is the base class field that getArchiveUri, renameTo and delete also use.
        file = uri.getAbsoluteFile();
        jarFile = new JarFile(file);
    }

    public JarFile getJarFile() throws IOException {
        // Null before open or after close; reopening here lets any read method run after close.
        if (jarFile == null) {
            jarFile = new JarFile(file);
        }
        return jarFile;
    }



    /** A jar inside this jar is copied out to a temporary file and opened from there. */
    public AbstractArchive getEmbeddedArchive(String archiveEntry) throws IOException {
        InputStream is = getEntry(archiveEntry);
        if (is == null) {
            throw new IOException("there is no entry " + archiveEntry + " in the archive " + getArchiveUri());
        }
        // JarFile reads only from a file, so the nested jar's bytes are copied out first; the
        // temporary file is removed when the JVM exits.
        File tmp = File.createTempFile("embedded", ".jar");
        tmp.deleteOnExit();
        OutputStream os = new FileOutputStream(tmp);
        try {
            ArchiveHelper.copyWithoutClose(is, os);
        } finally {
            is.close();
            os.close();
        }
        InputJarArchive embedded = new InputJarArchive();
        embedded.open(tmp);
        return embedded;
    }

    public void closeEntry(AbstractArchive entry) throws IOException {
        entry.close();
    }

    public void close() throws IOException {
        if (jarFile != null) {
            jarFile.close();
            jarFile = null;
        }
    }

    public InputStream getEntry(String name) throws IOException {
        JarFile jar = getJarFile();
        JarEntry entry = jar.getJarEntry(name);
        // A missing name gives null rather than an exception.
        return entry == null ? null : jar.getInputStream(entry);
    }

    public OutputStream addEntry(String name) throws IOException {
        throw new IOException("the archive " + getArchiveUri() + " is read only");
    }

    public void closeEntry(OutputStream entryStream) throws IOException {
        entryStream.close();
    }

    public Enumeration entries() {
        List names = new ArrayList();
        try {
            for (Enumeration<JarEntry> e = getJarFile().entries(); e.hasMoreElements();) {
                JarEntry entry = e.nextElement();
                // Directory entries such as lib/ are skipped, so the names match what FileArchive
                // lists for an extracted copy.
                if (!entry.isDirectory()) {
                    names.add(entry.getName());
                }
            }
        } catch (IOException e) {
            // entries() cannot declare a checked exception, so a failed reopen is rethrown
            // unchecked.
            throw new IllegalStateException("cannot read the archive " + getArchiveUri(), e);
        }
        return Collections.enumeration(names);
    }

    public Enumeration entries(Enumeration exceptFileNames) {
        return Collections.enumeration(without(entries(), exceptFileNames));
    }

    public Manifest getManifest() throws IOException {
        return getJarFile().getManifest();
    }





    public boolean contains(String interposedFileName) throws IOException {
        // Checks the raw entry table, so a directory entry like lib/ counts here even though
        // entries() leaves it out.
        return getJarFile().getEntry(interposedFileName) != null;
    }

    private static boolean hasParentSegment(String name) {
        // Splits on both slash and backslash: a/../b and a\..\b give true, while a..b has no
        // segment equal to .. and gives false.
        for (String part : name.split("[/\\\\]")) {
            if (part.equals("..")) {
                return true;
            }
        }
        return false;
    }

    /** Writes every entry of this jar into the target archive below dirName. */
    public void extractArchive(FileArchive target, String dirName) throws IOException {
        for (Enumeration e = entries(); e.hasMoreElements();) {
            String name = (String) e.nextElement();
            // A rejected name stops the loop with an exception; entries handled before it are
            // already written to the target.
            if (hasParentSegment(name)) {
                throw new IOException("illegal entry name " + name + " in the archive " + getArchiveUri());
            }
            InputStream is = getEntry(name);
            // For dirName app and entry lib/a.jar this writes app/lib/a.jar, and
            // FileArchive.addEntry creates app/lib first.
            OutputStream os = target.addEntry(dirName + "/" + name);
            try {
                ArchiveHelper.copyWithoutClose(is, os);
            } finally {
                is.close();
                os.close();
            }
        }
    }

}
