package jeus.deploy.archivist;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLStreamHandler;
import java.security.CodeSource;
import java.security.PermissionCollection;
import java.security.ProtectionDomain;
import java.util.Enumeration;
import java.util.jar.Manifest;

/**
 * An Archive represents an abstraction of a Structured Storage container.
 * A Structured Storage container is a container which supports storage
 * of elements in a structured way and may be condensed.
 * Zip-files or jar-files, directories are types of such
 * containers. An element is a file or another Structured Storage Container or a directory.
 *
 */
public abstract class AbstractArchive {
    /**
     * Shared empty array, so handing it out is harmless.
     */
    public static final AbstractArchive[] nullArray = new AbstractArchive[0];

    /**
     * Gets the archive URI.
     * @return the archive URI.
     */
    public abstract String getArchiveUri();

    /**
     * Gets an embedded archive.
     * It can be jar archive or file archive but not the
     * general abstract archive.
     * @param archiveEntry the entry name of this embedded archive.
     * @return the embedded archive.
     * @exception IOException when the embedded archive is not readable.
     */
    public abstract AbstractArchive getEmbeddedArchive(String archiveEntry)
            throws IOException;

    /**
     * Closes an entry. A closed entry cannot use anymore.
     * @param entry the entry instance which you want to close.
     * @exception IOException when the entry could not be closed.
     */
    public abstract void closeEntry(AbstractArchive entry) throws IOException;

    /**
     * Closes the archive and writes the final state into the underlying
     * archive container.
     * @exception IOException when the archive could not be written.
     */
    public abstract void close() throws IOException;

    /**
     * Gets the entry of this archive identified by the name. The entry is read stream.
     * @param name the name of the entry.
     * @return the inputstream for reading.
     * @exception IOException when the specified entry could not be read.
     */
    public abstract InputStream getEntry(String name) throws IOException;

    /**
     * Adds an entry to this archive with the specified entry name.
     * The entry is write-stream.
     * @param name the entry name to be added.
     * @return the output stream for this entry.
     * @exception IOException when the specified name is invalid for this abstractarchive.
     */
    public abstract OutputStream addEntry(String name) throws IOException;

    /**
     * Closes the specified entry for this archive.
     * @param entryStream the entry  to be closed.
     * @exception IOException when the entry could not be closed.
     */
    public abstract void closeEntry(OutputStream entryStream) throws IOException;

    /**
     * Gets the list of all entries.
     * @return the enumeration for every entry of this archive.
     */
    public abstract Enumeration entries();

    /**
     * Using the <code>exceptFileNames</code> parameter,
     * it will excluded the entries of this archive.
     * Therefore, returns the rest entries of this archive.
     *
     * @param exceptFileNames the list of entries to be excluded.
     * @return the enumeration all entry of this archive,
     *         except for the <code>exceptFileNames</code> set.
     */
    public abstract Enumeration entries(Enumeration exceptFileNames);

    /**
     * Returns the manifest with this archive if any exists.
     * @return the manifest.
     * @exception IOException when the manifest is not readable.
     */
    public abstract Manifest getManifest() throws IOException;

    /**
     * Returns whether this archive exists or not.
     * @return true, when this archive exists; false, otherwise.
     */
    public abstract boolean exists();

    /**
     * Deletes this archive.
     * @return true, when this archive could be deleted; false otherwise.
     */
    public abstract boolean delete();

    /**
     * Rename this archive with the given name.
     * @param newName the new name of this archive.
     * @return true, the name could be changed; false otherwise.
     */
    public abstract boolean renameTo(String newName);

    /**
     * return true if element in archive supports overwriting.
     * @return true if archive supports overwriting.
     */
    public abstract boolean supportsElementsOverwriting();

    /**
     * Returns true, if this directory contains a file named
     * <code>interposedFileName</code>.
     * @param interposedFileName interposedFileName
     * @return true, if this directory contains a file named <code>interposedFileName</code>
     * @exception IOException IOException
     */
    public abstract boolean contains(String interposedFileName) throws IOException;

    /**
     * If this jar or directory contains an file called
     * <code>interposedFileName</code>, the url for that file
     * is returned.
     * @param interposedFileName interposedFileName
     * @return URL If this jar or directory contains an file called <code>interposedFileName</code>, the url for that file
     *         is returned.
     * @exception IOException IOException
     */
    public URL getEntryURL(String interposedFileName) throws IOException {
        // The entry name is resolved against getArchiveUrl by java.net.URL's relative rules. The
        // base therefore needs a trailing slash: "file:/apps/x/" with "META-INF/a.xml" gives
        // "file:/apps/x/META-INF/a.xml", but "file:/apps/x" gives "file:/apps/META-INF/a.xml".
        // Returns null when contains is false, and no URL is built then.
        return contains(interposedFileName) ? new URL(getArchiveUrl(), interposedFileName) : null;
    }

    /**
     * If this jar or directory contains an file called
     * <code>interposedFileName</code>, the url for that file
     * is returned using specified url stream handler.
     * @param interposedFileName interposedFileName
     * @param urlStreamHandler urlStreamHandler
     * @return java.net.URL
     *         If this jar or directory contains an file called <code>interposedFileName</code>, the url for that file using specified url stream handler..
     * @exception IOException IOException
     */
    public URL getEntryURL(String interposedFileName, URLStreamHandler urlStreamHandler) throws IOException {
        // Same resolution as getEntryURL(String), but the given handler is attached to the
        // resulting URL and serves its connections instead of the protocol's default handler.
        return contains(interposedFileName) ? new URL(getArchiveUrl(), interposedFileName, urlStreamHandler) : null;
    }

    /**
     * Base URL for getEntryURL, so its form decides how entry names resolve.
     */
    public abstract URL getArchiveUrl();

    /**
     * The code source, permission collection and protection domain are stored independently as
     * given. None of them is derived from another, so a caller must set each one it needs.
     */
    public void setCodeSource(CodeSource codeSource) {
        this.codeSource = codeSource;
    }

    public void setPermissionCollection(PermissionCollection permissions) {
        permissionCollection = permissions;
    }

    public CodeSource getCodeSource() {
        return codeSource;
    }

    public PermissionCollection getPermissionCollection() {
        return permissionCollection;
    }

    public void setProtectionDomain(ProtectionDomain pd) {
        this.pd = pd;
    }

    public ProtectionDomain getProtectionDomain() {
        return pd;
    }

    /**
     * Joins the archive URI and the number with "___", so "/apps/a.jar" and 42 give
     * "/apps/a.jar___42", and a negative number gives "/apps/a.jar___-42".
     */
    public String getClassFtpUri(int hashCode) {
        return getArchiveUri() + "___" + hashCode;
    }

    /**
     * These fields are only touched by the plain accessors above, and no abstract method depends
     * on them.
     */
    private CodeSource codeSource;
    private PermissionCollection permissionCollection;
    private ProtectionDomain pd;
}
