package jeus.deploy.archivist;

import java.io.IOException;

/**
 * An AbstractArchiveFactory defines a factory to create archives.
 * This concept allows transparently to handle different kinds of
 * archives. For example,
 * an application server could handle jar files and directories at the
 * same time.
 *
 */
public interface AbstractArchiveFactory {

    /**
     * Creates an archive.
     *
     * @param uri the uri of the new archive.
     * @return a newly created archive which is empty.
     * @exception IOException if the archive could not be created.
     */
    AbstractArchive createArchive(String uri) throws IOException;

    /**
     * Opens an already existing archive.
     *
     * @param uri the uri of the already existing archive.
     * @return the existing archive.
     * @exception IOException when the existing archive could not be read.
     */
    AbstractArchive openArchive(String uri) throws IOException;
}
