/*
 * Builds SQL statement text step by step in one StringBuffer, with the caller driving the order of
 * calls. An init method (SELECT, INSERT, UPDATE, DELETE, CREATE TABLE, DROP TABLE, or empty)
 * resets the depth tracking and starts the text. Matching begin, add and finish calls then append
 * clauses. A counter per nesting depth decides whether an item needs a leading ", ", "AND " or "OR
 * ". Begin methods push a depth and finish methods pop one, so calls must be balanced. mark and
 * reset let a caller snapshot the text and roll back to it, and createSQLBuilder picks a builder
 * type by vendor name.
 */
package jeus.security.util;

import java.util.AbstractList;

import jeus.util.message.JeusMessage_Security;

public class SQLBuilder implements Cloneable {
    /**
     * Only read in this class: addCommonWhereClause appends it verbatim and clone copies it; it
     * starts empty.
     */
    StringBuffer commonWhereClause = new StringBuffer();

    /**
     * When false, addLiteral, addColumnNameFollowingTableRef and addSetColumn(String) skip their
     * ", " separator; beginFunc clears it and finishFunc sets it again.
     */
    boolean isNeedSeperator = true;
    /**
     * Null until an init method or initEmpty runs; every append method assumes it has been set.
     */
    StringBuffer generatedSQL;

    /**
     * Counter value at markedDepth saved by mark() and written back by reset().
     */
    private int markedNumElement;

    /**
     * Size of numElement. Depth starts at 0 and each stackUp adds one, so a tenth nested level
     * indexes past the array and throws ArrayIndexOutOfBoundsException.
     */
    static final int TOTAL_DEPTH = 10;

    /**
     * Used to find out the table name when column names appear in where/order-by clause.
     */
    String tableName;

    /**
     * Number of elements added at each depth, used to decide where separators go.
     */
    int[] numElement;
    /**
     * Index into numElement for the clause or parenthesis now open; stackUp increments it and
     * every finish method decrements it.
     */
    int currentDepth;

    /**
     * Marking the current context of Depth and numElement structure.
     */
    String markedSQL;

    /**
     * Depth saved by mark(); reset() makes it current again.
     */
    int markedDepth;

    /**
     * The saved value of the indexed element of numElement[].
     * This is used to query the number of elements in the last pair of parentheses ( )
     */
    int prevNumElement;

    /**
     * Cleared by initialize(), so reset() does nothing until mark() is called on the new
     * statement.
     */
    private boolean marked;

    /**
     * Set by initialize() and never cleared, so it stays true after the first init call.
     */
    private boolean isInitialized;

    /**
     * This method creates a SQLBuilder instance for the DBMS vendor value given by <dbVendor>.
     * If the dbVendor field is not correct, error message string and the error code
     * of SQLGeneratorException are set.
     *
     * @param dbVendor -  the current DBMS vendor
     * @exception SQLGeneratorException to notify the exact error code and the cause of the exception
     */
    public static SQLBuilder createSQLBuilder(String dbVendor) throws SQLGeneratorException {
        // Matching is exact and case-sensitive; "mysql" and "hsql" both get this base class, and a
        // null name throws NullPointerException at the first equals.
        if (dbVendor.equals("oracle"))
            return new OracleSQLBuilder();
        if (dbVendor.equals("sybase"))
            return new SybaseSQLBuilder();
        if (dbVendor.equals("mssql"))
            return new MSSqlSQLBuilder();
        if (dbVendor.equals("db2"))
            return new DB2SQLBuilder();
        if (dbVendor.equals("cloudscape"))
            return new CloudscapeSQLBuilder();
        if (dbVendor.equals("informix"))
            return new InformixSQLBuilder();
        if (dbVendor.equals("mysql") || dbVendor.equals("hsql"))
            return new SQLBuilder();

        // Any other name fails here, with the rejected vendor string passed as the message
        // argument.
        throw new SQLGeneratorException(JeusMessage_Security._47, dbVendor);
    }

