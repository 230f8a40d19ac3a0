// Stand-in for WebRTC's RtpTransceiver (native): its receiver.
package org.webrtc;

public class RtpTransceiver {
    public final RtpReceiver receiver;

    public RtpTransceiver(RtpReceiver receiver) {
        this.receiver = receiver;
    }
}
