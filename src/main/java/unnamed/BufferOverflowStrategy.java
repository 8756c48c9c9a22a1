/*
 * Five overflow strategy constants; their declaration order fixes their ordinals.
 */
package unnamed;

public enum BufferOverflowStrategy {
    MISSING,
    ERROR,
    BUFFER,
    DROP,
    LATEST
}
