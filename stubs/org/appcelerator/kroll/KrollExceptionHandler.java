/*
 * Stand-in of the org.appcelerator runtime, which no registry serves; written from this
 * project's calls alone.
 */
package org.appcelerator.kroll;

/**
 * Receives the script errors that the runtime reports.
 */
public interface KrollExceptionHandler
{
	void handleException(ExceptionMessage message);

	class ExceptionMessage
	{
		public final String title;
		public final String message;
		public final String sourceName;
		public final int line;

		public ExceptionMessage(String title, String message, String sourceName, int line)
		{
			this.title = title;
			this.message = message;
			this.sourceName = sourceName;
			this.line = line;
		}
	}
}