    /**
     * This method merges two SQLBuilder instances.  The tail is in the form of
     * another SQLBuilder. And the order of merging is important
     *
     * @param tail what will be merged to current SQLBuilder
     */
    public SQLBuilder merge(SQLBuilder tail) {
        // Only the tail's text is copied; the tail's counters and depth are ignored, so the items
        // it holds are not counted for this builder's separators.
        generatedSQL.append(tail.generatedSQL);
        return this;
    }

    /**
     * This method appends the given string to the current SQLBuilder.
     *
     * @param tail what will be merged to current SQLBuilder
     */
    public SQLBuilder merge(String tail) {
        generatedSQL.append(tail);
        return this;
    }

    /**
     * This method initialize the fields so that we can reuse previously created
     * SQLBuilder.
     */
    protected void initialize() {
        // Resets depth to 0, gives a fresh zeroed counter array and drops any mark, but leaves
        // generatedSQL, tableName, isNeedSeperator and commonWhereClause as they were; each init
        // method replaces generatedSQL right after.
        isInitialized = true;
        currentDepth = 0;
        numElement = new int[TOTAL_DEPTH];

        for (int i = 0; i < TOTAL_DEPTH; i++)
            numElement[i] = 0;

        marked = false;
    }

    public void initEmpty() {
        initialize();
        generatedSQL = new StringBuffer();
    }

    /**
     * Meant to run after the select list and before beginFromClause, while the depth-0 counter
     * still shows how many select items were added.
     */
    public void addAsteriskToListIfNeeded() {
        // If no selection list is added, then add * ( => select *)
        if (numElement[currentDepth] == 0)
            generatedSQL.append("* ");
    }

    public void initCreateTableSQL() {
        initialize();
        generatedSQL = new StringBuffer("CREATE TABLE ");
    }

    public void setTableName(String name) {
        // The table counts as an element at the current depth, so a second name in the same FROM
        // list gets ", " first. The name is also remembered for the primary key name and for
        // qualified column names.
        if (numElement[currentDepth] > 0)
            generatedSQL.append(", ");

        numElement[currentDepth]++;

        generatedSQL.append(name).append(" ");
        tableName = name;
    }

    public void beginColumnDeclaration() {
        beginParenthesis();
    }

    /**
     * This method appends ( and create a new depth of numElement array.
     */
    public void beginParenthesis() {
        // The group is counted as one element of the enclosing depth before the push, so a sibling
        // added after it gets its separator. Example: in CREATE TABLE, setTableName makes
        // numElement[0]=1, beginColumnDeclaration raises it to 2 and moves to depth 1.
        numElement[currentDepth]++;
        stackUp();
        generatedSQL.append("( ");
    }

    private void stackUp() {
        currentDepth++;
        // Keeps the old count of the slot being entered before zeroing it. Finish methods only
        // decrement currentDepth, so the slot still holds the size of the last closed group at
        // that depth. Example: "INSERT INTO T ( a , b )" leaves numElement[1]=2, and beginValues
        // then sets prevNumElement=2 for addQuestionValues.
        prevNumElement = numElement[currentDepth];
        numElement[currentDepth] = 0;
    }

    public void addColumnDeclaration(String name, String type) {
        if (numElement[currentDepth] > 0)
            generatedSQL.append(", ");

        numElement[currentDepth]++;
        generatedSQL.append(name).append(" ").append(type).append(" ");
    }

    public void addNotNullConstraint() {
        generatedSQL.append(" NOT NULL ");
    }

    /**
     * Writes ", " after the column declarations but does not count itself at the enclosing depth.
     * The constraint name is "pk_" plus tableName, so setTableName must run first;
     * finishPrimaryKeyConstraint closes the ") ".
     */
    public void beginPrimaryKeyConstraint() {
        if (numElement[currentDepth] > 0)
            generatedSQL.append(", ");

        stackUp();
        generatedSQL.append("CONSTRAINT ").append("pk_").append(tableName).append(" PRIMARY KEY ( ");
    }

