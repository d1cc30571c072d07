package app.clock;

/**
 * A simple abstraction over the system clock.
 */
public interface Clock { long now(); }
