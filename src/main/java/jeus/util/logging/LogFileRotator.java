package jeus.util.logging;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.regex.Pattern;

import jeus.util.file.FileUtils;

/**
 * Rolls the active log file aside when it passes a size limit or a time period, renames it with a
 * five-digit index and hands the move or copy into rotationDir to a background thread.
 */
public class LogFileRotator {
	// parameters
	private File file;
	private String fileName;
	private String pattern;
	private long logFileLastModifiedTime;
	private long fileSize;
	private int rotationCount;
	private String rotationDir;
	private int validHour;
	private int validDay;
	private int validSize;
	private boolean append;
	/**
	 * Stays Long.MAX_VALUE until getNextRotationTime sets a later boundary; size rotation never
	 * changes it.
	 */
	private long nextChangeTime = Long.MAX_VALUE;

	private FileHandler fileHandler;

	/**
	 * initialize rotator.
	 *
	 * @param fileHandler
	 */
	public void initialize(FileHandler fileHandler) {
		this.fileHandler = fileHandler;
		fileName = fileHandler.getFileName();
		pattern = fileHandler.getFilePattern();
		rotationDir = fileHandler.getRotationDir();
		rotationCount = fileHandler.getRotationCount();
		validDay = fileHandler.getValidDay();
		validHour = fileHandler.getValidHour();
		validSize = fileHandler.getValidSize();
		append = fileHandler.isAppend();
	}

	/**
	 * set file.
	 *
	 * @param File
	 * @return long
	 */
	public long setFile(File file) {
		this.file = file;
		if (file.exists()) {
			logFileLastModifiedTime = file.lastModified();
			fileSize = file.length();
		}
		return logFileLastModifiedTime;
	}

	/**
	 * generate file.
	 *
	 * @param Calendar
	 *            currentCal
	 * @throws java.io.FileNotFoundException
	 */
	public void generate(Calendar currentCal) throws FileNotFoundException {
		if (file.exists()) {
			fileHandler.close();
			if (validSize > 0) // rotate by size.
				rotateBySize();
			else
				// rotate by date.
				rotateByDate(currentCal);
		}
	}

	/**
	 * rotate by size.
	 */
	private void rotateBySize() {
		// validSize is in kilobytes, so 10 means 10240 bytes. With append off the file is rotated
		// whatever its size.
		if (fileSize >= validSize * 1024 || !append) {
			File newFile = new File(rotationDir + File.separator + file.getName()
					+ new DecimalFormat("00000").format(1));
			rotate(newFile);
		}
	}

	/**
	 * rotate by date.
	 *
	 * @param Calendar
	 *            currentCal
	 */
	private void rotateByDate(Calendar currentCal) {
		// validHour takes precedence; validDay is used only when validHour is 0 or less.
		long period = 0;
		// when validHour value is 0 then 'period' value is validDay.
		if (validHour > 0)
			period = 3600000L * validHour;
		else
			period = 86400000L * validDay;
		// Compares the scheduled boundary with the file's last modification, not with the current
		// time.
		if (nextChangeTime - logFileLastModifiedTime >= period || !append) {
			File newFile = fileHandler.getPatternedTime(pattern, currentCal);
			rotate(newFile);
		}
	}

	/**
	 * rotate log file
	 *
	 * @param newFile
	 *            file to rotate.
	 */
	private void rotate(File newFile) {
		String newFileName = newFile.getName();
		if (!newFile.exists())
			newFile.getParentFile().mkdirs();
		// This is a plain prefix test on the path strings, so a sibling directory whose name
		// starts with the parent path also matches.
		if (rotationDir.indexOf(file.getParent()) == 0) { // rotationDir is sub-directory of file's parent's directory.
			File tempFile = makeBackupFile(file, newFile, true);
			// The returned file is missing only when renaming failed without a name clash, and
			// only then is a copy started.
			if (!tempFile.exists()) {
				File rotationFile = new File(rotationDir + File.separator + newFileName);
				Thread copyFileThread = new Thread(new CopyLogFile(newFile, rotationFile, true));
				copyFileThread.start();
			}
		} else {
			// Renames beside the original first, then moves the result into rotationDir on another
			// thread so logging is not held up by a slow move.
			File tempFile = new File(file.getParent() + File.separator + newFileName);
			if (tempFile.exists())
				tempFile.delete();
			tempFile = makeBackupFile(file, tempFile, false);
			File rotationFile = new File(rotationDir + File.separator + tempFile.getName());
			Thread copyFileThread = new Thread(new CopyLogFile(tempFile, rotationFile, false));
			copyFileThread.start();
		}
	}

