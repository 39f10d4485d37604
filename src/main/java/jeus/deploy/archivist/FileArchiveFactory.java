/*
 * Makes FileArchive instances: createArchive makes the directory when it is absent, while both
 * open paths need an existing directory and throw IOException otherwise.
 */
package jeus.deploy.archivist;

import java.io.IOException;

/**
 * Creates and opens directory archives, through instance methods or their static equivalents.
 */
public class FileArchiveFactory implements AbstractArchiveFactory {

    public AbstractArchive createArchive(String uri) throws IOException {
        FileArchive archive = new FileArchive();
        archive.create(uri);
        return archive;
    }

    public AbstractArchive openArchive(String uri) throws IOException {
        // Delegates to the static method, so both give the same archive for a uri.
        return openArchiveStatic(uri);
    }

    public static AbstractArchive openArchiveStatic(String uri) throws IOException {
        FileArchive archive = new FileArchive();
        archive.open(uri);
        return archive;
    }
}
