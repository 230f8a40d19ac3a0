/*
 * A checked exception type that carries no message and no cause.
 */
package errors;

public final class ProcessingException extends Exception {

    public ProcessingException() {
    }

}
