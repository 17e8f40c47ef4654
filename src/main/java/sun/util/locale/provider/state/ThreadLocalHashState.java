package sun.util.locale.provider.state;

/**
 * Thread-local storage for a single integer hash state.
 */
public final class ThreadLocalHashState {
    
    /**
     * There is no initial value, so a thread that never set the state reads 0.
     */
    private static final ThreadLocal<Integer> threadState = new ThreadLocal<>();
    
    private ThreadLocalHashState() {}
    
    /**
     * Exchanges current thread state with new value using XOR mixing.
     * Returns the previous state value.
     * 
     * @param newValue value to XOR mix into the state
     * @return previous state value
     */
    public static int exchangeXor(int newValue) {
        Integer tlsHash = threadState.get();
        int currentState = (tlsHash != null) ? tlsHash : 0;
        // For example, state 5 with exchangeXor(3) returns 5 and stores 6. Passing the same value
        // again restores the earlier state.
        Integer mixed = currentState ^ newValue;
        threadState.set(mixed);
        return currentState;
    }
    
    /**
     * Sets the thread-local state to the provided value.
     * 
     * @param value new state value
     */
    public static void setState(int value) {
        threadState.set(value);
    }
    
    /**
     * Gets the current thread-local state value.
     * 
     * @return current state or 0 if not initialized
     */
    public static int getState() {
        Integer val = threadState.get();
        return (val != null) ? val : 0;
    }
}
