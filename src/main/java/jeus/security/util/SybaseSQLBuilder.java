package jeus.security.util;

public class SybaseSQLBuilder extends SQLBuilder {
    private String locateString1;
    private String locateString2;
    private String locateString3;
    private int beforeLocateFuncIndex;

    public void beginModFunc() {
        isNeedSeperator = false;
        beginParenthesis();
    }

    public void afterModFuncParam() {
        generatedSQL.append("% ");
    }

    public void beginConcatFunc() {
        isNeedSeperator = false;
        beginParenthesis();
    }

    public void afterConcatFuncParam() {
        generatedSQL.append("+ ");
    }

    public void beginSubstringFunc() {
        beginFunc("SUBSTR");
    }

    /*
     * maps function names to their Sybase equivalents
    */
    public void beginFunc(String name) {
        isNeedSeperator = false;
        if (name.equals("LENGTH")) {
            generatedSQL.append("DATALENGTH");
        } else if (name.equals("ABS")) {
            generatedSQL.append("ABSOLUTE");
        } else {
            generatedSQL.append(name);
        }
        beginParenthesis();
    }

    /*
     * LOCATE is written as a CHARINDEX expression.
     * Only one start index is kept, so nested LOCATE calls are not handled.
    */
    public void beginLocateFunc() {
        mark();
        beginFunc("CHARINDEX");
        // remember where the arguments start so they can be cut out later
        beforeLocateFuncIndex = generatedSQL.length();
    }

    public void afterLocateFuncParam1() {
        // Everything written since the start index is kept as the first argument text.
        locateString1 = generatedSQL.substring(beforeLocateFuncIndex);
        generatedSQL.append(", ");
    }

    public void afterLocateFuncParam2() {
        // Skips the first argument and the ", " separator, which is two characters, to get the
        // second argument.
        locateString2 = generatedSQL.substring(beforeLocateFuncIndex +
                locateString1.length() + 2);
        // Goes back to the position saved by mark(), so that text is later written again in the
        // rebuilt expression.
        reset();
    }

    public void finishLocateFunc() {
        // Without a start argument afterLocateFuncParam2 never ran, so CHARINDEX is still open.
        if (currentDepth > markedDepth) {
            finishFunc();
            return;
        }
        // Text written after the reset is the start position, the third LOCATE argument.
        locateString3 = generatedSQL.substring(markedSQL.length());
        // Appends a second CHARINDEX over the SUBSTRING of the first argument that begins at the
        // start position, and subtracts 1 to turn that relative index back into a position in the
        // whole string.
        generatedSQL.append(" - 1 + CHARINDEX(SUBSTRING(")
                .append(locateString1)
                .append(", ")
                .append(locateString3)
                .append(", DATALENGTH(")
                .append(locateString1)
                .append(") - ")
                .append(locateString3)
                .append(" + 1), ")
                .append(locateString2)
                .append(" ) ");
        isNeedSeperator = true;
    }
}
