/*
 * Bundles many single-method callback implementations in one class, so one object can be passed
 * wherever any of these interfaces is expected. Methods that serve several roles branch on kind,
 * which is fixed at construction, and the rest ignore it. Results come from component registrars,
 * global settings and package info, JSON parsers, and static helpers. The accept, test and apply
 * methods forward their argument after casting it to the type the chosen helper takes.
 */
package app.adapters

import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.util.JsonReader

import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar

import components.DependencyContainer
import components.InstanceFactory
import components.RegistrarProcessor

import io.sentry.android.replay.capture.x_2
import io.sentry.b4_2
import io.sentry.e2_2
import io.sentry.f2_2
import io.sentry.l0_2
import io.sentry.protocol.r_2

import java.io.IOException
import java.util.concurrent.ScheduledExecutorService

import org.json.JSONObject

import parsing.JsonParsers

import platform.PlatformValues

import sdk.pendo.io.PendoInternal
import sdk.pendo.io.actions.ActivationManager

import v7.SdkVersionSource

/**
 * Implements several single-method callbacks; [kind] selects the behaviour where one method serves more than one.
 */
class ServiceAdapter(@JvmField val kind: Int): RegistrarProcessor, PlatformValues.Provider, SdkVersionSource.Extractor,
    InstanceFactory, JsonParsers.ObjectReader, e2_2.b_2, io.sentry.util.d_2.a_2,
    io.sentry.android.core.util.a_2.a_3, f2_2, io.sentry.util.b_2.a_2, sdk.pendo.io.d6.e_2, sdk.pendo.io.d6.j_2,
    sdk.pendo.io.d6.h_2, sdk.pendo.io.d6.f_2 {

    override fun process(registrar: ComponentRegistrar): List<*> {
        return registrar.components
    }

    /**
     * Kind 0 returns the shared scheduled executor held by ExecutorsRegistrar; any other kind
     * delegates creation to FirebaseSessionsRegistrar with the container.
     */
    override fun create(container: DependencyContainer): Any? {
        return when (kind) {
            0 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
            else -> FirebaseSessionsRegistrar.c(container)
        }
    }

    override fun a(context: Context): Any? {
        return when (kind) {
            // Kind 7 reads the global device_name setting, which may be null; every other kind
            // fetches this app's ApplicationInfo with metadata and returns null on any failure.
            7 -> Settings.Global.getString(context.contentResolver, "device_name")
            else -> {
                try {
                    context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                } catch (t: Throwable) {
                    null
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): Any? {
        return when (kind) {
            // Kind 3 uses the alternate parser and all other kinds the default one; an IOException
            // from either reaches the caller.
            3 -> JsonParsers.readAlternate(reader)
            else -> JsonParsers.readDefault(reader)
        }
    }

    override fun extract(context: Context): String {
        // Returns an empty string when applicationInfo is null, otherwise the target SDK level as
        // decimal text, so 33 becomes "33".
        return context.applicationInfo?.targetSdkVersion?.toString() ?: ""
    }

    override fun f(): Any {
        return io.sentry.metrics.d_2()
    }

    /**
     * Ignores its argument, so this callback has no effect.
     */
    override fun b(value: b4_2) {}

    /**
     * Kinds 10 to 13 cast o to different types, and a mismatched kind and argument throws
     * ClassCastException; any other kind treats o as a nullable JSONObject.
     */
    override fun accept(o: Any?) {
        when (kind) {
            10 -> (o as io.sentry.hints.n_2).b(false)
            11 -> (o as io.sentry.hints.k_2).c(true)
            12 -> PendoInternal.c(o as sdk.pendo.io.network.interfaces.a_2.a_3?)
            13 -> ActivationManager.c(o)
            else -> sdk.pendo.io.c8.g.g(o as JSONObject?)
        }
    }

    override fun apply(o: Any?): Any? {
        return sdk.pendo.io.p8.a_2.n(o as Throwable?)
    }

    override fun test(o: Any?): Boolean {
        // Kind 15 selects one helper and all other kinds the other; both receive o as a nullable
        // Boolean.
        return when (kind) {
            15 -> sdk.pendo.io.h9.c_2.e(o as Boolean?)
            else -> sdk.pendo.io.y8.a_2.c(o as Boolean?)
        }
    }

    override fun a(o: Any?, o1: Any?, o2: Any?): Any? {
        return sdk.pendo.io.p8.a_2.c_2.b(o as Boolean?, o1 as Boolean?, o2 as Boolean?)
    }

    override fun j(event: l0_2) {
        val v = x_2.v
        // Passes the constant r_2.s to the event's e method; the event is not otherwise read.
        event.e(r_2.s)
    }
}
