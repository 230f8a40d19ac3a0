// Stand-in for Firebase Messaging's MessagingClientEventExtension: a client event as the bytes sent to the logging service.
package com.google.firebase.messaging.reporting;

import java.nio.charset.StandardCharsets;

public class MessagingClientEventExtension {
    public final String messagingClientEvent;

    public MessagingClientEventExtension(String messagingClientEvent) {
        this.messagingClientEvent = messagingClientEvent;
    }

    /**
     * UTF-8 text here, not the library's protobuf encoding.
     */
    public byte[] toByteArray() {
        return messagingClientEvent.getBytes(StandardCharsets.UTF_8);
    }
}
