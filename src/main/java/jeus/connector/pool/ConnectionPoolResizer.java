package jeus.connector.pool;

/**
 * Connection pool resizing logic을 구현하기 위한 인터페이스이다.
 */
public interface ConnectionPoolResizer {
    /**
     * Initialize the resizer.
     *
     * @param jdbcDriver JDBC driver name
     *
     * @exception ConnectionPoolException error occurs while initialize
     */
    public void initialize(String jdbcDriver) throws ConnectionPoolException;

    /**
     * 줄여야 할 Connection Pool 크기를 반환한다.
     *
     * @return the size to be shrinked.
     */
    public int getSizeToBeShrinked(int min, int max, int currentSize);

    /**
     * Contract is not defined here; see implementations for when refresh is expected to be called.
     */
    public void refresh();

    /**
     * Contract is not defined here; implementations decide what release means.
     */
    public void destroy();
}
