package sqip.internal;

final class CardNonceResultFunction extends f.d.b.i_2 implements f.d.a.b_2 {
    CardNonceResultFunction(CardEntryController cardEntryController) {
        super(1, cardEntryController);
    }

    @Override
    public Object a(Object o) {
        handleResult((Result) o);
        // Always returns f.q.a; the work is done by the handleResult side effect.
        return f.q.a;
    }

    public final String getName() {
        return "onCardNonceResult";
    }

    public final f.g.e_2 e() {
        return f.d.b.r.a(CardEntryController.class);
    }

    public final String g() {
        return "onCardNonceResult(Lsqip/internal/Result;)V";
    }

    public final void handleResult(Result<CardResult, String> result) {
        // The result goes to j_2.b under the name p1 before reaching the controller held in c.
        f.d.b.j_2.b(result, "p1");
        CardEntryController.handleResult((CardEntryController) this.c, result);
    }
}
