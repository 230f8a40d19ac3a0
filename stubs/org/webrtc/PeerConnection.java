// Stand-in for WebRTC's PeerConnection (native, not rebuilt): its descriptions, transceivers and state enums.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class PeerConnection {
    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    /**
     * Plain fields here; WebRTC reads these from the native connection through getters.
     */
    public SessionDescription localDescription;
    public SessionDescription remoteDescription;
    public final List<RtpTransceiver> transceivers = new ArrayList<>();
}
