/* Stand-in for Sentry's SentryOptions. */
package io.sentry;

import io.sentry.cache.f_2;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SentryOptions {
    public interface OptionsObserver {
        void g(String release);
        void f(String proguardUuid);
        void b(SdkVersion sdkVersion);
        void c(String dist);
        void e(String environment);
        void a(Map<String, String> tags);
        void d(Double replayErrorSampleRate);
    }
    public static final class SdkVersion {
        public final String name, version;
        public SdkVersion(String name, String version) { this.name = name; this.version = version; }
    }
    public static final class ReplayOptions {
        public Double b;
    }
    private f0 logger = new f0();
    private String cacheDirPath, release, proguardUuid, dist, environment;
    private SdkVersion sdkVersion;
    private long flushTimeoutMillis = 15000, shutdownTimeoutMillis = 2000;
    private final Map<String, String> tags = new ConcurrentHashMap<>();
    private final List<OptionsObserver> optionsObservers = new CopyOnWriteArrayList<>();
    private final List<Object> scopeObservers = new CopyOnWriteArrayList<>();
    private final ReplayOptions sessionReplay = new ReplayOptions();
    public f0 getLogger() { return logger; }
    public void setLogger(f0 logger) { this.logger = logger; }
    public String getCacheDirPath() { return cacheDirPath; }
    public void setCacheDirPath(String cacheDirPath) { this.cacheDirPath = cacheDirPath; }
    public String getRelease() { return release; }
    public void setRelease(String release) { this.release = release; }
    public String getProguardUuid() { return proguardUuid; }
    public void setProguardUuid(String proguardUuid) { this.proguardUuid = proguardUuid; }
    public String getDist() { return dist; }
    public void setDist(String dist) { this.dist = dist; }
    public String getEnvironment() { return environment; }
    public void setEnvironment(String environment) { this.environment = environment; }
    public SdkVersion getSdkVersion() { return sdkVersion; }
    public void setSdkVersion(SdkVersion sdkVersion) { this.sdkVersion = sdkVersion; }
    public long getFlushTimeoutMillis() { return flushTimeoutMillis; }
    public void setFlushTimeoutMillis(long millis) { flushTimeoutMillis = millis; }
    public long getShutdownTimeoutMillis() { return shutdownTimeoutMillis; }
    public void setShutdownTimeoutMillis(long millis) { shutdownTimeoutMillis = millis; }
    public Map<String, String> getTags() { return tags; }
    public List<OptionsObserver> getOptionsObservers() { return optionsObservers; }
    public ReplayOptions getSessionReplay() { return sessionReplay; }
    public void addScopeObserver(Object observer) { scopeObservers.add(observer); }
    public f_2 findPersistingScopeObserver() {
        for (Object observer : scopeObservers) if (observer instanceof f_2) return (f_2) observer;
        return null;
    }
    public void loadLazyFields() {
        f_2 persisting = findPersistingScopeObserver();
        if (persisting != null) persisting.b.a();
    }
}
