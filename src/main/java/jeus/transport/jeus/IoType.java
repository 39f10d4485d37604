package jeus.transport.jeus;

/**
 * Selects the socket I/O model of a transport.
 */
public enum IoType {
    /**
     * non blocking IO를 사용하는 Transport로, single thread에서 다수의 소켓을 처리한다.
     */
    NON_BLOCKING,
    /**
     * blocking IO를 사용하는 Transport로, 하나의 소켓당 하나의 thread를 생성한다.
     */
    BLOCKING
}
