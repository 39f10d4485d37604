/*
 * Holds file caching settings: a memory limit, an idle time and a list of cached directories.
 * Limits arrive as strings and are parsed. A negative value means unset, and printDescriptor shows
 * any non-positive value as "no limit".
 */
package jeus.servlet.deployment.descriptor;

import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Vector;

public class FileCachingDescriptor implements Serializable {
    private int maxCacheMemory = -1;
    private long maxIdleTime = -1;
    private Vector cachingDirs = null;

    public FileCachingDescriptor() {
    }

    public void setMaxCacheMemory(String mem) {
        if (mem != null) {
            try {
                // Unparsable input is ignored and the previous value kept. For example "64MB"
                // leaves -1.
                maxCacheMemory = Integer.parseInt(mem);
            } catch (NumberFormatException nfe) {
            }
        }
    }

    public void setMaxIdleTime(String time) {
        if (time != null) {
            try {
                maxIdleTime = Long.parseLong(time);
            } catch (NumberFormatException nfe) {
            }
        }
    }

    public void addCachingDirectory(String dir) {
        if (dir != null) {
            if (cachingDirs == null) {
                // The list is created on the first add, so getCachingDirectory returns null until
                // then.
                cachingDirs = new Vector();
            }
            dir = correctDirFormat(dir);
            cachingDirs.addElement(dir);
        }
    }

    public int getMaxCacheMemory() {
        return maxCacheMemory;
    }

    public long getMaxIdleTime() {
        // Any negative value is reported as -1.
        if (maxIdleTime < 0) {
            return -1;
        }
        return maxIdleTime;
    }

    public Vector getCachingDirectory() {
        return cachingDirs;
    }

    private String correctDirFormat(String dir) {
        // Adds a leading and a trailing slash when missing. For example "images" becomes
        // "/images/", and "/a/" is unchanged.
        String fs = "/";
        if (!dir.startsWith(fs)) {
            dir = fs + dir;
        }
        if (!dir.endsWith(fs)) {
            dir = dir + fs;
        }
        return dir;
    }

    public void printDescriptor(PrintWriter out) {
        out.println("  ++ file caching ++");
        if (this.maxCacheMemory > 0) {
            out.println("  - maximum cache memory : " + this.maxCacheMemory + " MB");
        } else {
            out.println("  - maximum cache memory : no limit");
        }
        if (this.maxIdleTime > 0) {
            out.println("  - maximum idle time : " + this.maxIdleTime + " ms");
        } else {
            out.println("  - maximum idle time : no limit");
        }
        out.println("  - cached directories");
        if (this.cachingDirs != null && cachingDirs.size() > 0) {
            for (int i = 0; i < cachingDirs.size(); i++) {
                out.println("    [" + i + "] " + cachingDirs.elementAt(i));
            }
        }
    }
}
