/*
 * Key that decides which pooled connections can serve a request, made of a data source ID, user
 * name and password. equals compares all three fields null-safely, while hashCode mixes in only
 * user and password, so keys that differ only by data source share a hash but stay unequal.
 */
package jeus.jdbc.queue;

public class ConnectionMatchingInfo {
    final String dataSourceID;
    final String user;
    final String password;
    private volatile int cachedHashCode;

    public ConnectionMatchingInfo(String dataSourceID, String user, String password) {
        this.dataSourceID = dataSourceID;
        this.user = user;
        this.password = password;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        if (obj instanceof ConnectionMatchingInfo) {
            ConnectionMatchingInfo srcInfo = (ConnectionMatchingInfo) obj;
            return (isEqual(this.dataSourceID, srcInfo.dataSourceID)
                    && isEqual(this.user, srcInfo.user)
                    && isEqual(this.password, srcInfo.password));
        } else {
            return false;
        }
    }

    /**
     * Null-safe comparison: two nulls match, and a null never matches a non-null value.
     */
    private boolean isEqual(Object o1, Object o2) {
        if (o1 == null) {
            return o2 == null;
        } else {
            return o1.equals(o2);
        }
    }

    @Override
    public int hashCode() {
        // Computed once and cached in a volatile field; a result that happens to be 0 is
        // recomputed on every call. Example: user "a" with a null password gives 31 * 17 + 97 =
        // 624, and both null gives 17.
        int result = cachedHashCode;
        if (result == 0) {
            result = 17;
            if (this.user != null && this.password == null) {
                result = 31 * result + this.user.hashCode();
            } else if (this.user == null && this.password != null) {
                result = 31 * result + this.password.hashCode();
            } else if (this.user != null && this.password != null) {
                result = 31 * result + this.user.hashCode();
                result = 31 * result + this.password.hashCode();
            }
            cachedHashCode = result;
        }

        return result;
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public String toString() {
        // Leaves the password out, printing only data source ID and user.
        return dataSourceID + "/" + user;
    }
}