	/**
	 * make backup file.
	 *
	 * @param File
	 * @param File
	 * @param boolean
	 * @return File
	 */
	private File makeBackupFile(File file, File newFile, boolean sameDir) {
		// get backup file list from rotationDir.
		SortedSet<File> sortedFileSet = getBackupFileList();
		List<File> sortedFileList = new ArrayList<File>();
		sortedFileList.addAll(sortedFileSet);
		String fileName;
		if (validSize > 0)
			fileName = file.getName();
		else
			fileName = newFile.getName();
		int index = 0;
		// file name : base name + 5-digit index.
		for (int i = 1; i <= sortedFileList.size(); i++) {
			// Walks the backups from newest to oldest so the index follows the most recent
			// matching backup.
			String lastFileName = sortedFileList.get(sortedFileList.size() - i).getName();
			// Throws StringIndexOutOfBoundsException for a backup name shorter than five
			// characters.
			String lastFileNameExceptIndex = lastFileName.substring(0, lastFileName.length() - 5);
			if (lastFileName.length() == fileName.length() + 5 && lastFileNameExceptIndex.equals(fileName)) {
				// get index from lastFileName.
				String indexStr = lastFileName.substring(lastFileName.length() - 5);
				try {
					// A non-numeric suffix is skipped, and the search goes on to older files.
					index = Integer.parseInt(indexStr) + 1;
					break;
				} catch (NumberFormatException exception) {
				}
			} else if (fileName.equals(lastFileName)) {
				index = 1;
				break;
			}
		}
		// With index 0, no indexed name is built, and the bare newFile is tried once.
		for (int i = index; i <= 100000; i++) {
			if (index > 0) {
				// Index 100000 cannot be written in five digits, so numbering wraps back to 1.
				if (i == 100000)
					i = 1;
				newFile = new File(
						newFile.getParent() + File.separator + fileName + new DecimalFormat("00000").format(i));
				// After the wrap, existing names are skipped until nearly 99999 backups exist, and
				// then they are overwritten.
				if (index == 100000 && newFile.exists()) {
					if (sortedFileSet.size() < 99999)
						continue;
					else
						newFile.delete();
				}
			}
			if (!sameDir) {
				File fileInRotationDir = new File(
						rotationDir + File.separator + fileName + new DecimalFormat("00000").format(i));
				// A name already taken in rotationDir would be overwritten by the later move, so
				// that index is skipped.
				if (fileInRotationDir.exists()) {
					if (index == 100000 && sortedFileSet.size() >= 99999)
						fileInRotationDir.delete();
					else
						continue;
				} else {
					if (newFile.exists())
						newFile.delete();
				}
			}
			if (file.renameTo(newFile)) {// rename success.
				if (sameDir) {
					sortedFileSet.add(newFile);
					// delete file that exceed rotationcount.
					while (rotationCount > 0 && sortedFileSet.size() > rotationCount) {
						sortedFileSet.first().delete();
						sortedFileSet.remove(sortedFileSet.first());
					}
				}
				resetLogFile();
				return newFile;
			} else {// rename fail.
				if (!newFile.exists()) // check exist file with same name.
					return newFile;
			}
		}
		return newFile;
	}

	/**
	 * get next rotation time.
	 *
	 * @param Calendar
	 *            currentCal
	 * @return long
	 */
	public long getNextRotationTime(Calendar currentCal) {
		long currentTime = currentCal.getTimeInMillis();
		if (validSize > 0) {
			return nextChangeTime;
		}
		int previousCreateHourFraction = -1;
		if (validHour > 0) {
			// A negative fraction means no hourly boundary applies, and the day rule is used.
			previousCreateHourFraction = fileHandler.getCurrentTimeFraction(validHour % 24);
		}
		if (previousCreateHourFraction >= 0) {
			// Calendar.set is lenient, so an hour past 23 or a day past month end rolls over into
			// the next day or month.
			currentCal.set(currentCal.get(Calendar.YEAR), currentCal.get(Calendar.MONTH), currentCal.get(Calendar.DATE),
					previousCreateHourFraction + validHour, 0, 0);
		} else {
			currentCal.set(currentCal.get(Calendar.YEAR), currentCal.get(Calendar.MONTH),
					currentCal.get(Calendar.DATE) + validDay, 0, 0, 0);
		}
		currentCal.set(Calendar.MILLISECOND, 0);
		long changeTime = currentCal.getTime().getTime();
		// nextChangeTime moves only forward; a boundary at or before now leaves the previous
		// value.
		if (currentTime < changeTime) {
			nextChangeTime = changeTime;
		}
		return nextChangeTime;
	}

