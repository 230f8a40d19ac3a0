package keys;

import app.camera.compat.SecretHolder;

// A key: its parameters, secret bytes and id requirement.
public final class ParsedKey {
    public final Object parameters;
    public final SecretHolder secret;
    /**
     * Boxed so that it may be null; the secret is kept as it was given.
     */
    public final Integer idRequirement;

    public ParsedKey(Object parameters, SecretHolder secret, Integer idRequirement) {
        this.parameters = parameters;
        this.secret = secret;
        this.idRequirement = idRequirement;
    }
}
