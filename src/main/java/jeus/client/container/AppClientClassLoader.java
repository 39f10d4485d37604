/*
 * Loads client application classes from a set of code archives. It adds a lookup that skips parent
 * delegation and throws instead of returning null, and it builds temporary loaders that share this
 * loader's parent.
 */
package jeus.client.container;

import jeus.deploy.archivist.AbstractArchive;
import jeus.service.archive.ArchiveClassLoader;

public class AppClientClassLoader extends ArchiveClassLoader {
    private AppClientClassLoader(ClassLoader parent) {
        super(parent);
    }

    public AppClientClassLoader(AbstractArchive[] codeArchives, ClassLoader parent) {
        super(codeArchives, parent);
    }

    public Class loadClassWithoutDelegation(String name, boolean resolve) throws ClassNotFoundException {
        Class c = super.loadClassWithoutDelegation(name);
        // The inherited lookup reports a miss as null, and this method turns that into
        // ClassNotFoundException, as the class loader contract expects.
        if (c == null)
            throw new ClassNotFoundException(name);
        if (resolve)
            resolveClass(c);
        return c;
    }

    @Override
    public ClassLoader getNewTempClassLoader() {
        checkIllegalState();
        // The temporary loader is created through the private constructor with only the parent and
        // no archives. The inherited init step then sets it up and returns it.
        AppClientClassLoader cl = new AppClientClassLoader(getParent());
        return super.initNewTempClassLoader(cl);
    }
}