    public void addColumnName(String name) {
        if (numElement[currentDepth] > 0)
            generatedSQL.append(", ");

        numElement[currentDepth]++;
        generatedSQL.append(name).append(" ");
    }

    public void addColumnNameFollowingTableRef(String columnName) {
        // The column is qualified with tableName, set by setTableName or
        // setTableReferenceForColumns; inside a function the separator is left to the caller.
        if (numElement[currentDepth] > 0 && isNeedSeperator)
            generatedSQL.append(", ");

        numElement[currentDepth]++;
        generatedSQL.append(tableName).append(".").append(columnName).append(" ");
    }

    public void finishPrimaryKeyConstraint() {
        finishParenthesis();
    }

    /**
     * This method appends ) and reduces the depth of numElement array which
     * have been increased in calling <beginParentheis()> method.
     */
    public void finishParenthesis() {
        // The counter at the popped depth is not cleared; stackUp reads it into prevNumElement the
        // next time that depth is entered.
        currentDepth--;
        generatedSQL.append(") ");
    }

    public void finishColumnDeclaration() {
        finishParenthesis();
    }

    public String getSQL() {
        return generatedSQL.toString();
    }

    public void initDeleteTableSQL() {
        initialize();
        generatedSQL = new StringBuffer("DROP TABLE ");
    }

    public void initInsertSQL() {
        initialize();
        generatedSQL = new StringBuffer("INSERT INTO ");
    }

    public void beginColumnName() {
        beginParenthesis();
    }

    public void addColumnName(AbstractList columnName) {
        // Each element is appended through StringBuffer.append(Object), so its string value is
        // used; names are joined by " , ".
        for (int i = 0; i < columnName.size(); i++) {
            if (numElement[currentDepth] > 0)
                generatedSQL.append(" , ");

            numElement[currentDepth]++;
            generatedSQL.append(columnName.get(i)).append(" ");
        }
    }

    public void addColumnName(String[] columnName) {
        for (int i = 0; i < columnName.length; i++) {
            if (numElement[currentDepth] > 0)
                generatedSQL.append(" , ");

            numElement[currentDepth]++;
            generatedSQL.append(columnName[i]).append(" ");
        }
    }

    public void finishColumnName() {
        finishParenthesis();
    }

    public void beginValues() {
        // Pushes a depth without counting a group at the outer level. This captures the column
        // count of the closed column list in prevNumElement and gives the values their own
        // separator counter.
        stackUp();
        generatedSQL.append("VALUES ( ");
    }

    public void addValueList(int numElements, String[] value) {
        // Reads the first numElements entries, so value must hold at least that many. No trailing
        // space is added: values["1","2"] with 2 gives "1,  2".
        for (int i = 0; i < numElements; i++) {
            if (numElement[currentDepth] > 0)
                generatedSQL.append(",  ");

            generatedSQL.append(value[i]);
            numElement[currentDepth]++;
        }
    }

    public void addValueList(int numElements, String value) {
        // Repeats one value numElements times, for example (3, "?") gives "?,  ?,  ?".
        for (int i = 0; i < numElements; i++) {
            if (numElement[currentDepth] > 0)
                generatedSQL.append(",  ");

            generatedSQL.append(value);
            numElement[currentDepth]++;
        }
    }

    public void finishValues() {
        finishParenthesis();
    }

    public void initSelectSQL() {
        initialize();
        generatedSQL = new StringBuffer("SELECT ");
    }

    public void beginFromClause() {
        // A new depth makes the FROM list count its tables separately from the select list;
        // finishFromClause pops it without appending text.
        stackUp();
        generatedSQL.append("FROM ");
    }

    public void addCommonWhereClause() {
        // Appended as is, with no separator, and not counted.
        generatedSQL.append(commonWhereClause);
    }

    public void addForUpdate() {
        generatedSQL.append("FOR UPDATE");
    }

    public void initDeleteSQL() {
        initialize();

        generatedSQL = new StringBuffer("DELETE FROM ");
    }

