package jeus.net.impl;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * 클러스터 환경에서 운영되는 운영되는 노드들의 정보를 관리하기 위한 클래스이다. 정보는 각노드의 아이디 및 접속포트, IP 등을
 * 기록한 정보를 얻고자 할떄 사용한다.
 */
public class ClusterInfo implements Serializable {

    /*
     * 클러스터에 참여하는 모든 노드들의 정보.
     */
    private Vector nodeList;

    /*
     * 로컬 노드의 정보를 기억한다.
     */
    private NodeInfo localnode;

    /**
     * <tt>NodeInfo</tt>객체들을 관리할 리스트를 생성한다.
     *
     * @param host IP 호스트
     * @param port 포트
     */
    public ClusterInfo(String host, int port) {
        // The local node is kept apart and is not added to nodeList, so getNodeCount and getNodes
        // do not include it.
        localnode = new NodeInfo(host, port);
        // Vector is synchronized, so adding and reading nodes from different threads does not need
        // outside locking.
        nodeList = new Vector(10);
    }

    /**
     * 클러스터 그룹에 새로운 노드 정보를 추가한다.
     *
     * @param nodeInfo 추가할 노드 정보
     */
    public void addNode(NodeInfo nodeInfo) {
        // Duplicates and null are not rejected.
        nodeList.add(nodeInfo);
    }

    /**
     * 추가된 노드들의 전체 갯수를 가져온다.
     */
    public int getNodeCount() {
        return nodeList.size();
    }

    /**
     * 로컬 노드에 대한 정보를 리턴한다.
     */
    public NodeInfo getLocalNode() {
        return localnode;
    }

    /**
     * 로컬 노드의 호스트와 포트에 가상 아이디와 연결 타입을 지정한
     * 노드 정보를 리턴한다.
     *
     * @param virtualID      가상 아이디
     * @param connectionType 연결 타입
     */
    public NodeInfo getLocalNode(String virtualID, int connectionType) {
        // A new NodeInfo is made on every call; the stored local node stays unchanged.
        return new NodeInfo(localnode.getHost(), localnode.getBasePort(), virtualID, connectionType);
    }

    public NodeInfo getLocalNode(String virtualID) {
        return new NodeInfo(localnode.getHost(), localnode.getBasePort(), virtualID);
    }

    /**
     * Only the host is reused; the given virtual port replaces the base port and the virtual ID is
     * null.
     */
    public NodeInfo getLocalNode(int virtualPort, int type) {
        return new NodeInfo(localnode.getHost(), virtualPort, null, type);
    }

    /**
     * 관리되는 모든 노드들을 리턴한다.
     *
     * @return 모든 <tt>NodeInfo</tt>를 원소로한 Enumeration
     */
    public Enumeration getNodes() {
        return nodeList.elements();
    }

    @Override
    public String toString() {
        // Output looks like "[a], [b]"; an empty list gives an empty string, and the local node is
        // never shown.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < nodeList.size(); i++) {
            buffer.append("[");
            buffer.append(((NodeInfo) nodeList.get(i)).toString());
            buffer.append("]");
            if (i < nodeList.size() - 1) {
                buffer.append(", ");
            }
        }
        return buffer.toString();
    }
}
