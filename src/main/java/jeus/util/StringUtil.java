/*
 * Static helpers for string handling. They split names at their last one or two underscores, cut
 * paths and dotted class names down to their last part, and turn space- or comma-separated text
 * into arrays. They also convert between source-style type names, Class objects and JVM array
 * descriptors, find an XML encoding, and read and write length-prefixed strings on data streams.
 * No method keeps state between calls; the only static value is the line separator, read once when
 * the class loads.
 */
package jeus.util;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.StringTokenizer;

public class StringUtil {
    /**
     * Read from the bootstrap values, not the system property, so writeStringBuffer ends each line
     * with whatever separator those values hold.
     */
    public static final String lineSeparator = JeusBootstrapPropertyValues.lineSeparator;

    public static String getNodeNameFromContainerName(String containerName) throws IllegalJeusSystemNameException {
        // The last underscore divides node name from container part: "n1_default" gives "n1"; a
        // name with no underscore is rejected.
        int index = containerName.lastIndexOf('_');

        if (index == -1) {
            throw new IllegalJeusSystemNameException(containerName + " is not container name");
        } else {
            return containerName.substring(0, index);
        }
    }

    public static String getEngineContainerNameFromContainerName(String containerName) {
        // Without an underscore, lastIndexOf gives -1 and the whole name comes back: "n1_ejb"
        // gives "ejb", "solo" gives "solo".
        return containerName.substring(containerName.lastIndexOf('_') + 1);
    }

    /**
     * get String from input stream
     *
     * @param input InputStream instance
     * @return String from input stream
     */
    public static String getStringFromInputStream(InputStream input)
            throws IOException {
        ByteArrayOutputStream strBuffer = new ByteArrayOutputStream();
        // Each read fills at most 50 KB; the loop runs until read returns -1, so it blocks until
        // the stream ends.
        byte[] buffer = new byte[1024 * 50];
        int len;
        while ((len = input.read(buffer)) != -1) {
            // Bytes are collected first and decoded once with the default charset, so a multi-byte
            // character split across two reads stays whole.
            strBuffer.write(buffer, 0, len);
        }

        return strBuffer.toString();
    }

    public static boolean isDefaultContainerName(String containerName) {
        // Only the suffix is checked, so "_default" alone also counts as a default container name.
        return containerName.endsWith("_default");
    }

    public static String getNodeNameFromEngineName(String engineName) throws IllegalJeusSystemNameException {
        // Cuts at the last underscore twice: "a_b_c" becomes "a_b", then "a". Either cut finding
        // no underscore throws.
        int index = engineName.lastIndexOf('_');
        String temp;

        if (index < 0) {
            throw new IllegalJeusSystemNameException(engineName + " is not engine name");
        }

        temp = engineName.substring(0, index);
        index = temp.lastIndexOf('_');
        if (index < 0) {
            throw new IllegalJeusSystemNameException(engineName + " is not engine name");
        }

        return temp.substring(0, index);
    }

    public static String getJMXManagerValue(String containerName)
            throws IllegalJeusSystemNameException {
        // Default containers map to their node name ("n1_default" gives "n1"); any other container
        // name is returned unchanged.
        if (isDefaultContainerName(containerName)) {
            return getNodeNameFromContainerName(containerName);
        }

        return containerName;
    }

    /**
     * get parent directory part of the path, including the trailing separator
     */
    public static String getParentDirectory(String filePath) {
        // Tries the platform separator first and falls back to '/', so "/a/b.txt" gives "/a/" on
        // any platform; a path with neither comes back unchanged.
        int sepIndex = filePath.lastIndexOf(File.separator);
        if (sepIndex < 0)
            sepIndex = filePath.lastIndexOf("/");

        if (sepIndex >= 0)
            filePath = filePath.substring(0, sepIndex + 1);

        return filePath;
    }

    public static String[] mergeStringArray(String[][] strings) {
        ArrayList mergedList = new ArrayList();

        // Keeps the order of the inner arrays and their duplicates; a null inner array throws.
        for (int i = 0; i < strings.length; i++) {
            String[] string = strings[i];
            for (int j = 0; j < string.length; j++) {
                mergedList.add(string[j]);
            }
        }

        return (String[]) (String[]) mergedList.toArray(new String[mergedList.size()]);
    }

