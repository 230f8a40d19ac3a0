package numbers;

import java.util.Random;

// A source of random numbers; encode(bound) gives one from 0 up to the bound.
public final class Bits {
    public static final Bits instance = new Bits();
    /**
     * java.util.Random is thread-safe, so the shared instance may be used from any thread.
     */
    private final Random random = new Random();

    /**
     * The bound must be positive or Random throws, and the result excludes it: 6 gives 0 to 5.
     */
    public int encode(int bound) {
        return random.nextInt(bound);
    }
}
