/* Stand-in for androidx.profileinstaller's DeviceProfileWriter: mDiagnostics is its diagnostics. */
package androidx.profileinstaller;

public class DeviceProfileWriter {
    public final ProfileInstaller.DiagnosticsCallback mDiagnostics;

    public DeviceProfileWriter(ProfileInstaller.DiagnosticsCallback mDiagnostics) {
        this.mDiagnostics = mDiagnostics;
    }
}
