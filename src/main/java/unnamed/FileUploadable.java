/*
 * Marks a request that carries files; HttpClientStack sends such requests through its own
 * multipart path.
 */
package unnamed;

import java.io.File;
import java.util.Map;

public interface FileUploadable {
    Map<String, File> getFiles();
}