    public void beginWhereClause() {
        // Conditions added at this new depth are joined with AND; finishWhereClause pops without
        // appending.
        stackUp();
        generatedSQL.append("WHERE ");
    }

    public void addWhereQuestion(AbstractList columnName) {
        // Each column becomes "col = ?" with no trailing space, joined by " AND ": ["a","b"] gives
        // "a = ? AND b = ?".
        for (int j = 0; j < columnName.size(); j++) {
            if (numElement[currentDepth] > 0)
                generatedSQL.append(" AND ");

            generatedSQL.append(columnName.get(j)).append(" = ?");

            numElement[currentDepth]++;
        }

    }

    public void addWhereQuestion(String[] columnName) {
        for (int j = 0; j < columnName.length; j++) {
            if (numElement[currentDepth] > 0)
                generatedSQL.append(" AND ");

            generatedSQL.append(columnName[j]).append(" = ?");
            numElement[currentDepth]++;
        }
    }

    public void addWhereQuestion(String[] columnName, String[] values) {
        // values is read by the same index, so it needs at least as many entries as columnName;
        // each value is inserted as given.
        for (int j = 0; j < columnName.length; j++) {
            if (numElement[currentDepth] > 0)
                generatedSQL.append(" AND ");

            generatedSQL.append(columnName[j]).append(" = ").append(values[j]);
            numElement[currentDepth]++;
        }
    }

    public void initUpdateSQL() {
        initialize();
        generatedSQL = new StringBuffer("UPDATE ");
    }

    public void beginSetClause() {
        stackUp();
        generatedSQL.append("SET ");
    }

    public void addSetColumn(String colName) {
        // Appends "col = ? "; the ", " is skipped when a function has turned separators off.
        if (numElement[currentDepth] > 0 && isNeedSeperator)
            generatedSQL.append(", ");

        numElement[currentDepth]++;
        generatedSQL.append(colName).append(" = ? ");
    }

    public void addSetColumn(String[] colName) {
        for (int i = 0; i < colName.length; i++) {
            if (numElement[currentDepth] > 0)
                generatedSQL.append(", ");

            numElement[currentDepth]++;
            generatedSQL.append(colName[i]).append(" = ? ");
        }
    }

    public void addQuestionValues() {
        // Writes one "?" per column of the most recently closed group, using prevNumElement from
        // the last stackUp. This only gives the INSERT column count when called right after
        // beginValues that follows finishColumnName. Example: prevNumElement=2 gives "? , ? ". The
        // counter is not changed.
        for (int i = 0; i < prevNumElement; i++) {
            if (i > 0)
                generatedSQL.append(", ");
            generatedSQL.append("? ");
        }
    }

    public void mark() {
        // Saves the depth, the counter at that depth only and a copy of the text; counters at
        // other depths are not saved.
        markedDepth = currentDepth;
        markedNumElement = numElement[currentDepth];
        markedSQL = generatedSQL.toString();
        marked = true;
    }

    public void reset() {
        if (marked) {
            // The mark stays set, so reset() can roll back to the same point more than once.
            // Deeper counters are not restored, but stackUp zeroes them when the depth is entered
            // again.
            currentDepth = markedDepth;
            numElement[currentDepth] = markedNumElement;
            generatedSQL = new StringBuffer(markedSQL);
        }
    }

    public void addString(String v) {
        // Counts the item but never adds a separator, so the caller supplies any connector.
        numElement[currentDepth]++;
        generatedSQL.append(v).append(" ");
    }

    public void finishFromClause() {
        // FROM, SET and WHERE only appended a keyword, so closing them only pops the depth.
        currentDepth--;
    }

    public void finishSetClause() {
        currentDepth--;
    }

    public void finishWhereClause() {
        currentDepth--;
    }

    /**
     * Get the number of elements which are managed by the current depth.
     *
     * @return the number of elements
     */
    public int getCurrentElement() {
        // beginANDCondition and beginORCondition add two per group, so this is a count of
        // increments, not always of visible items.
        return numElement[currentDepth];
    }

