/*
 * A single object that implements several single-method callback interfaces, with a kind and two
 * stored objects deciding what each call does. Only accept() looks at the kind. a(), c() and g()
 * always use target and argument with one fixed meaning, so whoever creates an instance must
 * choose the kind and objects to match the interface it will be used through.
 */
package app.work;

import io.sentry.e2_2;
import io.sentry.l0_2;
import io.sentry.r0_2;
import io.sentry.w1_2;
import io.sentry.y0_2;
import io.sentry.z0_2;

import java.io.File;
import java.util.Objects;

import l3.s;

import app.work.n_2;

import sdk.pendo.io.PendoInternal;
import sdk.pendo.io.actions.handlers.PendoGlobalCommandHandler;
import sdk.pendo.io.models.SessionData;
import sdk.pendo.io.models.StepModel;
import sdk.pendo.io.network.interfaces.GetAuthToken;

public final class ConsumerDispatcher implements t3.b_2.a_2, io.sentry.util.b_2.a_2, y0_2.b_2, e2_2.c_2,
        sdk.pendo.io.d6.e_2 {

    public final int kind;
    public final Object target;
    public final Object argument;

    public ConsumerDispatcher(int consumerKind, Object consumerTarget, Object consumerArgument)
    {
        kind = consumerKind;
        target = consumerTarget;
        argument = consumerArgument;
    }

    @Override
    public final void a(r0_2 event)
    {
        io.sentry.android.core.internal.gestures.c_2 tracker = (io.sentry.android.core.internal.gestures.c_2) target;
        l0_2 listener = (l0_2) argument;
        // This is an identity comparison: the listener fires only when the event is the very
        // object the tracker holds in e.
        if (event == tracker.e) {
            listener.f();
        }
    }

    @Override
    public final void accept(Object value)
    {
        switch (kind) {
            case 1:
                io.sentry.q_2.d((io.sentry.q_2) target, (File) argument, (io.sentry.hints.k_2) value);
                return;
            case 3:
                w1_2.d((w1_2) target, (File) argument, (io.sentry.hints.k_2) value);
                return;
            case 5:
                io.sentry.transport.b_2.b_3.a((io.sentry.transport.b_2.b_3) target, (io.sentry.transport.m_2) argument,
                        (io.sentry.hints.n_2) value);
                return;
            case 6:
                PendoInternal.d((SessionData) target, (Boolean) argument, (GetAuthToken.GetAuthTokenResponse) value);
                return;
            // Kinds 0, 2 and 4, and any other unlisted kind, reach this branch.
            default:
                PendoGlobalCommandHandler.b((String) target, (StepModel) argument, (Boolean) value);
                return;
        }
    }

    @Override
    public final Object c()
    {
        y0_2 deserializer = (y0_2) target;
        z0_2 reader = (z0_2) argument;
        Objects.requireNonNull(deserializer);
        // Tries int, then double, then long. A value that nextDouble accepts is returned as a
        // Double and never reaches nextLong, and a failure in nextLong propagates to the caller.
        try {
            return reader.nextInt();
        } catch (Exception e) {
            try {
                return reader.nextDouble();
            } catch (Exception e2) {
                return reader.nextLong();
            }
        }
    }

    @Override
    public final Object g()
    {
        // Forwards the event to z0 on the target's field c and returns its result.
        return ((n_2) target).c.z0((s) argument);
    }
}
