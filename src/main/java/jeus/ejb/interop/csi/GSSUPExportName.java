/*
 * Builds and parses a GSS exported-name token that carries a username and an optional scope, and
 * exposes the result as a Principal. The string constructor escapes names with addEscape and joins
 * them as user@scope. It then UTF-8 encodes the name and lays out a two-byte token id, a two-byte
 * OID length, the DER-encoded mechanism OID, a four-byte name length and the name. The byte-array
 * constructor checks the token id, the lengths and the OID, splits the name at the first unescaped
 * '@' and strips escapes with removeExcape. Equality and hashing use only username and scope,
 * never the raw bytes.
 */
package jeus.ejb.interop.csi;

import java.io.IOException;
import java.security.Principal;

import jeus.util.message.JeusMessage_EJB11;

import sun.security.util.DerInputStream;
import sun.security.util.DerOutputStream;
import sun.security.util.ObjectIdentifier;

public class GSSUPExportName implements Principal
{
    /**
     * Either the array passed to the parsing constructor or the one built by the string
     * constructor; getExportedName returns this same array.
     */
    private byte[] gssExportedName;
    private String username = "";
    private String scope = "";

    /**
     * Shared by both constructors: written into built tokens and compared against parsed ones.
     */
    private static ObjectIdentifier GSSUP_MECH_OID = null;
    
    static
    {
	try {
	    // Drops the text up to and including the colon, so ObjectIdentifier.of receives only the
	    // dotted form.
	    GSSUP_MECH_OID = ObjectIdentifier.of("oid:2.23.130.1.1.1".substring("oid:2.23.130.1.1.1".indexOf(':')+1));
	}
	catch (IOException e) {}
    }
    
    public GSSUPExportName(String username, String scope) throws Exception
    {
		this.username = username;
		this.scope = scope;
		String scopedName = addEscape(username);
		// An empty scope adds no '@', so the name is just the escaped username.
		if (!scope.equals(""))
		    scopedName += "@" + addEscape(scope);

		byte[] expname_utf8 = scopedName.getBytes("UTF8");

		// DER encoding of OID
		DerOutputStream dos = new DerOutputStream();
		dos.putOID(GSSUP_MECH_OID);
		byte[] oidDER = dos.toByteArray();

		// Size is two id bytes, two OID-length bytes, the OID, four name-length bytes and the
		// name; for example, an OID of n bytes and the name "bob" give 4 + n + 4 + 3 bytes.
		int tokensize = 4 + oidDER.length + 4 + expname_utf8.length;
		gssExportedName = new byte[tokensize];

		int pos = 0;
		// TOK_ID should be 0x0401
		gssExportedName[0] = 0x04;
		gssExportedName[1] = 0x01;
		// MECH OID LENGTH
		gssExportedName[2] = (byte) ((oidDER.length)&0xff00);
		gssExportedName[3] = (byte) ((oidDER.length)&0xff);
		pos = 4;
		// MECH OID
		System.arraycopy(oidDER, 0, gssExportedName, pos, oidDER.length);
		pos += oidDER.length;
		// EXPNAME LENGTH
		int namelen = expname_utf8.length;
		gssExportedName[pos++] = (byte) ((namelen)&0xff0000);
		gssExportedName[pos++] = (byte) ((namelen)&0xff00);
		gssExportedName[pos++] = (byte) ((namelen)&0xff00);
		gssExportedName[pos++] = (byte) ((namelen)&0xff);
		// EXPNAME
		System.arraycopy(expname_utf8, 0, gssExportedName, pos, namelen);
    }
    
    public static String addEscape(String value)
    {
		// Escape backslashes first, then '@', continuing from the last escaped position
		int from_idx=0;
        int idx;
		while (true)
	 	{
		    if ( ( idx = value.indexOf('\\', from_idx ) ) != -1 )
		    {
		        value = value.substring(0, idx) + "\\" + value.substring(idx);
		        // Skips both characters of the new pair; without this the same backslash would be
		        // found again and escaped forever.
		        from_idx = idx + 2;
		        if ( value.length() <= from_idx)
		            return value;
		        continue;
		    }
		    if ( ( idx = value.indexOf('@', from_idx) ) == -1 )
		        return value;
		    value = value.substring(0, idx) + "\\" + value.substring(idx);
		    from_idx = idx + 2;
		    if ( value.length() <= from_idx)
		        return value;
		}
    }
    