    public Object clone() {
        try {
            // super.clone() copies fields shallowly, so the counter array and both buffers are
            // copied below to let the clone change without touching this builder. Strings are
            // shared.
            SQLBuilder sb = (SQLBuilder) super.clone();

            if (numElement != null) {
                sb.numElement = new int[numElement.length];
                System.arraycopy(numElement, 0, sb.numElement, 0, numElement.length);
            }
            sb.commonWhereClause = new StringBuffer(commonWhereClause.toString());
            if (generatedSQL != null)
                sb.generatedSQL = new StringBuffer(generatedSQL.toString());

            return sb;
        }
        catch (Exception e) {
            // On failure the stack trace is printed and null is returned instead of throwing.
            e.printStackTrace();
        }

        return null;
    }

    public void addSetColumn(String column, String value) {
        // The value is inserted literally, not as a "?" placeholder.
        if (numElement[currentDepth] > 0)
            generatedSQL.append(", ");

        numElement[currentDepth]++;
        generatedSQL.append(column).append(" = ").append(value).append(" ");
    }

    public void addTableName(String tableRef, String rootPathResTableRef) {
        // Both names go in as one counted FROM item, separated by a space.
        if (numElement[currentDepth] > 0)
            generatedSQL.append(", ");

        numElement[currentDepth]++;
        generatedSQL.append(tableRef).append(" ").append(rootPathResTableRef).append(" ");
    }

    public void addDistinct() {
        generatedSQL.append("DISTINCT ");
    }

    public void beginANDCondition() {
        // The connector goes before the group. The counter then rises once here and once more in
        // beginParenthesis, and only its zero or non-zero value decides the next connector.
        if (numElement[currentDepth] > 0)
            generatedSQL.append("AND ");

        numElement[currentDepth]++;
        beginParenthesis();
    }

    public void finishANDCondition() {
        finishParenthesis();
    }

    public void addANDEqualCondition(String myTableRefName, String myColumnName,
                                     String pairTableRefName, String pairColumnName) {
        // Example: ("a","id","b","aid") appends "a.id = b.aid ", with "AND " before it when
        // another condition already exists at this depth.
        if (numElement[currentDepth] > 0)
            generatedSQL.append("AND ");

        numElement[currentDepth]++;
        generatedSQL.append(myTableRefName).append(".").append(myColumnName).append(" = ").
                append(pairTableRefName).append(".").append(pairColumnName).append(" ");
    }

    public void setTableReferenceForColumns(String lastPathTableReference) {
        tableName = lastPathTableReference;
    }

    public void beginORCondition() {
        if (numElement[currentDepth] > 0)
            generatedSQL.append("OR ");

        numElement[currentDepth]++;
        beginParenthesis();
    }

    public void finishORCondition() {
        finishParenthesis();
    }

    public void addCondition(String relationCondition) {
        // Counted so that later conditions get a connector, but none is written before this one.
        numElement[currentDepth]++;
        generatedSQL.append(relationCondition).append(" ");
    }

    public void beginInCondition(String expr, boolean not) {
        // No space is inserted after expr, so it must end with one; the values inside the
        // parentheses are joined by ", " through addInParameter.
        generatedSQL.append(expr);

        if (not)
            generatedSQL.append("NOT IN ");
        else
            generatedSQL.append("IN ");

        beginParenthesis();
    }

    public void addInParameter(String param) {
        if (numElement[currentDepth] > 0)
            generatedSQL.append(", ");

        numElement[currentDepth]++;
        generatedSQL.append(param).append(" ");
    }

    public void finishInCondition() {
        finishParenthesis();
    }

    public void beginLikeCondition(String expr, boolean not) {
        if (not) {
            generatedSQL.append(expr).append(" NOT LIKE ");
        } else {
            generatedSQL.append(expr).append(" LIKE ");
        }

        // Pushes a depth with no parenthesis, so the pattern and escape do not count at the outer
        // level; finishLikeCondition pops it.
        stackUp();
    }

