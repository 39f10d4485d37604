/*
 * Opens directories and jar files as archives through the file or jar archive factories, copies
 * entries between archives and streams, and lists entry names. Every copy routine funnels through
 * copyWithoutClose, which moves bytes in 4096-byte chunks and flushes but never closes. The
 * ZipOutputStream variants then close only the current zip entry, so the zip stream stays open for
 * further entries. Archives returned by openArchive, openArchives and extractArchive stay open for
 * the caller. listArchiveEntries(String) and extractArchive close the archives they open for their
 * own use.
 */
package jeus.deploy.archivist;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import jeus.util.JeusRuntimeException;
import jeus.util.StringUtil;
import jeus.util.file.FileUtils;

public class ArchiveHelper {

    public static AbstractArchive openArchive(String uri) throws IOException  {

        File file = new File(uri);
        if(!file.exists()){
            // A missing path yields null rather than an exception, so openArchives can hold null
            // slots.
            return null;
        }
        // a relative path is turned into an absolute one
        if( !file.isAbsolute() ){
            file = file.getAbsoluteFile();
            uri = file.getPath();
        }


        AbstractArchive archive;
        // A directory is opened as a file archive; any other existing path is handed to the jar
        // factory.
        if(file.isDirectory()){
            archive= FileArchiveFactory.openArchiveStatic(uri);
        } else {
            archive= JarArchiveFactory.openArchiveStatic(uri);
        }

        return archive;
    }

    public static AbstractArchive[] openArchives(String[] uris) {
        if (null == uris)
            throw new NullPointerException("pathes is null");

        AbstractArchive[] archives = new AbstractArchive[uris.length];
        for (int i = 0; i < uris.length; i++) {
            try {
                archives[i] = openArchive(uris[i]);
            } catch (IOException e) {
                // On the first failure the archives opened so far are closed, skipping null slots
                // and ignoring close errors, so the original cause is the one reported.
                for (int j = 0; j < i; j++) {
                    if (archives[j] == null) {
                        continue;
                    }
                    try {
                        archives[j].close();
                    } catch (IOException e1) {
                    }
                }
                // The IOException is wrapped in an unchecked exception, so callers of openArchives
                // see no checked exception.
                throw new JeusRuntimeException("Could not open the archive: " + uris[i], e);
            }
        }

        return archives;
    }

    public static void copy(InputStream is, OutputStream os) throws IOException {
        copyWithoutClose(is, os);
    }

    public static void copy(AbstractArchive sourceArchive, AbstractArchive targetArchive, String[] excludeNames) throws IOException {
        Enumeration e = sourceArchive.entries();
        InputStream is = null;
        OutputStream os = null;
        while (e.hasMoreElements()) {
            String entryName = (String) e.nextElement();

            if (StringUtil.isMemberOf(entryName, excludeNames)) {
                continue;
            }

            is = sourceArchive.getEntry(entryName);
            // On the non-zip path both streams are closed once the entry has been copied.
            os = targetArchive.addEntry(entryName);


            // For zip output only the current entry is closed, so the target can keep adding
            // entries; that overload also closes the input stream.
            if(os instanceof ZipOutputStream ){
                copy(is, (ZipOutputStream)os);
            }else{
                try {
                    copy(is,os);
                } finally {
                    try {
                        is.close();
                    } finally {
                        os.close();
                    }
                }
            }
        }
    }

    public static void copyWithoutClose(InputStream is, OutputStream os) throws IOException {

        byte[] buf = new byte[4096];
        int len = 0;

        // read returns -1 at end of stream, and an EOFException is treated the same way; a read of
        // 0 bytes writes nothing and loops again.
        while (len != -1) {

            try {
                len = is.read(buf, 0, buf.length);
            } catch (EOFException eof) {
                break;
            }

            if (len != -1)
                os.write(buf, 0, len);
        }

        // Flushes without closing, so the caller can keep writing to the same stream.
        os.flush();
    }


    public static void copyWithTimePreservation(InputStream is, String targetFile, long lastModifiedTime, ZipOutputStream zos) throws IOException {

        ZipEntry ze = new ZipEntry(targetFile);
        // The time must be set before putNextEntry, because that call writes the entry header.
        ze.setTime(lastModifiedTime);
        zos.putNextEntry(ze);

        copyWithoutClose(is, zos);
        is.close();
        zos.flush();
        zos.closeEntry();
    }


    public static void copy(InputStream is, String targetFile, ZipOutputStream zos) throws IOException {

        ZipEntry ze = new ZipEntry(targetFile);
        zos.putNextEntry(ze);

        copyWithoutClose(is, zos);
        is.close();
        zos.flush();
        zos.closeEntry();
    }


    public static void copy(InputStream is, ZipOutputStream zos) throws IOException {
        copyWithoutClose(is, zos);

        is.close();
        zos.flush();
        zos.closeEntry();
    }

    public static void copyManifest(AbstractArchive anyArchive, ZipOutputStream zos) throws IOException {
        Manifest mf = anyArchive.getManifest();

        if (mf != null) {

            // zip entry names always use '/' as separator
            zos.putNextEntry(new ZipEntry("META-INF" + "/" + "MANIFEST.MF"));

            mf.write(zos);
            zos.closeEntry();
        }

    }

    public static FileArchive extractArchive(FileArchive archive,
                                             String embeddedJarFileName,
                                             String archiveExtension)
            throws IOException
    {
        InputJarArchive embeddedJarArchive = null;

        try {
            embeddedJarArchive = archive.getEmbeddedJarArchive(embeddedJarFileName);

            // Cuts at the last occurrence of the extension. For example, lib/a.jar with .jar gives
            // lib/a. If the extension is absent, lastIndexOf returns -1 and substring throws
            // StringIndexOutOfBoundsException.
            String targetDirName = embeddedJarFileName.substring(0, embeddedJarFileName.lastIndexOf(archiveExtension));

            embeddedJarArchive.extractArchive(archive, targetDirName);

            return (FileArchive) archive.getEmbeddedArchive(targetDirName);
        } finally {
            // The embedded jar is closed whether extraction succeeds or throws.
            if (embeddedJarArchive != null) {
                embeddedJarArchive.close();
                embeddedJarArchive = null;
            }
        }
    }

    public static List listArchiveEntries(String jarPath) throws IOException {

        AbstractArchive arc = null;

        List files = null;

        try {
            // Chooses the factory by FileUtils.isExploded, not by File.isDirectory as openArchive
            // does.
            if(!FileUtils.isExploded(jarPath)) {
                arc = JarArchiveFactory.openArchiveStatic(jarPath);
            } else {
                arc = FileArchiveFactory.openArchiveStatic(jarPath);
            }

            files = listArchiveEntries(arc);

        } catch( IOException e ) {
            throw e;
        }
        finally {
            // arc is still null if opening failed, so only an archive that was actually opened is
            // closed.
            if(arc != null) {
                arc.close();
            }
        }

        return files;
    }

    public static List listArchiveEntries(AbstractArchive arc) {

        List files = new ArrayList();

        Enumeration em = arc.entries();

        while( em.hasMoreElements() ) {
            String ze = (String)em.nextElement();

            files.add(ze);
        }

        return files;
    }

    public static void close(OutputStream os) throws IOException {
        // A zip stream only has its current entry closed and stays open for more entries; any
        // other stream is closed outright.
        if(os instanceof ZipOutputStream ){
            ((ZipOutputStream)os).closeEntry();
        }else{
            os.close();
        }
    }
}
