/*
 * Writes log records to a file whose name comes from a pattern with date and hour placeholders,
 * and switches files when time passes, when the rotator reports the size limit, or when the file
 * has disappeared. setProperty reads the configuration map, builds and initializes a
 * LogFileRotator, then calls openFile. openFile runs open, which asks the rotator for the next
 * change time and then either lets the rotator generate the file or expands the pattern through
 * getPatternedTime. checkFileExist adds the bytes written to the rotator's count, recreates a
 * missing file at most every ten minutes, and reopens when the record's time passes
 * nextChangeTime. The fields file, nextChangeTime and fileExistenceCheckTime are shared by these
 * paths.
 */
package jeus.util.logging;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.logging.ErrorManager;
import java.util.logging.LogManager;
import java.util.logging.LogRecord;

/**
 * Extend a default FileHandler.
 * 
 * @see java.util.logging.FileHandler
 *
 */
public class FileHandler extends StreamHandler {
	private static final String DEFAULT_FORMAT = "yyyyMMdd";
	private static final int DEFAULT_BUFFER = 1024;

	private String dateFormat = DEFAULT_FORMAT;

	private boolean append;
	private String pattern;

	private int bufferSize;

	/**
	 * Starts at Long.MAX_VALUE, so no time-based switch happens until open sets it from the
	 * rotator.
	 */
	private long nextChangeTime = Long.MAX_VALUE;
	/**
	 * Also starts at Long.MAX_VALUE; openFile sets it to the current time plus checkPeriod.
	 */
	private long fileExistenceCheckTime = Long.MAX_VALUE;
	private static final long checkPeriod = 10 * 60 * 1000; // 10min

	private String name = getClass().getName() + "@" + hashCode();

	private File file;
	
	private int validHour;
	private int validDay;
	private int validSize;
	
	private String fileName;

	/**
	 * Time returned by rotator.setFile; with rotation on, %d and %h are taken from it instead of
	 * the current time.
	 */
	private long logFileLastModifiedTime;

	/**
	 * Whether log files are rotated into the rotation directory
	 */
	private boolean enableRotation;
	private int rotationCount;
	private String rotationDir;	
	
