// Stand-in for flutter_local_notifications' ForegroundServiceStartParameter: how a foreground service is started.
package com.dexterous.flutterlocalnotifications;

import java.io.Serializable;

public class ForegroundServiceStartParameter implements Serializable {
}
