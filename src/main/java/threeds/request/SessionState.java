/*
 * Groups the acceptors that one authentication session uses to pass results around: a version bus,
 * an auth channel, a process bus, an error bus and a challenge channel. Every acceptor starts as
 * the shared NoOpConsumer, so anything delivered before a real acceptor is set is dropped
 * silently. ThreeDsService creates a SessionState when the request has none, and reads the error
 * bus acceptor from it at the start of each flow.
 */
package threeds.request;

import app.bind.AccountRequest;
import app.bind.Acceptor;
import app.bind.AuthRequest;
import app.bind.AuthenticationRequest;
import app.bind.CallbackRecord;
import app.bind.ErrorMessage;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SessionState {

    private final ChannelBus<Void,AuthenticationRequest> versionBus=new ChannelBus<>();

    private final ChannelBus<AuthRequest, AccountRequest> channelBus=new ChannelBus<>();

    private final ProcessBus processBus=new ProcessBus();

    private final ResultBus errorBus=new ResultBus();

    private final ChannelBus<ChallengeRequest,ResponseBody> challengeChannel=new ChannelBus<>();

    public final ChannelBus<AuthRequest,AccountRequest> getChannelBus() {
        return channelBus;
    }

    public final ProcessBus getProcessBus() {
        return processBus;
    }

    public final ChannelBus<ChallengeRequest,ResponseBody> getChallengeChannel() {
        return challengeChannel;
    }

    public final ChannelBus<Void, AuthenticationRequest> getVersionBus() {
        return versionBus;
    }

    public final ResultBus getErrorBus() {
        return errorBus;
    }

    /**
     * Base holder for one acceptor of T; setAcceptor rejects null, so the acceptor is never null.
     */
    public static class Bus<T> {
        private Acceptor<T> acceptor=Companion.noOpConsumer(companion);

        public final Acceptor<T> getAcceptor() {
            return acceptor;
        }

        public final void setAcceptor(Acceptor<T> acceptor) {
            Intrinsics.checkParameterIsNotNull(acceptor, "<set-?>");
            this.acceptor=acceptor;
        }
    }

    /**
     * Carries two directions: the inherited acceptor takes R values, while channelAcceptor takes T
     * values and starts as the no-op consumer.
     */
    public static final class ChannelBus<T, R> extends Bus<R> {
        private Acceptor<T> channelAcceptor=Companion.noOpConsumer(companion);

        public final Acceptor<T> getChannelAcceptor() {
            return channelAcceptor;
        }
    }

    public static final class ProcessBus {
        private Acceptor<CallbackRecord> acceptor=Companion.noOpConsumer(companion);

        public final Acceptor<CallbackRecord> getAcceptor() {
            return acceptor;
        }

        public final void setAcceptor(Acceptor<CallbackRecord> acceptor) {
            Intrinsics.checkParameterIsNotNull(acceptor, "<set-?>");
            this.acceptor=acceptor;
        }
    }

    public static final class ResultBus {
        private Acceptor<ErrorMessage> acceptor=Companion.noOpConsumer(companion);

        public final Acceptor<ErrorMessage> getAcceptor() {
            return acceptor;
        }

        public final void setAcceptor(Acceptor<ErrorMessage> acceptor) {
            Intrinsics.checkParameterIsNotNull(acceptor, "<set-?>");
            this.acceptor=acceptor;
        }
    }

    /**
     * Created during class initialization, before any bus field initializer passes it to
     * noOpConsumer.
     */
    public static final Companion companion=new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        private final <T> Acceptor<T> noOpConsumer() {
            // One raw instance serves every T, which works because accept ignores its argument.
            return (Acceptor<T>)NoOpConsumer.instance;
        }

        public static Acceptor noOpConsumer(Companion companion) {
            return companion.noOpConsumer();
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
