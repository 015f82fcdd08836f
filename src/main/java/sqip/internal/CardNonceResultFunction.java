package sqip.internal;

final class CardNonceResultFunction extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    CardNonceResultFunction(CardEntryController cardEntryController) {
        super(1, cardEntryController);
    }

    @Override
    public Object invoke(Object o) {
        handleResult((Result) o);
        // Always returns kotlin.Unit.INSTANCE; the work is done by the handleResult side effect.
        return kotlin.Unit.INSTANCE;
    }

    public final String getName() {
        return "onCardNonceResult";
    }

    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CardEntryController.class);
    }

    public final String getSignature() {
        return "onCardNonceResult(Lsqip/internal/Result;)V";
    }

    public final void handleResult(Result<CardResult, String> result) {
        // The result goes to Intrinsics.checkParameterIsNotNull under the name p1 before reaching
        // the controller held in receiver.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(result, "p1");
        CardEntryController.handleResult((CardEntryController) this.receiver, result);
    }
}
