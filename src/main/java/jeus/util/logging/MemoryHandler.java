/*
 * A handler that only queues accepted records and writes them to JeusPrintStream.out when
 * printRecords runs, which close triggers. flush does nothing, so records stay queued until then.
 * The queue is static, so every instance shares it.
 */
package jeus.util.logging;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;
import java.util.logging.ErrorManager;
import java.util.logging.LogRecord;

import jeus.util.JeusOutputStreamWriter;
import jeus.util.JeusPrintStream;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

// 메세지가 들어오면 큐에 넣어 두기만 하고, 닫힐 때 한꺼번에 출력함
public class MemoryHandler extends JeusHandler {

	/**
	 * Because the queue is shared, the first instance to close drains records published through
	 * every instance and formats them with its own formatter.
	 */
	private static final Queue queue = new ConcurrentLinkedQueue();

	// 큐에 쌓인 레코드를 모두 꺼내 표준 출력으로 기록
	public synchronized void printRecords() {
		Writer writer = new JeusOutputStreamWriter(JeusPrintStream.out, 0);
		while (true) {
			// poll returns null once the queue is empty, which ends the loop. Records offered
			// while the loop runs can still be printed in the same pass.
			LogRecord lr = (LogRecord) queue.poll();
			if (lr == null)
				break;
			try {
				// The formatter head is written before every record, not once per drain.
				writer.write(getFormatter().getHead(this));
				writer.write(getFormatter().format(lr));
			} catch (IOException ioe) {
				// A write failure is reported and the loop goes on to the next record, so the
				// failed record is lost.
				reportError(null, ioe, ErrorManager.WRITE_FAILURE);
			}
		}
	}

	private String name = new StringBuffer().append(getClass().getName()).append("@").append(hashCode()).toString();

	public String getName() {

		return name;
	}

	public void setName(String name) {

		this.name = name;
	}

	public void setProperty(Map properties) throws Exception {

	}

	public void publish(LogRecord record) {
		// Handler.isLoggable returns false for a null record or one below the handler's level or
		// rejected by its filter, so none of these reach the queue.
		if (!isLoggable(record))
			return;
		queue.offer(record);
	}

	public void flush() {
	}

	public void close() throws SecurityException {
		printRecords();
	}

}
