/* Stand-in for sqflite's OperationResult: where an operation reports its result or its error. */
package sql;

import java.io.Serializable;
import java.util.HashMap;

public interface ResultSink {
    void success(Serializable result);

    void error(String code, HashMap details);
}
