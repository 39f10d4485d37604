/*
 * File handler settings on top of the common ones: file name, validity by day, hour or size,
 * rotation count and directory, buffer size, and append and rotation switches. Every setting is a
 * wrapper type, so each getter returns null when no value was set.
 */
package jeus.xml.binding.jeusDD;

public class FileHandlerType extends CommonHandlerType {
	protected String fileName;
	protected Integer validDay;
	protected Integer validHour;
	protected Integer validSize;
	protected Integer rotationCount;
	protected String rotationDir;
	protected Integer bufferSize;
	protected Boolean append;
	protected Boolean enableRotation;

	public String getFileName() {
		return fileName;
	}

	public Integer getValidDay() {
		return validDay;
	}

	public Integer getValidHour() {
		return validHour;
	}

	public Integer getValidSize() {
		return validSize;
	}

	public Integer getRotationCount() {
		return rotationCount;
	}

	public String getRotationDir() {
		return rotationDir;
	}

	public Integer getBufferSize() {
		return bufferSize;
	}

	public Boolean isAppend() {
		return append;
	}

	public Boolean isEnableRotation() {
		return enableRotation;
	}
}
