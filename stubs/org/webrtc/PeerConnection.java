// Stand-in for WebRTC's PeerConnection (native, not rebuilt): its local description and transceivers.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class PeerConnection {
    public SessionDescription localDescription;
    public final List<RtpTransceiver> transceivers = new ArrayList<>();
}
