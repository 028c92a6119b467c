/*
 * A ResultSink that forwards success and error to a delegate supplied by the subclass, and reads
 * its request data by name through getParameter.
 */
package app.codec;

import sql.ResultSink;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public abstract class SqlStatement implements ResultSink {
    public final int type;

    public SqlStatement() {
        // The only constructor sets type to 1, so toString always takes its first branch.
        this.type = 1;
    }

    public abstract ResultSink getDelegate();

    public abstract String getOperation();

    public abstract Object getParameter(String name);

    public abstract boolean isDone();

    public boolean hasNoResult() {
        // True only for a Boolean TRUE; a missing or non-Boolean noResult gives false.
        return Boolean.TRUE.equals(this.getParameter("noResult"));
    }

    @Override
    public void success(Serializable result) {
        this.getDelegate().success(result);
    }

    @Override
    public void error(String code, HashMap details) {
        this.getDelegate().error(code, details);
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 1:
                // Casts throw ClassCastException when sql or arguments hold other types; missing
                // ones print as null.
                return this.getOperation() + ' ' + ((String) this.getParameter("sql")) + ' ' + ((List) this.getParameter("arguments"));
            default:
                return super.toString();
        }
    }
}
