package jeus.jndi.jns.common;

import java.util.Hashtable;

/**
 * Holds the binding options of a naming operation, read from the JNDI environment or from their int form.
 */

public class Environment {
    /**
     * Bit flags OR-ed together by toInt. Value 4 is not used.
     */
    public final static int ENV_REPLICATE = 1; /* replicate the binding */
    public final static int ENV_CACHE = 2; /* apply server cache */
    public final static int ENV_MULTIPLEOBJECT = 8; /* supports multiple objects bound */
    public final static int ENV_DIRECTBIND = 16; /* immediate binding apply */
    public final static int ENV_LOCAL = 32;/* local binding apply */
    public final static int ENV_FORCED = 64;/* forced rebind application */
    public final static int ENV_CLUSTER = 128; /* apply cluster binding */
    public final static int ENV_LOCAL_CONTEXT = 256; /* bind the context locally */
    public final static int ENV_REPLICATE_CONTEXT = 512; /* replicate the context */

    // variables for classification of bind operation environment variables related to replicate operation
    private boolean replicate = true; /* whether to replicate */
    private boolean cache = true; /* whether to apply the server cache */
    private boolean directbind; /* whether to apply an immediate binding */
    private boolean local; /* whether to apply a local binding */
    private boolean forced; /* whether to forcefully rebind */
    private boolean cluster; /* whether to apply cluster binding, set by the jeus.jndi.jns.clusterbindings environment variable. */
    private boolean localContext;
    private boolean replicateContext = true;
    public final static Environment defaultEnv = new Environment();
    public final static int defaultEnvValue = defaultEnv.toInt();

    public Environment() {}

    /**
     * Every flag is taken from its bit, so an int that lacks bits 1, 2 and 512 turns those
     * defaults off.
     */
    public Environment(int envValue) {
        replicate = ((envValue & ENV_REPLICATE) > 0); /* whether to replicate */
        cache = ((envValue & ENV_CACHE) > 0); /* whether to apply the server cache */
        directbind = ((envValue & ENV_DIRECTBIND) > 0); /* whether to apply an immediate binding */
        local = ((envValue & ENV_LOCAL) > 0); /* whether to apply a local binding */
        forced = ((envValue & ENV_FORCED) > 0); /* whether to forcefully rebind */
        cluster = ((envValue & ENV_CLUSTER) > 0); /* whether to apply cluster binding */
        localContext = ((envValue & ENV_LOCAL_CONTEXT) > 0);
        replicateContext = ((envValue & ENV_REPLICATE_CONTEXT) > 0);
    }

    /**
     * Only the exact strings "true" and "false" matter; any other value leaves the default in
     * place.
     */
    public Environment(Hashtable env) {
        String value = (String) env.get("jeus.jndi.jns.replicatebindings"); /* whether to replicate */
        if (value != null) {
            if (value.equals("false")) {
                replicate = false;
            }
        }

        value = (String) env.get("jeus.jndi.jns.cachebindings"); /* caching of the server */
        if (value != null) {
            if (value.equals("false")) {
                cache = false;
            }
        }

        // Local binding turns off replication and caching. Unless the related keys are given, it
        // also implies a local context and no context replication.
        value = (String) env.get("jeus.jndi.jns.localbindings"); /* apply local binding */
        if (value != null) {
            if (value.equals("true")) {
                local = true;
                replicate = false;
                cache = false;

                value = (String) env.get("jeus.jndi.jns.localcontextbindings");
                if (value == null) {
                    localContext = true;
                }

                value = (String) env.get("jeus.jndi.replicate.context");
                if (value == null) {
                    replicateContext = false;
                }
            }
        }

        // Checked after localbindings, so an explicit "true" here overrides it. A value other than
        // "true" still leaves the localContext set just above.
        value = (String) env.get("jeus.jndi.jns.localcontextbindings"); /* apply local context binding */
        if (value != null) {
            if (value.equals("true")) {
                localContext = true;
                replicateContext = false;
            }
        }

        value = (String) env.get("jeus.jndi.replicate.context");
        if (value != null) {
            if (value.equals("false")) {
                replicateContext = false;
            }
        }

        value = (String) env.get("jeus.jndi.jns.forcedbindings"); /* applied to the forced application */
        if (value != null) {
            if (value.equals("true")) {
                forced = true;
            }
        }

        value = (String) env.get("jeus.jndi.jns.clusterbindings"); /* apply cluster binding */
        if (value != null) {
            if (value.equals("true")) {
                cluster = true;
            }
        }
    }

    /**
     * Sums the bits of the set flags; it is the inverse of fromInt and the int constructor.
     */
    public int toInt() {
        int envValue = 0;

        if (replicate) {
            envValue = envValue + ENV_REPLICATE;
        }

        if (cache) {
            envValue = envValue + ENV_CACHE;
        }

        if (directbind) {
            envValue = envValue + ENV_DIRECTBIND;
        }

        if (local) {
            envValue = envValue + ENV_LOCAL;
        }

        if (forced) {
            envValue = envValue + ENV_FORCED;
        }

        if (cluster) {
            envValue = envValue + ENV_CLUSTER;
        }

        if (localContext) {
            envValue = envValue + ENV_LOCAL_CONTEXT;
        }

        if (replicateContext) {
            envValue = envValue + ENV_REPLICATE_CONTEXT;
        }

        return envValue;
    }

    public void fromInt(int envValue) {
        replicate = ((envValue & ENV_REPLICATE) > 0); /* whether to replicate */
        cache = ((envValue & ENV_CACHE) > 0); /* whether to apply the server cache */
        directbind = ((envValue & ENV_DIRECTBIND) > 0); /* whether to apply an immediate binding */
        local = ((envValue & ENV_LOCAL) > 0); /* whether to apply a local binding */
        forced = ((envValue & ENV_FORCED) > 0); /* whether to forcefully rebind */
        cluster = ((envValue & ENV_CLUSTER) > 0); /* whether to apply cluster binding */
        localContext = ((envValue & ENV_LOCAL_CONTEXT) > 0); /* whether to bind this context locally */
        replicateContext = ((envValue & ENV_REPLICATE_CONTEXT) > 0); /* whether to replicate this context */
    }

    public boolean getReplicate() {
        return replicate;
    }

    public void setReplicate(boolean replicate) {
        this.replicate = replicate;
    }

    public boolean getCache() {
        return cache;
    }

    public boolean getDirectBind() {
        return directbind;
    }

    public void setDirectBind(boolean directbind) {
        this.directbind = directbind;
    }

    public boolean getLocal() {
        return local;
    }

    public boolean getForced() {
        return forced;
    }

    public void setForcedBind(boolean forced) {
        this.forced = forced;
    }

    public boolean getCluster() {
        return cluster;
    }

    @Override
    public String toString() {
        // An upper-case letter means the flag is set. The defaults render as "/RCdlfclrcRC/".
        return "/" + (replicate ? "R" : "r") + (cache ? "C" : "c") + (directbind ? "D" : "d") + (local ? "L" : "l") +
                (forced ? "F" : "f") + (cluster ? "CL" : "cl") + (localContext ? "LC" : "lc") +
                (replicateContext ? "RC" : "rc") + "/";
    }

    public boolean getLocalContextBinding() {
        return localContext;
    }

    public boolean getReplicateContext() {
        return replicateContext;
    }
}
