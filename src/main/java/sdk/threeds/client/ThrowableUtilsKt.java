package sdk.threeds.client;

import kotlin.jvm.internal.Intrinsics;

public final class ThrowableUtilsKt {
   /**
    * Never returns null: without a localized message it falls back to toString(), which gives at
    * least the class name.
    */
   public static final String normalizedMessage(Throwable $this$normalizedMessage) {
      Intrinsics.checkParameterIsNotNull($this$normalizedMessage, "$this$normalizedMessage");
      String localizedMessage = $this$normalizedMessage.getLocalizedMessage();
      return localizedMessage != null ? localizedMessage : $this$normalizedMessage.toString();
   }
}
