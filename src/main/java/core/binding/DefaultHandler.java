/*
 * A BindingHandler implementation with no state and no overridden behavior.
 */
package core.binding;

import handlers.BindingHandler;

public final class DefaultHandler implements BindingHandler {

    public DefaultHandler() {
    }

}
