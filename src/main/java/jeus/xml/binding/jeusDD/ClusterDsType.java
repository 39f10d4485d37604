package jeus.xml.binding.jeusDD;

import java.io.Serializable;

public class ClusterDsType implements Serializable {
}
