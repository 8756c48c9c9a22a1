/*
 * Four priority levels, declared from IMMEDIATE down to LOW, so the ordinal grows as priority
 * falls.
 */
package unnamed;

public enum TaskPriority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
