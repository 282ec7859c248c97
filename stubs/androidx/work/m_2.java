// Stand-in for WorkManager's input/output data (short name as app/work/db uses it): key-value pairs
// that c() writes into bytes for a BLOB column.
package androidx.work;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Map;

public final class m_2 {
    private final Map<String, Object> values;

    public m_2(Map<String, Object> values) {
        this.values = values;
    }

    /** The data as bytes: the entry count, then each key and value. */
    public static byte[] c(m_2 data) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeInt(data.values.size());
            for (Map.Entry<String, Object> entry : data.values.entrySet()) {
                out.writeUTF(entry.getKey());
                out.writeObject(entry.getValue());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Data of any size is written here, while WorkManager's Data refuses data over its byte
        // limit.
        return bytes.toByteArray();
    }
}