	/**
	 * get backup file list from rotationDir.
	 *
	 * @return SortedSet<File>
	 */
	private SortedSet<File> getBackupFileList() {
		SortedSet<File> fileSet = new TreeSet<File>(new Comparator<File>() {
			// file1 is before file2 if last modified time of file1 is earlier than that of file2.
			public int compare(File file1, File file2) {
				// Files with the same modification time are ordered by path, so neither is dropped
				// as a duplicate and the order of such ties is consistent.
				long lastFileModifiedTime = file1.lastModified() - file2.lastModified();
				if (lastFileModifiedTime == 0)
					return file1.compareTo(file2);
				else
					return lastFileModifiedTime <= 0 ? -1 : 1;
			}
		});

		File dir = new File(rotationDir);
		if (dir.isDirectory()) {
			// Only names that rotate gives count as backups: the active name (by size) or the
			// patterned name with its date and hour for %d and %h (by date), then an optional
			// five-digit index, so app.log00001 or app_20240105.log counts and application.log
			// does not.
			String backupName = validSize > 0 ? file.getName() : new File(pattern).getName();
			Pattern backupPattern = Pattern.compile(Pattern.quote(backupName)
					.replaceAll("%[dDhH]\\{[^}]*\\}", "\\\\E.+\\\\Q").replace("%%", "%") + "(\\d{5})?");
			// listFiles returns null on an I/O error, which makes this loop throw a
			// NullPointerException.
			File[] files = dir.listFiles();
			for (File backupFile : files) {
				fileSet.add(backupFile);
				if (!backupFile.isDirectory() && !backupFile.getName().equals(file.getName())
						&& !backupFile.getName().equals(fileName + "_metainfo")
						&& backupFile.getName().length() >= file.getName().length()) {
					if (!backupPattern.matcher(backupFile.getName()).matches()) {
						fileSet.remove(backupFile);
					}
				} else {
					fileSet.remove(backupFile);
				}
			}
		}
		return fileSet;
	}

	/**
	 * increase file size.
	 *
	 * @param long
	 *            writtenByte
	 */
	public void increaseFileSize(long writtenByte) {
		// The count is kept only in size mode, and isRotateBySize relies on it.
		if (validSize > 0)
			fileSize += writtenByte;
	}

	/**
	 * return whether file size has reached the rotation size.
	 *
	 * @return boolean
	 */
	public boolean isRotateBySize() {
		return fileSize >= validSize * 1024;
	}

	/**
	 * reset log file size.
	 */
	private void resetLogFile() {
		fileSize = 0;
	}

	/**
	 * If rotationDir is a sub-directory of file.getParent(), copy the file into rotationDir. Else move the file into
	 * rotationDir, copying it if renaming fails. Then delete backups that exceed rotationCount.
	 */
	private class CopyLogFile implements Runnable {
		private File tempFile;
		private File rotationFile;
		private boolean sameDir;

		public CopyLogFile(File tempFile, File rotationFile, boolean sameDir) {
			this.tempFile = tempFile;
			this.rotationFile = rotationFile;
			this.sameDir = sameDir;
		}

		public void run() {
			if (!sameDir) {
				// A rename fails across file systems, so a copy is used as a fallback. The source
				// is deleted either way, even if the copy fails.
				if (!tempFile.renameTo(rotationFile)) {
					try {
						FileUtils.copy(tempFile, rotationFile);
					} catch (IOException ioException) {
						ioException.printStackTrace();
					}
				}
			} else {
				try {
					FileUtils.copy(tempFile, rotationFile);
				} catch (IOException ioException) {
					ioException.printStackTrace();
				}
			}
			if (tempFile.exists())
				tempFile.delete();
			SortedSet<File> sortedFileSet = getBackupFileList();
			// delete file that exceed rotationcount.
			while (rotationCount > 0 && sortedFileSet.size() > rotationCount) {
				sortedFileSet.first().delete();
				sortedFileSet.remove(sortedFileSet.first());
			}
		}
	}
}