    public static boolean isSameFilePath(String memberFile, String runtimeDDPath) {
        // Only the platform separator is turned into '/'. On a '/' platform the strings are
        // compared as they are, so "a\\b" and "a/b" differ there.
        String aFile = memberFile.replace(File.separatorChar, '/');
        String bFile = runtimeDDPath.replace(File.separatorChar, '/');

        return aFile.equals(bFile);
    }

    public static String removePrefix(String permissionGrantStmt, String s) {
        int prefixIndex = permissionGrantStmt.indexOf(s);
        if (prefixIndex >= 0) {
            // Drops s and everything before it: "x:y" with ":" gives "y".
            permissionGrantStmt = permissionGrantStmt.substring(prefixIndex + s.length());
        }
        return permissionGrantStmt;
    }

    public static boolean isMemberOf(String a, String[] b, int lastIndex) {
        // lastIndex is an exclusive bound: with lastIndex 2 only b[0] and b[1] are compared, and
        // b[lastIndex] is never looked at.
        for (int i = 0; i < lastIndex; i++) {
            if (a.equals(b[i])) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMemberOf(String a, String[] b) {
        return isMemberOf(a, b, b.length);
    }

    public static String cutPackagePart(String s) {
        int index = s.lastIndexOf('.');
        if (index == -1) {
            return s;
        } else {
            return s.substring(index + 1);
        }
    }

    public static String getTypeDeclaration(Class cls) {
        String array = "";
        // Unwraps one array level per pass: int[][].class gives "int" plus "[][]". The '$'
        // replacement turns a nested class name "Outer$Inner" into "Outer.Inner".
        while (cls.isArray()) {
            cls = cls.getComponentType();
            array += "[]";
        }
        return cls.getName().replace('$', '.') + array;
    }

    public static String getUpperLeadString(String target) {

        // An empty string is returned as is, since there is no first character to change.
        if (target.length() > 0) {
            char[] temp = target.toCharArray();
            temp[0] = Character.toUpperCase(temp[0]);
            return new String(temp);
        }
        return target;
    }

    public static String getLowerLeadString(String target) {

        if (target.length() > 0) {
            char[] temp = target.toCharArray();
            temp[0] = Character.toLowerCase(temp[0]);
            return new String(temp);
        }
        return target;
    }

    public static String getLastString(String[] args, int startIndex, int lastIndex) {
        StringBuffer strBuffer = new StringBuffer();
        // lastIndex -1 means "up to the end of the array". startIndex past the last element, or
        // past an explicit lastIndex, is rejected.
        if (args == null || startIndex < 0 || (lastIndex != -1 && startIndex > lastIndex)
                || args.length - 1 < startIndex) {
            throw new IllegalArgumentException();
        }

        if (lastIndex == -1) {
            lastIndex = args.length - 1;
        }

        // The element at lastIndex is not appended: for {"a","b","c"} with 0 and -1, lastIndex
        // becomes 2 and the result is "a b". Words are joined by one space with none trailing.
        for (int i = startIndex; i < lastIndex; i++) {
            strBuffer.append(args[i]);
            if (i + 1 < lastIndex) {
                strBuffer.append(" ");
            }
        }

        return strBuffer.toString();
    }

    public static boolean isAbsolutePath(String ejbDDPath) {
        // Decided by java.io.File for the running platform, so the same string can be absolute on
        // one platform and relative on another.
        File f = new File(ejbDDPath);
        return f.isAbsolute();
    }

    public static String removePackageName(String s) {
        // Same cut as cutPackagePart: with no dot, lastIndexOf gives -1 and substring(0) returns
        // the whole string.
        return s.substring(s.lastIndexOf(".") + 1);
    }

    public static String getClassName(String ejbBeanClassName) {
        int index = ejbBeanClassName.lastIndexOf('.');
        return ejbBeanClassName.substring(index + 1);
    }

    public static String getFileNameFromClassName(String className) {
        // Only the dots are replaced and no extension is added: "a.b.C" gives "a/b/C" on a '/'
        // platform.
        return className.replace('.', File.separatorChar);
    }

    public static Class getClassFromString(String s, ClassLoader loader)
            throws ClassNotFoundException {

        StringBuffer classString = new StringBuffer();
        int index;
        String className;
        boolean isArray;

        // Everything before the first '[' is the element name; each "[]" then adds one '[' to the
        // descriptor prefix.
        int nameIndex = s.indexOf('[');
        if (nameIndex >= 0) {
            className = s.substring(0, nameIndex);
            isArray = true;
        } else {
            className = s;
            isArray = false;
        }

        index = -2;
        // Starting from -2 makes the first search begin at 0; every later search starts just after
        // the previous "[]". For "int[][]" this yields "[[".
        while ((index = s.indexOf("[]", index + 2)) != -1) {
            classString.append('[');
        }

        // primitive types map to their array type codes
        if (className.equals("boolean")) {
            if (!isArray) {
                return boolean.class;
            } else {
                classString.append('Z');
                className = classString.toString();
            }
        } else if (className.equals("byte")) {
            if (!isArray) {
                return byte.class;
            } else {
                classString.append('B');
                className = classString.toString();
            }
        } else if (className.equals("char")) {
            if (!isArray) {
                return char.class;
            } else {
                classString.append('C');
                className = classString.toString();
            }
        } else if (className.equals("short")) {
            if (!isArray) {
                return short.class;
            } else {
                classString.append('S');
                className = classString.toString();
            }
        } else if (className.equals("int")) {
            if (!isArray) {
                return int.class;
            } else {
                classString.append('I');
                className = classString.toString();
            }
        } else if (className.equals("long")) {
            if (!isArray) {
                return long.class;
            } else {
                classString.append('J');
                className = classString.toString();
            }
        } else if (className.equals("float")) {
            if (!isArray) {
                return float.class;
            } else {
                classString.append('F');
                className = classString.toString();
            }
        } else if (className.equals("double")) {
            if (!isArray) {
                return double.class;
            } else {
                classString.append('D');
                className = classString.toString();
            }
        } else if (isArray) {
            // Reference arrays use the L...; form: "java.lang.String[]" becomes
            // "[Ljava.lang.String;", and a primitive array such as "int[][]" becomes "[[I" above.
            className = classString.append('L').append(className).append(';').toString();
        }

        // Plain names and array names alike, including primitive arrays, are resolved through the
        // given loader only.
        return Class.forName(className, false, loader);
    }

    public static String getJMXManagerValueFromEngineName(String engineName) {
        // Same cut as getNodeNameFromEngineName but with no checks: a name without underscores
        // makes substring(0, -1) throw StringIndexOutOfBoundsException.
        String temp = engineName.substring(0, engineName.lastIndexOf('_'));
        return temp.substring(0, temp.lastIndexOf('_'));
    }

    /**
     * @return (commonArgs + sourceFileNames) string array
     */
    public static String[] concatStringArrays(String[] commonArgs, String sourceFileNames) {
        // A single name with no space is appended as one element; otherwise it is split on spaces,
        // and runs of spaces give no empty elements.
        if (sourceFileNames.indexOf(' ') < 0) {
            String[] result = new String[commonArgs.length + 1];
            System.arraycopy(commonArgs, 0, result, 0, commonArgs.length);
            result[commonArgs.length] = sourceFileNames;
            return result;
        }

        ArrayList list = new ArrayList();
        for (int i = 0; i < commonArgs.length; i++) {
            list.add(commonArgs[i]);
        }

        StringTokenizer tokenizer = new StringTokenizer(sourceFileNames, " ");
        while (tokenizer.hasMoreTokens()) {
            list.add(tokenizer.nextToken());
        }

        return (String[]) (String[]) list.toArray(new String[list.size()]);
    }

    public static String[] concatStringArrays(String[] commonArgs, String[] appendArgs) {
        String[] result = new String[commonArgs.length + appendArgs.length];
        System.arraycopy(commonArgs, 0, result, 0, commonArgs.length);
        System.arraycopy(appendArgs, 0, result, commonArgs.length, appendArgs.length);
        return result;
    }

    public static String[] getTokenizedStringArray(String content) {
        ArrayList list = new ArrayList();
        StringTokenizer tokenizer;
        // A null input gives an empty array rather than null.
        if (content != null) {
            tokenizer = new StringTokenizer(content, " ");
            while (tokenizer.hasMoreTokens()) {
                list.add(tokenizer.nextToken());
            }
        }

        return (String[]) (String[]) list.toArray(new String[list.size()]);
    }

    public static String[] getPackageAndClassName(String aClass) {
        // Splits at the last dot: "a.b.C" gives {"a.b", "C"}; a name with no dot gets "" as its
        // package.
        int packageIndex = aClass.lastIndexOf(".");
        if (packageIndex < 0) {
            return new String[]{"", aClass};  // default package
        } else {
            String className = aClass.substring(packageIndex + 1);
            String packageName = aClass.substring(0, packageIndex);
            return new String[]{packageName, className};
        }
    }

    /**
     * get method name from full method name
     *
     * @param aMethod qualified method name
     * @return method name
     */
    public static String getMethodNameFromFullMethodName(String aMethod) {
        // Keeps the text after the last dot: "pkg.Cls.run" gives "run".
        int packageIndex = aMethod.lastIndexOf(".");
        if (packageIndex < 0) {
            return aMethod;
        } else {
            return aMethod.substring(packageIndex + 1);
        }
    }

    public static String[] removeDuplicateElement(String[] array) {
        if (array == null)
            throw new IllegalArgumentException("String[] array is null");
        // Backed by a HashSet, so duplicates are dropped but the result order is not the input
        // order.
        HashSet list = new HashSet();
        String element;
        for (int i = 0; i < array.length; i++) {
            element = array[i];
            if (!list.contains(element)) {
                list.add(array[i]);
            }
        }
        return (String[]) (String[]) list.toArray(new String[list.size()]);
    }

    public static String getEngineTypeFromEngineName(String name) {
        // Keeps the segment between the last two underscores: "a_b_c" gives "b". With no
        // underscore the first substring throws.
        String temp = name.substring(0, name.lastIndexOf('_'));
        return temp.substring(temp.lastIndexOf('_') + 1);
    }

    /**
     * checks whether queried string starts with one of array's element
     *
     * @return true if one of the array element is the prefix of property.
     */
    public static boolean isStartWith(String property, String[] replicatePropertyPrefix) {
        // Returns on the first match; an empty prefix in the array matches every property.
        for (int i = 0; i < replicatePropertyPrefix.length; i++) {
            if (property.startsWith(replicatePropertyPrefix[i])) {
                return true;
            }
        }
        return false;
    }

    public static String[] makeArrayFromString(String separatedString, String delimiter, String[] addArray) {
        // The delimiter is a set of characters and empty tokens are skipped: "a,,b" with "," gives
        // {"a","b"}; addArray entries follow the tokens.
        StringTokenizer tokenizer = new StringTokenizer(separatedString, delimiter);
        ArrayList<String> list = new ArrayList<>();
        while (tokenizer.hasMoreTokens()) {
            list.add(tokenizer.nextToken());
        }

        if (addArray != null) {
            for (int i = 0; i < addArray.length; i++) {
                String s = addArray[i];
                list.add(s);
            }
        }

        return (String[]) (String[]) list.toArray(new String[list.size()]);
    }

    public static String[] makeArrayFromCommaString(String commaSeparatedString, String[] addArray) {
        return makeArrayFromString(commaSeparatedString, ",", addArray);
    }

    public static String[] makeArrayFromCommaString(String commaSeparatedString) {
        return makeArrayFromCommaString(commaSeparatedString, null);
    }

    public static void setPropertiesToMap(String propertyString, Map map) {
        StringTokenizer tokenizer = new StringTokenizer(propertyString, ",");
        String key = null;
        String value = null;
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();

            // A token without '=' continues the previous value, because values may hold commas:
            // "a=1,2,b=3" puts a="1", then a="1,2", then b="3". A first token without '=' is
            // rejected.
            int tokenIndex = token.indexOf('=');
            if (tokenIndex >= 0) {

                key = token.substring(0, tokenIndex).trim();
                // Key and value are trimmed, but continuation tokens are appended as they are.
                value = token.substring(tokenIndex + 1).trim();
                map.put(key, value);
            } else if (key != null && value != null) {
                value += "," + token;
                map.put(key, value);
            } else {
                throw new IllegalArgumentException("The property is not correct : " + token);
            }
        }
    }

    public static Object[] getEncodingAndXmlDecl(byte[] b) {
        // An explicit encoding attribute found in the bytes decoded with the default charset wins,
        // and is reported with a FALSE declaration flag.
        String encoding = getEncodingAndXmlDeclInternal(new String(b));
        if (encoding != null) {
            return new Object[]{encoding, Boolean.FALSE};
        }

        Boolean hasXmlDecl = Boolean.FALSE;
        // The first six bytes are read unconditionally, so an array shorter than six throws
        // ArrayIndexOutOfBoundsException.
        int b0 = b[0] & 0xff;
        int b1 = b[1] & 0xff;
        int b2 = b[2] & 0xff;
        int b3 = b[3] & 0xff;
        int b4 = b[4] & 0xff;
        int b5 = b[5] & 0xff;

        if (b0 == 0x3C && b1 == 0x3F) {
            return new Object[]{"UTF-8", Boolean.TRUE};
        }
        else if (b0 == 0xFE && b1 == 0xFF) {
            if (b2 == 0x00 && b3 == 0x3C &&
                    b4 == 0x00 && b5 == 0x3F) {
                hasXmlDecl = Boolean.TRUE;
            }
            return new Object[]{"UTF-16", hasXmlDecl};
        }
        else if (b0 == 0xFF && b1 == 0xFE) {
            if (b2 == 0x3C && b3 == 0x00 && b4 == 0x3F && b5 == 0x00) {
                hasXmlDecl = Boolean.TRUE;
            }
            return new Object[]{"UTF-16", hasXmlDecl};
        }
        else if (b0 == 0xEF && b1 == 0xBB && b2 == 0xBF) {
            if (b3 == 0x3C && b4 == 0x3F) {
                hasXmlDecl = Boolean.TRUE;
            }
            return new Object[]{"UTF-8", hasXmlDecl};
        }
        else if (b0 == 0x00 && b1 == 0x3C && b2 == 0x00 && b3 == 0x3F) {
            return new Object[]{"UTF-16", Boolean.TRUE};
        }
        else if (b0 == 0x3C && b1 == 0x00 && b2 == 0x3F && b3 == 0x00) {
            return new Object[]{"UTF-16", Boolean.TRUE};
        }

        // When no pattern matches, both the encoding and the flag are null.
        return new Object[]{null, null};

    }

    public static String getEncodingAndXmlDecl(String descriptorString) {
        String encoding = getEncodingAndXmlDeclInternal(descriptorString);
        if (encoding == null) {
            // With no encoding attribute, falls back to the JVM's file.encoding system property,
            // which may itself be null.
            return System.getProperty("file.encoding");
        }
        return encoding;
    }

    public static String getEncodingAndXmlDeclInternal(String descriptorString) {
        int start = descriptorString.indexOf("encoding");
        if (start < 0) {
            return null;
        }

        // Takes the first single- or double-quoted text after the word "encoding"; with no quote
        // at all the call throws.
        int doubleQuote = descriptorString.indexOf('\"', start);
        int singleQuote = descriptorString.indexOf('\'', start);
        // Picks whichever quote comes first after the word: in "encoding='UTF-8'" only a single
        // quote follows, so the text between the two single quotes, "UTF-8", is returned.
        int encodingBegin = (singleQuote >= 0 && (doubleQuote < 0 || singleQuote < doubleQuote))
                ? singleQuote : doubleQuote;  // find begin
        // The closing quote must be the same character as the opening one, so mixed quotes such as
        // 'UTF-8" do not end the value at the double quote.
        int encodingEnd = descriptorString.indexOf(descriptorString.charAt(encodingBegin),
                encodingBegin + 1);  // find end

        return descriptorString.substring(encodingBegin + 1, encodingEnd);
    }

    public static String normalizeFileSeparator(String path) {
        // On '/' platforms backslashes become '/'; elsewhere '/' becomes the platform separator.
        // Either way every separator in the result is the platform's own.
        if (File.separator.equals("/"))
            path = path.replace('\\', File.separatorChar);
        else
            path = path.replace('/', File.separatorChar);
        return path;
    }

    public static void writeString(DataOutputStream output, String content, String encoding)
            throws IOException {
        byte[] bytes = content.getBytes(encoding);
        // The prefix is the count of encoded bytes, not characters, as a 4-byte int; readString
        // must be called with the same encoding.
        output.writeInt(bytes.length);
        output.write(bytes);
    }

    public static String readString(DataInputStream input, String encoding)
            throws IOException {
        int length = input.readInt();

        byte[] bytes = new byte[length];
        // readFully blocks until all length bytes arrive and throws EOFException if the stream
        // ends first.
        input.readFully(bytes);
        return new String(bytes, encoding);
    }

    public static boolean isNullOrEmpty(String str) {
        // Strings of only whitespace count as empty too.
        return str == null || str.trim().equals("");
    }

    /**
     * @param className : className
     * @return null or First index of element has normalizedClassName,
     * second index of element has position of primitive type
     * @throws RuntimeException when illegal class name is encountered
     */
    public static Object[] getNormalizedClassName(String className) {

        // The last '[' gives the nesting depth when all brackets are leading: "[[I" gives index 1,
        // depth 2, and {"int", 2}.
        int index = className.lastIndexOf('[');

        if (index >= 0) {  // array type
            int numArray = index + 1;

            switch (className.charAt(numArray)) {
                case 'B' :  // byte
                    return new Object[] {"byte", new Integer(numArray)};

                case 'C': // char
                    return new Object[] {"char", new Integer(numArray)};

                case 'D': // double
                    return new Object[] {"double", new Integer(numArray)};

                case 'F': // float
                    return new Object[] {"float", new Integer(numArray)};

                case 'I': // integer
                    return new Object[] {"int", new Integer(numArray)};

                case 'J': // long
                    return new Object[] {"long", new Integer(numArray)};

                case 'L': // Class Object
                    // Strips the leading 'L' and the trailing ';': "[Ljava.lang.String;" gives
                    // {"java.lang.String", 1}.
                    return new Object[] {className.substring(numArray + 1, className.length() - 1),
                            new Integer(numArray)};

                case 'S': // short
                    return new Object[] {"short", new Integer(numArray)};

                case 'Z': // Boolean
                    return new Object[] {"boolean", new Integer(numArray)};

                default :
                    throw new RuntimeException("Invalid class name : " + className);
            }

        } else {  // not an array type
            return null;
        }
    }

    public static String replaceToValidClassName(String className) {
        // Dots and hyphens both become underscores: "my-app.war" gives "my_app_war".
        return className.replace('.', '_').replace('-', '_');
    }

    public static void writeStringBuffer(StringBuffer buffer, int level, String string) {
        // Indents with one tab per level before the text and ends with lineSeparator.
        for (int i = 0; i < level; i++) {
            buffer.append('\t');
        }

        buffer.append(string);
        buffer.append(lineSeparator);
    }

    public static String getFileNameFromPath(String path) {
        // Only the platform separator is searched, so a '/'-separated path on a platform with
        // another separator comes back whole.
        int index = path.lastIndexOf(File.separator);
        if (index < 0) {
            return path;
        }

        return path.substring(index + 1);
    }

    public static String getFileNameFromPathExceptExtension(String path) {
        String fileName = StringUtil.getFileNameFromPath(path);

        File f = new File(path);
        // Asks the file system: an existing directory keeps its dots, while any other path loses
        // only its last extension ("b.tar.gz" gives "b.tar").
        if (f.isDirectory())
            return fileName;

        int index = fileName.lastIndexOf('.');
        if (index >= 0) {
            fileName = fileName.substring(0, index);
        }

        return fileName;
    }

    public static String replaceAll(String target, String changeLine, String replaceString) {
        String result = "";
        int index;
        int lastIndex = 0;
        // Replaces matches left to right without rescanning inserted text: "aaa" with "aa"
        // replaced by "b" gives "ba".
        while ((index = target.indexOf(changeLine, lastIndex)) >= 0) {
            result += target.substring(lastIndex, index);
            result += (replaceString);
            lastIndex = index + changeLine.length();
        }

        result += target.substring(lastIndex);
        return result;
    }

    public static Object[] getNodeAndPort(String nodeName) {
        // Splits at the last colon: "host:9736" gives {"host", 9736}. With no colon the port is
        // null, and non-numeric text after it throws NumberFormatException.
        int index = nodeName.lastIndexOf(":");
        if (index < 0) {
            return new Object[]{nodeName, null};
        }

        return new Object[] {nodeName.substring(0, index),
                new Integer(Integer.parseInt(nodeName.substring(index + 1)))};
    }
}
