/* Stand-in for RxJava's Schedulers (obfuscated name): b is the io scheduler. */
package kd;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class a_2 {
    public static final Scheduler b = Schedulers.io();
}
