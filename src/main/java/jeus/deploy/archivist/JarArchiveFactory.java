/*
 * Creates and opens jar-backed archives. The create methods return a new OutputJarArchive already
 * created at the given path, and the open methods return an InputJarArchive already opened, so
 * callers get a ready archive from one call. The instance methods just forward to the static ones.
 * openArchivesStatic opens every non-exploded directory entry whose name ends in ear.
 * appendJarArchive rebuilds an archive in place through a temporary copy and leaves out one entry.
 */
package jeus.deploy.archivist;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipOutputStream;

import jeus.util.file.FileUtils;

public class JarArchiveFactory implements AbstractArchiveFactory {

    public AbstractArchive createArchive(String backupUri) throws IOException {
        return createArchiveStatic(backupUri);
    }

    public static AbstractArchive createArchiveStatic(String backupUri) throws IOException {
        OutputJarArchive jar = new OutputJarArchive();
        jar.create(backupUri);
        return jar;
    }

    public AbstractArchive openArchive(String uri) throws IOException {
        return openArchiveStatic(uri);
    }

    public static AbstractArchive openArchiveStatic(String uri) throws IOException {
        InputJarArchive jar = new InputJarArchive();
        jar.open(uri);
        return jar;
    }

    public static AbstractArchive openArchiveStatic(File uri) throws IOException {
        InputJarArchive jar = new InputJarArchive();
        jar.open(uri);
        return jar;
    }

    /*
     * This will make an ArrayList of JarArchives that are opened for
     * Input. Exploded entries are skipped.
     */
    public static ArrayList openArchivesStatic(String uri) throws IOException {
        File pathDirectory = new File(uri);
        String[] files = pathDirectory.list();
        ArrayList archives = new ArrayList(); // List of archives
        for (int i = 0; i < files.length; i++) {
            String file = files[i];
            if (FileUtils.isExploded(file)) {
                continue;
            }
            // Only matches things that end in ear, as these are the only ones
            // that
            // count as EARs
            if (file.endsWith("ear")) {
                archives.add(openArchiveStatic(uri + File.separator + file));
            }
        }
        return archives;
    }

    /**
     * Renames the archive to its path plus .tmp, reopens that copy, and writes a new archive at
     * the old path that holds every entry except originalFileName. For example, app.ear becomes
     * app.ear.tmp and a fresh app.ear is written. The returned archive is still open, so the
     * caller can add entries and must close it.
     */
    public static OutputJarArchive appendJarArchive(InputJarArchive inputJarArchive, String originalFileName)
            throws IOException {
        InputJarArchive in = inputJarArchive;
        String orginalPath = in.getArchiveUri();

        String originalFileTmpName = orginalPath + ".tmp";
        in.renameTo(orginalPath + ".tmp");
        in = (InputJarArchive) openArchiveStatic(originalFileTmpName);
        boolean copied = false;
        OutputJarArchive out = null;
        try {
            out = (OutputJarArchive) createArchiveStatic(orginalPath);
            Enumeration entries = in.entries();
            while (entries.hasMoreElements()) {
                String item = (String) entries.nextElement();
                if (!item.equals(originalFileName)) {
                    InputStream is = in.getEntry(item);
                    ZipOutputStream os = (ZipOutputStream) out.addEntry(item);
                    // copyWithoutClose leaves the zip stream open, because closing a
                    // ZipOutputStream would end the whole output archive rather than just this
                    // entry. closeEntry then finishes the entry before the next addEntry.
                    ArchiveHelper.copyWithoutClose(is, os);
                    is.close();
                    os.closeEntry();
                }
            }
            copied = true;
            return out;
        } finally {
            // The temporary copy is deleted only when every entry has been copied; otherwise it is
            // kept and the partial output archive is closed.
            if (copied) {
                in.delete();
            } else if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
