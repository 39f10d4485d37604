/*
 * Mode of a work area property; READ_ONLY keys make later set and remove calls fail.
 */
package jeus.workarea;

public enum PropertyModeType{
	NORMAL,
	READ_ONLY;
}
