// Stand-in: PermissionX (served, 1.6.4) renamed ForwardCallback to ForwardToSettingsCallback in 1.4.0; this keeps the
// old name the app imports.
package com.permissionx.guolindev.callback;

public interface ForwardCallback extends ForwardToSettingsCallback {
}
