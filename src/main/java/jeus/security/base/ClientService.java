package jeus.security.base;

/**
 * This plugin interface has some features that work with client side & server side.
 * You can cache data.
 * And you can implement more feature such as encryption , compressing data.
 *
 */

public interface ClientService {
    /**
     * remove specified cache entry (including interaction between client & server)
     *
     * @param key cache key
     */
    public void removeCache(String key);
}
