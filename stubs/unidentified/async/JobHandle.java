/* Stand-in for an unidentified library's job handle: finishes its job. */
package async;

public interface JobHandle {
    void finish();
}
