/* Stand-in for CameraX's camera state callback of its capture-session repository (an anonymous class there): built with its owner. */
package u;

public final class E_2 {
    public final Object owner;

    public E_2(Object owner) {
        this.owner = owner;
    }
}
