package jeus.descriptor.jeusserver;

/**
 * One name/type/value property of a resource (data source) configuration. It has the members of
 * ConnectorProperty.
 */
public class ResourceConfigurationProperty extends ConnectorProperty {
}
