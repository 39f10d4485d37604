package jeus.deploy.archivist;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * What the input and output jar archives share: the jar file, its URL and the file operations,
 * which close the jar first.
 */
abstract class JarArchive extends AbstractArchive {

    protected File file;

    public String getArchiveUri() {
        return file.getPath();
    }

    /** "jar:file:/a.jar!/", the base that entry names resolve against. */
    public URL getArchiveUrl() {
        try {
            // Entry names resolve against this URL to "jar:file:/a.jar!/name".
            return new URL("jar:" + file.toURI().toURL() + "!/");
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean exists() {
        return file.exists();
    }

    public boolean delete() {
        try {
            // The jar is closed first because an open jar can keep the file from being deleted or
            // renamed on some systems. If closing fails, the file is left as it is.
            close();
        } catch (IOException e) {
            return false;
        }
        return file.delete();
    }

    public boolean renameTo(String newName) {
        try {
            close();
        } catch (IOException e) {
            return false;
        }
        File target = new File(newName).getAbsoluteFile();
        if (!file.renameTo(target)) {
            return false;
        }
        // file changes only after a successful rename.
        file = target;
        return true;
    }

    public boolean supportsElementsOverwriting() {
        // A jar cannot replace an entry in place, unlike a directory.
        return false;
    }

    public String toString() {
        return getArchiveUri();
    }

    /** The names of all that are not among exceptFileNames, in their order. */
    static List without(Enumeration all, Enumeration exceptFileNames) {
        // A set, so each name is found in constant time. Names match by equals.
        Set except = new HashSet();
        while (exceptFileNames.hasMoreElements()) {
            except.add(exceptFileNames.nextElement());
        }
        List names = new ArrayList();
        while (all.hasMoreElements()) {
            Object name = all.nextElement();
            if (!except.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }
}