    public void addLikePattern(String likePattern) {
        generatedSQL.append(likePattern).append(" ");
    }

    public void addLikeEscape(String escapeChar) {
        generatedSQL.append("ESCAPE ").append(escapeChar).append(" ");
    }

    public void finishLikeCondition() {
        currentDepth--;
    }

    public void addLiteral(String value) {
        // Inside beginFunc/finishFunc the comma is left to the caller, which writes it with the
        // after...Param methods.
        if ((numElement[currentDepth] > 0) && isNeedSeperator)
            generatedSQL.append(", ");

        numElement[currentDepth]++;
        generatedSQL.append(value).append(" ");
    }

    /**
     * This method appends a "?" placeholder; the type flag does not change the output.
     */
    public void addInputParam(boolean isInteger) {
        generatedSQL.append("? ");
    }

    /**
     * This method appends a "?" placeholder.
     */
    public void addInputParam() {
        generatedSQL.append("? ");
    }

    public void addComparisonCondition(String lValueExpr, String sign,
                                       String rValueExpr) {
        // Nothing is placed between the operands and sign, so sign must carry its own spaces:
        // ("a", " > ", "1") gives "a > 1 ".
        generatedSQL.append(lValueExpr).append(sign).append(rValueExpr).append(" ");
    }


    public void beginNotCondition() {
        // The NOT group counts as one element of the enclosing depth, like any parenthesis.
        generatedSQL.append("NOT ");
        beginParenthesis();
    }

    public void finishNotCondition() {
        finishParenthesis();
    }

    public void beginFunc(String funcName) {
        // No ", " separators are added by addLiteral and the like until finishFunc()
        isNeedSeperator = false;

        // Example: "MOD" gives "MOD( ", and finishFunc closes it with ") ".
        generatedSQL.append(funcName);
        beginParenthesis();
    }

    public void finishFunc() {
        isNeedSeperator = true;

        finishParenthesis();
    }

    public void addBetweenExpr(String expr1, String expr2, String expr3, boolean not) {
        // expr1 gets no trailing space here, so it must end with one before "BETWEEN".
        generatedSQL.append(expr1);

        if (not)
            generatedSQL.append("NOT BETWEEN ");
        else
            generatedSQL.append("BETWEEN ");

        generatedSQL.append(expr2).append(" AND ").append(expr3).append(" ");
    }

    public void addUnaryExpr(String expr, String sign) {
        generatedSQL.append(sign).append(expr).append(" ");
    }

    /**
     * Each finish*Func for these built-ins calls finishFunc, so isNeedSeperator is turned back on
     * when the function closes.
     */
    public void beginModFunc() {
        beginFunc("MOD");
    }

    public void finishModFunc() {
        finishFunc();
    }


    public void beginSubstringFunc() {
        beginFunc("SUBSTRING");
    }

    public void finishSubstringFunc() {
        finishFunc();
    }

    public void beginLocateFunc() throws SQLParseException {
        beginFunc("LOCATE");
    }

    public void finishLocateFunc() {
        finishFunc();
    }

    public void beginConcatFunc() {
        beginFunc("CONCAT");
    }

    public void finishConcatFunc() {
        finishFunc();
    }

    public void beginCountFunc() {
        beginFunc("COUNT");
    }

    public void finishCountFunc() {
        finishFunc();
    }

    public void beginAggregationFuncation(String functionName) {
        // Unlike beginFunc this keeps separators on, so addLiteral inside the call still inserts
        // ", ".
        generatedSQL.append(functionName);
        beginParenthesis();
    }

    public void finishAggregationFuncation() {
        finishParenthesis();
    }

    public void beginOrderByClause() {
        stackUp();
        generatedSQL.append("ORDER BY ");
    }

