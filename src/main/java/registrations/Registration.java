package registrations;

/** A registration's id and token. */
public class Registration {
    /**
     * Both fields are final; a changed token needs a new registration.
     */
    public final String id;
    public final String token;

    public Registration(String id, String token) {
        this.id = id;
        this.token = token;
    }
}
