/*
 * Declares a source whose open may throw IOException and which can be aborted.
 */
package app.http;

import java.io.IOException;

import stream.DataStream;

public interface ResponseSource {
	DataStream open() throws IOException;

	void abort();
}
