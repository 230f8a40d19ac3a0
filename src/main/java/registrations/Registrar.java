package registrations;

/** Hears that a registration was made. */
public interface Registrar {
    /**
     * Called after a registration is made, with its id, token and code.
     */
    void onRegistered(String id, String token, int code);
}
