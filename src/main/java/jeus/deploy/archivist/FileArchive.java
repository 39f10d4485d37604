/*
 * Treats a directory on disk as an archive: open or create fixes the absolute directory, and every
 * entry operation resolves its name as a file below it. Reads and writes go straight to files, so
 * close has nothing to release, and entries walks the tree to rebuild relative names.
 */
package jeus.deploy.archivist;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * An archive over a directory: entries are the files below it, named by their path relative to
 * the directory with '/' as separator.
 */
public class FileArchive extends AbstractArchive {

    /**
     * Set by open or create; every other method resolves names against it, so one of them must run
     * first.
     */
    private File archive;
    private String path;

    public FileArchive() {
    }

    /** Opens an existing directory. */
    public void open(String uri) throws IOException {
        archive = new File(uri).getAbsoluteFile();
        path = archive.getPath();
        if (!archive.isDirectory()) {
            throw new IOException(path + " is not a directory");
        }
    }

    /** Creates the directory if it does not exist yet. */
    public void create(String uri) throws IOException {
        archive = new File(uri).getAbsoluteFile();
        path = archive.getPath();
        // If a plain file sits at this path, mkdirs fails and the call throws.
        if (!archive.isDirectory() && !archive.mkdirs()) {
            throw new IOException("cannot create the directory " + path);
        }
    }

    public String getArchiveUri() {
        return path;
    }

    public URL getArchiveUrl() {
        try {
            // File.toURI ends a directory's URI with '/', so entry names resolve below it.
            return archive.toURI().toURL();
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The file of the entry, or null when there is none. */
    public File getFile(String name) {
        File file = new File(archive, name);
        // Unlike getEntry, this also returns directories, since it only checks that the path
        // exists.
        return file.exists() ? file : null;
    }

    /** A sub-directory opens as a file archive, any other entry as a jar. */
    public AbstractArchive getEmbeddedArchive(String archiveEntry) throws IOException {
        File file = new File(archive, archiveEntry);
        if (file.isDirectory()) {
            FileArchive embedded = new FileArchive();
            embedded.open(file.getPath());
            return embedded;
        }
        // Anything that is not a directory is opened as a jar, where JarFile throws an IOException
        // if the file is absent.
        return getEmbeddedJarArchive(archiveEntry);
    }

    public InputJarArchive getEmbeddedJarArchive(String archiveEntry) throws IOException {
        InputJarArchive embedded = new InputJarArchive();
        embedded.open(new File(archive, archiveEntry));
        return embedded;
    }

    public void closeEntry(AbstractArchive entry) throws IOException {
        entry.close();
    }

    public void close() throws IOException {
    }

    public InputStream getEntry(String name) throws IOException {
        File file = new File(archive, name);
        // Null both for a missing name and for a directory.
        return file.isFile() ? new FileInputStream(file) : null;
    }

    public OutputStream addEntry(String name) throws IOException {
        File file = new File(archive, name);
        // Never null, since the file lies below archive; for name a/b/c.txt this creates a/b
        // before the stream opens.
        File parent = file.getParentFile();
        if (!parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create the directory " + parent);
        }
        return new FileOutputStream(file);
    }

    public void closeEntry(OutputStream entryStream) throws IOException {
        entryStream.close();
    }

    public Enumeration entries() {
        List names = new ArrayList();
        // A file at WEB-INF/lib/x.jar is reached with prefix WEB-INF/lib/ and listed as
        // WEB-INF/lib/x.jar; directories are not listed, so an empty one adds no name.
        listFiles(archive, "", names);
        return Collections.enumeration(names);
    }

    public Enumeration entries(Enumeration exceptFileNames) {
        return Collections.enumeration(JarArchive.without(entries(), exceptFileNames));
    }

    private static void listFiles(File dir, String prefix, List names) {
        File[] files = dir.listFiles();
        // Null when the directory cannot be read; that branch is then left out of the listing.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                listFiles(file, prefix + file.getName() + "/", names);
            } else {
                names.add(prefix + file.getName());
            }
        }
    }

    public Manifest getManifest() throws IOException {
        // No manifest file gives null rather than an empty Manifest.
        InputStream is = getEntry(JarFile.MANIFEST_NAME);
        if (is == null) {
            return null;
        }
        try {
            return new Manifest(is);
        } finally {
            is.close();
        }
    }

    public boolean exists() {
        return archive.exists();
    }

    public boolean delete() {
        return deleteDir(archive);
    }

    private static boolean deleteDir(File file) {
        // Children go first because File.delete fails on a non-empty directory; only the root's
        // result is returned, so a child left behind shows as the root not deleted.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteDir(f);
            }
        }
        return file.delete();
    }

    public boolean renameTo(String newName) {
        File target = new File(newName).getAbsoluteFile();
        // The fields change only after a successful move, so a failed rename keeps the archive on
        // the old directory.
        if (!archive.renameTo(target)) {
            return false;
        }
        archive = target;
        path = target.getPath();
        return true;
    }

    public boolean supportsElementsOverwriting() {
        return true;
    }

    public boolean contains(String interposedFileName) throws IOException {
        return new File(archive, interposedFileName).exists();
    }

    public String toString() {
        return path;
    }
}