    /**
     * Keeps the caller's array as the exported name, then fills username and scope from it.
     */
    public GSSUPExportName(byte[] gssExportedName) throws Exception
    {
        this.gssExportedName = gssExportedName;
        // Rejects anything shorter than the four fixed header bytes plus the four name-length
        // bytes.
        if (gssExportedName.length < 4 + 4)
	  throw new CSIException(JeusMessage_EJB11._7098);
        // TOK_ID should be 0x0401
        if ( (gssExportedName[0] != 0x04) ||
             (gssExportedName[1] != 0x01) )
	  throw new CSIException(JeusMessage_EJB11._7098);
	int pos = 2;
	// Reads a big-endian OID length from bytes 2 and 3; pos ends at 4, where the OID starts.
	int mechoidlen = ((gssExportedName[pos++] & 0xff)<<8) + (gssExportedName[pos++] & 0xff);
	// Test Length
	if (gssExportedName.length < 4 + mechoidlen + 4)
	  throw new CSIException(JeusMessage_EJB11._7098);

	byte[] deroid = new byte[mechoidlen];
	System.arraycopy(gssExportedName, 4, deroid, 0, mechoidlen);
        DerInputStream dis = new DerInputStream(deroid);
	ObjectIdentifier oid = dis.getOID();
	if (!oid.equals(GSSUP_MECH_OID))
	  throw new CSIException(JeusMessage_EJB11._7098);
	pos += mechoidlen;
	// Reads a big-endian four-byte name length that follows the OID.
	int namelen = ((gssExportedName[pos] & 0xff)<<24) +
	    ((gssExportedName[pos+1] & 0xff)<<16) + ((gssExportedName[pos+2] & 0xff)<<8) +
	    (gssExportedName[pos+3] & 0xff);
	pos += 4;
	// Test Length
	if (namelen < 0 || gssExportedName.length != 4 + mechoidlen + 4 + namelen)
	  throw new CSIException(JeusMessage_EJB11._7098);

	byte[] exportedname = new byte[gssExportedName.length - pos];
	System.arraycopy(gssExportedName, pos, exportedname, 0,
			 gssExportedName.length - pos);

	String expname = new String(exportedname, "UTF8");

	int from_idx = 0;
	int at_idx;
	// The first '@' not preceded by a backslash splits username from scope, and an escaped '@' is
	// passed over; for example, "bob@corp" gives bob and corp, while "a\@b" has no split.
	while ( (at_idx = expname.indexOf('@', from_idx)) != -1 )
	{
	    if (at_idx == 0) {
		scope = expname.substring(1);
		break;
	    }
	    if (expname.charAt(at_idx-1) != '\\')
	    {
		username = expname.substring(0, at_idx);
		scope = expname.substring(at_idx + 1);		
		break;
	    }
	    from_idx = at_idx + 1;
	}
	// With no separator the whole name becomes the username; a lone "@" also lands here, because
	// it sets scope to "".
	if (username.equals("") && scope.equals(""))
	    username = expname;
	
	username = removeExcape(username);
	scope = removeExcape(scope);
    }
    
    public static String removeExcape(String value)
    {
	int idx = 0;
	int from_idx = 0;
	while ( ( idx = value.indexOf('\\', from_idx ) ) != -1 )
	{
	    value = value.substring(0, idx) + value.substring(idx + 1);
	    from_idx = idx + 1;
	    if (idx + 1 >= value.length())
		break;
	}
	return value;
    }
        
    public byte[] getExportedName() {
	return gssExportedName;
    }

    public String getScope() {
	return scope;
    }

    public String getUsername() {
	return username;
    }

    /**
     * Joins the names without escapes, so the result can differ from the encoded form when a name
     * contains '@'.
     */
    public String getScopedUsername() {
	if (scope.equals(""))
	    return username;
	else
	    return username + "@" + scope;
    }

    /**
     * The Principal name is the username alone, with the scope left out.
     */
    public String getName() {
	return getUsername();
    }
    
    public boolean equals(Object o)
    {
	return ((o instanceof GSSUPExportName) &&
		((GSSUPExportName)o).getUsername().equals(username) &&
		((GSSUPExportName)o).getScope().equals(scope));
    }

    /**
     * The sum of the two hashes stays consistent with equals, which compares exactly these two
     * fields.
     */
    public int hashCode() {
    	return username.hashCode() + scope.hashCode();
    }
}
