/*
 * Builds fixed-width text in one StringBuffer through chained calls. left, right and center pad a
 * value to a column width with spaces, or cut it to that width. append adds raw values, fill and
 * insert write at the end or at an offset, and next ends a line. Numbers are turned into text with
 * String.valueOf and then follow the string path.
 */
package jeus.external.tmax;

public class Printer {
    /**
     * Read once when the class loads, with "\n" used when the property is absent.
     */
    private static final String ls = System.getProperty("line.separator", "\n");
    
    private StringBuffer buffer;
    
    public Printer(int initial) {
        buffer = new StringBuffer(initial);
    }
    
    public Printer center(long arg, int max) {
        return center(String.valueOf(arg), max);
    }
    
    public Printer left(long arg, int max) {
        return left(String.valueOf(arg), max);
    }
    
    public Printer right(long arg, int max) {
        return right(String.valueOf(arg), max);
    }
    
    public Printer center(double arg, int max) {
        return center(String.valueOf(arg), max);
    }
    
    public Printer left(double arg, int max) {
        return left(String.valueOf(arg), max);
    }
    
    public Printer right(double arg, int max) {
        return right(String.valueOf(arg), max);
    }
    
    public Printer append(Object obj) {
        buffer.append(obj);
        return this;
    }
    
    public Printer append(char charater) {
        buffer.append(charater);
        
        return this;
    }
    
    public Printer append(long value) {
        buffer.append(value);
        
        return this;
    }
    
    public Printer center(String arg, int max) {
        int len = arg.length();
        
        // Text as long as the column or longer is cut to its first max characters, with no
        // padding.
        if(len >= max) {
            buffer.append(arg.substring(0, max));
            return this;
        } 
        
        // An odd leftover space goes on the left: "ab" with max 7 leaves 5 spaces, so (5+1)/2 = 3
        // go before it and 5/2 = 2 go after it, 7 characters in all.
        skip((max - len + 1) / 2);

        buffer.append(arg);

        skip((max - len) / 2);
        
        return this;
    }
    
    public Printer right(String arg, int max) {
        int len = arg.length();

        // if arg length is over max, it cannot be right aligned
        if(len >= max) {
            buffer.append(arg.substring(0, max));
            return this;
        } else {
            skip(max - len);
        }
        
        buffer.append(arg);
        
        return this;
    }
    
    public Printer left(String arg, int max) {
        int len = arg.length();
        
        if(len >= max) {
            buffer.append(arg.substring(0, max));
            return this;
        }
        
        buffer.append(arg);
        return skip(max - len);
    }
        
    /**
     * Appends nothing when skip is zero or negative.
     */
    public Printer skip(int skip) {
        for(int i = 0; i < skip; i++)
            buffer.append(' ');
        
        return this;
    }
    
    public Printer fill(int length, char character) {
        for(int i = 0; i < length; i++)
            buffer.append(character);
        
        return this;
    }
    
    /**
     * Builds the run of characters separately and inserts it at offset, which shifts later text to
     * the right. The offset must lie within 0..length(), or StringBuffer throws.
     */
    public Printer fill(int offset, int length, char character) {
        StringBuffer buf = new StringBuffer(length);
        
        for(int i = 0; i < length; i++)
            buf.append(character);

        buffer.insert(offset, buf.toString());
        
        return this;
    }

    public Printer insert(int offset, Object value) {
        buffer.insert(offset, value);
        
        return this;
    }
    
    public Printer next() {
        buffer.append(ls);
        
        return this;
    }
    
    /**
     * Returns the live buffer, not a copy, so changes made through it show up in this Printer.
     */
    public StringBuffer getBuffer() {
        return buffer;
    }
    
    public int length() {
        return buffer.length();
    }
    
    public String toString() {
        return buffer.toString();
    }
}
