/* Stand-in for the posprinter SDK (vendor AAR, not served): receives the printer status (0 ready, -1 no answer). */
package net.posprinter;

public interface IStatusCallback {
    void receive(int status);
}