    /**
     * Example: ("name", true) appends "name DESC ", with ", " first if items already exist at this
     * depth.
     */
    public void addOrderByItem(String expr, boolean isDesc) {
        if (numElement[currentDepth] > 0)
            generatedSQL.append(", ");

        numElement[currentDepth]++;
        generatedSQL.append(expr).append(isDesc ? " DESC " : " ASC ");
    }

    public void finishOrderByClause() {
        currentDepth--;
    }

    public void beginExistsCondition(boolean isNot) {
        // The depth is pushed without a parenthesis; the subquery brings its own through
        // addSubSelectQuery.
        stackUp();

        if (isNot)
            generatedSQL.append("NOT EXISTS ");
        else
            generatedSQL.append("EXISTS ");
    }

    public void addSubSelectQuery(String subQuery) {
        generatedSQL.append("( ").append(subQuery).append(" ) ");
    }

    public void finishExistsCondition() {
        currentDepth--;
    }

    public void addIsNullCondition(String expr) {
        generatedSQL.append(expr).append(" IS NULL ");
    }

    /**
     * Separators are off inside functions, so these methods write the commas between function
     * arguments.
     */
    public void afterSubstringFuncParam1() {
        generatedSQL.append(", ");
    }

    public void afterSubstringFuncParam2() {
        generatedSQL.append(", ");
    }

    public void afterConcatFuncParam() {
        generatedSQL.append(", ");
    }

    public void afterLocateFuncParam1() {
        generatedSQL.append(", ");
    }

    public void afterLocateFuncParam2() {
        generatedSQL.append(", ");
    }

    public void afterModFuncParam() {
        generatedSQL.append(", ");
    }

    public void beginNotExistsCondition() {
        stackUp();
        generatedSQL.append("NOT EXISTS ");
    }

    public void finishNotExistsCondition() {
        currentDepth--;
    }

    public void beginORConditionByUser() {
        // Adds the connector and counts the group but appends no parenthesis, unlike
        // beginORCondition.
        if (numElement[currentDepth] > 0)
            generatedSQL.append("OR ");

        ++numElement[currentDepth];
        stackUp();
    }

    public void finishORConditionByUser() {
        currentDepth--;
    }

    public void beginANDConditionByUser() {
        if (numElement[currentDepth] > 0)
            generatedSQL.append("AND ");

        ++numElement[currentDepth];
        stackUp();
    }

    public void finishANDConditionByUser() {
        currentDepth--;
    }

    public void beginGroupByClause() {
        // The clause counts at the enclosing depth before its own depth is pushed; its items are
        // joined by ", " through addGroupByItem.
        ++numElement[currentDepth];
        generatedSQL.append("GROUP BY ");
        stackUp();
    }

    public void addGroupByItem(String column) {
        if (numElement[currentDepth] > 0)
            generatedSQL.append(", ");

        ++numElement[currentDepth];
        generatedSQL.append(column).append(" ");
    }

    public void finishGroupByClause() {
        currentDepth--;
    }

    public void beginHavingClause() {
        // Counted at the enclosing depth, then a new depth holds the HAVING conditions until
        // finishHavingClause.
        ++numElement[currentDepth];
        generatedSQL.append("HAVING ");
        stackUp();
    }

    public void finishHavingClause() {
        currentDepth--;
    }

    public void beginUniqueCondition(boolean not) {
        // Appends the same text as beginExistsCondition for the same flag.
        stackUp();

        if (not)
            generatedSQL.append("NOT EXISTS ");
        else
            generatedSQL.append("EXISTS ");
    }

    public void finishUniqueCondition() {
        currentDepth--;
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    public void addSelectHint(String hint) {
        // Appended raw after whatever text comes before it, with no separator or count.
        generatedSQL.append(hint).append(" ");
    }

    public void setAsAutoGeneratedPrimaryKeyColumn() {
    }

    public void addBoolean(boolean value) {
        // The boolean is written as the numeric literal 1 or 0.
        if (value)
            generatedSQL.append("1 ");
        else
            generatedSQL.append("0 ");
    }
}