	/**
	 * The rotator handles rotating function of log files
	 */
	private LogFileRotator rotator;

	
	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}
	
	public int getValidHour() {
		return validHour;
	}

	public int getValidDay() {
		return validDay;
	}

	public int getValidSize() {
		return validSize;
	}

	public int getBufferSize() {
		return bufferSize;
	}

	public String getFileName() {
		return fileName;
	}

	public File getFile(){
		return file;
	}

	public boolean isAppend() {
		return append;
	}

	public boolean isEnableRotation() {
		return enableRotation;
	}

	public int getRotationCount() {
		return rotationCount;
	}

	public String getRotationDir() {
		return rotationDir;
	}

	/**
	 * This function is used for change date format.
	 * 
	 * @param format
	 *            date format
	 */
	public void setDateFormat(String format) {
		dateFormat = format;
	}

	/**
	 * Get file pattern
	 * 
	 * @return file pattern
	 */
	public String getFilePattern() {
		return pattern;
	}

	/**
	 * open file
	 * 
	 * @throws IOException
	 */
	private void openFile() throws IOException {
		LogManager manager = LogManager.getLogManager();
		// Security Manager
		manager.checkAccess();

		// Catches any exception reported to the error manager during open, so it can be rethrown;
		// IOException and SecurityException keep their type and anything else is wrapped in an
		// IOException.
		InitializationErrorManager em = new InitializationErrorManager();
		setErrorManager(em);

		fileExistenceCheckTime = System.currentTimeMillis() + checkPeriod;
		open();

		Exception ex = em.lastException;
		if (ex != null) {
			if (ex instanceof IOException) {
				throw (IOException) ex;
			} else if (ex instanceof SecurityException) {
				throw (SecurityException) ex;
			} else {
				throw new IOException("Exception: " + ex);
			}
		}
		// Installed only after open succeeds; from then on errors go to a manager that prints just
		// the first one.
		setErrorManager(new JeusErrorManager());
	}

	private class InitializationErrorManager extends ErrorManager {
		private Exception lastException;

		@Override
		public void error(String msg, Exception ex, int code) {
			lastException = ex;
		}
	}

	/**
	 * This class is ErrorManager for FileHandler. When error occur occur this class
	 * handles this error.
	 *
	 */
	private static class JeusErrorManager extends ErrorManager {
		/**
		 * Set by the first error; every later error is dropped, and error is synchronized so only
		 * one thread can print.
		 */
		private boolean reported;

		@Override
		public synchronized void error(String msg, Exception ex, int code) {
			if (reported) {
				// We only report the first error, to avoid cascading crashes.
				return;
			}
			reported = true;
			String text = "jeus.util.logging.JeusErrorManager: " + code;
			if (msg != null) {
				text = text + ": " + msg;
			}

			System.err.println(text);
		}
	}

	/**
	 * open Log file. This method create log file if this file is not exist.
	 * 
	 * @throws FileNotFoundException
	 */
	protected void open() throws FileNotFoundException {
		Calendar currentCal = Calendar.getInstance();
		file = new File(fileName);
		
		logFileLastModifiedTime = rotator.setFile(file);
		
		// Missing parent directories are created, so FileOutputStream does not fail on a path
		// whose directories are absent.
		if (!file.exists()) {
			// A bare file name has no parent directory to create.
			File parent = file.getParentFile();
			if (parent != null) {
				parent.mkdirs();
			}
		}
		// The copy lets the rotator work on its own calendar, while currentCal stays as it was for
		// getPatternedTime.
		Calendar currentCalForRotation = (Calendar) currentCal.clone();

		nextChangeTime = rotator.getNextRotationTime(currentCalForRotation);

		// With rotation on, file stays as fileName here; otherwise it becomes the expanded
		// pattern.
		if (enableRotation == true) {
			rotator.generate(currentCalForRotation);
		}
		else {
			file = getPatternedTime(pattern, currentCal);
		}

		FileOutputStream fout = new FileOutputStream(file.getAbsolutePath(), append);
		// A negative bufferSize is passed as 0.
		setOutputStream(fout, (bufferSize < 0) ? 0 : bufferSize);
	}

	/**
	 * get File object which has time parameter
	 * 
	 * @param pattern
	 * @param currentCal
	 * @return
	 */
	public File getPatternedTime(String pattern, Calendar currentCal) {
		// Walks the pattern: '/' closes a path segment into a nested File, %d{n} inserts the date
		// in dateFormat and stores n as validDay, %h{n} inserts the two-digit start of the current
		// n-hour block, and %% gives a literal %. Example: "logs/app_%d{1}_%h{6}.log" at 14:30
		// gives directory logs and a file app_ followed by the date, then _12.log.
		File file = null;
		int previousCreateHourFraction = -1;
		String word = "";
		int ix = 0;
		boolean isCalendarUsed = false;
		while (ix < pattern.length()) {
			char ch = pattern.charAt(ix);
			ix++;
			// The next character is lower-cased, so %D and %H match as well; it is 0 at the end of
			// the pattern.
			char ch2 = 0;
			if (ix < pattern.length()) {
				ch2 = Character.toLowerCase(pattern.charAt(ix));
			}
			if (ch == '/') {
				if (file == null) {
					file = new File(word);
				} else {
					file = new File(file, word);
				}
				word = "";
				continue;
			} else if (ch == '%') {
				if (ch2 == 'd') {
					if (isCalendarUsed) {
						throw new IllegalArgumentException("The %d should be at most one");
					}
					String parameter = getParamter(ix, pattern, ch2);
					validDay = Integer.parseInt(parameter);
					isCalendarUsed = true;
					SimpleDateFormat format = new SimpleDateFormat(dateFormat);
					String date;
					if (enableRotation) {
						date = format.format(new Date(logFileLastModifiedTime));
					} else {
						date = format.format(currentCal.getTime());
					}
					word += date;
					// ix points at 'd', so adding the parameter length plus 3 skips "d{", the
					// parameter and "}"; for "%d{1}" the jump is 4.
					ix += parameter.length() + 3;
					continue;
				} else if (ch2 == 'h') {
					if (previousCreateHourFraction >= 0) {
						throw new IllegalArgumentException("The %h should be at most one");
					}
					String paramter = getParamter(ix, pattern, ch2);
					validHour = Integer.parseInt(paramter);
					// 24 % hour must be 0: %h{6} passes (24 % 6 = 0), while %h{5} is rejected (24
					// % 5 = 4).
					int hour = validHour % 24;
					if (24 % hour > 0) {
						throw new IllegalArgumentException("The parameter of %h should be one of divisors for 24");
					}
					if (enableRotation) {
						Calendar cal = (Calendar) currentCal.clone();
						cal.setTimeInMillis(logFileLastModifiedTime);
						// Rounds the file's last-modified hour down to its block; hour 14 with
						// 6-hour blocks gives 12.
						previousCreateHourFraction = (cal.get(Calendar.HOUR_OF_DAY) / hour) * hour;
					} else {
						previousCreateHourFraction = getCurrentTimeFraction(hour);
					}
					NumberFormat formatter = new DecimalFormat("00");
					String hourFractionString = formatter.format(previousCreateHourFraction);
					word += hourFractionString;
					ix += paramter.length() + 3;
					continue;
				} else if (ch2 == '%') {
					word += "%";
					ix++;
					continue;
				}
			}
			// Ordinary characters are appended as they are; a % followed by any other letter is
			// kept, and that letter is then read normally.
			word += ch;
		}

		// %h is accepted only together with a %d.
		if (!isCalendarUsed && previousCreateHourFraction >= 0) {
			throw new IllegalArgumentException("The %h needs %d option");
		}

		// Trailing text becomes the last path segment; an empty pattern returns null.
		if (word.length() > 0) {
			if (file == null) {
				file = new File(word);
			} else {
				file = new File(file, word);
			}
		}
		return file;
	}
	
	/**
	 * Rounds the current hour down to a multiple of hour; 23 with 8 gives 16.
	 */
	public int getCurrentTimeFraction(int hour) {
		Calendar cal = Calendar.getInstance();
		return (cal.get(Calendar.HOUR_OF_DAY) / hour) * hour;
	}

	/**
	 * ix points at the letter after '%'; a '{' must follow, and the text up to '}' is returned in
	 * lower case. A missing '{' or '}' throws, and the callers' parseInt throws on non-digits.
	 */
	private String getParamter(int ix, String pattern, char c) {
		char ch2;
		ix++;
		if (ix < pattern.length()) {
			ch2 = Character.toLowerCase(pattern.charAt(ix));
			if (ch2 != '{') {
				throw new IllegalArgumentException("'{' should follow %" + c);
			}
			StringBuffer simpleDataFormat = new StringBuffer();
			ix++;
			if (ix < pattern.length()) {
				ch2 = Character.toLowerCase(pattern.charAt(ix));
				while (ch2 != '}') {
					simpleDataFormat.append(ch2);
					ix++;
					if (ix >= pattern.length()) {
						throw new IllegalArgumentException("%" + c + "{} is not completed");
					}
					ch2 = Character.toLowerCase(pattern.charAt(ix));
				}
				return simpleDataFormat.toString();
			}
			throw new IllegalArgumentException("%" + c + "{} is not completed");
		}
		throw new IllegalArgumentException("'{' should follow %" + c);
	}

	@Override
	public void setProperty(Map propertyMap) throws IOException {
		// Numeric entries may be an Integer or a String; missing entries default to 0, or to
		// DEFAULT_BUFFER for bufferSize.
		fileName = (String) propertyMap.get("fileName");
		pattern = (String) propertyMap.get("pattern");

		Object value = propertyMap.get("enableRotation");
		enableRotation = value == null ? false : value instanceof Boolean ? ((Boolean) value).booleanValue()
				: Boolean.parseBoolean((String) value);

		rotationDir = (String) propertyMap.get("rotationDir");
		// With rotation on, the pattern's directory is replaced by rotationDir, keeping the text
		// from the last separator: "logs/a_%d{1}.log" with rotationDir "rot" becomes
		// "rot/a_%d{1}.log". With no separator, the two are joined directly.
		if (enableRotation) {
				int index = pattern.lastIndexOf(File.separator);
				if (index < 0)
					pattern = rotationDir + pattern;
				else
					pattern = rotationDir + pattern.substring(index);
		}

		value = propertyMap.get("rotationCount");
		rotationCount = value == null ? 0 : value instanceof Integer ? ((Integer) value).intValue() : Integer
				.parseInt((String) value);

		value = propertyMap.get("bufferSize");
		bufferSize = value == null ? DEFAULT_BUFFER : value instanceof Integer ? ((Integer) value).intValue()
				: Integer.parseInt((String) value);

		value = propertyMap.get("validDay");
		validDay = value == null ? 0 : value instanceof Integer ? ((Integer) value).intValue() : Integer
				.parseInt((String) value);
		value = propertyMap.get("validHour");
		validHour = value == null ? 0 : value instanceof Integer ? ((Integer) value).intValue() : Integer
				.parseInt((String) value);
		value = propertyMap.get("validSize");
		validSize = value == null ? 0 : value instanceof Integer ? ((Integer) value).intValue() : Integer
				.parseInt((String) value);
		value = propertyMap.get("append");
		// A missing value gives Boolean.valueOf(null), which is false.
		append = value instanceof Boolean ? ((Boolean) value).booleanValue() : Boolean.valueOf((String) value)
				.booleanValue();
		// The rotator must be ready before openFile, because open calls setFile,
		// getNextRotationTime and generate on it.
		rotator = new LogFileRotator();
		rotator.initialize(this);
		openFile();
	}

	/**
	 * This method reopens the log file if it no longer exists.
	 */
	@Override
	protected void makeLogFile() {
		// Acts only when the file is gone: it closes the stream and opens again, and reports
		// failures to the current error manager as OPEN_FAILURE or CLOSE_FAILURE.
		if (!file.exists()) {
			// Check file exist.
			try {
				close();
				open();
			} catch (FileNotFoundException e) {
				getErrorManager().error("Exception occured during creating log file", e, ErrorManager.OPEN_FAILURE);
			} catch (IOException e) {
				getErrorManager().error("Exception occurred during close file output stream", e,
						ErrorManager.CLOSE_FAILURE);
			}
		}
	}

	@Override
	protected void checkFileExist(long writtenByte, LogRecord record) throws FileNotFoundException {

		Calendar currentCal = Calendar.getInstance();
		long currentTime = System.currentTimeMillis();
		long logRecordTime = record.getMillis();

		// Bytes are counted before the size check below, so this record's bytes count toward the
		// limit.
		rotator.increaseFileSize(writtenByte);

		// periodically check that the log file still exists
		if (currentTime > fileExistenceCheckTime) {
			// update file exist check time
			fileExistenceCheckTime = currentTime + checkPeriod;

			makeLogFile();
		}

		// change file if necessary (time period)
		if (logRecordTime > nextChangeTime) {
			// Checked again under the lock, so only the first thread whose record crosses the
			// boundary reopens; the next one sees the new nextChangeTime.
			synchronized (this) {
				if (logRecordTime > nextChangeTime) {
					open();
				}
			}
		} else if (enableRotation == true && validSize > 0) {
			// change file if necessary (size period)
			if (rotator.isRotateBySize()) {
				// Size rotation is tried only when no time switch happened; after generate, a new
				// stream is opened on file with the append flag and the unadjusted bufferSize.
				rotator.generate(currentCal);

				FileOutputStream fout = new FileOutputStream(file.getAbsolutePath(), append);
				setOutputStream(fout, bufferSize);
			}

		}
	}

}
